/*
 * Fills a VerifyPinFragment's view-model factory, HCaptchaVerifier and logger fields. Each static
 * setter makes one unchecked assignment, so the calls can come in any order, but all must finish
 * before the fragment uses them.
 */
package app.driver;

import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

import com.garterio.driver.module_personal_center.mvvm.view.VerifyPinFragment;

public final class VerifyPinFragmentMembersInjector {
  public static void injectViewModelFactory(VerifyPinFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * A null verifier is stored without complaint.
   */
  public static void injectHCaptchaUtil(VerifyPinFragment instance,
      HCaptchaVerifier hCaptchaUtil) {
    instance.hCaptchaUtil = hCaptchaUtil;
  }

  public static void injectAppLogger(VerifyPinFragment instance, DriverLogger appLogger) {
    instance.appLogger = appLogger;
  }
}
