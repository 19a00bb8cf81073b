package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new OrderEditRepository on each provide() call. Unlike EventChannelHolderFactory, create() does
 * not reuse a shared factory.
 */
public final class OrderEditRepositoryImpl_Factory implements Factory {
  private final Provider<OrderActionRepository> actionRepositoryProvider;

  public OrderEditRepositoryImpl_Factory(Provider<OrderActionRepository> actionRepositoryProvider) {
    this.actionRepositoryProvider = actionRepositoryProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public OrderEditRepository provide() {
    return newInstance(actionRepositoryProvider.get());
  }

  public static OrderEditRepositoryImpl_Factory create(
      Provider<OrderActionRepository> actionRepositoryProvider) {
    return new OrderEditRepositoryImpl_Factory(actionRepositoryProvider);
  }

  public static OrderEditRepository newInstance(OrderActionRepository actionRepositoryProvider) {
    return new OrderEditRepository(actionRepositoryProvider);
  }
}
