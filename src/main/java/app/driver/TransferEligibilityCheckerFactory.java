package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a TransferEligibilityChecker from a single offboarding repository provider; the class
 * name does not match the type it produces.
 */
public final class TransferEligibilityCheckerFactory implements Factory {
  private final Provider<OffboardingRepository> offboardingRepositoryProvider;

  public TransferEligibilityCheckerFactory(Provider<OffboardingRepository> offboardingRepositoryProvider) {
    this.offboardingRepositoryProvider = offboardingRepositoryProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public TransferEligibilityChecker provide() {
    // The provider is read on every call, so each result gets whatever it currently returns.
    return newInstance(offboardingRepositoryProvider.get());
  }

  public static TransferEligibilityCheckerFactory createFactory(Provider<OffboardingRepository> offboardingRepositoryProvider) {
    return new TransferEligibilityCheckerFactory(offboardingRepositoryProvider);
  }

  public static TransferEligibilityChecker newInstance(OffboardingRepository offboardingRepository) {
    return new TransferEligibilityChecker(offboardingRepository);
  }
}
