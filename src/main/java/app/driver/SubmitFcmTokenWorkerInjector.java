/*
 * Sets the three injected fields of SubmitFcmTokenWorker from providers. injectMembers draws one
 * value from each provider per call and passes it to the matching static setter.
 * SubmitFcmTokenComponentFactory calls these setters directly with values it resolves itself,
 * bypassing this class's providers.
 */
package app.driver;

import dagger.MembersInjector;

import com.garterio.driver.main.mvp.worker.SubmitFcmTokenWorker;

public final class SubmitFcmTokenWorkerInjector implements MembersInjector<SubmitFcmTokenWorker> {
    private final javax.inject.Provider<SubmitInputUseCase> uploadPushTokenUseCaseProvider;
    private final javax.inject.Provider<DriverLogger> appLoggerProvider;
    private final javax.inject.Provider<LoginStateProvider> loginSessionProvider;

    public SubmitFcmTokenWorkerInjector(javax.inject.Provider<SubmitInputUseCase> uploadPushTokenUseCaseProvider,
            javax.inject.Provider<DriverLogger> appLoggerProvider, javax.inject.Provider<LoginStateProvider> loginSessionProvider) {
        this.uploadPushTokenUseCaseProvider = uploadPushTokenUseCaseProvider;
        this.appLoggerProvider = appLoggerProvider;
        this.loginSessionProvider = loginSessionProvider;
    }

    @Override
    public void injectMembers(SubmitFcmTokenWorker instance) {
        // get() runs once per injection, so a provider that returns a new object each time gives
        // every worker its own instance.
        injectUploadPushTokenUseCase(instance, uploadPushTokenUseCaseProvider.get());
        injectAppLogger(instance, appLoggerProvider.get());
        injectLoginSession(instance, loginSessionProvider.get());
    }

    public static void injectUploadPushTokenUseCase(SubmitFcmTokenWorker instance, SubmitInputUseCase uploadPushTokenUseCase) {
        instance.uploadPushTokenUseCase = uploadPushTokenUseCase;
    }

    public static void injectAppLogger(SubmitFcmTokenWorker instance, DriverLogger appLogger) {
        instance.appLogger = appLogger;
    }

    public static void injectLoginSession(SubmitFcmTokenWorker instance, LoginStateProvider loginSession) {
        instance.loginSession = loginSession;
    }
}
