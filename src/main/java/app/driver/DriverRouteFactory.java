/*
 * Supplies SubmitOnboardingItemUseCase instances to Dagger. get forwards to provide, which reads
 * the item repository provider and then the account service provider, and hands both to
 * newInstance for construction. createFactory and create each return a new factory holding the two
 * providers. create forwards to createFactory, so the two behave the same.
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds an SubmitOnboardingItemUseCase from the same two providers that DriverReportFactory takes;
 * the class name does not match the type it produces.
 */
public final class DriverRouteFactory implements Factory {
  private final Provider<OnboardingItemRepository> onboardingItemRepositoryProvider;

  private final Provider<DriverAccountService> driverAccountServiceProvider;

  public DriverRouteFactory(Provider<OnboardingItemRepository> onboardingItemRepositoryProvider,
      Provider<DriverAccountService> driverAccountServiceProvider) {
    this.onboardingItemRepositoryProvider = onboardingItemRepositoryProvider;
    this.driverAccountServiceProvider = driverAccountServiceProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public SubmitOnboardingItemUseCase provide() {
    // Every call yields a separate use case; whether the repository and service are shared depends
    // on the providers.
    return newInstance(onboardingItemRepositoryProvider.get(), driverAccountServiceProvider.get());
  }

  public static DriverRouteFactory createFactory(Provider<OnboardingItemRepository> onboardingItemRepositoryProvider,
      Provider<DriverAccountService> driverAccountServiceProvider) {
    return new DriverRouteFactory(onboardingItemRepositoryProvider, driverAccountServiceProvider);
  }

  /** The same factory under the name DaggerOnboardingComponent calls. */
  public static DriverRouteFactory create(Provider<OnboardingItemRepository> onboardingItemRepositoryProvider,
      Provider<DriverAccountService> driverAccountServiceProvider) {
    // Keeping a single construction path means any change in createFactory also applies here.
    return createFactory(onboardingItemRepositoryProvider, driverAccountServiceProvider);
  }

  public static SubmitOnboardingItemUseCase newInstance(OnboardingItemRepository onboardingItemRepository,
      DriverAccountService driverAccountService) {
    // Arguments stay in constructor order: repository first, account service second.
    return new SubmitOnboardingItemUseCase(onboardingItemRepository, driverAccountService);
  }
}
