/*
 * Dagger factory that builds an ErrorSnackBarFactory from an injected Context provider. Each get
 * call reads the provider again and returns a new instance; nothing is cached here.
 */
package app.driver;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ErrorSnackBarFactory_Factory implements Factory<ErrorSnackBarFactory> {
  private final Provider<Context> contextProvider;

  public ErrorSnackBarFactory_Factory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ErrorSnackBarFactory get() {
    return provideErrorSnackBarFactory();
  }

  public ErrorSnackBarFactory provideErrorSnackBarFactory() {
    return newErrorSnackBarFactory(contextProvider.get());
  }

  public static ErrorSnackBarFactory_Factory create(
      Provider<Context> contextProvider) {
    return new ErrorSnackBarFactory_Factory(contextProvider);
  }

  /**
   * A static path that skips the provider, for callers that already have a Context.
   */
  public static ErrorSnackBarFactory newErrorSnackBarFactory(Context context) {
    return new ErrorSnackBarFactory(context);
  }
}
