/*
 * Makes an ItemDetailsBuilder from an Android Context. get() resolves the Context provider, and
 * newContextService builds a new builder each time.
 */
package app.driver;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContextServiceFactory implements Factory {
  private final Provider<Context> contextProvider;

  public ContextServiceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ItemDetailsBuilder get() {
    return newContextService(contextProvider.get());
  }

  /**
   * Not cached: each call returns a separate factory over the same provider.
   */
  public static ContextServiceFactory create(Provider<Context> contextProvider) {
    return new ContextServiceFactory(contextProvider);
  }

  public static ItemDetailsBuilder newContextService(Context context) {
    return new ItemDetailsBuilder(context);
  }
}
