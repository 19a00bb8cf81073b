/*
 * Supplies ForwardOrderPushHandler for Dagger from one Context provider; get() resolves the
 * context at call time and newInstance wraps it in a new handler.
 */
package app.driver;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ForwardOrderPushHandlerFactory implements Factory<ForwardOrderPushHandler> {
  private final Provider<Context> contextProvider;

  public ForwardOrderPushHandlerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ForwardOrderPushHandler get() {
    return newInstance(contextProvider.get());
  }

  public static ForwardOrderPushHandlerFactory create(Provider<Context> contextProvider) {
    return new ForwardOrderPushHandlerFactory(contextProvider);
  }

  public static ForwardOrderPushHandler newInstance(Context context) {
    return new ForwardOrderPushHandler(context);
  }
}
