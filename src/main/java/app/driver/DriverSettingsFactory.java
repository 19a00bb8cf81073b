/*
 * Supplies OnboardingSubmitUseCase instances built from an OffboardingRepository. The provider is
 * stored once and read on each provide call, and newInstance constructs the use case.
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DriverSettingsFactory implements Factory {
  private final Provider<OffboardingRepository> offboardingRepositoryProvider;

  public DriverSettingsFactory(Provider<OffboardingRepository> offboardingRepositoryProvider) {
    this.offboardingRepositoryProvider = offboardingRepositoryProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public OnboardingSubmitUseCase provide() {
    // Each call returns a new use case; get reaches this method and returns the same object typed
    // as Object.
    return newInstance(offboardingRepositoryProvider.get());
  }

  public static DriverSettingsFactory createFactory(Provider<OffboardingRepository> offboardingRepositoryProvider) {
    return new DriverSettingsFactory(offboardingRepositoryProvider);
  }

  public static OnboardingSubmitUseCase newInstance(OffboardingRepository offboardingRepository) {
    return new OnboardingSubmitUseCase(offboardingRepository);
  }
}
