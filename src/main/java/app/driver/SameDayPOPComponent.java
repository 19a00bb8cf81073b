/*
 * Fragment-scoped injection contract for the same-day POP flow. It has three inject methods, one
 * each for the flow host, the fail-reason fragment and the photo-submit fragment.
 */
package app.driver;

import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pop.SameDayPOPFlowFragment;
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pop.failreason.SameDayPOPSubmitFailReasonFragment;
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pop.photo.SameDayPOPSubmitPhotoFragment;
import com.garterio.lib_common.di.scope.FragmentScope;

@FragmentScope
public interface SameDayPOPComponent {
    void injectFlow(final SameDayPOPFlowFragment sameDayPOPFlowFragment);

    void injectFailReason(final SameDayPOPSubmitFailReasonFragment sameDayPOPSubmitFailReasonFragment);

    void injectSubmitPhoto(final SameDayPOPSubmitPhotoFragment sameDayPOPSubmitPhotoFragment);

    /**
     * As with the POD builder, nothing is bound; build7() alone produces the component.
     */
    interface SameDayPOPComponentBuilder {
        SameDayPOPComponent build7();
    }
}
