package app.driver;

import app.driver.lqh;
import app.driver.lty;

/**
 * Builds a ProofStatusResolver around a PackageChecker.
 */
public final class TripAddressFactory implements lqh {
  private final lty<PackageChecker> packageCheckerProvider;

  public TripAddressFactory(lty<PackageChecker> packageCheckerProvider) {
    this.packageCheckerProvider = packageCheckerProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public ProofStatusResolver provide() {
    return newAddress(packageCheckerProvider.get());
  }

  public static TripAddressFactory create(lty<PackageChecker> packageCheckerProvider) {
    return new TripAddressFactory(packageCheckerProvider);
  }

  public static ProofStatusResolver newAddress(PackageChecker activityDataSource) {
    return new ProofStatusResolver(activityDataSource);
  }
}
