/*
 * Declares an activity-scoped injector for ChatNewActivity, built from an app component and an
 * activity module that are set through its Builder before build.
 */
package app.driver;

import com.garterio.common_android.di.ActivityModule;
import com.garterio.driver.module_record.mvvm.chat.ChatNewActivity;
import com.garterio.lib_common.di.AppComponent;
import com.garterio.lib_common.di.scope.ActivityScope;

@ActivityScope
public interface ChatNewComponent {
  void inject(ChatNewActivity activity);

  interface Builder {
    Builder setActivityModule(ActivityModule module);

    Builder setAppComponent(AppComponent appComponent);

    ChatNewComponent build();
  }
}
