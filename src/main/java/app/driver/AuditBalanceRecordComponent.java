package app.driver;

import com.garterio.common_android.di.ActivityModule;
import com.garterio.driver.module_personal_center.mvvm.view.AuditBalanceRecordActivity;
import com.garterio.lib_common.di.AppComponent;
import com.garterio.lib_common.di.scope.ActivityScope;

/**
 * Activity-scoped injector for the audit balance record screen, built from the app component and
 * an activity module.
 */
@ActivityScope
public interface AuditBalanceRecordComponent {
  void inject(AuditBalanceRecordActivity activity);

  /** The screen asks the component for its builder; DaggerAuditBalanceRecordComponent builds it. */
  static Builder builder() {
    return DaggerAuditBalanceRecordComponent.builder();
  }

  interface Builder {
    Builder setAppComponent(AppComponent appComponent);

    Builder setActivityModule(ActivityModule activityModule);

    /** setActivityModule and setAppComponent under the names DaggerAuditBalanceRecordComponent's builder implements. */
    Builder withModule(ActivityModule module);

    Builder withComponent(AppComponent component);

    AuditBalanceRecordComponent build();
  }
}
