/*
 * Wires the SOS fragment's dependencies by hand. builder() returns a SosComponentBuilder that
 * needs an AppComponent, and build() then creates a SosComponentImpl with a fresh SosModule. The
 * impl's initialize() wraps AppComponent accessors in small providers and derives context helpers,
 * an address resolver and a SosViewModelBuilder from them. It ends with a provider of
 * SosFragmentViewModel.Factory, and inject() takes one factory from that provider and sets it on
 * the fragment.
 */
package app.driver;

import javax.inject.Provider;

import android.content.Context;

import com.ellenia.post.search.GeocodeSearch;
import com.garterio.common_android.di.ActivityModule;
import com.garterio.driver.module_record.mvvm.ridehailingemergency.SosFragment;
import com.garterio.driver.module_record.mvvm.ridehailingemergency.SosFragmentViewModel;
import com.garterio.driver.module_record.mvvm.ridehailingemergency.SosModule;
import com.garterio.lib_common.di.AppComponent;

public final class SosComponent {
    /**
     * Returned under the interface type, so callers see only the bind and build methods.
     */
    public static SosFragmentComponent.SosFragmentComponentBuilder builder() {
        return new SosComponentBuilder();
    }

    /**
     * The stored AppComponent is its only state; the ActivityModule it accepts is never kept.
     */
    static final class SosComponentBuilder implements SosFragmentComponent.SosFragmentComponentBuilder {
        private AppComponent appComponent;

        /**
         * Private, so instances come only from within SosComponent, here via builder().
         */
        private SosComponentBuilder() {
        }

        @Override
        public SosFragmentComponent.SosFragmentComponentBuilder bindAppComponent(final AppComponent appComponent) {
            // Delegates to the concrete setter, which returns the narrower SosComponentBuilder
            // type.
            return this.setAppComponent(appComponent);
        }

        @Override
        @Deprecated
        public SosFragmentComponent.SosFragmentComponentBuilder bindActivityModule(final ActivityModule activityModule) {
            return this.setActivityModule(activityModule);
        }

        public SosComponentBuilder setAppComponent(final AppComponent appComponent) {
            // The value goes through Preconditions.checkNotNull before it is stored. A second call
            // replaces the earlier component.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Deprecated
        public SosComponentBuilder setActivityModule(final ActivityModule activityModule) {
            // The module is not used by this component; it is only null-checked.
            Preconditions.checkNotNull(activityModule);
            return this;
        }

        @Override
        public SosFragmentComponent build() {
            // Guards the one required input, because every AppComponent-backed provider in the
            // impl reads from this.appComponent.
            Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
            // A new SosModule is made per build, so two build() calls produce two separate graphs
            // that share only the AppComponent.
            return new SosComponentImpl(new SosModule(), this.appComponent);
        }
    }

    /**
     * Holds the provider graph that initialize() sets up once; after that the fields are only
     * read.
     */
    static final class SosComponentImpl implements SosFragmentComponent {
        private final SosComponentImpl sosComponentImpl;
        private Provider<RegionRepository> regionConfigProvider;
        private Provider<GeocodeSearch> geocodeSearchProvider;
        private Provider<SosFragmentViewModel.Factory> viewModelProvider;
        private Provider<EventSink> sensorTrackerProvider;
        private Provider<Context> contextProvider;
        private Provider<SosAddressResolver> sosRepositoryProvider;
        private Provider<PhoneDialer> sosMapperProvider;
        private SosViewModelBuilder sosViewModelFactory;
        private Provider<ResourceResolver> dataProvider;
        private Provider<LocationStore> locationTempStoreProvider;
        private Provider<DriverLogger> loggerProvider;
        private Provider<Triple3Holder> dispatchersProvider;
        private Provider<DriverLocationUpdater> driverEmergencyProvider;

        private SosComponentImpl(final SosModule sosModule, final AppComponent appComponent) {
            this.sosComponentImpl = this;
            // Runs from the constructor, so every provider is assigned before inject can be
            // called.
            this.initialize(sosModule, appComponent);
        }

        private void initialize(final SosModule sosModule, final AppComponent appComponent) {
            // AppComponent-backed providers are created before anything that takes them as
            // arguments. Passing a field before its assignment would hand null to the create call.
            this.driverEmergencyProvider = new DriverEmergencyRepositoryProvider(appComponent);
            this.dispatchersProvider = new AppCoroutineDispatchersProvider(appComponent);
            this.locationTempStoreProvider = new LocationTempStoreRepositoryProvider(appComponent);
            this.regionConfigProvider = new RegionConfigRepositoryProvider(appComponent);
            this.sensorTrackerProvider = new SensorTrackerHandlerProvider(appComponent);
            this.contextProvider = new ContextProvider(appComponent);
            // Both context-derived providers are built from contextProvider, so they must come
            // after its assignment on the line above.
            this.sosMapperProvider = ContextHelperProvider.create(this.contextProvider);
            this.dataProvider = ContextHelperFactory.create(this.contextProvider);
            this.loggerProvider = new AppLoggerProvider(appComponent);
            // The only provider built from SosModule rather than the AppComponent. The resolver on
            // the next line combines it with loggerProvider, so both must exist first.
            this.geocodeSearchProvider = SosGeocodeSearchProvider.create(sosModule);
            this.sosRepositoryProvider = SosAddressResolverProvider.create(this.loggerProvider, this.geocodeSearchProvider);
            // The nine providers follow SosViewModelBuilder.create's parameter order: emergency
            // repository, dispatchers, location store, region config, sensor tracker, the two
            // context-derived providers, the address resolver and the logger.
            this.sosViewModelFactory = SosViewModelBuilder.create(this.driverEmergencyProvider, this.dispatchersProvider, this.locationTempStoreProvider, this.regionConfigProvider, this.sensorTrackerProvider, this.sosMapperProvider, this.dataProvider, this.sosRepositoryProvider, this.loggerProvider);
            // Comes last because it needs the finished view model builder; inject() reads only
            // this provider.
            this.viewModelProvider = SosViewModelFactoryImpl.provide(this.sosViewModelFactory);
        }

        @Override
        public void inject(final SosFragment sosFragment) {
            // The instance returned by injectSosFragment is ignored, since the fragment is changed
            // in place.
            this.injectSosFragment(sosFragment);
        }

        private SosFragment injectSosFragment(final SosFragment instance) {
            // get() runs on each injection, so each fragment receives whatever the factory
            // provider yields at that moment.
            SosFragment_MembersInjector.injectViewModelFactory(instance, this.viewModelProvider.get());
            return instance;
        }

        /**
         * Each of the seven nested providers wraps one AppComponent accessor. Its get() delegates
         * to a provide method that calls the accessor on every request, with no caching, and
         * passes the result through Preconditions.checkNotNullFromComponent.
         */
        static final class AppLoggerProvider implements Provider<DriverLogger> {
            private final AppComponent appComponent;

            AppLoggerProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public DriverLogger get() {
                return this.provideLogger();
            }

            /**
             * This same provider instance goes both to the address resolver and to the view model
             * builder.
             */
            public DriverLogger provideLogger() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.appLogger());
            }
        }

        /**
         * Supplies the EventSink argument of the view model builder.
         */
        static final class SensorTrackerHandlerProvider implements Provider<EventSink> {
            private final AppComponent appComponent;

            SensorTrackerHandlerProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public EventSink get() {
                return this.provideHandler();
            }

            public EventSink provideHandler() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.sensorTrackerHandler());
            }
        }

        /**
         * Supplies the RegionRepository passed to the view model builder.
         */
        static final class RegionConfigRepositoryProvider implements Provider<RegionRepository> {
            private final AppComponent appComponent;

            RegionConfigRepositoryProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public RegionRepository get() {
                return this.provideRepository();
            }

            public RegionRepository provideRepository() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.regionConfigRepository());
            }
        }

        /**
         * Supplies the LocationStore passed to the view model builder.
         */
        static final class LocationTempStoreRepositoryProvider implements Provider<LocationStore> {
            private final AppComponent appComponent;

            LocationTempStoreRepositoryProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public LocationStore get() {
                return this.provideRepository();
            }

            public LocationStore provideRepository() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.locationTempStoreRepository());
            }
        }

        /**
         * Supplies the DriverLocationUpdater that is the view model builder's first argument.
         */
        static final class DriverEmergencyRepositoryProvider implements Provider<DriverLocationUpdater> {
            private final AppComponent appComponent;

            DriverEmergencyRepositoryProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public DriverLocationUpdater get() {
                return this.provideRepository();
            }

            public DriverLocationUpdater provideRepository() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.driverEmergencyRepository());
            }
        }

        /**
         * Supplies the Triple3Holder from appCoroutineDispatchers(), the view model builder's
         * second argument.
         */
        static final class AppCoroutineDispatchersProvider implements Provider<Triple3Holder> {
            private final AppComponent appComponent;

            AppCoroutineDispatchersProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Triple3Holder get() {
                return this.provideDispatchers();
            }

            public Triple3Holder provideDispatchers() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.appCoroutineDispatchers());
            }
        }

        /**
         * Root of the context-derived helpers, since ContextHelperProvider and
         * ContextHelperFactory are both created from this provider.
         */
        static final class ContextProvider implements Provider<Context> {
            private final AppComponent appComponent;

            ContextProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Context get() {
                return this.provideContext();
            }

            public Context provideContext() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.context());
            }
        }
    }
}
