/*
 * Hands out a new IntStateHolder on each get(), through createOrderSummaryUiProperty and the
 * static newOrderSummaryUiProperty. create() always returns the one factory stored in
 * InstanceHolder.
 */
package app.driver;

import dagger.internal.Factory;

public final class OrderSummaryUiPropertyFactory implements Factory {
  @Override
  public Object get() {
    return createOrderSummaryUiProperty();
  }

  public static OrderSummaryUiPropertyFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public IntStateHolder createOrderSummaryUiProperty() {
    return newOrderSummaryUiProperty();
  }

  public static IntStateHolder newOrderSummaryUiProperty() {
    return new IntStateHolder();
  }

  private static final class InstanceHolder {
    private static final OrderSummaryUiPropertyFactory INSTANCE = new OrderSummaryUiPropertyFactory();
  }
}
