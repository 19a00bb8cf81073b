/*
 * Builds the object graph for the driver profile screen from an app-wide AppComponent and injects
 * it into DriverProfileFragment. A caller gets a Builder from builder(), supplies the
 * AppComponent, and calls build(). The resulting component wires its javax.inject providers once,
 * in its constructor. Most providers are small adapters that ask the AppComponent for one
 * dependency on each get(). Factory-made providers combine those adapters into an onboarding use
 * case, an interactor and finally the DriverProfileViewModel provider. Injection hands the
 * fragment a MapViewModelFactory whose map holds only that view model, so the fragment's view
 * model is produced through this provider graph.
 */
package app.driver;

import androidx.lifecycle.ViewModel;

import javax.inject.Provider;

import android.content.Context;

import com.garterio.driver.module_personal_center.mvvm.view.DriverProfileFragment;
import com.garterio.driver.module_personal_center.mvvm.viewmodel.DriverProfileViewModel;
import com.garterio.global.driver.domain.login.ILoginRepository;
import com.garterio.lib_common.di.AppComponent;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

/**
 * Wires the driver profile screen's dependencies from the app-wide component.
 */
public final class DriverProfileComponents {
    /**
     * Each call returns a fresh Builder with no component set, so setAppComponent must be called
     * on it before build.
     */
    public static DriverProfileFragmentComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Holds the single required input; the private constructor means instances come only from
     * builder().
     */
    static final class Builder implements DriverProfileFragmentComponent.Builder {
        private AppComponent component;

        private Builder() {}

        @Override
        public DriverProfileFragmentComponent.Builder setAppComponent(AppComponent appComponent) {
            return withComponent(appComponent);
        }

        /**
         * Stores the component after the null check and returns this so calls can be chained; a
         * second call replaces the earlier component, and build uses whichever was set last.
         */
        public Builder withComponent(AppComponent appComponent) {
            component = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public DriverProfileFragmentComponent build() {
            // Checks that a component was supplied before it reaches the constructor; build can be
            // called more than once, and each call makes a separate component over the same
            // AppComponent.
            Preconditions.checkBuilderRequirement(component, AppComponent.class);
            return new DriverProfileComponentImpl(component);
        }
    }

    /**
     * Every provider field below is assigned exactly once, in initialize, and is then either
     * passed into a factory or read by viewModelProviderMap.
     */
    static final class DriverProfileComponentImpl implements DriverProfileFragmentComponent {
        private final DriverProfileComponentImpl self = this;

        private Provider<EventSink> sensorTrackerHandlerProvider;

        private Provider<FlagRepository> profileTooltipsFlagRepositoryProvider;

        private Provider<ProfileRepository> profileDetailRepositoryProvider;

        private Provider<DriverAccountService> driverAccountRepositoryProvider;

        private Provider<ILoginRepository> loginRepositoryProvider;

        private Provider<OnboardingRepository> driverOnboardingRepositoryProvider;

        private Provider<OnboardingStatusChecker> profileInteractorProvider;

        private Provider<ResourceResolver> localDataStoreProvider;

        private Provider<DriverLogger> appLoggerProvider;

        private Provider<Context> contextProvider;

        private Provider<DriverProfileViewModel> driverProfileViewModelProvider;

        private Provider<CoroutineContextProvider> appCoroutineDispatchersProvider;

        private Provider<CommonConfigStore> commonConfigProvider;

        private Provider<ProfileStateMapper> appStateStoreProvider;

        private Provider<FetchOnboardingStatusUseCase> onboardingUseCaseProvider;

        private Provider<OffboardingRepository> driverOffBoardingRepositoryProvider;

        private Provider<WithdrawPreferenceStore> depositWithdrawalToolTipRepositoryProvider;

        /**
         * Wiring happens during construction, so by the time build returns every provider field
         * has already been assigned.
         */
        private DriverProfileComponentImpl(AppComponent appComponent) {
            initialize(appComponent);
        }

        /**
         * A new immutable map is built on every call, but the provider inside it is the same field
         * each time, so all maps share one view model provider.
         */
        private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviderMap() {
            // The raw cast widens the typed provider to Provider<ViewModel>; the map holds
            // only DriverProfileViewModel, so the factory can supply no other view model class.
            return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(DriverProfileViewModel.class, (Provider) driverProfileViewModelProvider);
        }

        /**
         * Called once per inject, so each injected fragment receives its own factory instance
         * backed by the shared providers.
         */
        private MapViewModelFactory viewModelFactory() {
            return new MapViewModelFactory(viewModelProviderMap());
        }

        /**
         * Order matters: each factory call receives the current value of the provider fields it is
         * given, so every field it takes must already be assigned above it, and moving a line
         * above its inputs would pass null. The adapters built straight from appComponent come
         * first because they depend on nothing else here.
         */
        private void initialize(AppComponent appComponent) {
            sensorTrackerHandlerProvider = new SensorTrackerHandlerProvider(appComponent);
            profileTooltipsFlagRepositoryProvider = new DriverProfileTooltipsFlagRepositoryProvider(appComponent);
            profileDetailRepositoryProvider = new ProfileDetailRepositoryProvider(appComponent);
            driverAccountRepositoryProvider = new DriverAccountRepositoryProvider(appComponent);
            loginRepositoryProvider = new LoginRepositoryProvider(appComponent);
            driverOnboardingRepositoryProvider = new DriverOnboardingRepositoryProvider(appComponent);
            driverOffBoardingRepositoryProvider = new DriverOffBoardingRepositoryProvider(appComponent);
            depositWithdrawalToolTipRepositoryProvider = new DepositWithdrawalToolTipRepositoryProvider(appComponent);
            // Takes the onboarding repository provider, which is why it follows the adapter block;
            // its result feeds profileInteractorProvider on the next line.
            onboardingUseCaseProvider = DriverDocumentFactory.createFactory(driverOnboardingRepositoryProvider);
            // Combines six providers; the offboarding, deposit-withdrawal tooltip and onboarding
            // use case providers reach the view model only through this one.
            profileInteractorProvider = DriverLoginFactory.createFactory(
            driverOffBoardingRepositoryProvider,
            driverAccountRepositoryProvider,
            depositWithdrawalToolTipRepositoryProvider,
            driverOnboardingRepositoryProvider,
            onboardingUseCaseProvider,
            loginRepositoryProvider);
            // Context feeds a two-step chain: ContextHelperFactory wraps it as
            // localDataStoreProvider, then ProxyProvider wraps that as appStateStoreProvider, so
            // these three lines must keep this order.
            contextProvider = new ContextProvider(appComponent);
            localDataStoreProvider = ContextHelperFactory.create(contextProvider);
            appStateStoreProvider = ProxyProvider.create(localDataStoreProvider);
            // These three adapters are used only as direct view model inputs, so they just need to
            // come before the view model line.
            appCoroutineDispatchersProvider = new AppCoroutineDispatchersProvider(appComponent);
            commonConfigProvider = new CommonConfigProvider(appComponent);
            appLoggerProvider = new AppLoggerProvider(appComponent);
            // Assigned last because it takes eleven providers built above; the context reaches the
            // view model only indirectly, through appStateStoreProvider.
            driverProfileViewModelProvider = DriverProfileViewModelFactory.create(
            sensorTrackerHandlerProvider,
            profileTooltipsFlagRepositoryProvider,
            profileDetailRepositoryProvider,
            driverAccountRepositoryProvider,
            loginRepositoryProvider,
            driverOnboardingRepositoryProvider,
            profileInteractorProvider,
            appStateStoreProvider,
            appCoroutineDispatchersProvider,
            commonConfigProvider,
            appLoggerProvider);
        }

        /**
         * The instance that injectFragment returns is discarded here; the fragment is changed in
         * place.
         */
        @Override
        public void inject(DriverProfileFragment driverProfileFragment) {
            injectFragment(driverProfileFragment);
        }

        private DriverProfileFragment injectFragment(DriverProfileFragment instance) {
            // The view model factory is the only member this component sets on the fragment.
            DriverProfileFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactory());
            return instance;
        }

        /**
         * Adapter from the AppComponent to a raw Provider: get() returns Object so it can be
         * stored in the typed Provider<EventSink> field. It asks the component again on every call
         * and keeps nothing itself.
         */
        static final class SensorTrackerHandlerProvider implements Provider {
            private final AppComponent component;

            SensorTrackerHandlerProvider(AppComponent appComponent) {
                this.component = appComponent;
            }

            @Override
            public Object get() {
                return sensorTrackerHandler();
            }

            public EventSink sensorTrackerHandler() {
                // The AppComponent result passes through Preconditions.checkNotNullFromComponent
                // before it is returned.
                return Preconditions.checkNotNullFromComponent(component.sensorTrackerHandler());
            }
        }

        /**
         * Same adapter pattern; supplies the tooltip flag repository, which goes directly to the
         * view model factory.
         */
        static final class DriverProfileTooltipsFlagRepositoryProvider implements Provider {
            private final AppComponent component;

            DriverProfileTooltipsFlagRepositoryProvider(AppComponent appComponent) {
                this.component = appComponent;
            }

            @Override
            public Object get() {
                return driverProfileTooltipsFlagRepository();
            }

            public FlagRepository driverProfileTooltipsFlagRepository() {
                return Preconditions.checkNotNullFromComponent(component.driverProfileTooltipsFlagRepository());
            }
        }

        /**
         * Supplies the profile detail repository, another direct view model input.
         */
        static final class ProfileDetailRepositoryProvider implements Provider {
            private final AppComponent component;

            ProfileDetailRepositoryProvider(AppComponent appComponent) {
                this.component = appComponent;
            }

            @Override
            public Object get() {
                return profileDetailRepository();
            }

            public ProfileRepository profileDetailRepository() {
                return Preconditions.checkNotNullFromComponent(component.profileDetailRepository());
            }
        }

        /**
         * Supplies the account service to both the interactor and the view model, so the two share
         * this one provider object.
         */
        static final class DriverAccountRepositoryProvider implements Provider {
            private final AppComponent component;

            DriverAccountRepositoryProvider(AppComponent appComponent) {
                this.component = appComponent;
            }

            @Override
            public Object get() {
                return driverAccountRepository();
            }

            public DriverAccountService driverAccountRepository() {
                return Preconditions.checkNotNullFromComponent(component.driverAccountRepository());
            }
        }

        /**
         * Like the account service, this login repository provider is passed to both the
         * interactor and the view model factory.
         */
        static final class LoginRepositoryProvider implements Provider {
            private final AppComponent component;

            LoginRepositoryProvider(AppComponent appComponent) {
                this.component = appComponent;
            }

            @Override
            public Object get() {
                return loginRepository();
            }

            public ILoginRepository loginRepository() {
                return Preconditions.checkNotNullFromComponent(component.loginRepository());
            }
        }

        /**
         * The most widely shared input: the onboarding use case, the interactor and the view model
         * all receive this provider.
         */
        static final class DriverOnboardingRepositoryProvider implements Provider {
            private final AppComponent component;

            DriverOnboardingRepositoryProvider(AppComponent appComponent) {
                this.component = appComponent;
            }

            @Override
            public Object get() {
                return driverOnboardingRepository();
            }

            public OnboardingRepository driverOnboardingRepository() {
                return Preconditions.checkNotNullFromComponent(component.driverOnboardingRepository());
            }
        }

        /**
         * Used only by the interactor factory, never passed to the view model factory directly.
         */
        static final class DriverOffBoardingRepositoryProvider implements Provider {
            private final AppComponent component;

            DriverOffBoardingRepositoryProvider(AppComponent appComponent) {
                this.component = appComponent;
            }

            @Override
            public Object get() {
                return driverOffBoardingRepository();
            }

            public OffboardingRepository driverOffBoardingRepository() {
                return Preconditions.checkNotNullFromComponent(component.driverOffBoardingRepository());
            }
        }

        /**
         * Coroutine dispatchers adapter, passed straight to the view model factory.
         */
        static final class AppCoroutineDispatchersProvider implements Provider {
            private final AppComponent component;

            AppCoroutineDispatchersProvider(AppComponent appComponent) {
                this.component = appComponent;
            }

            @Override
            public Object get() {
                return appCoroutineDispatchers();
            }

            public AppCoroutineDispatchers appCoroutineDispatchers() {
                return Preconditions.checkNotNullFromComponent(component.appCoroutineDispatchers());
            }
        }

        /**
         * Reads the component's commonConfigProvider() accessor; the value goes straight to the
         * view model factory.
         */
        static final class CommonConfigProvider implements Provider {
            private final AppComponent component;

            CommonConfigProvider(AppComponent appComponent) {
                this.component = appComponent;
            }

            @Override
            public Object get() {
                return commonConfig();
            }

            public CommonConfigStore commonConfig() {
                return Preconditions.checkNotNullFromComponent(component.commonConfigProvider());
            }
        }

        /**
         * Logger adapter, the last of the view model's inputs in argument order.
         */
        static final class AppLoggerProvider implements Provider {
            private final AppComponent component;

            AppLoggerProvider(AppComponent appComponent) {
                this.component = appComponent;
            }

            @Override
            public Object get() {
                return appLogger();
            }

            public DriverLogger appLogger() {
                return Preconditions.checkNotNullFromComponent(component.appLogger());
            }
        }

        /**
         * Reads driverDepositWithdrawalToolTipRepository() from the component; used only by the
         * interactor factory.
         */
        static final class DepositWithdrawalToolTipRepositoryProvider implements Provider {
            private final AppComponent component;

            DepositWithdrawalToolTipRepositoryProvider(AppComponent appComponent) {
                this.component = appComponent;
            }

            @Override
            public Object get() {
                return depositWithdrawalToolTipRepository();
            }

            public WithdrawPreferenceStore depositWithdrawalToolTipRepository() {
                return Preconditions.checkNotNullFromComponent(component.driverDepositWithdrawalToolTipRepository());
            }
        }

        /**
         * Its only consumer here is ContextHelperFactory in initialize; nothing else receives the
         * context provider directly.
         */
        static final class ContextProvider implements Provider {
            private final AppComponent component;

            ContextProvider(AppComponent appComponent) {
                this.component = appComponent;
            }

            @Override
            public Object get() {
                return context();
            }

            public Context context() {
                return Preconditions.checkNotNullFromComponent(component.context());
            }
        }
    }
}
