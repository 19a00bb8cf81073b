/*
 * Supplies OrderNewClickAction for Dagger; with no dependencies, create() always returns one
 * shared factory while get() builds a new action each call.
 */
package app.driver;

import dagger.internal.Factory;

public final class OrderNewClickActionFactory implements Factory<OrderNewClickAction> {
  @Override
  public OrderNewClickAction get() {
    return newInstance();
  }

  public static OrderNewClickActionFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrderNewClickAction newInstance() {
    return new OrderNewClickAction();
  }

  /**
   * Initialized by the JVM on first use of create(), so INSTANCE exists once.
   */
  private static final class InstanceHolder {
    private static final OrderNewClickActionFactory INSTANCE = new OrderNewClickActionFactory();
  }
}
