/*
 * Builds a dependency-injection graph for the record order detail routing activity. builder()
 * returns a builder that needs an AppComponent, given through bindAppComponent or setAppComponent,
 * before build() is called. The component's constructor wires three providers, each reading one
 * dependency from the AppComponent, and combines them into the view-model provider. inject() gives
 * the activity a view-model factory backed by a one-entry map keyed by the view-model class. It
 * also gives the activity a sensor tracker taken from the AppComponent.
 */
package app.driver;

import androidx.lifecycle.ViewModel;

import javax.inject.Provider;

import com.garterio.driver.module_record.mvvm.recordorderdetailrouting.ui.RecordOrderDetailRoutingActivity;
import com.garterio.driver.module_record.mvvm.recordorderdetailrouting.viewmodel.RecordOrderDetailRoutingViewModel;
import com.garterio.lib_common.di.AppComponent;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

public final class RecordOrderDetailRoutingComponents {

    /**
     * Each call returns a new builder with no AppComponent set, so the caller must bind one before
     * build().
     */
    public static RecordOrderDetailRoutingComponent.RecordOrderDetailRoutingComponentBuilder builder() {
        return new RecordOrderDetailRoutingComponentBuilder();
    }

    static final class RecordOrderDetailRoutingComponentBuilder implements RecordOrderDetailRoutingComponent.RecordOrderDetailRoutingComponentBuilder {
        /**
         * Stays null until bindAppComponent or setAppComponent runs, and build() checks it as the
         * builder's only requirement.
         */
        private AppComponent appComponent;

        private RecordOrderDetailRoutingComponentBuilder() {}

        @Override
        public RecordOrderDetailRoutingComponent.RecordOrderDetailRoutingComponentBuilder bindAppComponent(final AppComponent appComponent) {
            // Delegates to the setter and returns the same builder for chaining, and a second call
            // replaces the stored component.
            return setAppComponent(appComponent);
        }

        public RecordOrderDetailRoutingComponentBuilder setAppComponent(final AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public RecordOrderDetailRoutingComponent build() {
            // Checks that the component was set before constructing, so a builder that was never
            // bound does not reach the implementation.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new RecordOrderDetailRoutingComponentImpl(appComponent);
        }
    }

    static final class RecordOrderDetailRoutingComponentImpl implements RecordOrderDetailRoutingComponent {
        private final AppComponent appComponent;

        private final RecordOrderDetailRoutingComponentImpl selfReference = this;

        private Provider<MapSdkPreloader> mapSdkProvider;

        private Provider<OrderApiService> orderRepositoryProvider;

        private Provider<Triple3Holder> dispatchersProvider;

        private Provider<RecordOrderDetailRoutingViewModel> viewModelProvider;

        /**
         * The same AppComponent is kept in a field for later injection and passed to initialize
         * for provider wiring.
         */
        private RecordOrderDetailRoutingComponentImpl(AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
            initialize(appComponentParam);

        }

        @SuppressWarnings("unchecked")
        private void initialize(final AppComponent appComponentParam) {
            this.mapSdkProvider = new RecordOrderDetailMapSdkProvider(appComponentParam);
            this.orderRepositoryProvider = new RecordOrderDetailOrderRepositoryProvider(appComponentParam);
            this.dispatchersProvider = new RecordOrderDetailCoroutineDispatchersProvider(appComponentParam);
            // Must run after the three assignments above because create takes those providers as
            // inputs, and moving it earlier would pass null fields.
            this.viewModelProvider = RecordOrderDetailRoutingViewModelProvider.create(mapSdkProvider, orderRepositoryProvider, dispatchersProvider);
        }

        @Override
        public void inject(final RecordOrderDetailRoutingActivity recordOrderDetailRoutingActivity) {
            injectActivity(recordOrderDetailRoutingActivity);
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders() {
            // The raw Provider cast stores the typed view-model provider under the map's
            // Provider<ViewModel> value type, and the map holds exactly one entry.
            return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(RecordOrderDetailRoutingViewModel.class, (Provider) viewModelProvider);
        }

        private MapViewModelFactory viewModelFactory() {
            // Runs on every injection, so each inject builds a new map and factory, all sharing
            // the single view-model provider from initialize.
            return new MapViewModelFactory(viewModelProviders());
        }

        private RecordOrderDetailRoutingActivity injectActivity(RecordOrderDetailRoutingActivity instance) {
            RecordOrderDetailRoutingActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
            // The sensor tracker is fetched from the AppComponent at injection time and passed
            // through checkNotNullFromComponent before it reaches the activity.
            RecordOrderDetailRoutingActivity_MembersInjector.injectSensor(instance, Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()));
            // Returns the instance it was given, and inject discards that value.
            return instance;
        }

        /**
         * Each get() call asks the AppComponent again for the map SDK preloader, because this
         * class caches nothing.
         */
        static final class RecordOrderDetailMapSdkProvider implements Provider<MapSdkPreloader> {
            private final AppComponent appComponent;

            RecordOrderDetailMapSdkProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public MapSdkPreloader get() {
                return provideMapSdk();
            }

            public MapSdkPreloader provideMapSdk() {
                return Preconditions.checkNotNullFromComponent(appComponent.mapSDKProvider());
            }
        }

        static final class RecordOrderDetailOrderRepositoryProvider implements Provider<OrderApiService> {
            private final AppComponent appComponent;

            RecordOrderDetailOrderRepositoryProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public OrderApiService get() {
                return provideOrderRepository();
            }

            public OrderApiService provideOrderRepository() {
                // The order service is read from the AppComponent's orderRepository accessor on
                // each get() call.
                return Preconditions.checkNotNullFromComponent(appComponent.orderRepository());
            }
        }

        static final class RecordOrderDetailCoroutineDispatchersProvider implements Provider<Triple3Holder> {
            private final AppComponent appComponent;

            RecordOrderDetailCoroutineDispatchersProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Triple3Holder get() {
                return provideDispatchers();
            }

            public Triple3Holder provideDispatchers() {
                // The coroutine dispatchers holder is fetched anew from the AppComponent on each
                // get() call, like the two providers above.
                return Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers());
            }
        }
    }
}
