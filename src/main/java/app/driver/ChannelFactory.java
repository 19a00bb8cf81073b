/*
 * Dagger factory that builds a CompleteOrderUseCase around an OrderApiService. Each get asks the
 * provider for the service and passes it to newInstance; create only wraps the provider.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ChannelFactory implements Factory<CompleteOrderUseCase> {
  private final Provider<OrderApiService> orderservProvider;

  public ChannelFactory(Provider<OrderApiService> orderservProvider) {
    this.orderservProvider = orderservProvider;
  }

  @Override
  public CompleteOrderUseCase get() {
    return newInstance(orderservProvider.get());
  }

  public static ChannelFactory create(Provider<OrderApiService> orderservProvider) {
    return new ChannelFactory(orderservProvider);
  }

  public static CompleteOrderUseCase newInstance(OrderApiService orderserv) {
    return new CompleteOrderUseCase(orderserv);
  }
}
