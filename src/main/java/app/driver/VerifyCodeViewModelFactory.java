package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import com.garterio.driver.login.forgetpassword.VerifyCodeViewModel;

/**
 * Provider of VerifyCodeViewModel, the form ForgetPasswordComponentFactory calls: a new view model on every get(),
 * from what the providers hold at that moment.
 */
public final class VerifyCodeViewModelFactory implements Factory<VerifyCodeViewModel> {
    private final Provider<? extends ErrorResolver> errorResolverProvider;
    private final Provider<? extends PhoneSubmitter> smsCodeRepositoryProvider;
    private final Provider<? extends ForgetPasswordRepository> forgetPasswordRepositoryProvider;
    private final Provider<? extends CoroutineContextProvider> dispatcherProvider;

    public VerifyCodeViewModelFactory(Provider<? extends ErrorResolver> errorResolverProvider, Provider<? extends PhoneSubmitter> smsCodeRepositoryProvider, Provider<? extends ForgetPasswordRepository> forgetPasswordRepositoryProvider, Provider<? extends CoroutineContextProvider> dispatcherProvider) {
        this.errorResolverProvider = errorResolverProvider;
        this.smsCodeRepositoryProvider = smsCodeRepositoryProvider;
        this.forgetPasswordRepositoryProvider = forgetPasswordRepositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public VerifyCodeViewModel get() {
        return new VerifyCodeViewModel(errorResolverProvider.get(), smsCodeRepositoryProvider.get(), forgetPasswordRepositoryProvider.get(), dispatcherProvider.get());
    }

    public static VerifyCodeViewModelFactory create(Provider<? extends ErrorResolver> errorResolverProvider, Provider<? extends PhoneSubmitter> smsCodeRepositoryProvider, Provider<? extends ForgetPasswordRepository> forgetPasswordRepositoryProvider, Provider<? extends CoroutineContextProvider> dispatcherProvider) {
        return new VerifyCodeViewModelFactory(errorResolverProvider, smsCodeRepositoryProvider, forgetPasswordRepositoryProvider, dispatcherProvider);
    }
}
