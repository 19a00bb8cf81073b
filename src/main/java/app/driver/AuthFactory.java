/*
 * Supplies a new OrderRevokeByTimeoutPushHandler on every get(), with no dependencies, while the
 * factory itself is one shared instance reached through newInstance().
 */
package app.driver;

import dagger.internal.Factory;

public final class AuthFactory implements Factory {
  @Override
  public Object get() {
    return provideAuth();
  }

  public OrderRevokeByTimeoutPushHandler provideAuth() {
    return create();
  }

  public static OrderRevokeByTimeoutPushHandler create() {
    return new OrderRevokeByTimeoutPushHandler();
  }

  /**
   * Unlike create(), this returns the factory, not a handler; the holder class builds it once, on
   * first use.
   */
  public static AuthFactory newInstance() {
    return AuthFactoryHolder.instance();
  }

  static final class AuthFactoryHolder {
    private static final AuthFactory INSTANCE = new AuthFactory();

    static AuthFactory instance() {
      return INSTANCE;
    }
  }
}
