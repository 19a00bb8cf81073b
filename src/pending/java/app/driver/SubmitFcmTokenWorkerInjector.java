package app.driver;

import dagger.MembersInjector;

import com.garterio.driver.main.mvp.worker.SubmitFcmTokenWorker;

/**
 * Static setters for the worker's fields. The component sets all three before the worker runs.
 */
public final class SubmitFcmTokenWorkerInjector implements MembersInjector<SubmitFcmTokenWorker> {
    public static void injectUploadPushTokenUseCase(SubmitFcmTokenWorker instance, SubmitInputUseCase uploadPushTokenUseCase) {
        instance.uploadPushTokenUseCase = uploadPushTokenUseCase;
    }

    public static void injectAppLogger(SubmitFcmTokenWorker instance, DriverAppLogger appLogger) {
        instance.appLogger = appLogger;
    }

    public static void injectLoginSession(SubmitFcmTokenWorker instance, LoginStateProvider loginSession) {
        instance.loginSession = loginSession;
    }
}
