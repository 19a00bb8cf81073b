/*
 * Makes an OrderDetailFormatter from an Android Context. Each get() reads the single Context
 * provider and builds a new formatter through newContextData.
 */
package app.driver;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContextDataFactory implements Factory {
  private final Provider<Context> contextProvider;

  /**
   * Keeps the provider rather than a Context, so the Context is fetched again on each get().
   */
  public ContextDataFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OrderDetailFormatter get() {
    return newContextData(contextProvider.get());
  }

  public static ContextDataFactory create(Provider<Context> contextProvider) {
    return new ContextDataFactory(contextProvider);
  }

  public static OrderDetailFormatter newContextData(Context context) {
    return new OrderDetailFormatter(context);
  }
}
