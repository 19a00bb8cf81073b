package app.driver;

import android.content.Context;
import app.driver.lqh;
import app.driver.lty;

/**
 * Builds an OrderDialogResolver-free OrderDetailFormatter from a Context, creating a new one on
 * every get().
 */
public final class ContextDataFactory implements lqh {
  private final lty<Context> contextProvider;

  public ContextDataFactory(lty<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OrderDetailFormatter get() {
    return newContextData(contextProvider.get());
  }

  public static ContextDataFactory create(lty<Context> contextProvider) {
    return new ContextDataFactory(contextProvider);
  }

  public static OrderDetailFormatter newContextData(Context context) {
    return new OrderDetailFormatter(context);
  }
}
