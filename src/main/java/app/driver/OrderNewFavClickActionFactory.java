/*
 * Supplies OrderNewFavClickAction for Dagger; it needs no dependencies, so create() always hands
 * back one shared factory and get() builds a new action each call.
 */
package app.driver;

import dagger.internal.Factory;

public final class OrderNewFavClickActionFactory implements Factory<OrderNewFavClickAction> {
  @Override
  public OrderNewFavClickAction get() {
    return newInstance();
  }

  public static OrderNewFavClickActionFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrderNewFavClickAction newInstance() {
    return new OrderNewFavClickAction();
  }

  /**
   * The holder is initialized on first access, so INSTANCE is built once.
   */
  private static final class InstanceHolder {
    private static final OrderNewFavClickActionFactory INSTANCE = new OrderNewFavClickActionFactory();
  }
}
