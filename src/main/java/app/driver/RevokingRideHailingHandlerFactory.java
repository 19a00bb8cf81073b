package app.driver;

import android.content.Context;

import com.garterio.common_android.push.PushTappedEventHelper;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a RevokingRideHailingHandler for the push component; each get() makes a new handler.
 */
public final class RevokingRideHailingHandlerFactory implements Factory<RevokingRideHailingHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<NotificationLauncher> notificationLauncherProvider;

  private final Provider<PushTappedEventHelper> pushTappedEventHelperProvider;

  public RevokingRideHailingHandlerFactory(Provider<Context> contextProvider,
      Provider<NotificationLauncher> notificationLauncherProvider,
      Provider<PushTappedEventHelper> pushTappedEventHelperProvider) {
    this.contextProvider = contextProvider;
    this.notificationLauncherProvider = notificationLauncherProvider;
    this.pushTappedEventHelperProvider = pushTappedEventHelperProvider;
  }

  @Override
  public RevokingRideHailingHandler get() {
    return newInstance(contextProvider.get(), notificationLauncherProvider.get(), pushTappedEventHelperProvider.get());
  }

  public static RevokingRideHailingHandlerFactory create(Provider<Context> contextProvider,
      Provider<NotificationLauncher> notificationLauncherProvider,
      Provider<PushTappedEventHelper> pushTappedEventHelperProvider) {
    return new RevokingRideHailingHandlerFactory(contextProvider, notificationLauncherProvider, pushTappedEventHelperProvider);
  }

  public static RevokingRideHailingHandler newInstance(Context context, NotificationLauncher notificationLauncher,
      PushTappedEventHelper pushTappedEventHelper) {
    return new RevokingRideHailingHandler(context, notificationLauncher, pushTappedEventHelper);
  }
}
