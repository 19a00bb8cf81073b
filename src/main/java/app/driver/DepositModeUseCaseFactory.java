package app.driver;

import com.garterio.global.driver.domain.login.ILoginRepository;
import com.garterio.global.driver.domain.onboarding.RetrieveOnboardingDepositModeUseCase;

import app.driver.lqh;
import app.driver.lty;

/**
 * Builds RetrieveOnboardingDepositModeUseCase from repository, login, time and coroutine-context
 * providers, all stored unresolved until provide runs.
 */
public final class DepositModeUseCaseFactory implements lqh {
  private final lty<OnboardingRepository> onboardingRepositoryProvider;

  private final lty<ILoginRepository> loginRepositoryProvider;

  private final lty<TimeProvider> timeProviderProvider;

  private final lty<CoroutineContextProvider> coroutineContextProviderProvider;

  public DepositModeUseCaseFactory(lty<OnboardingRepository> onboardingRepositoryProvider,
      lty<ILoginRepository> loginRepositoryProvider, lty<TimeProvider> timeProviderProvider,
      lty<CoroutineContextProvider> coroutineContextProviderProvider) {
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
    // Providers resolve in constructor order on every call, so a new use case instance is produced
    // each time.
    return newInstance(onboardingRepositoryProvider.get(), loginRepositoryProvider.get(), timeProviderProvider.get(), coroutineContextProviderProvider.get());
  }

  public static DepositModeUseCaseFactory createFactory(lty<OnboardingRepository> onboardingRepositoryProvider,
      lty<ILoginRepository> loginRepositoryProvider, lty<TimeProvider> timeProviderProvider,
      lty<CoroutineContextProvider> coroutineContextProviderProvider) {
    return new DepositModeUseCaseFactory(onboardingRepositoryProvider, loginRepositoryProvider, timeProviderProvider, coroutineContextProviderProvider);
  }

  /**
   * Direct construction path; passing a fixed TimeProvider and CoroutineContextProvider here lets
   * tests control time and threading.
   */
  public static RetrieveOnboardingDepositModeUseCase newInstance(OnboardingRepository onboardingRepository,
      ILoginRepository loginRepository, TimeProvider timeProvider,
      CoroutineContextProvider coroutineContextProvider) {
    return new RetrieveOnboardingDepositModeUseCase(onboardingRepository, loginRepository, timeProvider, coroutineContextProvider);
  }
}
