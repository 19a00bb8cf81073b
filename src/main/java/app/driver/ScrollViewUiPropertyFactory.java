/*
 * get() delegates to createScrollViewUiProperty, which calls the static newScrollViewUiProperty.
 * That static method needs no factory instance, so a caller can invoke it directly to obtain a
 * ScrollViewUiProperty without going through create() or get().
 */
package app.driver;

import dagger.internal.Factory;

/**
 * Singleton holder that still hands out a new ScrollViewUiProperty on every get().
 */
public final class ScrollViewUiPropertyFactory implements Factory {
  @Override
  public Object get() {
    return createScrollViewUiProperty();
  }

  public ScrollViewUiProperty createScrollViewUiProperty() {
    return newScrollViewUiProperty();
  }

  public static ScrollViewUiProperty newScrollViewUiProperty() {
    return new ScrollViewUiProperty();
  }

  public static ScrollViewUiPropertyFactory create() {
    return InstanceHolder.INSTANCE;
  }

  private static final class InstanceHolder {
    private static final ScrollViewUiPropertyFactory INSTANCE = new ScrollViewUiPropertyFactory();
  }
}
