package app.driver;

import android.content.Context;
import app.driver.lqh;
import app.driver.lty;

/**
 * Produces a new ItemDetailsBuilder bound to the supplied Context on each get().
 */
public final class ContextServiceFactory implements lqh {
  private final lty<Context> contextProvider;

  public ContextServiceFactory(lty<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ItemDetailsBuilder get() {
    return newContextService(contextProvider.get());
  }

  public static ContextServiceFactory create(lty<Context> contextProvider) {
    return new ContextServiceFactory(contextProvider);
  }

  public static ItemDetailsBuilder newContextService(Context context) {
    return new ItemDetailsBuilder(context);
  }
}
