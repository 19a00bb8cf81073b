/*
 * Activity-scoped injection component for DriverProfileDetailsActivity, built by giving its
 * Builder the AppComponent and ActivityModule; inject then fills that activity's dependencies.
 */
package app.driver;

import com.garterio.common_android.di.ActivityModule;
import com.garterio.driver.module_personal_center.mvvm.view.DriverProfileDetailsActivity;
import com.garterio.lib_common.di.AppComponent;
import com.garterio.lib_common.di.scope.ActivityScope;

@ActivityScope
public interface DriverProfileDetailsComponent {

    void inject(DriverProfileDetailsActivity driverProfileDetailsActivity);

    interface Builder {
        Builder setAppComponent(AppComponent appComponent);

        Builder setActivityModule(ActivityModule activityModule);

        DriverProfileDetailsComponent build();
    }
}
