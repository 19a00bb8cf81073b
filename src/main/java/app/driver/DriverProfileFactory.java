/*
 * Supplies WithdrawEligibilityChecker instances built around an OffboardingRepository. The
 * provider is kept in a final field and read on every provide call, and newInstance constructs the
 * checker.
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DriverProfileFactory implements Factory {
  private final Provider<OffboardingRepository> offboardingRepositoryProvider;

  public DriverProfileFactory(Provider<OffboardingRepository> offboardingRepositoryProvider) {
    this.offboardingRepositoryProvider = offboardingRepositoryProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public WithdrawEligibilityChecker provide() {
    // Returns a new checker per call; get reaches this same path and returns the result as Object.
    return newInstance(offboardingRepositoryProvider.get());
  }

  public static DriverProfileFactory createFactory(Provider<OffboardingRepository> offboardingRepositoryProvider) {
    return new DriverProfileFactory(offboardingRepositoryProvider);
  }

  public static WithdrawEligibilityChecker newInstance(OffboardingRepository offboardingRepository) {
    return new WithdrawEligibilityChecker(offboardingRepository);
  }
}
