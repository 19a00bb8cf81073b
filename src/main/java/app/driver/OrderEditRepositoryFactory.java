package app.driver;

import app.driver.lqh;
import app.driver.lty;

/**
 * Builds a new OrderEditRepository on each provide() call. Unlike ViewModelFactory5, create() does
 * not reuse a shared factory.
 */
public final class OrderEditRepositoryFactory implements lqh {
  private final lty<OrderActionRepository> actionRepositoryProvider;

  public OrderEditRepositoryFactory(lty<OrderActionRepository> actionRepositoryProvider) {
    this.actionRepositoryProvider = actionRepositoryProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public OrderEditRepository provide() {
    return newInstance(actionRepositoryProvider.get());
  }

  public static OrderEditRepositoryFactory create(
      lty<OrderActionRepository> actionRepositoryProvider) {
    return new OrderEditRepositoryFactory(actionRepositoryProvider);
  }

  public static OrderEditRepository newInstance(OrderActionRepository actionRepositoryProvider) {
    return new OrderEditRepository(actionRepositoryProvider);
  }
}
