/*
 * Provides GracePeriodStatusPushHandler objects for Dagger from three providers, context,
 * NotificationLauncher and PushTappedEventHelper, stored at construction and resolved on each
 * get() call before newInstance invokes the handler constructor.
 */
package app.driver;

import android.content.Context;

import com.garterio.common_android.push.PushTappedEventHelper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GracePeriodStatusPushHandlerFactory implements Factory<GracePeriodStatusPushHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<NotificationLauncher> notificationLauncherProvider;

  private final Provider<PushTappedEventHelper> pushTappedEventHelperProvider;

  public GracePeriodStatusPushHandlerFactory(Provider<Context> contextProvider, Provider<NotificationLauncher> notificationLauncherProvider,
      Provider<PushTappedEventHelper> pushTappedEventHelperProvider) {
    this.contextProvider = contextProvider;
    this.notificationLauncherProvider = notificationLauncherProvider;
    this.pushTappedEventHelperProvider = pushTappedEventHelperProvider;
  }

  @Override
  public GracePeriodStatusPushHandler get() {
    // Asks the three providers in order, context first, and returns a new handler each call;
    // nothing is held between calls.
    return newInstance(contextProvider.get(), notificationLauncherProvider.get(), pushTappedEventHelperProvider.get());
  }

  public static GracePeriodStatusPushHandlerFactory create(Provider<Context> contextProvider,
      Provider<NotificationLauncher> notificationLauncherProvider,
      Provider<PushTappedEventHelper> pushTappedEventHelperProvider) {
    return new GracePeriodStatusPushHandlerFactory(contextProvider, notificationLauncherProvider, pushTappedEventHelperProvider);
  }

  /**
   * Takes its arguments in the handler constructor's order and is the only place that constructor
   * is called from this factory.
   */
  public static GracePeriodStatusPushHandler newInstance(Context context,
      NotificationLauncher notificationLauncher, PushTappedEventHelper pushTappedEventHelper) {
    return new GracePeriodStatusPushHandler(context, notificationLauncher, pushTappedEventHelper);
  }
}
