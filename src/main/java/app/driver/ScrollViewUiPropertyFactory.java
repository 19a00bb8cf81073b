package app.driver;

import dagger.internal.Factory;

/**
 * Singleton holder that still hands out a new ViewportState2 on every get().
 */
public final class ScrollViewUiPropertyFactory implements Factory {
  @Override
  public Object get() {
    return createScrollViewUiProperty();
  }

  public ViewportState2 createScrollViewUiProperty() {
    return newScrollViewUiProperty();
  }

  public static ViewportState2 newScrollViewUiProperty() {
    return new ViewportState2();
  }

  public static ScrollViewUiPropertyFactory create() {
    return InstanceHolder.INSTANCE;
  }

  private static final class InstanceHolder {
    private static final ScrollViewUiPropertyFactory INSTANCE = new ScrollViewUiPropertyFactory();
  }
}
