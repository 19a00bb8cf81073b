package app.driver;

import com.garterio.common_android.di.ActivityModule;
import com.garterio.driver.module_home.mvvm.filter.OrderDistrictLocationActivity;
import com.garterio.lib_common.di.AppComponent;
import com.garterio.lib_common.di.scope.ActivityScope;

/**
 * Activity-scoped graph that fills the injected members of OrderDistrictLocationActivity.
 */
@ActivityScope
public interface OrderDistrictLocationActivityComponent {
    void injectOrderDistrictLocation(OrderDistrictLocationActivity orderDistrictLocationActivity);

    interface Builder {
        /**
         * Both setters must be called before build(), in either order.
         */
        Builder appComponent(AppComponent appComponent);
        Builder activityModule(ActivityModule activityModule);
        OrderDistrictLocationActivityComponent build();
    }
}
