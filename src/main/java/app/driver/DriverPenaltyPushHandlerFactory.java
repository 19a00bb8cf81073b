/*
 * Produces DriverPenaltyPushHandler objects for Dagger from seven providers: context, a
 * CancelPenaltyNotifier, a LoginStateProvider, coroutine context and scope, the notification
 * launcher and PushTappedEventHelper. The constructor and create() only store them, get() resolves
 * each one per call and passes the results to newInstance, and newInstance is the single place
 * that invokes the handler constructor.
 */
package app.driver;

import android.content.Context;

import com.garterio.common_android.push.PushTappedEventHelper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DriverPenaltyPushHandlerFactory implements Factory<DriverPenaltyPushHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<CancelPenaltyNotifier> cancelPenaltyNotifierProvider;

  /**
   * A Provider of LoginStateProvider, hence the doubled name; get() unwraps one level and the
   * handler receives the LoginStateProvider itself.
   */
  private final Provider<LoginStateProvider> loginStateProviderProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProviderProvider;

  private final Provider<AppCoroutineScope> coroutineScopeProvider;

  private final Provider<NotificationLauncher> notificationLauncherProvider;

  private final Provider<PushTappedEventHelper> pushTappedEventHelperProvider;

  /**
   * No provider is called here, so building the factory costs nothing and has no side effects on
   * login or penalty state.
   */
  public DriverPenaltyPushHandlerFactory(Provider<Context> contextProvider,
      Provider<CancelPenaltyNotifier> cancelPenaltyNotifierProvider, Provider<LoginStateProvider> loginStateProviderProvider,
      Provider<CoroutineContextProvider> coroutineContextProviderProvider, Provider<AppCoroutineScope> coroutineScopeProvider,
      Provider<NotificationLauncher> notificationLauncherProvider,
      Provider<PushTappedEventHelper> pushTappedEventHelperProvider) {
    this.contextProvider = contextProvider;
    this.cancelPenaltyNotifierProvider = cancelPenaltyNotifierProvider;
    this.loginStateProviderProvider = loginStateProviderProvider;
    this.coroutineContextProviderProvider = coroutineContextProviderProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.notificationLauncherProvider = notificationLauncherProvider;
    this.pushTappedEventHelperProvider = pushTappedEventHelperProvider;
  }

  @Override
  public DriverPenaltyPushHandler get() {
    // Resolves the seven providers left to right in constructor order and builds a fresh handler
    // each time; the factory holds no handler between calls.
    return newInstance(contextProvider.get(), cancelPenaltyNotifierProvider.get(), loginStateProviderProvider.get(), coroutineContextProviderProvider.get(), coroutineScopeProvider.get(), notificationLauncherProvider.get(), pushTappedEventHelperProvider.get());
  }

  /**
   * Returns a new factory per call, wrapping exactly the providers passed in.
   */
  public static DriverPenaltyPushHandlerFactory create(Provider<Context> contextProvider,
      Provider<CancelPenaltyNotifier> cancelPenaltyNotifierProvider, Provider<LoginStateProvider> loginStateProviderProvider,
      Provider<CoroutineContextProvider> coroutineContextProviderProvider, Provider<AppCoroutineScope> coroutineScopeProvider,
      Provider<NotificationLauncher> notificationLauncherProvider,
      Provider<PushTappedEventHelper> pushTappedEventHelperProvider) {
    return new DriverPenaltyPushHandlerFactory(contextProvider, cancelPenaltyNotifierProvider, loginStateProviderProvider, coroutineContextProviderProvider, coroutineScopeProvider, notificationLauncherProvider, pushTappedEventHelperProvider);
  }

  /**
   * Argument order mirrors the DriverPenaltyPushHandler constructor, with cancelPenaltyNotifier
   * second and loginStateProvider third; get() depends on that order.
   */
  public static DriverPenaltyPushHandler newInstance(Context context,
      CancelPenaltyNotifier cancelPenaltyNotifier, LoginStateProvider loginStateProvider, CoroutineContextProvider coroutineContextProvider,
      AppCoroutineScope coroutineScope, NotificationLauncher notificationLauncher,
      PushTappedEventHelper pushTappedEventHelper) {
    return new DriverPenaltyPushHandler(context, cancelPenaltyNotifier, loginStateProvider, coroutineContextProvider, coroutineScope, notificationLauncher, pushTappedEventHelper);
  }
}
