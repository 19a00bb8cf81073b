/*
 * Fragment-scoped injection contract for the same-day POD flow. It has six inject methods, each
 * typed to one fragment class: the flow host plus photo option, photo confirm, signature, fail
 * option and fail reason. Unlike the activity-scoped contracts, its builder accepts no inputs at
 * all.
 */
package app.driver;

import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pod.SameDayPODFlowFragment;
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pod.failreason.SameDayPODFailOptionFragment;
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pod.failreason.SameDayPODSubmitFailReasonFragment;
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pod.photo.SameDayPODConfirmPhotoFragment;
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pod.photo.SameDayPODPhotoOptionFragment;
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pod.signature.SameDayPODSignatureOptionFragment;
import com.garterio.lib_common.di.scope.FragmentScope;

@FragmentScope
public interface SameDayPODComponent {
    /**
     * The distinct method names mirror the fragment types, so callers choose by name rather than
     * relying on overload resolution.
     */
    void injectFlow(final SameDayPODFlowFragment sameDayPODFlowFragment);

    void injectConfirmPhoto(final SameDayPODConfirmPhotoFragment sameDayPODConfirmPhotoFragment);

    void injectSignature(final SameDayPODSignatureOptionFragment sameDayPODSignatureOptionFragment);

    void injectFailOption(final SameDayPODFailOptionFragment sameDayPODFailOptionFragment);

    void injectFailReason(final SameDayPODSubmitFailReasonFragment sameDayPODSubmitFailReasonFragment);

    void injectPhotoOption(final SameDayPODPhotoOptionFragment sameDayPODPhotoOptionFragment);

    /**
     * The builder has no bind methods, so build8() is the whole construction step and nothing is
     * passed in.
     */
    interface SameDayPODComponentBuilder {
        SameDayPODComponent build8();
    }
}
