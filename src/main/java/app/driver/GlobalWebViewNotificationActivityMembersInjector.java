package app.driver;

import com.garterio.common_android.activity.GlobalWebViewNotificationActivity;

/**
 * Sets the web screens' base fields (GlobalWebViewNotificationActivity) for the screen components, one value each. In
 * ActivityComponents the push proxy is the screen's push settings (its pushNotificationConsumer field, which the screen
 * subscribes through) and the push consumer is the screen's push observer (its pushNotificationProxy field).
 */
public final class GlobalWebViewNotificationActivityMembersInjector {
  private GlobalWebViewNotificationActivityMembersInjector() {
  }

  public static void injectSensorTrackHandler(GlobalWebViewNotificationActivity instance, EventTracker value) {
    instance.mSensorTrackHandler = value;
  }

  public static void injectWebViewTrackHandler(GlobalWebViewNotificationActivity instance, WebViewTracker value) {
    instance.webViewTrackHandler = value;
  }

  public static void injectNotificationRepository(GlobalWebViewNotificationActivity instance, FleetNotificationRepository value) {
    instance.notificationRepository = value;
  }

  public static void injectArgus(GlobalWebViewNotificationActivity instance, AnalyticsTracker value) {
    instance.argus = value;
  }

  public static void injectPushNotificationConsumer(GlobalWebViewNotificationActivity instance, NotificationObserver value) {
    instance.pushNotificationProxy = value;
  }

  public static void injectPushNotificationProxy(GlobalWebViewNotificationActivity instance, NotificationTypeSubscriber value) {
    instance.pushNotificationConsumer = value;
  }
}
