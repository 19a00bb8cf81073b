/*
 * Supplies ViewportState objects. get() delegates through createCurrentStopCardUiProperty to the
 * static newCurrentStopCardUiProperty, which constructs a new one per call, while create() returns
 * the single factory held in InstanceHolder.
 */
package app.driver;

import dagger.internal.Factory;

public final class CurrentStopCardUiPropertyFactory implements Factory {
  @Override
  public Object get() {
    return createCurrentStopCardUiProperty();
  }

  public static CurrentStopCardUiPropertyFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public ViewportState createCurrentStopCardUiProperty() {
    return newCurrentStopCardUiProperty();
  }

  public static ViewportState newCurrentStopCardUiProperty() {
    return new ViewportState();
  }

  private static final class InstanceHolder {
    private static final CurrentStopCardUiPropertyFactory INSTANCE = new CurrentStopCardUiPropertyFactory();
  }
}
