/*
 * Supplies RideHailingRequestHandler for Dagger from a single Context provider; get() resolves the
 * context at call time and newInstance builds a new handler around it, while create() returns a
 * new factory on every call.
 */
package app.driver;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RideHailingRequestHandlerFactory implements Factory<RideHailingRequestHandler> {
  private final Provider<Context> contextProvider;

  public RideHailingRequestHandlerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RideHailingRequestHandler get() {
    return newInstance(contextProvider.get());
  }

  public static RideHailingRequestHandlerFactory create(Provider<Context> contextProvider) {
    return new RideHailingRequestHandlerFactory(contextProvider);
  }

  public static RideHailingRequestHandler newInstance(Context context) {
    return new RideHailingRequestHandler(context);
  }
}
