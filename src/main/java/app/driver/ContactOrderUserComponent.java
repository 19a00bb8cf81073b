/*
 * Declares an activity-scoped injector for ContactOrderUserActivity. Its Builder takes an app
 * component and an activity module, and its default methods forward shorter names to the setters.
 */
package app.driver;

import com.garterio.common_android.di.ActivityModule;
import com.garterio.driver.module_record.mvvm.ordercontact.ContactOrderUserActivity;
import com.garterio.lib_common.di.AppComponent;
import com.garterio.lib_common.di.scope.ActivityScope;

@ActivityScope
public interface ContactOrderUserComponent {
  void inject(ContactOrderUserActivity activity);

  interface Builder {
    Builder setActivityModule(ActivityModule module);

    Builder setAppComponent(AppComponent appComponent);

    /** setAppComponent and setActivityModule under the names the contact screen calls. */
    default Builder appComponent(AppComponent appComponent) {
      return setAppComponent(appComponent);
    }

    /**
     * Forwards to setActivityModule and returns that result, so calls chain the same way under
     * either name.
     */
    default Builder activityModule(ActivityModule module) {
      return setActivityModule(module);
    }

    ContactOrderUserComponent build();
  }
}
