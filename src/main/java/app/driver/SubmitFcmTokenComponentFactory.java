/*
 * Implements the worker component that injects SubmitFcmTokenWorker. builder() returns a new
 * builder holding the app-wide component, and the built component keeps that reference. On each
 * inject, it sets the worker's upload use case, which is a new SubmitInputUseCase around the app's
 * push-token repository, along with the app logger and the login session, all resolved from
 * AppComponent at that moment.
 */
package app.driver;

import com.garterio.driver.main.mvp.worker.SubmitFcmTokenWorker;
import com.garterio.lib_common.di.AppComponent;

public final class SubmitFcmTokenComponentFactory {

    public static SubmitFcmTokenWorkerComponent.SubmitFcmTokenWorkerComponentBuilder builder() {
        return new SubmitFcmTokenComponentBuilder();
    }

    static final class SubmitFcmTokenComponentBuilder
            implements SubmitFcmTokenWorkerComponent.SubmitFcmTokenWorkerComponentBuilder {
        private AppComponent appComponent;

        private SubmitFcmTokenComponentBuilder() {
        }

        @Override
        public SubmitFcmTokenWorkerComponent.SubmitFcmTokenWorkerComponentBuilder setAppComponent(
                AppComponent component) {
            // Forwards to bindAppComponent, which returns the concrete builder type.
            return bindAppComponent(component);
        }

        public SubmitFcmTokenComponentBuilder bindAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public SubmitFcmTokenWorkerComponent build() {
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new SubmitFcmTokenComponentImpl(appComponent);
        }
    }

    /**
     * Unlike the other components in this package, nothing is prepared at construction here; every
     * dependency is resolved inside inject.
     */
    static final class SubmitFcmTokenComponentImpl implements SubmitFcmTokenWorkerComponent {
        private final SubmitFcmTokenComponentImpl submitFcmTokenComponentImpl = this;
        private final AppComponent appComponent;

        private SubmitFcmTokenComponentImpl(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * Builds a new use case per call, so two injected workers never share one.
         */
        private SubmitInputUseCase createUploadPushTokenUseCase() {
            return new SubmitInputUseCase(Preconditions.checkNotNullFromComponent(appComponent.pushTokenRepository()));
        }

        @Override
        public void inject(SubmitFcmTokenWorker instance) {
            injectMembers(instance);
        }

        private SubmitFcmTokenWorker injectMembers(SubmitFcmTokenWorker instance) {
            // No setter depends on another. All three values come from AppComponent at the moment
            // of injection.
            SubmitFcmTokenWorkerInjector.injectUploadPushTokenUseCase(instance, createUploadPushTokenUseCase());
            SubmitFcmTokenWorkerInjector.injectAppLogger(instance, Preconditions.checkNotNullFromComponent(appComponent.appLogger()));
            SubmitFcmTokenWorkerInjector.injectLoginSession(instance, Preconditions.checkNotNullFromComponent(appComponent.loginSession()));
            return instance;
        }
    }
}
