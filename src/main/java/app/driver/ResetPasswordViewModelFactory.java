package app.driver;

import javax.inject.Provider;
import com.garterio.global.driver.domain.login.ILoginRepository;
import dagger.internal.Factory;

import com.garterio.driver.login.forgetpassword.ResetPasswordViewModel;

/**
 * Provider of ResetPasswordViewModel, the form ForgetPasswordComponentFactory calls: a new view model on every get(),
 * from what the providers hold at that moment.
 */
public final class ResetPasswordViewModelFactory implements Factory<ResetPasswordViewModel> {
    private final Provider<? extends LocationSettingsController> logoutHandlerProvider;
    private final Provider<? extends ILoginRepository> loginRepositoryProvider;
    private final Provider<? extends ErrorResolver> errorResolverProvider;
    private final Provider<? extends ForgetPasswordRepository> forgetPasswordRepositoryProvider;
    private final Provider<? extends ResourceResolver> resourceProvider;
    private final Provider<? extends CoroutineContextProvider> dispatcherProvider;
    private final Provider<? extends TimeProvider> timeProviderProvider;

    public ResetPasswordViewModelFactory(Provider<? extends LocationSettingsController> logoutHandlerProvider, Provider<? extends ILoginRepository> loginRepositoryProvider, Provider<? extends ErrorResolver> errorResolverProvider, Provider<? extends ForgetPasswordRepository> forgetPasswordRepositoryProvider, Provider<? extends ResourceResolver> resourceProvider, Provider<? extends CoroutineContextProvider> dispatcherProvider, Provider<? extends TimeProvider> timeProviderProvider) {
        this.logoutHandlerProvider = logoutHandlerProvider;
        this.loginRepositoryProvider = loginRepositoryProvider;
        this.errorResolverProvider = errorResolverProvider;
        this.forgetPasswordRepositoryProvider = forgetPasswordRepositoryProvider;
        this.resourceProvider = resourceProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.timeProviderProvider = timeProviderProvider;
    }

    @Override
    public ResetPasswordViewModel get() {
        return new ResetPasswordViewModel(logoutHandlerProvider.get(), loginRepositoryProvider.get(), errorResolverProvider.get(), forgetPasswordRepositoryProvider.get(), resourceProvider.get(), dispatcherProvider.get(), timeProviderProvider.get());
    }

    public static ResetPasswordViewModelFactory create(Provider<? extends LocationSettingsController> logoutHandlerProvider, Provider<? extends ILoginRepository> loginRepositoryProvider, Provider<? extends ErrorResolver> errorResolverProvider, Provider<? extends ForgetPasswordRepository> forgetPasswordRepositoryProvider, Provider<? extends ResourceResolver> resourceProvider, Provider<? extends CoroutineContextProvider> dispatcherProvider, Provider<? extends TimeProvider> timeProviderProvider) {
        return new ResetPasswordViewModelFactory(logoutHandlerProvider, loginRepositoryProvider, errorResolverProvider, forgetPasswordRepositoryProvider, resourceProvider, dispatcherProvider, timeProviderProvider);
    }
}
