/*
 * Activity-scoped injection component for CpfStatementActivity: the Builder receives the app
 * component and an activity module, and build() produces the component whose inject fills that
 * activity.
 */
package app.driver;

import com.garterio.common_android.di.ActivityModule;
import com.garterio.driver.module_personal_center.mvvm.view.CpfStatementActivity;
import com.garterio.lib_common.di.AppComponent;
import com.garterio.lib_common.di.scope.ActivityScope;

@ActivityScope
public interface CpfStatementComponent {
  void inject(CpfStatementActivity activity);

  interface Builder {
    Builder setAppComponent(AppComponent appComponent);

    Builder setActivityModule(ActivityModule activityModule);

    CpfStatementComponent build();
  }
}
