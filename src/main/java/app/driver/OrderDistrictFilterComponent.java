/*
 * Activity-scoped injection component for OrderDistrictFilterActivity; its Builder takes the app
 * component and an activity module, each setter returning the builder for chaining, before build
 * creates the component.
 */
package app.driver;

import com.garterio.common_android.di.ActivityModule;
import com.garterio.driver.module_home.mvvm.filter.OrderDistrictFilterActivity;
import com.garterio.lib_common.di.AppComponent;
import com.garterio.lib_common.di.scope.ActivityScope;

@ActivityScope
public interface OrderDistrictFilterComponent {

    void injectOrderDistrictFilter(OrderDistrictFilterActivity orderDistrictFilterActivity);

    interface Builder {

        Builder appComponent(AppComponent appComponent);
        Builder activityModule(ActivityModule activityModule);
        OrderDistrictFilterComponent build();
    }
}
