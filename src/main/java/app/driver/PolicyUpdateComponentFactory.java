/*
 * Component implementation for PolicyUpdateDialog. componentBuilder() returns a builder that
 * stores the app-wide component and checks for it before building. The built component wraps four
 * AppComponent bindings in small Provider classes, passes them to PolicyUpdateViewModelFactory,
 * and on each inject sets the dialog's view-model factory to a new MapViewModelFactory keyed by
 * PolicyUpdateViewModel. The providers are created once during construction, but every get() goes
 * back to AppComponent, so no dependency value is cached in this component.
 */
package app.driver;

import androidx.lifecycle.ViewModel;

import javax.inject.Provider;

import com.garterio.driver.main.policyupdate.PolicyUpdateDialog;
import com.garterio.driver.main.policyupdate.PolicyUpdateViewModel;
import com.garterio.lib_common.di.AppComponent;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

public final class PolicyUpdateComponentFactory {

    /**
     * Each call returns a new builder, so separate callers never share builder state.
     */
    public static PolicyUpdateDialogComponent.PolicyUpdateDialogComponentBuilder componentBuilder() {
        return new PolicyUpdateComponentBuilder();
    }

    static final class PolicyUpdateComponentBuilder
            implements PolicyUpdateDialogComponent.PolicyUpdateDialogComponentBuilder {
        private AppComponent appComponent;

        private PolicyUpdateComponentBuilder() {
        }

        @Override
        public PolicyUpdateDialogComponent.PolicyUpdateDialogComponentBuilder setAppComponent(
                AppComponent component) {
            // The interface setter forwards to bindAppComponent, which returns the concrete
            // builder type instead of the interface.
            return bindAppComponent(component);
        }

        public PolicyUpdateComponentBuilder bindAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public PolicyUpdateDialogComponent build() {
            // build depends on the component stored by setAppComponent or bindAppComponent. Each
            // call makes a new, independent component, and the builder keeps its field, so build
            // can be called again.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new PolicyUpdateComponentImpl(appComponent);
        }
    }

    static final class PolicyUpdateComponentImpl implements PolicyUpdateDialogComponent {
        private final PolicyUpdateComponentImpl policyUpdateComponentImpl = this;
        /**
         * All five providers are assigned in initialize during construction. The view-model
         * provider is built from the other four, so it must be assigned after them.
         */
        private Provider<PolicyAgreementChecker> policyUpdateRepositoryProvider;
        private Provider<CoroutineContextProvider> coroutineDispatchersProvider;
        private Provider<TimeProvider> currentTimeProvider;
        private Provider<PolicyAgreementCache> driverPolicyAgreementRepositoryProvider;
        private Provider<PolicyUpdateViewModel> policyUpdateViewModelProvider;

        private PolicyUpdateComponentImpl(AppComponent appComponent) {
            initialize(appComponent);
        }

        /**
         * The dialog resolves its view model by class through this map, so PolicyUpdateViewModel
         * must stay the key. The raw cast lets the typed provider fit the ViewModel value
         * type.
         */
        private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviderMap() {
            return ImmutableMap.of(PolicyUpdateViewModel.class,
                    (Provider)policyUpdateViewModelProvider);
        }

        /**
         * A new map and factory are built per call, so each injected dialog gets its own
         * MapViewModelFactory over the same view-model provider.
         */
        private MapViewModelFactory viewModelFactory() {
            return new MapViewModelFactory(viewModelProviderMap());
        }

        private void initialize(final AppComponent appComponent) {
            this.policyUpdateRepositoryProvider = new PolicyUpdateRepositoryProvider(appComponent);
            this.coroutineDispatchersProvider = new CoroutineDispatchersProvider(appComponent);
            this.currentTimeProvider = new CurrentTimeProvider(appComponent);
            this.driverPolicyAgreementRepositoryProvider = new DriverPolicyAgreementRepositoryProvider(appComponent);
            // Must follow the four assignments above. create captures the provider references as
            // they are now, and a null one would only fail later, when createViewModel calls get()
            // on it.
            this.policyUpdateViewModelProvider = PolicyUpdateViewModelFactory.create(policyUpdateRepositoryProvider, coroutineDispatchersProvider, currentTimeProvider, driverPolicyAgreementRepositoryProvider);
        }

        @Override
        public void inject(PolicyUpdateDialog dialog) {
            // The view-model factory is the only thing this component injects into the dialog.
            injectPolicyUpdateDialog(dialog);
        }

        private PolicyUpdateDialog injectPolicyUpdateDialog(PolicyUpdateDialog instance) {
            PolicyUpdateDialogMembersInjector.injectViewModelFactory(instance, viewModelFactory());
            return instance;
        }

        /**
         * Returns a new AgreePolicyUpdateUseCase around the app's repository on every get(). Since
         * createViewModel calls get() once per view model, each view model gets its own wrapper.
         */
        static final class PolicyUpdateRepositoryProvider implements Provider {
            private final AppComponent appComponent;

            PolicyUpdateRepositoryProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return providePolicyUpdateRepository();
            }

            public PolicyAgreementChecker providePolicyUpdateRepository() {
                return new AgreePolicyUpdateUseCase(Preconditions.checkNotNullFromComponent(appComponent.agreePolicyUpdateRepository()));
            }
        }

        /**
         * This provider and the two below fetch from AppComponent on every get(), so whether they
         * return the same object each time is decided by AppComponent.
         */
        static final class CoroutineDispatchersProvider implements Provider {
            private final AppComponent appComponent;

            CoroutineDispatchersProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return provideCoroutineDispatchers();
            }

            public CoroutineContextProvider provideCoroutineDispatchers() {
                return Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers());
            }
        }

        static final class CurrentTimeProvider implements Provider {
            private final AppComponent appComponent;

            CurrentTimeProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return provideCurrentTime();
            }

            public TimeProvider provideCurrentTime() {
                return Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider());
            }
        }

        static final class DriverPolicyAgreementRepositoryProvider implements Provider {
            private final AppComponent appComponent;

            DriverPolicyAgreementRepositoryProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Object get() {
                return provideDriverPolicyAgreementRepository();
            }

            public PolicyAgreementCache provideDriverPolicyAgreementRepository() {
                return Preconditions.checkNotNullFromComponent(appComponent.driverPolicyAgreementRepository());
            }
        }
    }
}
