package app.driver;

import android.content.Context;
import app.driver.lqh;
import app.driver.lty;

/**
 * Builds a PickUpTimeFormatter from a Context; a new formatter is made on each get().
 */
public final class ContextHolderFactory implements lqh {
  private final lty<Context> contextProvider;

  public ContextHolderFactory(lty<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PickUpTimeFormatter get() {
    return newContextHolder(contextProvider.get());
  }

  public static ContextHolderFactory create(lty<Context> contextProvider) {
    return new ContextHolderFactory(contextProvider);
  }

  /**
   * Takes a Context that is already resolved and passes it on unchanged.
   */
  public static PickUpTimeFormatter newContextHolder(Context context) {
    return new PickUpTimeFormatter(context);
  }
}
