package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.garterio.global.driver.domain.login.ILoginRepository;
import kotlinx.coroutines.CoroutineScope;

/** Dagger-shaped factory: each get() builds a new LoginSessionManager from its providers. */
public final class LoginSessionManager_Factory implements Factory<LoginSessionManager> {
  private final Provider<LoginUseCase> loginUseCaseProvider;
  private final Provider<LoginCoordinator> loginCoordinatorProvider;
  private final Provider<ILoginRepository> iLoginRepositoryProvider;
  private final Provider<DriverAccountService> driverAccountServiceProvider;
  private final Provider<CoroutineScope> coroutineScopeProvider;
  private final Provider<CoroutineContextProvider> coroutineContextProviderProvider;
  private final Provider<Logger5> loggerProvider;

  public LoginSessionManager_Factory(Provider<LoginUseCase> loginUseCaseProvider, Provider<LoginCoordinator> loginCoordinatorProvider, Provider<ILoginRepository> iLoginRepositoryProvider, Provider<DriverAccountService> driverAccountServiceProvider, Provider<CoroutineScope> coroutineScopeProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider, Provider<Logger5> loggerProvider) {
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.loginCoordinatorProvider = loginCoordinatorProvider;
    this.iLoginRepositoryProvider = iLoginRepositoryProvider;
    this.driverAccountServiceProvider = driverAccountServiceProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.coroutineContextProviderProvider = coroutineContextProviderProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public LoginSessionManager get() {
    return newInstance(loginUseCaseProvider.get(), loginCoordinatorProvider.get(), iLoginRepositoryProvider.get(), driverAccountServiceProvider.get(), coroutineScopeProvider.get(), coroutineContextProviderProvider.get(), loggerProvider.get());
  }

  public static LoginSessionManager_Factory create(Provider<LoginUseCase> loginUseCaseProvider, Provider<LoginCoordinator> loginCoordinatorProvider, Provider<ILoginRepository> iLoginRepositoryProvider, Provider<DriverAccountService> driverAccountServiceProvider, Provider<CoroutineScope> coroutineScopeProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider, Provider<Logger5> loggerProvider) {
    return new LoginSessionManager_Factory(loginUseCaseProvider, loginCoordinatorProvider, iLoginRepositoryProvider, driverAccountServiceProvider, coroutineScopeProvider, coroutineContextProviderProvider, loggerProvider);
  }

  public static LoginSessionManager newInstance(LoginUseCase loginUseCase, LoginCoordinator loginCoordinator, ILoginRepository iLoginRepository, DriverAccountService driverAccountService, CoroutineScope coroutineScope, CoroutineContextProvider coroutineContextProvider, Logger5 logger) {
    return new LoginSessionManager(loginUseCase, loginCoordinator, iLoginRepository, driverAccountService, coroutineScope, coroutineContextProvider, logger);
  }
}
