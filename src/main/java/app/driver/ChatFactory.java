/*
 * Supplies a new OrderPickupByOtherDriverPushHandler on every get(), with no dependencies, while
 * the factory itself is one shared instance reached through newInstance().
 */
package app.driver;

import dagger.internal.Factory;

public final class ChatFactory implements Factory {
  @Override
  public Object get() {
    return provideChat();
  }

  public OrderPickupByOtherDriverPushHandler provideChat() {
    return create();
  }

  public static OrderPickupByOtherDriverPushHandler create() {
    return new OrderPickupByOtherDriverPushHandler();
  }

  /**
   * Unlike create(), this returns the factory, not a handler; the holder class builds it once, on
   * first use.
   */
  public static ChatFactory newInstance() {
    return ChatFactoryHolder.instance();
  }

  static final class ChatFactoryHolder {
    private static final ChatFactory INSTANCE = new ChatFactory();

    static ChatFactory instance() {
      return INSTANCE;
    }
  }
}
