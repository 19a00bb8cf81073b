/*
 * Wires OnboardingStatusUseCase with five dependencies: an OnboardingRepository, a
 * BannerRepository2, a CoroutineContextProvider, a DriverAccountInfoUseCase and a TimeProvider.
 * Each comes from a provider held in a final field. get forwards to provide, which reads every
 * provider once and passes the values to newInstance in constructor order. createFactory builds a
 * factory that holds the providers without resolving any of them.
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DriverVehicleFactory implements Factory {
  private final Provider<OnboardingRepository> onboardingRepositoryProvider;

  private final Provider<BannerRepository2> bannerRepositoryProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProviderProvider;

  private final Provider<DriverAccountInfoUseCase> driverAccountInfoUseCaseProvider;

  private final Provider<TimeProvider> timeProviderProvider;

  public DriverVehicleFactory(Provider<OnboardingRepository> onboardingRepositoryProvider,
      Provider<BannerRepository2> bannerRepositoryProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider,
      Provider<DriverAccountInfoUseCase> driverAccountInfoUseCaseProvider, Provider<TimeProvider> timeProviderProvider) {
    this.onboardingRepositoryProvider = onboardingRepositoryProvider;
    this.bannerRepositoryProvider = bannerRepositoryProvider;
    this.coroutineContextProviderProvider = coroutineContextProviderProvider;
    this.driverAccountInfoUseCaseProvider = driverAccountInfoUseCaseProvider;
    this.timeProviderProvider = timeProviderProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public OnboardingStatusUseCase provide() {
    // Providers are read left to right as listed in the constructor, so any provider that creates
    // its value on demand does so in that order. Each call returns a new use case.
    return newInstance(onboardingRepositoryProvider.get(), bannerRepositoryProvider.get(), coroutineContextProviderProvider.get(), driverAccountInfoUseCaseProvider.get(), timeProviderProvider.get());
  }

  public static DriverVehicleFactory createFactory(Provider<OnboardingRepository> onboardingRepositoryProvider,
      Provider<BannerRepository2> bannerRepositoryProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider,
      Provider<DriverAccountInfoUseCase> driverAccountInfoUseCaseProvider, Provider<TimeProvider> timeProviderProvider) {
    // Only stores the providers; nothing is resolved until provide runs.
    return new DriverVehicleFactory(onboardingRepositoryProvider, bannerRepositoryProvider, coroutineContextProviderProvider, driverAccountInfoUseCaseProvider, timeProviderProvider);
  }

  public static OnboardingStatusUseCase newInstance(OnboardingRepository onboardingRepository,
      BannerRepository2 bannerRepository, CoroutineContextProvider coroutineContextProvider,
      DriverAccountInfoUseCase driverAccountInfoUseCase, TimeProvider timeProvider) {
    // The constructor argument order must stay as it is: repository, banners, coroutine context,
    // account info, time.
    return new OnboardingStatusUseCase(onboardingRepository, bannerRepository, coroutineContextProvider, driverAccountInfoUseCase, timeProvider);
  }
}
