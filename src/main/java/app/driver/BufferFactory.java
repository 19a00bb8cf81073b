/*
 * Dagger factory that builds an OrderExceptionMapper around an OrderApiService. get asks the
 * stored provider for the service on each call and hands it to newInstance, which calls the
 * constructor directly.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class BufferFactory implements Factory<OrderExceptionMapper> {
  private final Provider<OrderApiService> orderservProvider;

  public BufferFactory(Provider<OrderApiService> orderservProvider) {
    this.orderservProvider = orderservProvider;
  }

  @Override
  public OrderExceptionMapper get() {
    return newInstance(orderservProvider.get());
  }

  public static BufferFactory create(Provider<OrderApiService> orderservProvider) {
    return new BufferFactory(orderservProvider);
  }

  public static OrderExceptionMapper newInstance(OrderApiService orderserv) {
    return new OrderExceptionMapper(orderserv);
  }
}
