package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import com.garterio.driver.login.forgetpassword.VerifyPhoneNumberViewModel;

/**
 * Provider of VerifyPhoneNumberViewModel, the form ForgetPasswordComponentFactory calls: a new view model on every get(),
 * from what the providers hold at that moment.
 */
public final class VerifyPhoneNumberViewModelFactory implements Factory<VerifyPhoneNumberViewModel> {
    private final Provider<? extends ErrorResolver> errorResolverProvider;
    private final Provider<? extends PhoneSubmitter> smsCodeRepositoryProvider;
    private final Provider<? extends ForgetPasswordRepository> verifyPhoneRepositoryProvider;
    private final Provider<? extends PhoneAuthHandler> otpRepositoryProvider;
    private final Provider<? extends ResourceResolver> resourceProvider;
    private final Provider<? extends CoroutineContextProvider> dispatcherProvider;

    public VerifyPhoneNumberViewModelFactory(Provider<? extends ErrorResolver> errorResolverProvider, Provider<? extends PhoneSubmitter> smsCodeRepositoryProvider, Provider<? extends ForgetPasswordRepository> verifyPhoneRepositoryProvider, Provider<? extends PhoneAuthHandler> otpRepositoryProvider, Provider<? extends ResourceResolver> resourceProvider, Provider<? extends CoroutineContextProvider> dispatcherProvider) {
        this.errorResolverProvider = errorResolverProvider;
        this.smsCodeRepositoryProvider = smsCodeRepositoryProvider;
        this.verifyPhoneRepositoryProvider = verifyPhoneRepositoryProvider;
        this.otpRepositoryProvider = otpRepositoryProvider;
        this.resourceProvider = resourceProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public VerifyPhoneNumberViewModel get() {
        return new VerifyPhoneNumberViewModel(errorResolverProvider.get(), smsCodeRepositoryProvider.get(), verifyPhoneRepositoryProvider.get(), otpRepositoryProvider.get(), resourceProvider.get(), dispatcherProvider.get());
    }

    public static VerifyPhoneNumberViewModelFactory create(Provider<? extends ErrorResolver> errorResolverProvider, Provider<? extends PhoneSubmitter> smsCodeRepositoryProvider, Provider<? extends ForgetPasswordRepository> verifyPhoneRepositoryProvider, Provider<? extends PhoneAuthHandler> otpRepositoryProvider, Provider<? extends ResourceResolver> resourceProvider, Provider<? extends CoroutineContextProvider> dispatcherProvider) {
        return new VerifyPhoneNumberViewModelFactory(errorResolverProvider, smsCodeRepositoryProvider, verifyPhoneRepositoryProvider, otpRepositoryProvider, resourceProvider, dispatcherProvider);
    }
}
