/*
 * Supplies MissionNewPushHandler objects for Dagger from context, NotificationLauncher and
 * PushTappedEventHelper providers, which get() resolves per call and forwards through newInstance
 * to the handler constructor.
 */
package app.driver;

import android.content.Context;

import com.garterio.common_android.push.PushTappedEventHelper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MissionNewPushHandlerFactory implements Factory<MissionNewPushHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<NotificationLauncher> notificationLauncherProvider;

  private final Provider<PushTappedEventHelper> pushTappedEventHelperProvider;

  public MissionNewPushHandlerFactory(Provider<Context> contextProvider, Provider<NotificationLauncher> notificationLauncherProvider,
      Provider<PushTappedEventHelper> pushTappedEventHelperProvider) {
    this.contextProvider = contextProvider;
    this.notificationLauncherProvider = notificationLauncherProvider;
    this.pushTappedEventHelperProvider = pushTappedEventHelperProvider;
  }

  @Override
  public MissionNewPushHandler get() {
    // Resolves context, launcher and tap helper left to right and returns a new handler each time.
    return newInstance(contextProvider.get(), notificationLauncherProvider.get(), pushTappedEventHelperProvider.get());
  }

  public static MissionNewPushHandlerFactory create(Provider<Context> contextProvider,
      Provider<NotificationLauncher> notificationLauncherProvider,
      Provider<PushTappedEventHelper> pushTappedEventHelperProvider) {
    return new MissionNewPushHandlerFactory(contextProvider, notificationLauncherProvider, pushTappedEventHelperProvider);
  }

  /**
   * Argument order matches the MissionNewPushHandler constructor, so get() must pass values in the
   * same order.
   */
  public static MissionNewPushHandler newInstance(Context context, NotificationLauncher notificationLauncher,
      PushTappedEventHelper pushTappedEventHelper) {
    return new MissionNewPushHandler(context, notificationLauncher, pushTappedEventHelper);
  }
}
