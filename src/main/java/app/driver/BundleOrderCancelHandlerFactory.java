package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the bundle-order-cancel dialog result handler for the activity component. Each get() makes a new one.
 */
public final class BundleOrderCancelHandlerFactory implements Factory<BundleOrderCancelHandler> {
  private final Provider<ConsumeBundleOrderCancelPushUseCase> consumeBundleOrderCancelPushUseCaseProvider;

  private final Provider<OrderDetailLauncher> bundleOrderCancelNotifierProvider;

  public BundleOrderCancelHandlerFactory(Provider<ConsumeBundleOrderCancelPushUseCase> consumeBundleOrderCancelPushUseCaseProvider, Provider<OrderDetailLauncher> bundleOrderCancelNotifierProvider) {
    this.consumeBundleOrderCancelPushUseCaseProvider = consumeBundleOrderCancelPushUseCaseProvider;
    this.bundleOrderCancelNotifierProvider = bundleOrderCancelNotifierProvider;
  }

  @Override
  public BundleOrderCancelHandler get() {
    return newInstance(consumeBundleOrderCancelPushUseCaseProvider.get(), bundleOrderCancelNotifierProvider.get());
  }

  public static BundleOrderCancelHandlerFactory create(Provider<ConsumeBundleOrderCancelPushUseCase> consumeBundleOrderCancelPushUseCaseProvider, Provider<OrderDetailLauncher> bundleOrderCancelNotifierProvider) {
    return new BundleOrderCancelHandlerFactory(consumeBundleOrderCancelPushUseCaseProvider, bundleOrderCancelNotifierProvider);
  }

  public static BundleOrderCancelHandler newInstance(ConsumeBundleOrderCancelPushUseCase consumeBundleOrderCancelPushUseCase, OrderDetailLauncher bundleOrderCancelNotifier) {
    return new BundleOrderCancelHandler(consumeBundleOrderCancelPushUseCase, bundleOrderCancelNotifier);
  }
}
