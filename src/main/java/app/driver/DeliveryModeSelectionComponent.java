/*
 * Declares an activity-scoped component whose one injection method fills a
 * DeliveryModeSelectionActivity, built through a Builder that takes an AppComponent and an
 * ActivityModule before build().
 */
package app.driver;

import com.garterio.common_android.di.ActivityModule;
import com.garterio.driver.login.login.deliverymodeselection.ui.DeliveryModeSelectionActivity;
import com.garterio.lib_common.di.AppComponent;
import com.garterio.lib_common.di.scope.ActivityScope;

@ActivityScope
public interface DeliveryModeSelectionComponent {
  void inject(DeliveryModeSelectionActivity activity);

  interface Builder {
    Builder appComponent(AppComponent appComponent);

    Builder activityModule(ActivityModule activityModule);

    DeliveryModeSelectionComponent build();
  }
}
