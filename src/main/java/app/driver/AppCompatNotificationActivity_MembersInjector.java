package app.driver;

import com.garterio.common_android.activity.AppCompatNotificationActivity;

/**
 * The base-screen injector under the name the screen components call (AppCompatNotificationActivityMembersInjector is
 * the one ActivityComponents calls). Here each method is named after the AppCompatNotificationActivity field it sets:
 * the push settings go to notificationPolicyWriter, the push observer to pushNotificationProxy.
 */
public final class AppCompatNotificationActivity_MembersInjector {
  private AppCompatNotificationActivity_MembersInjector() {
  }

  public static void injectSensorTrackHandler(AppCompatNotificationActivity instance, EventSink value) {
    AppCompatNotificationActivityMembersInjector.injectSensorTrackHandler(instance, value);
  }

  public static void injectSensorTrackerHandler(AppCompatNotificationActivity instance, EventSink value) {
    AppCompatNotificationActivityMembersInjector.injectSensorTrackHandler(instance, value);
  }

  public static void injectNotificationRepository(AppCompatNotificationActivity instance, FleetNotificationRepository value) {
    AppCompatNotificationActivityMembersInjector.injectNotificationRepository(instance, value);
  }

  public static void injectDriverAccountRepository(AppCompatNotificationActivity instance, DriverAccountService value) {
    AppCompatNotificationActivityMembersInjector.injectDriverAccountRepository(instance, value);
  }

  public static void injectLoginSession(AppCompatNotificationActivity instance, LoginStateProvider value) {
    AppCompatNotificationActivityMembersInjector.injectLoginSession(instance, value);
  }

  public static void injectHCaptchaUtil(AppCompatNotificationActivity instance, HCaptchaVerifier value) {
    AppCompatNotificationActivityMembersInjector.injectHCaptchaUtil(instance, value);
  }

  public static void injectHCaptchaVerifier(AppCompatNotificationActivity instance, HCaptchaVerifier value) {
    AppCompatNotificationActivityMembersInjector.injectHCaptchaUtil(instance, value);
  }

  public static void injectLocationUploadHelper(AppCompatNotificationActivity instance, LbsTrackingPolicy value) {
    AppCompatNotificationActivityMembersInjector.injectLocationUploadHelper(instance, value);
  }

  public static void injectNotificationPolicyWriter(AppCompatNotificationActivity instance, NotificationTypeSubscriber value) {
    AppCompatNotificationActivityMembersInjector.injectPushNotificationProxy(instance, value);
  }

  public static void injectNotificationSettings(AppCompatNotificationActivity instance, NotificationTypeSubscriber value) {
    AppCompatNotificationActivityMembersInjector.injectPushNotificationProxy(instance, value);
  }

  public static void injectPushNotificationProxy(AppCompatNotificationActivity instance, NotificationObserver value) {
    AppCompatNotificationActivityMembersInjector.injectPushNotificationConsumer(instance, value);
  }
}
