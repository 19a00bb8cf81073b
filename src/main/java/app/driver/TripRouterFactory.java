package app.driver;

import app.driver.lqh;

/**
 * Each provide returns a new TripRouter; only the factory is a singleton.
 */
public final class TripRouterFactory implements lqh {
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

  static final class InstanceHolder {
    private static final TripRouterFactory INSTANCE = new TripRouterFactory();

    static TripRouterFactory instance() {
      return INSTANCE;
    }
  }
}
