package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Provider-backed factory: each get builds a new SubmitOrderUseCase from a freshly requested
 * OrderApiService.
 */
public final class SessionFactory4 implements Factory<SubmitOrderUseCase> {
  private final Provider<OrderApiService> orderservProvider;

  public SessionFactory4(Provider<OrderApiService> orderservProvider) {
    this.orderservProvider = orderservProvider;
  }

  @Override
  public SubmitOrderUseCase get() {
    return newInstance(orderservProvider.get());
  }

  public static SessionFactory4 create(Provider<OrderApiService> orderservProvider) {
    return new SessionFactory4(orderservProvider);
  }

  public static SubmitOrderUseCase newInstance(OrderApiService orderserv) {
    return new SubmitOrderUseCase(orderserv);
  }
}
