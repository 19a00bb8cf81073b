/*
 * Activity-scoped injection component for the phone-number change flow: one method fills
 * ChangePhoneNumberActivity, and two more fill ChangePhoneFragment and ChangePhoneVerifyFragment.
 * The Builder takes the app component and an activity module before build(). Its default methods
 * only forward to those setters and return their result, so chained calls keep working whichever
 * name is used.
 */
package app.driver;

import com.garterio.common_android.di.ActivityModule;
import com.garterio.driver.module_personal_center.mvvm.view.ChangePhoneFragment;
import com.garterio.driver.module_personal_center.mvvm.view.ChangePhoneNumberActivity;
import com.garterio.driver.module_personal_center.mvvm.view.ChangePhoneVerifyFragment;
import com.garterio.lib_common.di.AppComponent;
import com.garterio.lib_common.di.scope.ActivityScope;

@ActivityScope
public interface ChangePhoneComponent {
  void injectChangePhoneFragment(ChangePhoneFragment fragment);

  void injectChangePhoneVerifyFragment(ChangePhoneVerifyFragment fragment);

  void inject(ChangePhoneNumberActivity activity);

  interface Builder {
    Builder setAppComponent(AppComponent appComponent);

    Builder setActivityModule(ActivityModule activityModule);

    /** setAppComponent under the name ChangePhoneNumberActivity calls. */
    default Builder appComponent(AppComponent appComponent) {
      return setAppComponent(appComponent);
    }

    /** setActivityModule under the name ChangePhoneNumberActivity calls. */
    default Builder activityModule(ActivityModule activityModule) {
      return setActivityModule(activityModule);
    }

    ChangePhoneComponent build();
  }
}
