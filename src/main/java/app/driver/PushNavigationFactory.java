/*
 * Dagger factory for RideHailingApprovedHandler, which takes seven collaborators: Context,
 * NotificationLauncher, EventSink, AnalyticsEventListener, DriverAccountService, DriverTripInfo
 * and PushTappedEventHelper. The factory stores only providers. get() forwards to provide(), which
 * asks each provider in field order and passes the results to the static newInstance, so each call
 * returns a new handler. It shares the Context, NotificationLauncher and PushTappedEventHelper
 * types with the push handler factories beside it.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import android.content.Context;

import com.garterio.common_android.push.PushTappedEventHelper;

public final class PushNavigationFactory implements Factory {
  private final Provider<Context> contextProvider;

  private final Provider<NotificationLauncher> eventHelperProvider;

  /**
   * Field names here do not follow the stored types: navigationRouterProvider holds an EventSink,
   * navigationStateProvider an AnalyticsEventListener, pushSettingsProvider a DriverAccountService
   * and pushConfigProvider a DriverTripInfo.
   */
  private final Provider<EventSink> navigationRouterProvider;

  private final Provider<AnalyticsEventListener> navigationStateProvider;

  private final Provider<DriverAccountService> pushSettingsProvider;

  private final Provider<DriverTripInfo> pushConfigProvider;

  private final Provider<PushTappedEventHelper> pushTappedEventHelperProvider;

  public PushNavigationFactory(Provider<Context> contextProvider,
      Provider<NotificationLauncher> eventHelperProvider,
      Provider<EventSink> navigationRouterProvider,
      Provider<AnalyticsEventListener> navigationStateProvider,
      Provider<DriverAccountService> pushSettingsProvider,
      Provider<DriverTripInfo> pushConfigProvider,
      Provider<PushTappedEventHelper> pushTappedEventHelperProvider) {
    this.contextProvider = contextProvider;
    this.eventHelperProvider = eventHelperProvider;
    this.navigationRouterProvider = navigationRouterProvider;
    this.navigationStateProvider = navigationStateProvider;
    this.pushSettingsProvider = pushSettingsProvider;
    this.pushConfigProvider = pushConfigProvider;
    this.pushTappedEventHelperProvider = pushTappedEventHelperProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public RideHailingApprovedHandler provide() {
    // The get() calls run left to right; if one throws, later providers are not called and no
    // handler is built.
    return newInstance(contextProvider.get(), eventHelperProvider.get(), navigationRouterProvider.get(), navigationStateProvider.get(), pushSettingsProvider.get(), pushConfigProvider.get(), pushTappedEventHelperProvider.get());
  }

  public static PushNavigationFactory create(Provider<Context> contextProvider,
      Provider<NotificationLauncher> eventHelperProvider,
      Provider<EventSink> navigationRouterProvider,
      Provider<AnalyticsEventListener> navigationStateProvider,
      Provider<DriverAccountService> pushSettingsProvider,
      Provider<DriverTripInfo> pushConfigProvider,
      Provider<PushTappedEventHelper> pushTappedEventHelperProvider) {
    // Static shortcut to the constructor, keeping all seven providers in the same positions.
    return new PushNavigationFactory(contextProvider, eventHelperProvider, navigationRouterProvider, navigationStateProvider, pushSettingsProvider, pushConfigProvider, pushTappedEventHelperProvider);
  }

  public static RideHailingApprovedHandler newInstance(Context context,
      NotificationLauncher eventHelper, EventSink navigationRouter, AnalyticsEventListener navigationState,
      DriverAccountService pushSettings, DriverTripInfo pushConfig,
      PushTappedEventHelper pushTappedEventHelper) {
    // Positional wiring: arguments go to the handler constructor in the same order the factory
    // received them.
    return new RideHailingApprovedHandler(context, eventHelper, navigationRouter, navigationState, pushSettings, pushConfig, pushTappedEventHelper);
  }
}
