/*
 * Produces LoginSessionManager objects for Dagger from seven providers: a login use case, a
 * coordinator, a repository, an account service, a coroutine scope, a coroutine context source and
 * a logger. createFactory captures the providers, provide() resolves each one, and newInstance
 * calls the LoginSessionManager constructor with them in the same order. get() is the untyped
 * Factory entry and calls provide(), so every request runs through one path.
 */
package app.driver;

import com.garterio.global.driver.domain.login.ILoginRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginSessionManagerFactory implements Factory {

    private final Provider<LoginUseCase> loginUseCaseProvider;
    private final Provider<LoginCoordinator> loginCoordinatorProvider;
    private final Provider<ILoginRepository> loginRepositoryProvider;
    private final Provider<DriverAccountService> driverAccountServiceProvider;
    private final Provider<AppCoroutineScope> appCoroutineScopeProvider;
    /**
     * Several other factories in this package take a Triple3Holder in the coroutine context slot,
     * but this one takes a CoroutineContextProvider.
     */
    private final Provider<CoroutineContextProvider> coroutineContextProviderProvider;
    private final Provider<DriverLogger> driverLoggerProvider;

    public LoginSessionManagerFactory(Provider<LoginUseCase> loginUseCaseProvider, Provider<LoginCoordinator> loginCoordinatorProvider, Provider<ILoginRepository> loginRepositoryProvider, Provider<DriverAccountService> driverAccountServiceProvider, Provider<AppCoroutineScope> appCoroutineScopeProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider, Provider<DriverLogger> driverLoggerProvider) {
        this.loginUseCaseProvider = loginUseCaseProvider;
        this.loginCoordinatorProvider = loginCoordinatorProvider;
        this.loginRepositoryProvider = loginRepositoryProvider;
        this.driverAccountServiceProvider = driverAccountServiceProvider;
        this.appCoroutineScopeProvider = appCoroutineScopeProvider;
        this.coroutineContextProviderProvider = coroutineContextProviderProvider;
        this.driverLoggerProvider = driverLoggerProvider;
    }

    /**
     * Every dependency is fetched again from its provider on each call, and a new
     * LoginSessionManager is returned each time. Nothing is cached in this factory, so a single
     * shared instance must come from scoping outside it.
     */
    public LoginSessionManager provide() {
        return newInstance(this.loginUseCaseProvider.get(), this.loginCoordinatorProvider.get(), this.loginRepositoryProvider.get(), this.driverAccountServiceProvider.get(), this.appCoroutineScopeProvider.get(), this.coroutineContextProviderProvider.get(), this.driverLoggerProvider.get());
    }

    public static LoginSessionManagerFactory createFactory(Provider<LoginUseCase> loginUseCaseProvider, Provider<LoginCoordinator> loginCoordinatorProvider, Provider<ILoginRepository> loginRepositoryProvider, Provider<DriverAccountService> driverAccountServiceProvider, Provider<AppCoroutineScope> appCoroutineScopeProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider, Provider<DriverLogger> driverLoggerProvider) {
        return new LoginSessionManagerFactory(loginUseCaseProvider, loginCoordinatorProvider, loginRepositoryProvider, driverAccountServiceProvider, appCoroutineScopeProvider, coroutineContextProviderProvider, driverLoggerProvider);
    }

    /**
     * Callers can use this without providers, for example in tests, by passing ready-made
     * dependencies. The argument order must match the LoginSessionManager constructor exactly.
     */
    public static LoginSessionManager newInstance(LoginUseCase loginUseCase, LoginCoordinator loginCoordinator, ILoginRepository iLoginRepository, DriverAccountService driverAccountService, AppCoroutineScope appCoroutineScope, CoroutineContextProvider coroutineContextProvider, DriverLogger driverLogger) {
        return new LoginSessionManager(loginUseCase, loginCoordinator, iLoginRepository, driverAccountService, appCoroutineScope, coroutineContextProvider, driverLogger);
    }

    @Override
    public Object get() {
        return provide();
    }
}
