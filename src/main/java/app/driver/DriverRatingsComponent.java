/*
 * Activity-scoped injection component for DriverRatingsActivity, built from the AppComponent and
 * ActivityModule; inject fills that activity's dependencies.
 */
package app.driver;

import com.garterio.common_android.di.ActivityModule;
import com.garterio.driver.module_personal_center.mvvm.view.DriverRatingsActivity;
import com.garterio.lib_common.di.AppComponent;
import com.garterio.lib_common.di.scope.ActivityScope;

@ActivityScope
public interface DriverRatingsComponent {

    void inject(DriverRatingsActivity driverRatingsActivity);

    interface Builder {
        Builder setAppComponent(AppComponent appComponent);

        Builder setActivityModule(ActivityModule activityModule);

        DriverRatingsComponent build();
    }
}
