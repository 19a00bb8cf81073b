/*
 * Builds OrderDetailMapper objects from three providers, resolving them again on each provide call
 * and passing the values in field order. It needs the StopBuilder type that TripStoreFactory
 * produces, and SessionUseCaseFactory requests the mapper it builds.
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DriverRepoFactory implements Factory {
  private final Provider<BundleOrderFilter> bundleOrderFilterProvider;

  private final Provider<StopBuilder> stopBuilderProvider;

  private final Provider<BundleOrderStatusResolver> bundleOrderStatusResolverProvider;

  public DriverRepoFactory(Provider<BundleOrderFilter> bundleOrderFilterProvider,
      Provider<StopBuilder> stopBuilderProvider, Provider<BundleOrderStatusResolver> bundleOrderStatusResolverProvider) {
    this.bundleOrderFilterProvider = bundleOrderFilterProvider;
    this.stopBuilderProvider = stopBuilderProvider;
    this.bundleOrderStatusResolverProvider = bundleOrderStatusResolverProvider;
  }

  /**
   * Delegates to provide to satisfy the raw Factory contract.
   */
  @Override
  public Object get() {
    return provide();
  }

  /**
   * Creates a new mapper per call; the factory holds no cached instance.
   */
  public OrderDetailMapper provide() {
    return newRepo(bundleOrderFilterProvider.get(), stopBuilderProvider.get(), bundleOrderStatusResolverProvider.get());
  }

  public static DriverRepoFactory create(Provider<BundleOrderFilter> bundleOrderFilterProvider,
      Provider<StopBuilder> stopBuilderProvider, Provider<BundleOrderStatusResolver> bundleOrderStatusResolverProvider) {
    return new DriverRepoFactory(bundleOrderFilterProvider, stopBuilderProvider, bundleOrderStatusResolverProvider);
  }

  /**
   * Arguments reach the constructor positionally, in the order filter, builder, status resolver.
   */
  public static OrderDetailMapper newRepo(BundleOrderFilter requestDetector,
      StopBuilder requestSender, BundleOrderStatusResolver responseParser) {
    return new OrderDetailMapper(requestDetector, requestSender, responseParser);
  }
}
