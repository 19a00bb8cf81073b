/*
 * Dependency-free factory: provide always builds a new OrderInfoStore, while the factory itself is
 * one shared instance.
 */
package app.driver;

import dagger.internal.Factory;

public final class OrderInfoStoreFactory implements Factory {
  @Override
  public Object get() {
    return provide();
  }

  public OrderInfoStore provide() {
    return newStore();
  }

  public static OrderInfoStoreFactory getInstance() {
    return InstanceHolder.instance();
  }

  public static OrderInfoStore newStore() {
    return new OrderInfoStore();
  }

  /**
   * The holder class defers creating INSTANCE until getInstance first loads it.
   */
  static final class InstanceHolder {
    private static final OrderInfoStoreFactory INSTANCE = new OrderInfoStoreFactory();

    static OrderInfoStoreFactory instance() {
      return INSTANCE;
    }
  }
}
