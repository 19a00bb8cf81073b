package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Provider-backed factory: each get builds a new StartUnloadingUseCase2 from a freshly requested
 * OrderApiService.
 */
public final class TaskFactory3 implements Factory<StartUnloadingUseCase2> {
  private final Provider<OrderApiService> orderservProvider;

  public TaskFactory3(Provider<OrderApiService> orderservProvider) {
    this.orderservProvider = orderservProvider;
  }

  @Override
  public StartUnloadingUseCase2 get() {
    return newInstance(orderservProvider.get());
  }

  public static TaskFactory3 create(Provider<OrderApiService> orderservProvider) {
    return new TaskFactory3(orderservProvider);
  }

  public static StartUnloadingUseCase2 newInstance(OrderApiService orderserv) {
    return new StartUnloadingUseCase2(orderserv);
  }
}
