package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Provider-backed factory: each get builds a new StartUnloadingApiUseCase from a freshly requested
 * OrderApiService.
 */
public final class StartUnloadingApiUseCaseFactory implements Factory<StartUnloadingApiUseCase> {
  private final Provider<OrderApiService> orderservProvider;

  public StartUnloadingApiUseCaseFactory(Provider<OrderApiService> orderservProvider) {
    this.orderservProvider = orderservProvider;
  }

  @Override
  public StartUnloadingApiUseCase get() {
    return newInstance(orderservProvider.get());
  }

  public static StartUnloadingApiUseCaseFactory create(Provider<OrderApiService> orderservProvider) {
    return new StartUnloadingApiUseCaseFactory(orderservProvider);
  }

  public static StartUnloadingApiUseCase newInstance(OrderApiService orderserv) {
    return new StartUnloadingApiUseCase(orderserv);
  }
}
