package app.driver;

import app.driver.lqh;
import app.driver.lty;

/**
 * Builds an OrderDetailMapper, taking a fresh value from each provider on every provide call.
 */
public final class DriverRepoFactory implements lqh {
  private final lty<BundleOrderFilter> bundleOrderFilterProvider;

  private final lty<StopBuilder> stopBuilderProvider;

  private final lty<BundleOrderStatusResolver> bundleOrderStatusResolverProvider;

  public DriverRepoFactory(lty<BundleOrderFilter> bundleOrderFilterProvider,
      lty<StopBuilder> stopBuilderProvider, lty<BundleOrderStatusResolver> bundleOrderStatusResolverProvider) {
    this.bundleOrderFilterProvider = bundleOrderFilterProvider;
    this.stopBuilderProvider = stopBuilderProvider;
    this.bundleOrderStatusResolverProvider = bundleOrderStatusResolverProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public OrderDetailMapper provide() {
    return newRepo(bundleOrderFilterProvider.get(), stopBuilderProvider.get(), bundleOrderStatusResolverProvider.get());
  }

  public static DriverRepoFactory create(lty<BundleOrderFilter> bundleOrderFilterProvider,
      lty<StopBuilder> stopBuilderProvider, lty<BundleOrderStatusResolver> bundleOrderStatusResolverProvider) {
    return new DriverRepoFactory(bundleOrderFilterProvider, stopBuilderProvider, bundleOrderStatusResolverProvider);
  }

  /**
   * Argument order must match the OrderDetailMapper constructor: filter, stop builder, then status
   * resolver.
   */
  public static OrderDetailMapper newRepo(BundleOrderFilter requestDetector,
      StopBuilder requestSender, BundleOrderStatusResolver responseParser) {
    return new OrderDetailMapper(requestDetector, requestSender, responseParser);
  }
}
