/*
 * Creates OrderPickUpUseCase instances for Dagger by reading the stored OrderApiService provider
 * on each provide call and passing the service to newInstance.
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DriverRatingFactory implements Factory {
  private final Provider<OrderApiService> orderApiServiceProvider;

  public DriverRatingFactory(Provider<OrderApiService> orderApiServiceProvider) {
    this.orderApiServiceProvider = orderApiServiceProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public OrderPickUpUseCase provide() {
    // Each call constructs a separate use case; the service may be shared, depending on the
    // provider.
    return newInstance(orderApiServiceProvider.get());
  }

  public static DriverRatingFactory createFactory(Provider<OrderApiService> orderApiServiceProvider) {
    return new DriverRatingFactory(orderApiServiceProvider);
  }

  public static OrderPickUpUseCase newInstance(OrderApiService orderApiService) {
    return new OrderPickUpUseCase(orderApiService);
  }
}
