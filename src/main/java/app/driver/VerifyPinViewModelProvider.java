/*
 * Supplies VerifyPinViewModel instances to Dagger from seven providers. get() delegates to
 * newViewModel(), which resolves each provider once per call, in constructor order. It then
 * forwards the values to newInstance, where the view model constructor is invoked with the same
 * order. create is the static way to build this factory, and newInstance bypasses providers when
 * the dependencies are already available.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import com.garterio.driver.module_personal_center.mvvm.viewmodel.VerifyPinViewModel;

public final class VerifyPinViewModelProvider implements Factory {
    private final Provider<DriverLogger> loggerProvider;

    private final Provider<ErrorResolver> errorResolverProvider;

    /**
     * The SMS code verifier, the captcha use case and the driver verification use case are three
     * separate dependencies. The view model receives all of them, and this class does not choose
     * between them.
     */
    private final Provider<SmsCodeVerifier> smsCodeVerifierProvider;

    private final Provider<VerifyCaptchaUseCase> verifyCaptchaUseCaseProvider;

    private final Provider<DriverVerificationUseCase> driverVerificationUseCaseProvider;

    private final Provider<EventSink> eventSinkProvider;

    private final Provider<Triple3Holder> triple3HolderProvider;

    public VerifyPinViewModelProvider(Provider<DriverLogger> loggerProvider,
            Provider<ErrorResolver> errorResolverProvider,
            Provider<SmsCodeVerifier> smsCodeVerifierProvider,
            Provider<VerifyCaptchaUseCase> verifyCaptchaUseCaseProvider,
            Provider<DriverVerificationUseCase> driverVerificationUseCaseProvider,
            Provider<EventSink> eventSinkProvider,
            Provider<Triple3Holder> triple3HolderProvider) {
        // Only stores the providers; resolving them is deferred to newViewModel.
        this.loggerProvider = loggerProvider;
        this.errorResolverProvider = errorResolverProvider;
        this.smsCodeVerifierProvider = smsCodeVerifierProvider;
        this.verifyCaptchaUseCaseProvider = verifyCaptchaUseCaseProvider;
        this.driverVerificationUseCaseProvider = driverVerificationUseCaseProvider;
        this.eventSinkProvider = eventSinkProvider;
        this.triple3HolderProvider = triple3HolderProvider;
    }

    @Override
    public Object get() {
        return newViewModel();
    }

    public VerifyPinViewModel newViewModel() {
        // Builds a new view model on each call. If one provider's get() throws, the providers
        // after it in this argument list are not asked and no view model is built.
        return newInstance(this.loggerProvider.get(), this.errorResolverProvider.get(), this.smsCodeVerifierProvider.get(), this.verifyCaptchaUseCaseProvider.get(), this.driverVerificationUseCaseProvider.get(), this.eventSinkProvider.get(), this.triple3HolderProvider.get());
    }

    public static VerifyPinViewModelProvider create(Provider<DriverLogger> loggerProvider,
            Provider<ErrorResolver> errorResolverProvider,
            Provider<SmsCodeVerifier> smsCodeVerifierProvider,
            Provider<VerifyCaptchaUseCase> verifyCaptchaUseCaseProvider,
            Provider<DriverVerificationUseCase> driverVerificationUseCaseProvider,
            Provider<EventSink> eventSinkProvider,
            Provider<Triple3Holder> triple3HolderProvider) {
        return new VerifyPinViewModelProvider(loggerProvider, errorResolverProvider, smsCodeVerifierProvider, verifyCaptchaUseCaseProvider, driverVerificationUseCaseProvider, eventSinkProvider, triple3HolderProvider);
    }

    /**
     * The seven types are distinct, so swapped arguments are caught at compile time; keep this
     * order aligned with the constructor.
     */
    public static VerifyPinViewModel newInstance(DriverLogger logger, ErrorResolver errorResolver,
            SmsCodeVerifier smsCodeVerifier, VerifyCaptchaUseCase verifyCaptchaUseCase,
            DriverVerificationUseCase driverVerificationUseCase, EventSink eventSink,
            Triple3Holder triple3Holder) {
        return new VerifyPinViewModel(logger, errorResolver, smsCodeVerifier, verifyCaptchaUseCase, driverVerificationUseCase, eventSink, triple3Holder);
    }
}
