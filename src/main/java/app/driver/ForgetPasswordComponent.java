/*
 * Declares an activity-scoped component that injects the forgot-password activity and its three
 * fragments, with a Builder that takes an ActivityModule and an AppComponent. The default methods
 * forward to the abstract inject methods, so an implementation only has to provide the four named
 * ones.
 */
package app.driver;

import com.garterio.common_android.di.ActivityModule;
import com.garterio.driver.login.forgetpassword.ForgetPassWordActivity;
import com.garterio.driver.login.forgetpassword.ResetPasswordFragment;
import com.garterio.driver.login.forgetpassword.VerifyCodeFragment;
import com.garterio.driver.login.forgetpassword.VerifyPhoneNumberFragment;
import com.garterio.lib_common.di.AppComponent;
import com.garterio.lib_common.di.scope.ActivityScope;

@ActivityScope
public interface ForgetPasswordComponent {
  void injectForgetPassWordActivity(ForgetPassWordActivity activity);

  void injectVerifyPhoneNumberFragment(VerifyPhoneNumberFragment fragment);

  void injectVerifyCodeFragment(VerifyCodeFragment fragment);

  void injectResetPasswordFragment(ResetPasswordFragment fragment);

  // The fragments call the injections under these names.
  default void attachFragment(VerifyPhoneNumberFragment fragment) {
    injectVerifyPhoneNumberFragment(fragment);
  }

  /**
   * Java picks among the inject overloads by the argument's declared type, so a fragment held in a
   * variable of a broader type matches none of them and will not compile.
   */
  default void inject(VerifyCodeFragment fragment) {
    injectVerifyCodeFragment(fragment);
  }

  default void inject(ResetPasswordFragment fragment) {
    injectResetPasswordFragment(fragment);
  }

  interface Builder {
    Builder activityModule(ActivityModule activityModule);

    Builder appComponent(AppComponent appComponent);

    ForgetPasswordComponent build();
  }
}
