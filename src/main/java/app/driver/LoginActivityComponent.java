/*
 * Declares an activity-scoped component that injects LoginActivity, built through a Builder that
 * needs both an AppComponent and an ActivityModule before build().
 */
package app.driver;

import com.garterio.common_android.di.ActivityModule;
import com.garterio.driver.login.login.LoginActivity;
import com.garterio.lib_common.di.AppComponent;
import com.garterio.lib_common.di.scope.ActivityScope;

@ActivityScope
public interface LoginActivityComponent {
  void inject(LoginActivity activity);

  interface Builder {
    Builder appComponent(AppComponent appComponent);

    Builder activityModule(ActivityModule activityModule);

    LoginActivityComponent build();
  }
}
