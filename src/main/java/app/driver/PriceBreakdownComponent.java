/*
 * Activity-scoped injection component for PriceBreakdownActivity; the chaining Builder takes an
 * activity module and the app component, and build returns the component whose
 * injectPriceBreakdown fills the activity.
 */
package app.driver;

import com.garterio.common_android.di.ActivityModule;
import com.garterio.driver.module_home.mvvm.pricebreakdown.PriceBreakdownActivity;
import com.garterio.lib_common.di.AppComponent;
import com.garterio.lib_common.di.scope.ActivityScope;

@ActivityScope
public interface PriceBreakdownComponent {
    void injectPriceBreakdown(PriceBreakdownActivity priceBreakdownActivity);

    interface Builder {
         Builder activityModule(ActivityModule activityModule);
         Builder appComponent(AppComponent appComponent);
         PriceBreakdownComponent build();
    }
}
