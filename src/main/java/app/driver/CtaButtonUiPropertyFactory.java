/*
 * Produces a new CounterState on every get(). create() always returns the same factory from its
 * holder class, which the JVM initializes the first time create() runs.
 */
package app.driver;

import dagger.internal.Factory;

public final class CtaButtonUiPropertyFactory implements Factory {
  @Override
  public Object get() {
    return createCtaButtonUiProperty();
  }

  public static CtaButtonUiPropertyFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public CounterState createCtaButtonUiProperty() {
    return newCtaButtonUiProperty();
  }

  public static CounterState newCtaButtonUiProperty() {
    return new CounterState();
  }

  private static final class InstanceHolder {
    private static final CtaButtonUiPropertyFactory INSTANCE = new CtaButtonUiPropertyFactory();
  }
}
