/*
 * Supplies RearPayPushHandler for Dagger with no dependencies; create() always returns one shared
 * factory and get() builds a new handler per call.
 */
package app.driver;

import dagger.internal.Factory;

public final class RearPayPushHandlerFactory implements Factory<RearPayPushHandler> {
  @Override
  public RearPayPushHandler get() {
    return newInstance();
  }

  public static RearPayPushHandlerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RearPayPushHandler newInstance() {
    return new RearPayPushHandler();
  }

  /**
   * Initialized on first use of create(), so INSTANCE is made once.
   */
  private static final class InstanceHolder {
    private static final RearPayPushHandlerFactory INSTANCE = new RearPayPushHandlerFactory();
  }
}
