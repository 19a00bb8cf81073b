/*
 * Provides DriverRegistrationReminderPushHandler objects for Dagger from five providers: context,
 * notification launcher, PushTappedEventHelper, EventSink and PermissionChecker. get() resolves
 * them per call and forwards them through newInstance to the handler constructor, which takes them
 * in that order.
 */
package app.driver;

import android.content.Context;

import com.garterio.common_android.push.PushTappedEventHelper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DriverRegistrationReminderPushHandlerFactory implements Factory<DriverRegistrationReminderPushHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<NotificationLauncher> notificationLauncherProvider;

  private final Provider<PushTappedEventHelper> pushTappedEventHelperProvider;

  private final Provider<EventSink> eventSinkProvider;

  private final Provider<PermissionChecker> permissionCheckerProvider;

  /**
   * Parameter order here is context, notification launcher, PushTappedEventHelper, event sink,
   * then permission checker; it differs from sibling factories, so copy it from the handler, not
   * from them.
   */
  public DriverRegistrationReminderPushHandlerFactory(Provider<Context> contextProvider, Provider<NotificationLauncher> notificationLauncherProvider,
      Provider<PushTappedEventHelper> pushTappedEventHelperProvider,
      Provider<EventSink> eventSinkProvider, Provider<PermissionChecker> permissionCheckerProvider) {
    this.contextProvider = contextProvider;
    this.notificationLauncherProvider = notificationLauncherProvider;
    this.pushTappedEventHelperProvider = pushTappedEventHelperProvider;
    this.eventSinkProvider = eventSinkProvider;
    this.permissionCheckerProvider = permissionCheckerProvider;
  }

  @Override
  public DriverRegistrationReminderPushHandler get() {
    // Resolves the five providers in the order above and returns a new handler each call.
    return newInstance(contextProvider.get(), notificationLauncherProvider.get(), pushTappedEventHelperProvider.get(), eventSinkProvider.get(), permissionCheckerProvider.get());
  }

  public static DriverRegistrationReminderPushHandlerFactory create(Provider<Context> contextProvider,
      Provider<NotificationLauncher> notificationLauncherProvider,
      Provider<PushTappedEventHelper> pushTappedEventHelperProvider,
      Provider<EventSink> eventSinkProvider, Provider<PermissionChecker> permissionCheckerProvider) {
    return new DriverRegistrationReminderPushHandlerFactory(contextProvider, notificationLauncherProvider, pushTappedEventHelperProvider, eventSinkProvider, permissionCheckerProvider);
  }

  /**
   * The sole call to the DriverRegistrationReminderPushHandler constructor; get() and any direct
   * caller both go through here, so the argument order only needs to be kept in one place.
   */
  public static DriverRegistrationReminderPushHandler newInstance(Context context,
      NotificationLauncher notificationLauncher, PushTappedEventHelper pushTappedEventHelper,
      EventSink eventSink, PermissionChecker permissionChecker) {
    return new DriverRegistrationReminderPushHandler(context, notificationLauncher, pushTappedEventHelper, eventSink, permissionChecker);
  }
}
