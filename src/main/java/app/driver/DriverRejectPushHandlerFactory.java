/*
 * Supplies DriverRejectPushHandler objects for Dagger from a Context provider and a
 * NotificationLauncher provider, resolving both only when get() runs and building a new handler
 * through newInstance each time.
 */
package app.driver;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DriverRejectPushHandlerFactory implements Factory<DriverRejectPushHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<NotificationLauncher> notificationLauncherProvider;

  public DriverRejectPushHandlerFactory(Provider<Context> contextProvider, Provider<NotificationLauncher> notificationLauncherProvider) {
    this.contextProvider = contextProvider;
    this.notificationLauncherProvider = notificationLauncherProvider;
  }

  @Override
  public DriverRejectPushHandler get() {
    return newInstance(contextProvider.get(), notificationLauncherProvider.get());
  }

  public static DriverRejectPushHandlerFactory create(Provider<Context> contextProvider,
      Provider<NotificationLauncher> notificationLauncherProvider) {
    return new DriverRejectPushHandlerFactory(contextProvider, notificationLauncherProvider);
  }

  /**
   * Takes the context first and the launcher second, matching the handler constructor.
   */
  public static DriverRejectPushHandler newInstance(Context context, NotificationLauncher notificationLauncher) {
    return new DriverRejectPushHandler(context, notificationLauncher);
  }
}
