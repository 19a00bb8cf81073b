package app.driver;

import app.driver.lqh;
import app.driver.lty;

/**
 * Builds the StickerQuitCoordinator that HomeViewModelFactory consumes, from an order API, the
 * account service and a clock.
 */
public final class ConfigTripleFactory implements lqh {
  private final lty<OrderApiService> orderApiServiceProvider;

  private final lty<DriverAccountService> driverAccountServiceProvider;

  private final lty<TimeProvider> timeProvider;

  public ConfigTripleFactory(lty<OrderApiService> orderApiServiceProvider,
      lty<DriverAccountService> driverAccountServiceProvider,
      lty<TimeProvider> timeProvider) {
    this.orderApiServiceProvider = orderApiServiceProvider;
    this.driverAccountServiceProvider = driverAccountServiceProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public StickerQuitCoordinator get() {
    return newConfigTriple(orderApiServiceProvider.get(), driverAccountServiceProvider.get(), timeProvider.get());
  }

  public static ConfigTripleFactory create(lty<OrderApiService> orderApiServiceProvider,
      lty<DriverAccountService> driverAccountServiceProvider,
      lty<TimeProvider> timeProvider) {
    return new ConfigTripleFactory(orderApiServiceProvider, driverAccountServiceProvider, timeProvider);
  }

  public static StickerQuitCoordinator newConfigTriple(OrderApiService orderApiService,
      DriverAccountService driverAccountService, TimeProvider time) {
    return new StickerQuitCoordinator(orderApiService, driverAccountService, time);
  }
}
