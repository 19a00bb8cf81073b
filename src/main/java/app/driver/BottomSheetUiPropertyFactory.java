/*
 * Hands out MapZoomState objects. create() returns one shared factory held by a lazily initialized
 * holder class, but each get() constructs a new MapZoomState, so two get() calls never return the
 * same object.
 */
package app.driver;

import dagger.internal.Factory;

public final class BottomSheetUiPropertyFactory implements Factory {
  @Override
  public Object get() {
    return createBottomSheetUiProperty();
  }

  public MapZoomState createBottomSheetUiProperty() {
    return newBottomSheetUiProperty();
  }

  public static MapZoomState newBottomSheetUiProperty() {
    return new MapZoomState();
  }

  public static BottomSheetUiPropertyFactory create() {
    return InstanceHolder.INSTANCE;
  }

  private static final class InstanceHolder {
    private static final BottomSheetUiPropertyFactory INSTANCE = new BottomSheetUiPropertyFactory();
  }
}
