package app.driver;

import app.driver.lqh;
import app.driver.lty;

/**
 * Builds an OnboardingSubmitUseCase from the offboarding repository provider; the class name does
 * not match the type it produces.
 */
public final class DriverSettingsFactory implements lqh {
  private final lty<OffboardingRepository> offboardingRepositoryProvider;

  public DriverSettingsFactory(lty<OffboardingRepository> offboardingRepositoryProvider) {
    this.offboardingRepositoryProvider = offboardingRepositoryProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public OnboardingSubmitUseCase provide() {
    // The provider is read on every call.
    return newInstance(offboardingRepositoryProvider.get());
  }

  public static DriverSettingsFactory createFactory(lty<OffboardingRepository> offboardingRepositoryProvider) {
    return new DriverSettingsFactory(offboardingRepositoryProvider);
  }

  public static OnboardingSubmitUseCase newInstance(OffboardingRepository offboardingRepository) {
    return new OnboardingSubmitUseCase(offboardingRepository);
  }
}
