package app.driver;

import com.garterio.global.driver.domain.login.ILoginRepository;

import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

/**
 * Builds an OnBoardingStatusPushHandler for the push component; each get() makes a new handler.
 */
public final class OnBoardingStatusUpdateHandlerFactory implements Factory<OnBoardingStatusPushHandler> {
  private final Provider<FetchOnboardingStatusUseCase> fetchOnboardingStatusUseCaseProvider;

  private final Provider<ILoginRepository> loginRepositoryProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public OnBoardingStatusUpdateHandlerFactory(
      Provider<FetchOnboardingStatusUseCase> fetchOnboardingStatusUseCaseProvider,
      Provider<ILoginRepository> loginRepositoryProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider, Provider<CoroutineScope> scopeProvider) {
    this.fetchOnboardingStatusUseCaseProvider = fetchOnboardingStatusUseCaseProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.coroutineContextProvider = coroutineContextProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public OnBoardingStatusPushHandler get() {
    return newInstance(fetchOnboardingStatusUseCaseProvider.get(), loginRepositoryProvider.get(),
        coroutineContextProvider.get(), scopeProvider.get());
  }

  public static OnBoardingStatusUpdateHandlerFactory create(
      Provider<FetchOnboardingStatusUseCase> fetchOnboardingStatusUseCaseProvider,
      Provider<ILoginRepository> loginRepositoryProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider, Provider<CoroutineScope> scopeProvider) {
    return new OnBoardingStatusUpdateHandlerFactory(fetchOnboardingStatusUseCaseProvider, loginRepositoryProvider,
        coroutineContextProvider, scopeProvider);
  }

  public static OnBoardingStatusPushHandler newInstance(FetchOnboardingStatusUseCase fetchOnboardingStatusUseCase,
      ILoginRepository loginRepository, CoroutineContextProvider coroutineContextProvider, CoroutineScope scope) {
    return new OnBoardingStatusPushHandler(fetchOnboardingStatusUseCase, loginRepository, coroutineContextProvider, scope);
  }
}
