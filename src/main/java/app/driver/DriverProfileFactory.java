package app.driver;

import app.driver.lqh;
import app.driver.lty;

/**
 * Builds a WithdrawEligibilityChecker from a single offboarding repository provider; the class
 * name does not match the type it produces.
 */
public final class DriverProfileFactory implements lqh {
  private final lty<OffboardingRepository> offboardingRepositoryProvider;

  public DriverProfileFactory(lty<OffboardingRepository> offboardingRepositoryProvider) {
    this.offboardingRepositoryProvider = offboardingRepositoryProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public WithdrawEligibilityChecker provide() {
    // The provider is read on every call, so each result gets whatever it currently returns.
    return newInstance(offboardingRepositoryProvider.get());
  }

  public static DriverProfileFactory createFactory(lty<OffboardingRepository> offboardingRepositoryProvider) {
    return new DriverProfileFactory(offboardingRepositoryProvider);
  }

  public static WithdrawEligibilityChecker newInstance(OffboardingRepository offboardingRepository) {
    return new WithdrawEligibilityChecker(offboardingRepository);
  }
}
