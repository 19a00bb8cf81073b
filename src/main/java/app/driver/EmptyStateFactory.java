/*
 * Yields a new OrderAutoCompletePushHandler on each get(), with no dependencies; create() hands
 * back one shared factory held in a lazily loaded holder class.
 */
package app.driver;

import dagger.internal.Factory;

public final class EmptyStateFactory implements Factory {
  @Override
  public Object get() {
    return provideEmptyState();
  }

  public OrderAutoCompletePushHandler provideEmptyState() {
    return newInstance();
  }

  /**
   * Always returns the same object, because INSTANCE is set once, when the holder class
   * initializes.
   */
  public static EmptyStateFactory create() {
    return EmptyStateFactoryHolder.instance();
  }

  public static OrderAutoCompletePushHandler newInstance() {
    return new OrderAutoCompletePushHandler();
  }

  static final class EmptyStateFactoryHolder {
    private static final EmptyStateFactory INSTANCE = new EmptyStateFactory();

    static EmptyStateFactory instance() {
      return INSTANCE;
    }
  }
}
