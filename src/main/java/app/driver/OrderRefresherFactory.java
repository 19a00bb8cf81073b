/*
 * Supplies OrderRefresher from three providers: OrderApiService, OngoingOrderSafetyLoader and
 * DriverLogger. Each get resolves them from left to right and constructs a new refresher through
 * newInstance; OrderRefreshUseCase takes a refresher as its only dependency.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class OrderRefresherFactory implements Factory<OrderRefresher> {
  /**
   * PhoneNumberFetcherFactory and the record view model factory also take an OrderApiService
   * provider.
   */
  private final Provider<OrderApiService> orderApiServiceProvider;

  private final Provider<OngoingOrderSafetyLoader> ongoingOrderSafetyLoaderProvider;

  private final Provider<DriverLogger> logger5Provider;

  public OrderRefresherFactory(Provider<OrderApiService> orderApiServiceProvider,
      Provider<OngoingOrderSafetyLoader> ongoingOrderSafetyLoaderProvider,
      Provider<DriverLogger> logger5Provider) {
    this.orderApiServiceProvider = orderApiServiceProvider;
    this.ongoingOrderSafetyLoaderProvider = ongoingOrderSafetyLoaderProvider;
    this.logger5Provider = logger5Provider;
  }

  @Override
  public OrderRefresher get() {
    // If one provider throws, the providers after it are not called and no refresher is built.
    return newInstance(orderApiServiceProvider.get(), ongoingOrderSafetyLoaderProvider.get(), logger5Provider.get());
  }

  public static OrderRefresherFactory create(Provider<OrderApiService> orderApiServiceProvider,
      Provider<OngoingOrderSafetyLoader> ongoingOrderSafetyLoaderProvider,
      Provider<DriverLogger> logger5Provider) {
    return new OrderRefresherFactory(orderApiServiceProvider, ongoingOrderSafetyLoaderProvider, logger5Provider);
  }

  /**
   * Direct construction; the parameter order is service, loader, logger.
   */
  public static OrderRefresher newInstance(OrderApiService orderApiService,
      OngoingOrderSafetyLoader ongoingOrderSafetyLoader, DriverLogger logger5) {
    return new OrderRefresher(orderApiService, ongoingOrderSafetyLoader, logger5);
  }
}
