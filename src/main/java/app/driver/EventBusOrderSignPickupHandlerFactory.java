/*
 * Supplies EventBusOrderSignPickupHandler for Dagger; the handler needs no dependencies, so
 * create() always returns one shared factory and get() builds a new handler each call.
 */
package app.driver;

import dagger.internal.Factory;

public final class EventBusOrderSignPickupHandlerFactory implements Factory<EventBusOrderSignPickupHandler> {
  @Override
  public EventBusOrderSignPickupHandler get() {
    return newInstance();
  }

  public static EventBusOrderSignPickupHandlerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EventBusOrderSignPickupHandler newInstance() {
    return new EventBusOrderSignPickupHandler();
  }

  /**
   * The holder class is initialized by the JVM on first use of create(), so INSTANCE is built then
   * and only once.
   */
  private static final class InstanceHolder {
    private static final EventBusOrderSignPickupHandlerFactory INSTANCE = new EventBusOrderSignPickupHandlerFactory();
  }
}
