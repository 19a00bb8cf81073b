/*
 * Declares an ActivityScope injection contract whose one method fills the fields of a
 * GracePeriodDetailFragment passed in.
 */
package app.driver;

import com.garterio.app_common.activity.graceperiod.GracePeriodDetailFragment;
import com.garterio.lib_common.di.scope.ActivityScope;

/**
 * Component for GracePeriodDetailFragment
 */
@ActivityScope
public interface GracePeriodDetailComponent {
    void inject(GracePeriodDetailFragment gracePeriodDetailFragment);
}
