/*
 * Creates DynamicStrategyOnlinePushHandler objects for Dagger from six providers, including a
 * kotlinx.serialization Json instance, a PushEventTracker and a TimeProvider. The providers are
 * stored on construction, resolved together on each get() call and passed to newInstance, which
 * alone calls the handler constructor.
 */
package app.driver;

import android.content.Context;

import com.garterio.common_android.push.PushTappedEventHelper;

import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.serialization.json.Json;

public final class DynamicStrategyOnlinePushHandlerFactory implements Factory<DynamicStrategyOnlinePushHandler> {
  private final Provider<Context> contextProvider;

  /**
   * Supplies the kotlinx.serialization Json instance the handler receives second, right after the
   * context.
   */
  private final Provider<Json> jsonProvider;

  private final Provider<PushEventTracker> pushEventTrackerProvider;

  private final Provider<NotificationLauncher> notificationLauncherProvider;

  private final Provider<TimeProvider> timeProviderProvider;

  private final Provider<PushTappedEventHelper> pushTappedEventHelperProvider;

  /**
   * Here the Json provider comes before the PushEventTracker provider, the reverse of
   * FraudOrderPushHandlerFactory; the order follows this handler's constructor.
   */
  public DynamicStrategyOnlinePushHandlerFactory(Provider<Context> contextProvider, Provider<Json> jsonProvider,
      Provider<PushEventTracker> pushEventTrackerProvider, Provider<NotificationLauncher> notificationLauncherProvider,
      Provider<TimeProvider> timeProviderProvider,
      Provider<PushTappedEventHelper> pushTappedEventHelperProvider) {
    this.contextProvider = contextProvider;
    this.jsonProvider = jsonProvider;
    this.pushEventTrackerProvider = pushEventTrackerProvider;
    this.notificationLauncherProvider = notificationLauncherProvider;
    this.timeProviderProvider = timeProviderProvider;
    this.pushTappedEventHelperProvider = pushTappedEventHelperProvider;
  }

  @Override
  public DynamicStrategyOnlinePushHandler get() {
    // Each call resolves all six providers left to right and returns a new handler; nothing is
    // cached between calls.
    return newInstance(contextProvider.get(), jsonProvider.get(), pushEventTrackerProvider.get(), notificationLauncherProvider.get(), timeProviderProvider.get(), pushTappedEventHelperProvider.get());
  }

  public static DynamicStrategyOnlinePushHandlerFactory create(Provider<Context> contextProvider,
      Provider<Json> jsonProvider, Provider<PushEventTracker> pushEventTrackerProvider,
      Provider<NotificationLauncher> notificationLauncherProvider, Provider<TimeProvider> timeProviderProvider,
      Provider<PushTappedEventHelper> pushTappedEventHelperProvider) {
    return new DynamicStrategyOnlinePushHandlerFactory(contextProvider, jsonProvider, pushEventTrackerProvider, notificationLauncherProvider, timeProviderProvider, pushTappedEventHelperProvider);
  }

  /**
   * Parameter order mirrors the DynamicStrategyOnlinePushHandler constructor exactly, with
   * context, json, tracker, launcher, time provider and tap helper in that order.
   */
  public static DynamicStrategyOnlinePushHandler newInstance(Context context, Json json,
      PushEventTracker pushEventTracker, NotificationLauncher notificationLauncher, TimeProvider timeProvider,
      PushTappedEventHelper pushTappedEventHelper) {
    return new DynamicStrategyOnlinePushHandler(context, json, pushEventTracker, notificationLauncher, timeProvider, pushTappedEventHelper);
  }
}
