package app.driver;

import com.garterio.driver.module_personal_center.mvvm.view.DriverProfileFragment;
import com.garterio.lib_common.di.AppComponent;
import com.garterio.lib_common.di.scope.ActivityScope;

/**
 * Unlike most components here, the builder takes no ActivityModule, so nothing from that module is
 * available to this fragment.
 */
@ActivityScope
public interface DriverProfileFragmentComponent {

    void inject(DriverProfileFragment driverProfileFragment);

    interface Builder {
        Builder setAppComponent(AppComponent appComponent);

        DriverProfileFragmentComponent build();
    }
}
