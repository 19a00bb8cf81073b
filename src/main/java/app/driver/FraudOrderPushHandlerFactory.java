/*
 * Creates FraudOrderPushHandler objects for Dagger from six providers: context, PushEventTracker,
 * a kotlinx.serialization Json, notification launcher, TimeProvider and PushTappedEventHelper. The
 * providers are stored untouched, then resolved together on each get() call and passed to
 * newInstance, the single place that calls the handler constructor.
 */
package app.driver;

import android.content.Context;

import com.garterio.common_android.push.PushTappedEventHelper;

import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.serialization.json.Json;

public final class FraudOrderPushHandlerFactory implements Factory<FraudOrderPushHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<PushEventTracker> pushEventTrackerProvider;

  private final Provider<Json> jsonProvider;

  private final Provider<NotificationLauncher> notificationLauncherProvider;

  private final Provider<TimeProvider> timeProviderProvider;

  private final Provider<PushTappedEventHelper> pushTappedEventHelperProvider;

  /**
   * The tracker provider comes before the Json provider here, the reverse of
   * DynamicStrategyOnlinePushHandlerFactory; the order follows this handler's constructor.
   */
  public FraudOrderPushHandlerFactory(Provider<Context> contextProvider, Provider<PushEventTracker> pushEventTrackerProvider,
      Provider<Json> jsonProvider, Provider<NotificationLauncher> notificationLauncherProvider,
      Provider<TimeProvider> timeProviderProvider,
      Provider<PushTappedEventHelper> pushTappedEventHelperProvider) {
    this.contextProvider = contextProvider;
    this.pushEventTrackerProvider = pushEventTrackerProvider;
    this.jsonProvider = jsonProvider;
    this.notificationLauncherProvider = notificationLauncherProvider;
    this.timeProviderProvider = timeProviderProvider;
    this.pushTappedEventHelperProvider = pushTappedEventHelperProvider;
  }

  @Override
  public FraudOrderPushHandler get() {
    // Resolves the six providers left to right and builds a fresh handler; a failing provider
    // stops the chain before the handler is built.
    return newInstance(contextProvider.get(), pushEventTrackerProvider.get(), jsonProvider.get(), notificationLauncherProvider.get(), timeProviderProvider.get(), pushTappedEventHelperProvider.get());
  }

  public static FraudOrderPushHandlerFactory create(Provider<Context> contextProvider,
      Provider<PushEventTracker> pushEventTrackerProvider, Provider<Json> jsonProvider,
      Provider<NotificationLauncher> notificationLauncherProvider, Provider<TimeProvider> timeProviderProvider,
      Provider<PushTappedEventHelper> pushTappedEventHelperProvider) {
    return new FraudOrderPushHandlerFactory(contextProvider, pushEventTrackerProvider, jsonProvider, notificationLauncherProvider, timeProviderProvider, pushTappedEventHelperProvider);
  }

  /**
   * Parameter order must stay context, tracker, json, launcher, time provider, tap helper to match
   * the FraudOrderPushHandler constructor.
   */
  public static FraudOrderPushHandler newInstance(Context context, PushEventTracker pushEventTracker,
      Json json, NotificationLauncher notificationLauncher, TimeProvider timeProvider,
      PushTappedEventHelper pushTappedEventHelper) {
    return new FraudOrderPushHandler(context, pushEventTracker, json, notificationLauncher, timeProvider, pushTappedEventHelper);
  }
}
