/*
 * Activity-scoped injection component for DriverProfileFeedBackDetailsActivity; its Builder takes
 * the AppComponent and ActivityModule before build(), and inject fills that activity's
 * dependencies.
 */
package app.driver;

import com.garterio.common_android.di.ActivityModule;
import com.garterio.driver.module_personal_center.mvvm.view.DriverProfileFeedBackDetailsActivity;
import com.garterio.lib_common.di.AppComponent;
import com.garterio.lib_common.di.scope.ActivityScope;

@ActivityScope
public interface DriverProfileFeedBackDetailsComponent {

    void inject(DriverProfileFeedBackDetailsActivity driverProfileFeedBackDetailsActivity);

    interface Builder {
        Builder setAppComponent(AppComponent appComponent);

        Builder setActivityModule(ActivityModule activityModule);


        DriverProfileFeedBackDetailsComponent build();
    }
}
