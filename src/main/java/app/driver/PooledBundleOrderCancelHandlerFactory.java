/*
 * Supplies PooledBundleOrderCancelHandler for Dagger; since the handler takes no dependencies,
 * create() always returns one shared factory and each get() call builds a new handler.
 */
package app.driver;

import dagger.internal.Factory;

public final class PooledBundleOrderCancelHandlerFactory implements Factory<PooledBundleOrderCancelHandler> {
  @Override
  public PooledBundleOrderCancelHandler get() {
    return newInstance();
  }

  public static PooledBundleOrderCancelHandlerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PooledBundleOrderCancelHandler newInstance() {
    return new PooledBundleOrderCancelHandler();
  }

  /**
   * The JVM initializes this holder on first use of create(), building INSTANCE only once.
   */
  private static final class InstanceHolder {
    private static final PooledBundleOrderCancelHandlerFactory INSTANCE = new PooledBundleOrderCancelHandlerFactory();
  }
}
