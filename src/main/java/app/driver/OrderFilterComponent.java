/*
 * Activity-scoped injection component for OrderFilterActivity; injectOrderFilter fills the
 * activity, and the Builder collects an app component and an activity module before build creates
 * the component.
 */
package app.driver;

import com.garterio.common_android.di.ActivityModule;
import com.garterio.driver.module_home.mvvm.filter.OrderFilterActivity;
import com.garterio.lib_common.di.AppComponent;
import com.garterio.lib_common.di.scope.ActivityScope;

@ActivityScope
public interface OrderFilterComponent {
    void injectOrderFilter(OrderFilterActivity orderFilterActivity);

    interface Builder {
        OrderFilterComponent build();
        Builder activityModule(ActivityModule activityModule);
        Builder appComponent(AppComponent appComponent);
    }
}
