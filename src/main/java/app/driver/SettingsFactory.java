/*
 * Hands out a new OrderRevokeByUserPushHandler on each get(), with no dependencies; create()
 * returns one shared factory kept in a holder class.
 */
package app.driver;

import dagger.internal.Factory;

public final class SettingsFactory implements Factory {
  @Override
  public Object get() {
    return provideSettings();
  }

  public OrderRevokeByUserPushHandler provideSettings() {
    return newInstance();
  }

  public static SettingsFactory create() {
    return SettingsFactoryHolder.instance();
  }

  public static OrderRevokeByUserPushHandler newInstance() {
    return new OrderRevokeByUserPushHandler();
  }

  /**
   * The JVM initializes this class on first access, which builds INSTANCE exactly once.
   */
  static final class SettingsFactoryHolder {
    private static final SettingsFactory INSTANCE = new SettingsFactory();

    static SettingsFactory instance() {
      return INSTANCE;
    }
  }
}
