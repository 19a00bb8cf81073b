package app.driver;

import app.driver.lqh;
import app.driver.lty;

/**
 * Builds a CheckingRecordSubmitter from the order API provider; the class name does not match the
 * type it produces.
 */
public final class DriverCancelFactory implements lqh {
  private final lty<OrderApiService> orderApiServiceProvider;

  public DriverCancelFactory(lty<OrderApiService> orderApiServiceProvider) {
    this.orderApiServiceProvider = orderApiServiceProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public CheckingRecordSubmitter provide() {
    return newInstance(orderApiServiceProvider.get());
  }

  public static DriverCancelFactory createFactory(lty<OrderApiService> orderApiServiceProvider) {
    return new DriverCancelFactory(orderApiServiceProvider);
  }

  public static CheckingRecordSubmitter newInstance(OrderApiService orderApiService) {
    return new CheckingRecordSubmitter(orderApiService);
  }
}
