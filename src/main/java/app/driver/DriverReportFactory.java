/*
 * Builds DepositPaidCheckUseCase objects from an OnboardingItemRepository provider and a
 * DriverAccountService provider. Both providers are stored once. Each provide call reads them in
 * that order, and newInstance passes the values to the use case constructor. DriverRouteFactory
 * takes the same two providers but builds a different use case.
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DriverReportFactory implements Factory {
  private final Provider<OnboardingItemRepository> onboardingItemRepositoryProvider;

  private final Provider<DriverAccountService> driverAccountServiceProvider;

  public DriverReportFactory(Provider<OnboardingItemRepository> onboardingItemRepositoryProvider,
      Provider<DriverAccountService> driverAccountServiceProvider) {
    this.onboardingItemRepositoryProvider = onboardingItemRepositoryProvider;
    this.driverAccountServiceProvider = driverAccountServiceProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public DepositPaidCheckUseCase provide() {
    // Returns a fresh use case per call, even when the providers return shared dependencies.
    return newInstance(onboardingItemRepositoryProvider.get(), driverAccountServiceProvider.get());
  }

  public static DriverReportFactory createFactory(
      Provider<OnboardingItemRepository> onboardingItemRepositoryProvider,
      Provider<DriverAccountService> driverAccountServiceProvider) {
    // Only stores the providers; nothing is resolved yet.
    return new DriverReportFactory(onboardingItemRepositoryProvider, driverAccountServiceProvider);
  }

  public static DepositPaidCheckUseCase newInstance(OnboardingItemRepository onboardingItemRepository,
      DriverAccountService driverAccountService) {
    return new DepositPaidCheckUseCase(onboardingItemRepository, driverAccountService);
  }
}
