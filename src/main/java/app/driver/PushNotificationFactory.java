/*
 * Creates an InAppMessagePushHandler from a context, a driver logger, the notification launcher
 * and a push-tap helper. The constructor and create() store the four providers without calling
 * them; providePushNotification() resolves them on each get() and hands them to newInstance(), the
 * only call to the handler constructor in this factory.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import android.content.Context;

import com.garterio.common_android.push.PushTappedEventHelper;

public final class PushNotificationFactory implements Factory {
  private final Provider<Context> contextProvider;

  /**
   * Provider of the logger; this factory passes the logger through and logs nothing itself.
   */
  private final Provider<DriverLogger> loggerProvider;

  private final Provider<NotificationLauncher> eventProvider;

  private final Provider<PushTappedEventHelper> pushHelperProvider;

  public PushNotificationFactory(Provider<Context> contextProvider,
      Provider<DriverLogger> loggerProvider, Provider<NotificationLauncher> eventProvider,
      Provider<PushTappedEventHelper> pushHelperProvider) {
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
    this.eventProvider = eventProvider;
    this.pushHelperProvider = pushHelperProvider;
  }

  @Override
  public Object get() {
    return providePushNotification();
  }

  public InAppMessagePushHandler providePushNotification() {
    // Arguments are evaluated left to right, so the context is fetched first and the push-tap
    // helper last.
    return newInstance(contextProvider.get(), loggerProvider.get(), eventProvider.get(), pushHelperProvider.get());
  }

  public static PushNotificationFactory create(Provider<Context> contextProvider,
      Provider<DriverLogger> loggerProvider, Provider<NotificationLauncher> eventProvider,
      Provider<PushTappedEventHelper> pushHelperProvider) {
    return new PushNotificationFactory(contextProvider, loggerProvider, eventProvider, pushHelperProvider);
  }

  /**
   * Keep this parameter order in step with providePushNotification().
   */
  public static InAppMessagePushHandler newInstance(Context context, DriverLogger logger,
      NotificationLauncher event, PushTappedEventHelper pushHelper) {
    return new InAppMessagePushHandler(context, logger, event, pushHelper);
  }
}
