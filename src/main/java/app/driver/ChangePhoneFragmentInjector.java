package app.driver;

import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

import com.garterio.driver.module_personal_center.mvvm.view.ChangePhoneFragment;

/**
 * Static setters, one per injected field. Each writes a field directly and checks nothing, so a
 * null argument is stored as is.
 */
public final class ChangePhoneFragmentInjector {
  public static void injectViewModelFactory(ChangePhoneFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectHCaptchaUtil(ChangePhoneFragment instance,
      HCaptchaVerifier hCaptchaUtil) {
    instance.hCaptchaUtil = hCaptchaUtil;
  }

  /**
   * Sets the logger field only. The other fields are untouched, so each setter must be called on
   * its own.
   */
  public static void injectAppLogger(ChangePhoneFragment instance, DriverLogger appLogger) {
    instance.appLogger = appLogger;
  }

  public static void injectSensorTrackHandler(ChangePhoneFragment instance,
      EventSink sensorTrackHandler) {
    instance.sensorTrackHandler = sensorTrackHandler;
  }

  public static void injectNotificationSoundManager(ChangePhoneFragment instance,
      NotificationSoundManager notificationSoundManager) {
    instance.notificationSoundManager = notificationSoundManager;
  }
}
