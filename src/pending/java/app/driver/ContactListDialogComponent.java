/*
 * Declares an activity-scoped injector for ContactListDialogFragment whose Builder needs only an
 * app component before build.
 */
package app.driver;

import com.garterio.driver.module_record.mvp.ui.dialog.ContactListDialogFragment;
import com.garterio.lib_common.di.AppComponent;
import com.garterio.lib_common.di.scope.ActivityScope;

@ActivityScope
public interface ContactListDialogComponent {
  void inject(ContactListDialogFragment fragment);

  interface Builder {
    Builder setAppComponent(AppComponent appComponent);

    ContactListDialogComponent build();
  }
}
