/*
 * Supplies RefreshStateHolder objects. create returns one shared, stateless factory from
 * SingletonHolder, while each get() constructs a new holder, so two get() calls give two distinct
 * holders.
 */
package app.driver;

import dagger.internal.Factory;

public final class PooledOrderEventProvider implements Factory {
  @Override
  public Object get() {
    return provideEvent();
  }

  public RefreshStateHolder provideEvent() {
    return newPooledOrderEvent();
  }

  public static PooledOrderEventProvider create() {
    return PooledOrderEventProvider.SingletonHolder.instance();
  }

  public static RefreshStateHolder newPooledOrderEvent() {
    return new RefreshStateHolder();
  }

  static final class SingletonHolder {
    private static final PooledOrderEventProvider INSTANCE = new PooledOrderEventProvider();

    static PooledOrderEventProvider instance() {
      return INSTANCE;
    }
  }
}
