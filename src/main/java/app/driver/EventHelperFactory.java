/*
 * Dagger factory for NotificationLauncher. It has no dependencies, so one shared factory instance
 * serves all callers, and each provide() builds a new launcher.
 */
package app.driver;

import dagger.internal.Factory;

public final class EventHelperFactory implements Factory {
  @Override
  public Object get() {
    return provide();
  }

  public NotificationLauncher provide() {
    return newInstance();
  }

  public static EventHelperFactory createFactory() {
    return InstanceHolder.INSTANCE;
  }

  public static NotificationLauncher newInstance() {
    return new NotificationLauncher();
  }

  /**
   * The holder class defers creating INSTANCE until createFactory first touches it.
   */
  static final class InstanceHolder {
    private static final EventHelperFactory INSTANCE = new EventHelperFactory();
  }
}
