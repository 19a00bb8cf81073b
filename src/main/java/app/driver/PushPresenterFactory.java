/*
 * Dagger factory that builds a PooledBundleOrderCancelPushHandler. get() forwards to provide(),
 * which resolves all seven providers in field order and passes them to the static newInstance. No
 * provider is consulted at construction time, and each provide() call constructs a new handler.
 * create mirrors the constructor and newInstance mirrors the handler constructor, so both keep the
 * same argument order.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import android.content.Context;

import com.garterio.common_android.push.PushTappedEventHelper;

/**
 * Factory for PooledBundleOrderCancelPushHandler; it needs a logger, the cancel use case, the holder,
 * an app scope and both push helpers.
 */
public final class PushPresenterFactory implements Factory {
  private final Provider<Context> contextProvider;

  private final Provider<DriverLogger> appLoggerProvider;

  private final Provider<ReceiveBundleOrderCancelNotificationUseCase> receiveBundleOrderCancelNotificationUseCaseProvider;

  /**
   * This field holds a CoroutineContextProvider, and newInstance passes that value on as
   * triple3Holder.
   */
  private final Provider<CoroutineContextProvider> triple3HolderProvider;

  /**
   * Fetched on each provide() call like the others; whether the same scope comes back each time
   * depends on its provider.
   */
  private final Provider<AppCoroutineScope> coroutineScopeProvider;

  private final Provider<NotificationLauncher> eventHelperProvider;

  private final Provider<PushTappedEventHelper> pushTappedEventHelperProvider;

  public PushPresenterFactory(Provider<Context> contextProvider,
      Provider<DriverLogger> appLoggerProvider,
      Provider<ReceiveBundleOrderCancelNotificationUseCase> receiveBundleOrderCancelNotificationUseCaseProvider,
      Provider<CoroutineContextProvider> triple3HolderProvider, Provider<AppCoroutineScope> coroutineScopeProvider,
      Provider<NotificationLauncher> eventHelperProvider,
      Provider<PushTappedEventHelper> pushTappedEventHelperProvider) {
    this.contextProvider = contextProvider;
    this.appLoggerProvider = appLoggerProvider;
    this.receiveBundleOrderCancelNotificationUseCaseProvider = receiveBundleOrderCancelNotificationUseCaseProvider;
    this.triple3HolderProvider = triple3HolderProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.eventHelperProvider = eventHelperProvider;
    this.pushTappedEventHelperProvider = pushTappedEventHelperProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public PooledBundleOrderCancelPushHandler provide() {
    // Argument evaluation is left to right, so a failing provider stops the build before any later
    // one is asked, and no handler is returned.
    return newInstance(contextProvider.get(), appLoggerProvider.get(), receiveBundleOrderCancelNotificationUseCaseProvider.get(), triple3HolderProvider.get(), coroutineScopeProvider.get(), eventHelperProvider.get(), pushTappedEventHelperProvider.get());
  }

  public static PushPresenterFactory create(Provider<Context> contextProvider,
      Provider<DriverLogger> appLoggerProvider,
      Provider<ReceiveBundleOrderCancelNotificationUseCase> receiveBundleOrderCancelNotificationUseCaseProvider,
      Provider<CoroutineContextProvider> triple3HolderProvider, Provider<AppCoroutineScope> coroutineScopeProvider,
      Provider<NotificationLauncher> eventHelperProvider,
      Provider<PushTappedEventHelper> pushTappedEventHelperProvider) {
    // Static route to the constructor, with the parameters in identical order.
    return new PushPresenterFactory(contextProvider, appLoggerProvider, receiveBundleOrderCancelNotificationUseCaseProvider, triple3HolderProvider, coroutineScopeProvider, eventHelperProvider, pushTappedEventHelperProvider);
  }

  public static PooledBundleOrderCancelPushHandler newInstance(Context context, DriverLogger appLogger,
      ReceiveBundleOrderCancelNotificationUseCase receiveBundleOrderCancelNotificationUseCase,
      CoroutineContextProvider triple3Holder, AppCoroutineScope coroutineScope,
      NotificationLauncher eventHelper, PushTappedEventHelper pushTappedEventHelper) {
    // The CoroutineContextProvider travels under the parameter name triple3Holder, and the handler
    // receives it fourth, after the cancel use case.
    return new PooledBundleOrderCancelPushHandler(context, appLogger, receiveBundleOrderCancelNotificationUseCase, triple3Holder, coroutineScope, eventHelper, pushTappedEventHelper);
  }
}
