/*
 * Parameterless factory: provide always creates a new TripPlaceHolder, which DriverApiImplFactory
 * takes as a dependency.
 */
package app.driver;

import dagger.internal.Factory;

public final class TripPlaceFactory implements Factory {
  @Override
  public Object get() {
    return provide();
  }

  public TripPlaceHolder provide() {
    return newPlace();
  }

  /**
   * Returns the one factory instance that InstanceHolder creates lazily.
   */
  public static TripPlaceFactory getInstance() {
    return InstanceHolder.instance();
  }

  public static TripPlaceHolder newPlace() {
    return new TripPlaceHolder();
  }

  static final class InstanceHolder {
    private static final TripPlaceFactory INSTANCE = new TripPlaceFactory();

    static TripPlaceFactory instance() {
      return INSTANCE;
    }
  }
}
