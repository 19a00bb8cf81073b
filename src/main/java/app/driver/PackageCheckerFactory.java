/*
 * Builds a PackageChecker around the Android Context its provider returns, creating a new checker
 * on each provide call.
 */
package app.driver;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PackageCheckerFactory implements Factory {
  private final Provider<Context> contextProvider;

  public PackageCheckerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public PackageChecker provide() {
    return newContext(contextProvider.get());
  }

  public static PackageCheckerFactory create(Provider<Context> contextProvider) {
    return new PackageCheckerFactory(contextProvider);
  }

  /**
   * TripAddressFactory requests the checker built here to make a ProofStatusResolver.
   */
  public static PackageChecker newContext(Context context) {
    return new PackageChecker(context);
  }
}
