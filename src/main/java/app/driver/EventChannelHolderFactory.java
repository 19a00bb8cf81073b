package app.driver;

import dagger.internal.Factory;

/**
 * Has no dependencies, so create() reuses one shared factory. provide() still builds a fresh
 * EventChannelHolder each time.
 */
public final class EventChannelHolderFactory implements Factory {
  @Override
  public Object get() {
    return provide();
  }

  public EventChannelHolder provide() {
    return newInstance();
  }

  public static EventChannelHolderFactory create() {
    return InstanceHolder.instance();
  }

  public static EventChannelHolder newInstance() {
    return new EventChannelHolder();
  }

  static final class InstanceHolder {
    private static final EventChannelHolderFactory INSTANCE = new EventChannelHolderFactory();

    static EventChannelHolderFactory instance() {
      return INSTANCE;
    }
  }
}
