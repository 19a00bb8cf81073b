/*
 * Implements the privacy-policy acknowledgement component. builder() returns a new builder that
 * stores the app-wide component and builds a component around it. On each inject, the dialog
 * receives the app logger fetched from AppComponent at that moment, a Context provider that
 * queries AppComponent on every get(), and a newly constructed ScreenMetrics. Only the Context
 * provider is created once per component; everything else is resolved per injection.
 */
package app.driver;

import javax.inject.Provider;

import android.content.Context;

import com.garterio.driver.main.privacy_policy.PrivacyPolicyAcknowledgementDialog;
import com.garterio.lib_common.di.AppComponent;

public final class PrivacyPolicyAcknowledgementComponentFactory {

    public static PrivacyPolicyAcknowledgementComponent.PrivacyPolicyAcknowledgementComponentBuilder builder() {
        return new PrivacyPolicyAcknowledgementBuilderImpl();
    }

    static final class PrivacyPolicyAcknowledgementBuilderImpl
            implements PrivacyPolicyAcknowledgementComponent.PrivacyPolicyAcknowledgementComponentBuilder {
        private AppComponent appComponent;

        private PrivacyPolicyAcknowledgementBuilderImpl() {
        }

        @Override
        public PrivacyPolicyAcknowledgementComponent.PrivacyPolicyAcknowledgementComponentBuilder setAppComponent(
                AppComponent component) {
            return bindAppComponent(component);
        }

        public PrivacyPolicyAcknowledgementBuilderImpl bindAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Each build yields a separate component. The builder keeps its AppComponent, so build can
         * run again without another set call.
         */
        @Override
        public PrivacyPolicyAcknowledgementComponent build() {
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new PrivacyPolicyAcknowledgementComponentImpl(appComponent);
        }
    }

    static final class PrivacyPolicyAcknowledgementComponentImpl implements PrivacyPolicyAcknowledgementComponent {
        private final PrivacyPolicyAcknowledgementComponentImpl privacyPolicyAcknowledgementComponentImpl = this;
        /**
         * Kept so that inject can fetch the logger at injection time rather than during
         * construction.
         */
        private final AppComponent appComponent;
        /**
         * The dialog receives this provider object itself, not a Context, and each of the dialog's
         * get() calls asks AppComponent again.
         */
        private Provider<Context> contextProvider;

        private PrivacyPolicyAcknowledgementComponentImpl(AppComponent appComponent) {
            this.appComponent = appComponent;
            initialize(appComponent);
        }

        private void initialize(final AppComponent appComponent) {
            this.contextProvider = new ContextProvider(appComponent);
        }

        @Override
        public void inject(PrivacyPolicyAcknowledgementDialog dialog) {
            injectDialog(dialog);
        }

        private PrivacyPolicyAcknowledgementDialog injectDialog(PrivacyPolicyAcknowledgementDialog instance) {
            // The logger is fetched from AppComponent on every inject and is not cached in this
            // component.
            PrivacyPolicyAcknowledgementDialogMembersInjector.injectAppLogger(instance, Preconditions.checkNotNullFromComponent(appComponent.appLogger()));
            PrivacyPolicyAcknowledgementDialogMembersInjector.injectContextProvider(instance, contextProvider);
            // Takes no dependencies and is created anew for each injected dialog.
            PrivacyPolicyAcknowledgementDialogMembersInjector.injectDeviceScreenHeightUtil(instance, new ScreenMetrics());
            return instance;
        }

        static final class ContextProvider implements Provider {
            private final AppComponent appComponent;

            ContextProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return provideContext();
            }

            public Context provideContext() {
                return Preconditions.checkNotNullFromComponent(appComponent.context());
            }
        }
    }
}
