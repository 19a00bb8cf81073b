/*
 * Assembles an activity-scoped injector for two delivery fragments from a single AppComponent.
 * builder() hands out a ComponentBuilderImpl; setAppComponent stores the AppComponent, and build
 * passes it to ComponentImpl, whose constructor wires every provider once in initialize. The two
 * inject methods then push dependencies into a fragment: some values are read straight from the
 * AppComponent, some helpers are newly built on each call, and view models are reached through a
 * class-to-provider map inside a MapViewModelFactory. Each nested provider class forwards get() to
 * one AppComponent accessor, so values are fetched again on every get() rather than stored here.
 */
package app.driver;

import androidx.lifecycle.ViewModel;

import javax.inject.Provider;

import com.ellenia.module_plus.deliveryPlusSetting.ui.DeliveryPlusSettingFragment;
import com.ellenia.module_plus.deliveryPlusSetting.viewModel.DeliveryPlusSettingViewModel;
import com.ellenia.module_plus.deliveryPlusWebView.ui.DeliveryPlusFragment;
import com.ellenia.module_plus.deliveryPlusWebView.viewModel.DeliveryPlusViewModel;
import com.garterio.common_android.monitor.impl.WebViewMonitor;
import com.garterio.global.driver.domain.login.ILoginRepository;
import com.garterio.lib_common.di.AppComponent;
import com.garterio.lib_common.utils.img.ImageCompressor;
import com.google.common.collect.ImmutableMap;

import java.util.Map;
import app.driver.DriverAccountService;

public final class DeliveryPlusComponent {
    /**
     * Each call returns a new builder with no AppComponent set.
     */
    public static ActivityComponent.ComponentBuilder builder() {
        return new ComponentBuilderImpl();
    }

    /**
     * Collects the single required input; setAppComponent and bindAppComponent both store it and
     * return this so calls can chain, and a later call replaces an earlier value.
     */
    static final class ComponentBuilderImpl implements ActivityComponent.ComponentBuilder {
        private AppComponent appComponent;

        @Override
        public ActivityComponent.ComponentBuilder setAppComponent(AppComponent appComponent) {
            return bindAppComponent(appComponent);
        }

        private ComponentBuilderImpl() {
        }

        public ComponentBuilderImpl bindAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public ActivityComponent build() {
            // build must follow setAppComponent, because checkBuilderRequirement is given the
            // stored field, which is still null if nothing was set. Each build creates a separate
            // ComponentImpl, so two builds yield two independent sets of providers.
            Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
            return new ComponentImpl(this.appComponent);
        }
    }

    /**
     * Owns the provider graph for one activity scope; the provider fields are assigned only in
     * initialize and afterwards only read, by the view-model map and the factories built in
     * initialize.
     */
    static final class ComponentImpl implements ActivityComponent {
        private Provider<WebUrlDecorator> accountServiceProvider;
        private Provider<UrlFilter> apiClientProvider;
        private Provider<StringStore> apiRouteProvider;
        private Provider<DriverTripInfo> appConfigProvider;
        private Provider<Triple3Holder> appCoroutineDispatchersProvider;
        private Provider<DriverLogger> appLoggerProvider;
        private final ComponentImpl componentImpl = this;
        private Provider<TimeProvider> currentTimeProvider;
        private Provider<DeliveryModeRepository> deliveryPlusRepositoryProvider;
        private Provider<DeliveryPlusSettingViewModel> deliveryPlusSettingViewModelProvider;
        private Provider<DeliveryPlusViewModel> deliveryPlusViewModelProvider;
        private Provider<DriverAccountService> driverAccountRepositoryProvider;
        private Provider<LocationStore> locationTempStoreRepositoryProvider;
        private Provider<ILoginRepository> loginRepositoryProvider;
        private Provider<OrderFilterDataSource> orderFilterDataSourceRepositoryProvider;
        private Provider<DriverAccountInfoUseCase> orderFilterServiceProvider;
        private Provider<EventSink> sensorTrackerHandlerProvider;
        private Provider<Keyed> traceIdProvider;
        private Provider<ProfileInfo> urlConfigProvider;
        /**
         * Kept after initialize because the helper methods and both inject methods call accessors
         * on it each time they run.
         */
        private final AppComponent appComponent;

        private ComponentImpl(AppComponent appComponent) {
            this.appComponent = appComponent;
            // Runs inside the constructor so every provider field is set before any inject method
            // or the view-model map can read it.
            initialize(appComponent);
        }

        /**
         * Builds a new PermissionChecker from the AppComponent context on every call; nothing is
         * cached, so the fragment and the file selector built for it each receive their own
         * instance.
         */
        private PermissionChecker permissionUtil() {
            return new PermissionChecker(Preconditions.checkNotNullFromComponent(this.appComponent.context()));
        }

        /**
         * Returns a new ImageCompressor on every call, built from the AppComponent's remote-config
         * provider and context.
         */
        private ImageCompressor imageUtil() {
            return new ImageCompressor(Preconditions.checkNotNullFromComponent(this.appComponent.firebaseRemoteConfigProvider()), Preconditions.checkNotNullFromComponent(this.appComponent.context()));
        }

        /**
         * Composes the file selector from the logger, the coroutine dispatchers and a freshly made
         * ImageCompressor and PermissionChecker; calling it twice yields two unrelated helper
         * trees.
         */
        private BottomFileSelectorUtil bottomMenuPickerViewUtil() {
            return new BottomFileSelectorUtil(Preconditions.checkNotNullFromComponent(this.appComponent.appLogger()), Preconditions.checkNotNullFromComponent(this.appComponent.appCoroutineDispatchers()), imageUtil(), permissionUtil());
        }

        /**
         * Builds a WebViewMonitor from three AppComponent accessors; baseWebViewTracker wraps a
         * new one each time it runs.
         */
        private WebViewMonitor webViewMonitor() {
            return new WebViewMonitor(Preconditions.checkNotNullFromComponent(this.appComponent.argus()), Preconditions.checkNotNullFromComponent(this.appComponent.appConfigProvider()), Preconditions.checkNotNullFromComponent(this.appComponent.driverInfoProvider()));
        }

        /**
         * Combines the logger, the event sink and a new WebViewMonitor into the tracker handed to
         * DeliveryPlusFragment.
         */
        private WebViewTracker baseWebViewTracker() {
            return new WebViewTracker(Preconditions.checkNotNullFromComponent(this.appComponent.appLogger()), Preconditions.checkNotNullFromComponent(this.appComponent.sensorTrackerHandler()), webViewMonitor());
        }

        /**
         * Maps each view-model class to the provider set in initialize. The raw Provider casts let
         * the specific provider types sit under the Provider<ViewModel> value type.
         * ImmutableMap.of rejects duplicate keys and null values, so any added entry needs a
         * distinct class and a provider field that is already assigned.
         */
        private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfBaseViewModel() {
            return ImmutableMap.of(DeliveryPlusViewModel.class, (Provider) this.deliveryPlusViewModelProvider, DeliveryPlusSettingViewModel.class, (Provider) this.deliveryPlusSettingViewModelProvider);
        }

        /**
         * A new factory is built per injection, but every one wraps the same provider objects, so
         * both fragments resolve view models through identical providers.
         */
        private MapViewModelFactory mapViewModelFactory() {
            return new MapViewModelFactory(getMapOfClassOfAndProviderOfBaseViewModel());
        }

        /**
         * Order matters: each factory call reads provider fields that must already be assigned,
         * since a field read too early is still null and would be passed on as null. For example
         * apiRouteProvider is set before UrlFilterFactory.create reads it, and
         * accountServiceProvider, built from six providers, is set before the
         * DeliveryPlusViewModel factory receives it.
         */
        private void initialize(AppComponent appComponent) {
            this.deliveryPlusRepositoryProvider = new DeliveryPlusRepositoryProvider(appComponent);
            this.driverAccountRepositoryProvider = new DriverAccountRepositoryProvider(appComponent);
            this.loginRepositoryProvider = new LoginRepositoryProvider(appComponent);
            this.locationTempStoreRepositoryProvider = new LocationTempStoreRepositoryProvider(appComponent);
            this.urlConfigProvider = new UrlConfigProvider(appComponent);
            this.sensorTrackerHandlerProvider = new SensorTrackerHandlerProvider(appComponent);
            this.appConfigProvider = new AppConfigProvider(appComponent);
            this.apiRouteProvider = new ApiRouteProvider(appComponent);
            this.apiClientProvider = UrlFilterFactory.create(this.apiRouteProvider);
            this.currentTimeProvider = new CurrentTimeProviderProvider(appComponent);
            this.traceIdProvider = new TraceIdProviderProvider(appComponent);
            this.accountServiceProvider = LoginFlowFactory.create(this.driverAccountRepositoryProvider, this.loginRepositoryProvider, this.appConfigProvider, this.apiClientProvider, this.currentTimeProvider, this.traceIdProvider);
            // Also stored in the field because the settings view-model factory further down reads
            // it from there.
            AppCoroutineDispatchersProvider appCoroutineDispatchersProvider = new AppCoroutineDispatchersProvider(appComponent);
            this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
            this.deliveryPlusViewModelProvider = DeliveryPlusViewModel_Factory.create(this.deliveryPlusRepositoryProvider, this.driverAccountRepositoryProvider, this.loginRepositoryProvider, this.locationTempStoreRepositoryProvider, this.urlConfigProvider, this.sensorTrackerHandlerProvider, this.accountServiceProvider, appCoroutineDispatchersProvider, this.appConfigProvider);
            this.orderFilterDataSourceRepositoryProvider = new OrderFilterDataSourceRepositoryProvider(appComponent);
            // The order-filter data source provider must be assigned first; this use-case factory
            // also reuses the driver-account provider shared with the login flow.
            this.orderFilterServiceProvider = DriverAccountInfoUseCaseFactory.create(this.orderFilterDataSourceRepositoryProvider, this.driverAccountRepositoryProvider);
            // Assigned last because only the settings view-model factory reads it;
            // DeliveryPlusFragment gets its logger from the AppComponent directly instead.
            AppLoggerProvider appLoggerProvider = new AppLoggerProvider(appComponent);
            this.appLoggerProvider = appLoggerProvider;
            this.deliveryPlusSettingViewModelProvider = DeliveryPlusSettingViewModel_Factory.create(this.orderFilterServiceProvider, this.deliveryPlusRepositoryProvider, this.appCoroutineDispatchersProvider, appLoggerProvider);
        }

        @Override
        public void injectDeliveryPlusFragment(DeliveryPlusFragment deliveryPlusFragment) {
            // Delegates to the private variant, which returns the fragment; the return value is
            // dropped because this interface method is void.
            injectDeliveryPlusFragment2(deliveryPlusFragment);
        }

        @Override
        public void injectDeliveryPlusSettingFragment(DeliveryPlusSettingFragment deliveryPlusSettingFragment) {
            injectDeliveryPlusSettingFragment2(deliveryPlusSettingFragment);
        }

        /**
         * Fills six members in sequence. The file selector and the permission helper each build
         * their own PermissionChecker, and the tracker and view-model factory are new objects per
         * call, so a second injection passes fresh instances; the location store and logger come
         * straight from the AppComponent.
         */
        private DeliveryPlusFragment injectDeliveryPlusFragment2(DeliveryPlusFragment deliveryPlusFragment) {
            DeliveryPlusFragment_MembersInjector.injectLocationTempStoreRepository(deliveryPlusFragment, Preconditions.checkNotNullFromComponent(this.appComponent.locationTempStoreRepository()));
            DeliveryPlusFragment_MembersInjector.injectPermissionHelper(deliveryPlusFragment, permissionUtil());
            DeliveryPlusFragment_MembersInjector.injectBottomFileSelectorUtil(deliveryPlusFragment, bottomMenuPickerViewUtil());
            DeliveryPlusFragment_MembersInjector.injectAppLogger(deliveryPlusFragment, Preconditions.checkNotNullFromComponent(this.appComponent.appLogger()));
            DeliveryPlusFragment_MembersInjector.injectWebViewTrackHandler(deliveryPlusFragment, baseWebViewTracker());
            DeliveryPlusFragment_MembersInjector.injectViewModelFactory(deliveryPlusFragment, mapViewModelFactory());
            return deliveryPlusFragment;
        }

        /**
         * Sets the view-model factory first, then reads the event sink and URL configuration
         * straight from the AppComponent rather than through the stored providers, using the same
         * accessors those providers call.
         */
        private DeliveryPlusSettingFragment injectDeliveryPlusSettingFragment2(DeliveryPlusSettingFragment deliveryPlusSettingFragment) {
            DeliveryPlusSettingFragment_MembersInjector.injectViewModelFactory(deliveryPlusSettingFragment, mapViewModelFactory());
            DeliveryPlusSettingFragment_MembersInjector.injectSensorTrackHandler(deliveryPlusSettingFragment, Preconditions.checkNotNullFromComponent(this.appComponent.sensorTrackerHandler()));
            DeliveryPlusSettingFragment_MembersInjector.injectUrlConfigProvider(deliveryPlusSettingFragment, Preconditions.checkNotNullFromComponent(this.appComponent.urlConfigProvider()));
            return deliveryPlusSettingFragment;
        }

        /**
         * Every nested provider below follows one pattern: it keeps the AppComponent and, on each
         * get(), calls a single accessor on it through checkNotNullFromComponent, caching nothing.
         * get() returns Object because the class implements the raw Provider type; the typed
         * method gives the concrete type to direct callers.
         */
        static final class ApiRouteProvider implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return provideApiRoute();
            }

            ApiRouteProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            /**
             * Read only by UrlFilterFactory in initialize, so the URL filter provider reaches the
             * route store through this forwarder.
             */
            public StringStore provideApiRoute() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.apiRouteProvider());
            }
        }

        /**
         * Shared by the login-flow factory and the DeliveryPlusViewModel factory.
         */
        static final class AppConfigProvider implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return provideAppConfig();
            }

            AppConfigProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            public DriverTripInfo provideAppConfig() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.appConfigProvider());
            }
        }

        /**
         * Both view-model factories receive this same instance.
         */
        static final class AppCoroutineDispatchersProvider implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return provideAppCoroutineDispatchers();
            }

            AppCoroutineDispatchersProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            public Triple3Holder provideAppCoroutineDispatchers() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.appCoroutineDispatchers());
            }
        }

        /**
         * Only the settings view-model factory uses this provider.
         */
        static final class AppLoggerProvider implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return provideAppLogger();
            }

            AppLoggerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            public DriverLogger provideAppLogger() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.appLogger());
            }
        }

        /**
         * Consumed only by the login-flow factory.
         */
        static final class CurrentTimeProviderProvider implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return provideCurrentTime();
            }

            CurrentTimeProviderProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            public CurrentTimeProvider provideCurrentTime() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.currentTimeProvider());
            }
        }

        /**
         * Used by both view-model factories.
         */
        static final class DeliveryPlusRepositoryProvider implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return provideDeliveryPlusRepository();
            }

            DeliveryPlusRepositoryProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            public DeliveryModeRepository provideDeliveryPlusRepository() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.deliveryPlusRepository());
            }
        }

        /**
         * Passed to three consumers: the login flow, the DeliveryPlusViewModel factory and the
         * account-info use case.
         */
        static final class DriverAccountRepositoryProvider implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return provideDriverAccountRepository();
            }

            DriverAccountRepositoryProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            public DriverAccountService provideDriverAccountRepository() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.driverAccountRepository());
            }
        }

        /**
         * Forwarder for the DeliveryPlusViewModel factory; the fragment's own location store is
         * read from the AppComponent directly during injection.
         */
        static final class LocationTempStoreRepositoryProvider implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return provideLocationTempStoreRepository();
            }

            LocationTempStoreRepositoryProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            public LocationStore provideLocationTempStoreRepository() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.locationTempStoreRepository());
            }
        }

        /**
         * Shared by the login-flow factory and the DeliveryPlusViewModel factory.
         */
        static final class LoginRepositoryProvider implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return provideLoginRepository();
            }

            LoginRepositoryProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            public ILoginRepository provideLoginRepository() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.loginRepository());
            }
        }

        /**
         * Input to the account-info use-case factory only.
         */
        static final class OrderFilterDataSourceRepositoryProvider implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return provideOrderFilterDataSourceRepository();
            }

            OrderFilterDataSourceRepositoryProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            public OrderFilterDataSource provideOrderFilterDataSourceRepository() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.orderFilterDataSourceRepository());
            }
        }

        /**
         * Used by the DeliveryPlusViewModel factory; the settings fragment gets its event sink
         * from the AppComponent directly.
         */
        static final class SensorTrackerHandlerProvider implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return provideSensorTrackerHandler();
            }

            SensorTrackerHandlerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            public EventSink provideSensorTrackerHandler() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.sensorTrackerHandler());
            }
        }

        /**
         * Supplies the login-flow factory only.
         */
        static final class TraceIdProviderProvider implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return provideTraceId();
            }

            TraceIdProviderProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            public Keyed provideTraceId() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.traceIdProvider());
            }
        }

        /**
         * Given to the DeliveryPlusViewModel factory; the settings fragment reads the same
         * accessor directly at injection.
         */
        static final class UrlConfigProvider implements Provider {
            private final AppComponent appComponent;

            @Override
            public Object get() {
                return provideUrlConfig();
            }

            UrlConfigProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            public ProfileInfo provideUrlConfig() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.urlConfigProvider());
            }
        }
    }
}
