package app.driver;

import android.content.Context;

import app.driver.lqh;
import app.driver.lty;

/**
 * Builds a PackageChecker from the Context given by the provider.
 */
public final class PackageCheckerFactory implements lqh {
  private final lty<Context> contextProvider;

  public PackageCheckerFactory(lty<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public PackageChecker provide() {
    return newContext(contextProvider.get());
  }

  public static PackageCheckerFactory create(lty<Context> contextProvider) {
    return new PackageCheckerFactory(contextProvider);
  }

  public static PackageChecker newContext(Context context) {
    return new PackageChecker(context);
  }
}
