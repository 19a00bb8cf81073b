/*
 * Activity-scoped injection contract that serves both the appeal activity and its fragment.
 * Implementers supply injectActivity and injectFragment, and the two default inject overloads
 * forward to them.
 */
package app.driver;

import com.garterio.driver.module_record.mvvm.infractionappeal.InfractionAppealActivity;
import com.garterio.driver.module_record.mvvm.infractionappeal.InfractionAppealFragment;
import com.garterio.lib_common.di.scope.ActivityScope;

@ActivityScope
public interface InfractionAppealComponent {
    void injectActivity(final InfractionAppealActivity infractionAppealActivity);

    void injectFragment(final InfractionAppealFragment infractionAppealFragment);

    /** injectActivity and injectFragment under the name the two screens call. */
    default void inject(final InfractionAppealActivity infractionAppealActivity) {
        injectActivity(infractionAppealActivity);
    }

    /**
     * The compiler picks this overload by the argument's declared type, so a fragment reference
     * comes here and never reaches injectActivity.
     */
    default void inject(final InfractionAppealFragment infractionAppealFragment) {
        injectFragment(infractionAppealFragment);
    }
}
