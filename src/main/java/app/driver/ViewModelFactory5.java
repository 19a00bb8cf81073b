package app.driver;

import dagger.internal.Factory;

/**
 * Has no dependencies, so create() reuses one shared factory. provide() still builds a fresh
 * EventChannelHolder each time.
 */
public final class ViewModelFactory5 implements Factory {
  @Override
  public Object get() {
    return provide();
  }

  public EventChannelHolder provide() {
    return newInstance();
  }

  public static ViewModelFactory5 create() {
    return InstanceHolder.instance();
  }

  public static EventChannelHolder newInstance() {
    return new EventChannelHolder();
  }

  static final class InstanceHolder {
    private static final ViewModelFactory5 INSTANCE = new ViewModelFactory5();

    static ViewModelFactory5 instance() {
      return INSTANCE;
    }
  }
}
