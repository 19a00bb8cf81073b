/*
 * Returns a new OrderCompletePushHandler on each get(), with no dependencies.
 */
package app.driver;

import dagger.internal.Factory;

public final class SplashFactory implements Factory {
  @Override
  public Object get() {
    return provideSplash();
  }

  public OrderCompletePushHandler provideSplash() {
    return newInstance();
  }

  /**
   * Returns the shared factory from the holder, whose INSTANCE is created once, when that class
   * first initializes.
   */
  public static SplashFactory create() {
    return SplashFactoryHolder.instance();
  }

  public static OrderCompletePushHandler newInstance() {
    return new OrderCompletePushHandler();
  }

  static final class SplashFactoryHolder {
    private static final SplashFactory INSTANCE = new SplashFactory();

    static SplashFactory instance() {
      return INSTANCE;
    }
  }
}
