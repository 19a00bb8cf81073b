/*
 * Dagger factory that turns a Context into a ResourceResolver: get() forwards to provide(), which
 * fetches the Context from its provider on each call and passes it to the static newInstance.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import android.content.Context;

public final class ContextHelperFactory implements Factory {
  private final Provider<Context> contextProvider;

  @Override
  public Object get() {
    return provide();
  }

  public ContextHelperFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public ResourceResolver provide() {
    // Builds a new resolver on every call.
    return newInstance(contextProvider.get());
  }

  public static ContextHelperFactory create(Provider<Context> contextProvider) {
    return new ContextHelperFactory(contextProvider);
  }

  public static ResourceResolver newInstance(Context context) {
    return new ResourceResolver(context);
  }
}
