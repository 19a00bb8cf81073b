package app.driver;

import dagger.internal.Factory;

/**
 * Same lazy-holder pattern as ProviderSingletonFactory: one factory instance, but a new
 * OrderConfigHolder per get().
 */
public final class OrderConfigHolder_Factory implements Factory {
  @Override
  public OrderConfigHolder get() {
    return newSingleton2();
  }

  public static OrderConfigHolder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrderConfigHolder newSingleton2() {
    return new OrderConfigHolder();
  }

  private static final class InstanceHolder {
    private static final OrderConfigHolder_Factory INSTANCE = new OrderConfigHolder_Factory();
  }
}
