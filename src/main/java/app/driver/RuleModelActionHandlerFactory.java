package app.driver;

import dagger.internal.Factory;

/**
 * Supplies RuleModelActionHandler for Dagger; with no dependencies, create() always returns one
 * shared factory and get() builds a new handler each call.
 */
public final class RuleModelActionHandlerFactory implements Factory<RuleModelActionHandler> {
  @Override
  public RuleModelActionHandler get() {
    return newInstance();
  }

  public static RuleModelActionHandlerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RuleModelActionHandler newInstance() {
    return new RuleModelActionHandler();
  }

  /**
   * The holder is initialized on first use of create(), so INSTANCE is built once.
   */
  private static final class InstanceHolder {
    private static final RuleModelActionHandlerFactory INSTANCE = new RuleModelActionHandlerFactory();
  }
}
