/*
 * Dagger factory that creates a PermissionChecker around the injected Context. A new checker is
 * built on every get(), while the Context's lifetime depends on its provider.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import android.content.Context;

public final class PermissionCheckerFactory implements Factory<PermissionChecker> {
  private final Provider<Context> contextProvider;

  public PermissionCheckerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PermissionChecker get() {
    return newInstance(contextProvider.get());
  }

  public static PermissionCheckerFactory create(Provider<Context> contextProvider) {
    return new PermissionCheckerFactory(contextProvider);
  }

  public static PermissionChecker newInstance(Context context) {
    return new PermissionChecker(context);
  }
}
