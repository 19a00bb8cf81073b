/*
 * Produces an OnBoardingStatusPushHandler from four providers: an onboarding-status use case, a
 * login repository, a coroutine context provider and a scope; no Android Context is involved. The
 * constructor and create() only store the providers, and each get() resolves all four in
 * declaration order and passes them to newInstance(). The static newInstance() is the only call to
 * the handler constructor in this factory, so a change to that constructor's parameters is made
 * there and mirrored in provideLoginSession().
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import com.garterio.global.driver.domain.login.ILoginRepository;

public final class LoginSessionFactory implements Factory {
  private final Provider<FetchOnboardingStatusUseCase> fetchOnboardingStatusUseCaseProvider;

  /**
   * Repository interface from the login domain package; whichever binding backs it is chosen
   * outside this factory.
   */
  private final Provider<ILoginRepository> loginRepositoryProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProviderProvider;

  private final Provider<AppCoroutineScope> scopeProvider;

  public LoginSessionFactory(
      Provider<FetchOnboardingStatusUseCase> fetchOnboardingStatusUseCaseProvider,
      Provider<ILoginRepository> loginRepositoryProvider,
      Provider<CoroutineContextProvider> coroutineContextProviderProvider,
      Provider<AppCoroutineScope> scopeProvider) {
    this.fetchOnboardingStatusUseCaseProvider = fetchOnboardingStatusUseCaseProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.coroutineContextProviderProvider = coroutineContextProviderProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public Object get() {
    return provideLoginSession();
  }

  public OnBoardingStatusPushHandler provideLoginSession() {
    return newInstance(fetchOnboardingStatusUseCaseProvider.get(), loginRepositoryProvider.get(), coroutineContextProviderProvider.get(), scopeProvider.get());
  }

  public static LoginSessionFactory create(
      Provider<FetchOnboardingStatusUseCase> fetchOnboardingStatusUseCaseProvider,
      Provider<ILoginRepository> loginRepositoryProvider,
      Provider<CoroutineContextProvider> coroutineContextProviderProvider,
      Provider<AppCoroutineScope> scopeProvider) {
    return new LoginSessionFactory(fetchOnboardingStatusUseCaseProvider, loginRepositoryProvider, coroutineContextProviderProvider, scopeProvider);
  }

  public static OnBoardingStatusPushHandler newInstance(
      FetchOnboardingStatusUseCase fetchOnboardingStatusUseCase,
      ILoginRepository loginRepository, CoroutineContextProvider coroutineContextProvider,
      AppCoroutineScope scope) {
    return new OnBoardingStatusPushHandler(fetchOnboardingStatusUseCase, loginRepository, coroutineContextProvider, scope);
  }
}
