/*
 * Dagger factory that builds an OrderCheckUseCase around an OrderApiService. get asks the stored
 * provider for the service on each call and hands it to newInstance, which calls the constructor
 * directly.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class StreamFactory implements Factory<OrderCheckUseCase> {
  private final Provider<OrderApiService> orderservProvider;

  public StreamFactory(Provider<OrderApiService> orderservProvider) {
    this.orderservProvider = orderservProvider;
  }

  @Override
  public OrderCheckUseCase get() {
    return newInstance(orderservProvider.get());
  }

  public static StreamFactory create(Provider<OrderApiService> orderservProvider) {
    return new StreamFactory(orderservProvider);
  }

  public static OrderCheckUseCase newInstance(OrderApiService orderserv) {
    return new OrderCheckUseCase(orderserv);
  }
}
