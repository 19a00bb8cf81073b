package app.driver;

import com.garterio.common_android.activity.AppCompatNotificationActivity;

/**
 * Sets the app screens' base fields (AppCompatNotificationActivity) for the screen components, one value each. In
 * ActivityComponents the push proxy is the screen's push settings (its notificationPolicyWriter) and the push
 * consumer is the screen's push observer (its pushNotificationProxy field).
 */
public final class AppCompatNotificationActivityMembersInjector {
  private AppCompatNotificationActivityMembersInjector() {
  }

  public static void injectSensorTrackHandler(AppCompatNotificationActivity instance, EventSink value) {
    instance.sensorTrackHandler = value;
  }

  public static void injectNotificationRepository(AppCompatNotificationActivity instance, FleetNotificationRepository value) {
    instance.notificationRepository = value;
  }

  public static void injectDriverAccountRepository(AppCompatNotificationActivity instance, DriverAccountService value) {
    instance.driverAccountRepository = value;
  }

  public static void injectLoginSession(AppCompatNotificationActivity instance, LoginStateProvider value) {
    instance.loginSession = value;
  }

  public static void injectHCaptchaUtil(AppCompatNotificationActivity instance, HCaptchaVerifier value) {
    instance.hCaptchaUtil = value;
  }

  public static void injectPushNotificationProxy(AppCompatNotificationActivity instance, NotificationTypeSubscriber value) {
    instance.notificationPolicyWriter = value;
  }

  public static void injectPushNotificationConsumer(AppCompatNotificationActivity instance, NotificationObserver value) {
    instance.pushNotificationProxy = value;
  }

  public static void injectLocationUploadHelper(AppCompatNotificationActivity instance, LbsTrackingPolicy value) {
    instance.locationUploadHelper = value;
  }
}
