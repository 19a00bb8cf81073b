/*
 * Supplies SelectionStateHolder objects, a new one on each get(). They come from a single factory
 * instance, which the JVM builds once when create() first touches InstanceHolder.
 */
package app.driver;

import dagger.internal.Factory;

public final class ScrollToAnchorEventFactory implements Factory {
  @Override
  public Object get() {
    return createScrollToAnchorEvent();
  }

  public static ScrollToAnchorEventFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public SelectionStateHolder createScrollToAnchorEvent() {
    return newScrollToAnchorEvent();
  }

  public static SelectionStateHolder newScrollToAnchorEvent() {
    return new SelectionStateHolder();
  }

  private static final class InstanceHolder {
    private static final ScrollToAnchorEventFactory INSTANCE = new ScrollToAnchorEventFactory();
  }
}
