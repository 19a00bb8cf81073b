/*
 * Constructs StickerQuitCoordinator objects, the type HomeViewModelFactory asks for, from an
 * OrderApiService, a DriverAccountService and a TimeProvider. Each get() resolves the three
 * providers left to right and passes them to newConfigTriple, which calls the constructor. No
 * coordinator is cached here.
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConfigTripleFactory implements Factory {
  private final Provider<OrderApiService> orderApiServiceProvider;

  private final Provider<DriverAccountService> driverAccountServiceProvider;

  private final Provider<TimeProvider> timeProvider;

  /**
   * Stores the providers as given, with no null checks. A null provider is accepted here and only
   * fails later, as a NullPointerException inside get().
   */
  public ConfigTripleFactory(Provider<OrderApiService> orderApiServiceProvider,
      Provider<DriverAccountService> driverAccountServiceProvider,
      Provider<TimeProvider> timeProvider) {
    this.orderApiServiceProvider = orderApiServiceProvider;
    this.driverAccountServiceProvider = driverAccountServiceProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public StickerQuitCoordinator get() {
    return newConfigTriple(orderApiServiceProvider.get(), driverAccountServiceProvider.get(), timeProvider.get());
  }

  /**
   * Returns a new factory on each call; unlike ProviderSingletonFactory.create, nothing is shared
   * between calls.
   */
  public static ConfigTripleFactory create(Provider<OrderApiService> orderApiServiceProvider,
      Provider<DriverAccountService> driverAccountServiceProvider,
      Provider<TimeProvider> timeProvider) {
    return new ConfigTripleFactory(orderApiServiceProvider, driverAccountServiceProvider, timeProvider);
  }

  public static StickerQuitCoordinator newConfigTriple(OrderApiService orderApiService,
      DriverAccountService driverAccountService, TimeProvider time) {
    return new StickerQuitCoordinator(orderApiService, driverAccountService, time);
  }
}
