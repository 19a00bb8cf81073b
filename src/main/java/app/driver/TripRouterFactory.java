/*
 * Parameterless factory whose provide always builds a new stateless TripRouter for
 * TripCoordinatorFactory.
 */
package app.driver;

import dagger.internal.Factory;

public final class TripRouterFactory implements Factory {
  @Override
  public Object get() {
    return provide();
  }

  public TripRouter provide() {
    return newRouter();
  }

  public static TripRouterFactory getInstance() {
    return InstanceHolder.instance();
  }

  public static TripRouter newRouter() {
    return new TripRouter();
  }

  /**
   * Holder idiom: INSTANCE is created once, when getInstance first touches this class.
   */
  static final class InstanceHolder {
    private static final TripRouterFactory INSTANCE = new TripRouterFactory();

    static TripRouterFactory instance() {
      return INSTANCE;
    }
  }
}
