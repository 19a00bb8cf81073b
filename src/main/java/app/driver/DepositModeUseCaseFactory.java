/*
 * Builds RetrieveOnboardingDepositModeUseCase objects for Dagger from four providers held in final
 * fields. get delegates to provide, which asks each provider for its value and hands the four
 * results to newInstance. newInstance calls the use case constructor directly and needs no
 * provider at all. createFactory is the static entry point for wiring up a factory.
 */
package app.driver;

import com.garterio.global.driver.domain.login.ILoginRepository;
import com.garterio.global.driver.domain.onboarding.RetrieveOnboardingDepositModeUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DepositModeUseCaseFactory implements Factory {
  private final Provider<OnboardingRepository> onboardingRepositoryProvider;

  private final Provider<ILoginRepository> loginRepositoryProvider;

  private final Provider<TimeProvider> timeProviderProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProviderProvider;

  public DepositModeUseCaseFactory(Provider<OnboardingRepository> onboardingRepositoryProvider,
      Provider<ILoginRepository> loginRepositoryProvider, Provider<TimeProvider> timeProviderProvider,
      Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    this.onboardingRepositoryProvider = onboardingRepositoryProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.timeProviderProvider = timeProviderProvider;
    this.coroutineContextProviderProvider = coroutineContextProviderProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public RetrieveOnboardingDepositModeUseCase provide() {
    // Java evaluates arguments left to right, so the providers are queried once each per call, in
    // the order onboarding, login, time, coroutine context. Whether a fresh or a shared dependency
    // comes back depends on each provider.
    return newInstance(onboardingRepositoryProvider.get(), loginRepositoryProvider.get(), timeProviderProvider.get(), coroutineContextProviderProvider.get());
  }

  public static DepositModeUseCaseFactory createFactory(Provider<OnboardingRepository> onboardingRepositoryProvider,
      Provider<ILoginRepository> loginRepositoryProvider, Provider<TimeProvider> timeProviderProvider,
      Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    return new DepositModeUseCaseFactory(onboardingRepositoryProvider, loginRepositoryProvider, timeProviderProvider, coroutineContextProviderProvider);
  }

  public static RetrieveOnboardingDepositModeUseCase newInstance(OnboardingRepository onboardingRepository,
      ILoginRepository loginRepository, TimeProvider timeProvider,
      CoroutineContextProvider coroutineContextProvider) {
    // The argument order must match the constructor's parameter order.
    return new RetrieveOnboardingDepositModeUseCase(onboardingRepository, loginRepository, timeProvider, coroutineContextProvider);
  }
}
