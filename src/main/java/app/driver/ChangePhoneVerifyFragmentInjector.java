package app.driver;

import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

import com.garterio.driver.module_personal_center.mvvm.view.ChangePhoneVerifyFragment;

/**
 * Each setter assigns one field on the fragment directly. No setter depends on another, so the
 * order of calls does not matter.
 */
public final class ChangePhoneVerifyFragmentInjector {
  public static void injectViewModelFactory(ChangePhoneVerifyFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectDriverAccountRepository(ChangePhoneVerifyFragment instance,
      DriverAccountService driverAccountRepository) {
    instance.driverAccountRepository = driverAccountRepository;
  }

  public static void injectHCaptchaUtil(ChangePhoneVerifyFragment instance,
      HCaptchaVerifier hCaptchaUtil) {
    instance.hCaptchaUtil = hCaptchaUtil;
  }

  public static void injectAppLogger(ChangePhoneVerifyFragment instance, DriverLogger appLogger) {
    instance.appLogger = appLogger;
  }

  /**
   * Stores the masker that the fragment uses as-is. Nothing is copied or checked.
   */
  public static void injectPhoneMaskUtil(ChangePhoneVerifyFragment instance,
      StringMasker phoneMaskUtil) {
    instance.phoneMaskUtil = phoneMaskUtil;
  }
}
