package app.driver;

import app.driver.lqh;
import app.driver.lty;

/**
 * Builds a DepositPaidCheckUseCase from the onboarding item repository and account service; the
 * class name does not match the type it produces.
 */
public final class DriverReportFactory implements lqh {
  private final lty<OnboardingItemRepository> onboardingItemRepositoryProvider;

  private final lty<DriverAccountService> driverAccountServiceProvider;

  public DriverReportFactory(lty<OnboardingItemRepository> onboardingItemRepositoryProvider,
      lty<DriverAccountService> driverAccountServiceProvider) {
    this.onboardingItemRepositoryProvider = onboardingItemRepositoryProvider;
    this.driverAccountServiceProvider = driverAccountServiceProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public DepositPaidCheckUseCase provide() {
    // Both providers are read on every call, so each result gets whatever they currently return.
    return newInstance(onboardingItemRepositoryProvider.get(), driverAccountServiceProvider.get());
  }

  public static DriverReportFactory createFactory(
      lty<OnboardingItemRepository> onboardingItemRepositoryProvider,
      lty<DriverAccountService> driverAccountServiceProvider) {
    return new DriverReportFactory(onboardingItemRepositoryProvider, driverAccountServiceProvider);
  }

  public static DepositPaidCheckUseCase newInstance(OnboardingItemRepository onboardingItemRepository,
      DriverAccountService driverAccountService) {
    return new DepositPaidCheckUseCase(onboardingItemRepository, driverAccountService);
  }
}
