package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Provider-backed factory: each get builds a new SubmitOrderUseCase from a freshly requested
 * OrderApiService.
 */
public final class SubmitOrderUseCaseFactory implements Factory<SubmitOrderUseCase> {
  private final Provider<OrderApiService> orderservProvider;

  public SubmitOrderUseCaseFactory(Provider<OrderApiService> orderservProvider) {
    this.orderservProvider = orderservProvider;
  }

  @Override
  public SubmitOrderUseCase get() {
    return newInstance(orderservProvider.get());
  }

  public static SubmitOrderUseCaseFactory create(Provider<OrderApiService> orderservProvider) {
    return new SubmitOrderUseCaseFactory(orderservProvider);
  }

  public static SubmitOrderUseCase newInstance(OrderApiService orderserv) {
    return new SubmitOrderUseCase(orderserv);
  }
}
