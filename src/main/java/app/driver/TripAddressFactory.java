/*
 * Builds a ProofStatusResolver from a PackageChecker provider, making a new resolver on every
 * provide call.
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TripAddressFactory implements Factory {
  private final Provider<PackageChecker> packageCheckerProvider;

  public TripAddressFactory(Provider<PackageChecker> packageCheckerProvider) {
    this.packageCheckerProvider = packageCheckerProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  /**
   * The resolver returned here is one of the seven dependencies DriverApiImplFactory feeds into
   * DriverApiImpl.
   */
  public ProofStatusResolver provide() {
    return newAddress(packageCheckerProvider.get());
  }

  public static TripAddressFactory create(Provider<PackageChecker> packageCheckerProvider) {
    return new TripAddressFactory(packageCheckerProvider);
  }

  /**
   * Single-argument constructor call that passes the checker through.
   */
  public static ProofStatusResolver newAddress(PackageChecker activityDataSource) {
    return new ProofStatusResolver(activityDataSource);
  }
}
