package app.driver;

import app.driver.lqh;
import app.driver.lty;

/**
 * Builds an OrderPickUpUseCase from the order API provider; the class name does not match the type
 * it produces.
 */
public final class DriverRatingFactory implements lqh {
  private final lty<OrderApiService> orderApiServiceProvider;

  public DriverRatingFactory(lty<OrderApiService> orderApiServiceProvider) {
    this.orderApiServiceProvider = orderApiServiceProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public OrderPickUpUseCase provide() {
    return newInstance(orderApiServiceProvider.get());
  }

  public static DriverRatingFactory createFactory(lty<OrderApiService> orderApiServiceProvider) {
    return new DriverRatingFactory(orderApiServiceProvider);
  }

  public static OrderPickUpUseCase newInstance(OrderApiService orderApiService) {
    return new OrderPickUpUseCase(orderApiService);
  }
}
