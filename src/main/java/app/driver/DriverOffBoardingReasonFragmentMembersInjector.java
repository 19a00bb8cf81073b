/*
 * Sets three fields on a DriverOffBoardingReasonFragment: its view-model factory, its
 * HCaptchaVerifier and its logger. Each setter writes one field directly, so they can run in any
 * order, but all must finish before the fragment uses them.
 */
package app.driver;

import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

import com.garterio.driver.module_personal_center.mvvm.view.DriverOffBoardingReasonFragment;

public final class DriverOffBoardingReasonFragmentMembersInjector {
  public static void injectViewModelFactory(DriverOffBoardingReasonFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * No null check; the value is stored exactly as passed.
   */
  public static void injectHCaptchaUtil(DriverOffBoardingReasonFragment instance,
      HCaptchaVerifier hCaptchaUtil) {
    instance.hCaptchaUtil = hCaptchaUtil;
  }

  public static void injectAppLogger(DriverOffBoardingReasonFragment instance,
      DriverLogger appLogger) {
    instance.appLogger = appLogger;
  }
}
