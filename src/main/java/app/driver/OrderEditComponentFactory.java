/*
 * Builds the dependency graph for the order edit screens. A Builder takes an AppComponent and
 * produces OrderEditComponentImpl, whose inject methods fill each of four fragments with values
 * fetched from that AppComponent. The component creates its Provider fields once in initialize,
 * and those providers read the AppComponent only when get() is called. View models are reached
 * through a class-keyed map of providers wrapped in a MapViewModelFactory, which is rebuilt on
 * every injection, as are the helper objects made by the create methods. build must follow
 * bindAppComponent or setComponent, or it fails.
 */
package app.driver;

import androidx.lifecycle.ViewModel;

import com.garterio.driver.module_record.mvvm.orderedit.OrderEditDetailFragment;
import com.garterio.driver.module_record.mvvm.orderedit.OrderEditDetailViewModel;
import com.garterio.driver.module_record.mvvm.orderedit.OrderEditOngoingOrderListFragment;
import com.garterio.driver.module_record.mvvm.orderedit.OrderEditOngoingOrderListPageFragment;
import com.garterio.driver.module_record.mvvm.orderedit.OrderEditOngoingOrderListPageViewModel;
import com.garterio.driver.module_record.mvvm.orderedit.OrderEditSummaryFragment;
import com.garterio.driver.module_record.mvvm.orderedit.OrderEditSummaryViewModel;
import com.garterio.driver.module_record.mvvm.recordorderlist.RecordMainViewModel;
import com.garterio.lib_common.di.AppComponent;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

import org.simple.eventbus.EventBus;
import dagger.internal.Preconditions;
import javax.inject.Provider;

// Component wiring the order edit screens to the dependencies exposed by AppComponent.
public final class OrderEditComponentFactory {
    /**
     * Returns a new Builder on each call; a component is only produced after an AppComponent is
     * bound and build is called.
     */
    public static OrderEditComponent.OrderEditComponentBuilder builder() {
        return new Builder();
    }

    /**
     * Keeps the one AppComponent it was built with and sends every dependency lookup to it,
     * passing each result through Preconditions.checkNotNullFromComponent, which throws
     * NullPointerException when the AppComponent hands back null.
     */
    static final class OrderEditComponentImpl implements OrderEditComponent {
        private final OrderEditComponentImpl orderEditComponentImpl = this;
        private final AppComponent appComponent;
        /**
         * The Provider fields are assigned only in initialize and not changed afterwards;
         * getViewModelProviders reads two of them.
         */
        private Provider<Triple3Holder> appCoroutineDispatchersProvider;
        private Provider<ValueProvider> cashPayerOrderInfoRepositoryProvider;
        private Provider<OrderEditDetailViewModel> orderEditDetailViewModelProvider;
        private Provider<EventBus> eventBusProvider;
        private Provider<EventTracker> sensorTrackerHandlerProvider;
        private Provider<RecordMainViewModel> recordMainViewModelProvider;

        /**
         * initialize runs inside the constructor so every Provider field is set before any inject
         * method builds the view model map; left unset, the null providers would be rejected by
         * ImmutableMap, which does not accept null values.
         */
        private OrderEditComponentImpl(AppComponent appComponent) {
            this.appComponent = appComponent;
            initialize(appComponent);
        }

        /**
         * Builds a fresh PriceStateMapper on every call from the context and price transformer;
         * only the detail fragment injection uses it.
         */
        private PriceStateMapper createPriceDisplayHelper() {
            return RecordOrderEditFactory.createRecordOrderEdit(Preconditions.checkNotNullFromComponent(appComponent.context()), Preconditions.checkNotNullFromComponent(appComponent.priceTransformer()));
        }

        /**
         * Maps each of the four view model classes to the provider that creates it: the detail and
         * record main entries reuse the providers built in initialize, while the other two come
         * from create calls made anew each time this runs. The four keys are distinct, as
         * ImmutableMap.of requires; a repeated key would make it throw IllegalArgumentException.
         */
        private Map<Class<? extends ViewModel>, Provider<ViewModel>> getViewModelProviders() {
            return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(OrderEditOngoingOrderListPageViewModel.class, (Provider) OrderEditOngoingOrderListPageViewModelFactory.create(), OrderEditSummaryViewModel.class, (Provider) OrderEditSummaryViewModelFactory.create(), OrderEditDetailViewModel.class, (Provider) this.orderEditDetailViewModelProvider, RecordMainViewModel.class, (Provider) this.recordMainViewModelProvider);
        }

        /**
         * Called once per injection, so each fragment gets its own MapViewModelFactory over a
         * newly built map rather than a shared one.
         */
        private MapViewModelFactory createViewModelFactory() {
            return new MapViewModelFactory(getViewModelProviders());
        }

        /**
         * Builds the list screen's factory from five AppComponent dependencies, each passed
         * through Preconditions.checkNotNullFromComponent; the argument order must match the OrderListViewModelFactory
         * constructor.
         */
        private OrderListViewModelFactory createOrderEditInteractor() {
            return new OrderListViewModelFactory(Preconditions.checkNotNullFromComponent(this.appComponent.orderRepository()), Preconditions.checkNotNullFromComponent(this.appComponent.commonConfigProvider()), Preconditions.checkNotNullFromComponent(this.appComponent.eventBus()), Preconditions.checkNotNullFromComponent(this.appComponent.sensorTrackerHandler()), Preconditions.checkNotNullFromComponent(this.appComponent.currentTimeProvider()));
        }

        /**
         * Each call wraps the context in a new ResourceResolver; createFeeCalculator calls this,
         * so every badge builder gets its own resolver.
         */
        private ResourceResolver createContextHelper() {
            return new ResourceResolver(Preconditions.checkNotNullFromComponent(this.appComponent.context()));
        }

        private OrderBadgesBuilder createFeeCalculator() {
            return new OrderBadgesBuilder(Preconditions.checkNotNullFromComponent(this.appComponent.commonConfigProvider()), createContextHelper());
        }

        /**
         * Builds, new on each call, the value injected as the ongoing list fragment's
         * distance-time util, from the context and the common config provider.
         */
        private StatusTextBuilder createConfigReader() {
            return new StatusTextBuilder(Preconditions.checkNotNullFromComponent(this.appComponent.context()), Preconditions.checkNotNullFromComponent(this.appComponent.commonConfigProvider()));
        }

        /**
         * Order matters: the dispatcher and cash payer repository providers must be assigned
         * before the detail view model provider is made from them, and the event bus and tracker
         * providers before the record main view model provider; reordering would pass null
         * providers in.
         */
        private void initialize(final AppComponent appComponent) {
            // These wrappers fetch nothing now; each get() asks the AppComponent again, so a null
            // dependency fails when get() is called, not here.
            this.appCoroutineDispatchersProvider = new AppCoroutineDispatchersProvider(appComponent);
            this.cashPayerOrderInfoRepositoryProvider = new CashPayerOrderInfoRepositoryProvider(appComponent);
            this.orderEditDetailViewModelProvider = OrderEditDetailViewModelFactory.create(this.appCoroutineDispatchersProvider, this.cashPayerOrderInfoRepositoryProvider);
            this.eventBusProvider = new EventBusProvider(appComponent);
            this.sensorTrackerHandlerProvider = new SensorTrackerHandlerProvider(appComponent);
            this.recordMainViewModelProvider = RecordMainViewModelProvider.create(this.eventBusProvider, (Provider) this.sensorTrackerHandlerProvider);
        }

        /**
         * Each public inject method forwards to a private helper that sets the fragment's members
         * and returns the fragment; the returned value is not used here.
         */
        @Override
        public void injectDetail(OrderEditDetailFragment orderEditDetailFragment) {
            injectDetailFragment(orderEditDetailFragment);
        }

        @Override
        public void injectSummary(OrderEditSummaryFragment orderEditSummaryFragment) {
            injectSummaryFragment(orderEditSummaryFragment);
        }

        @Override
        public void injectOngoingOrderList(OrderEditOngoingOrderListFragment orderEditOngoingOrderListFragment) {
            injectOngoingOrderListFragment(orderEditOngoingOrderListFragment);
        }

        @Override
        public void injectOngoingOrderListPage(OrderEditOngoingOrderListPageFragment orderEditOngoingOrderListPageFragment) {
            injectOngoingOrderListPageFragment(orderEditOngoingOrderListPageFragment);
        }

        /**
         * Sets six members; the price mapper and view model factory are built fresh for this call,
         * and the other four come straight from the AppComponent after a null check.
         */
        private OrderEditDetailFragment injectDetailFragment(OrderEditDetailFragment orderEditDetailFragment) {
            OrderEditDetailFragmentInjector.injectCommonConfigProvider(orderEditDetailFragment, Preconditions.checkNotNullFromComponent(this.appComponent.commonConfigProvider()));
            OrderEditDetailFragmentInjector.injectDriverAccountRepository(orderEditDetailFragment, Preconditions.checkNotNullFromComponent(this.appComponent.driverAccountRepository()));
            OrderEditDetailFragmentInjector.injectCashPayerOrderInfoRepository(orderEditDetailFragment, Preconditions.checkNotNullFromComponent(this.appComponent.cashPayerOrderInfoRepository()));
            OrderEditDetailFragmentInjector.injectInProgressDetailPriceViewStateMapper(orderEditDetailFragment, createPriceDisplayHelper());
            OrderEditDetailFragmentInjector.injectAppLogger(orderEditDetailFragment, Preconditions.checkNotNullFromComponent(this.appComponent.appLogger()));
            OrderEditDetailFragmentInjector.injectViewModelFactory(orderEditDetailFragment, createViewModelFactory());
            return orderEditDetailFragment;
        }

        /**
         * Only two members are set: a new map-based view model factory and the app logger.
         */
        private OrderEditSummaryFragment injectSummaryFragment(OrderEditSummaryFragment orderEditSummaryFragment) {
            OrderEditSummaryFragmentMembersInjector.injectViewModelFactory(orderEditSummaryFragment, createViewModelFactory());
            OrderEditSummaryFragmentMembersInjector.injectAppLogger(orderEditSummaryFragment, Preconditions.checkNotNullFromComponent(this.appComponent.appLogger()));
            return orderEditSummaryFragment;
        }

        /**
         * Fills the members declared through the base list fragment injector first, then the
         * edit-specific one, so the fragment ends up with two factories: the
         * OrderListViewModelFactory as its view model factory and a MapViewModelFactory as its
         * default one.
         */
        private OrderEditOngoingOrderListFragment injectOngoingOrderListFragment(OrderEditOngoingOrderListFragment orderEditOngoingOrderListFragment) {
            OrderListFragment_MembersInjector.injectCommonConfigProvider(orderEditOngoingOrderListFragment, Preconditions.checkNotNullFromComponent(this.appComponent.commonConfigProvider()));
            OrderListFragment_MembersInjector.injectTimeProvider(orderEditOngoingOrderListFragment, Preconditions.checkNotNullFromComponent(this.appComponent.currentTimeProvider()));
            OrderListFragment_MembersInjector.injectViewModelFactory(orderEditOngoingOrderListFragment, createOrderEditInteractor());
            OrderListFragment_MembersInjector.injectAppLogger(orderEditOngoingOrderListFragment, Preconditions.checkNotNullFromComponent(this.appComponent.appLogger()));
            OrderListFragment_MembersInjector.injectSensorTrackHandler(orderEditOngoingOrderListFragment, Preconditions.checkNotNullFromComponent(this.appComponent.sensorTrackerHandler()));
            OrderListFragment_MembersInjector.injectPriceTransformer(orderEditOngoingOrderListFragment, Preconditions.checkNotNullFromComponent(this.appComponent.priceTransformer()));
            OrderListFragment_MembersInjector.injectOrderBadgeUtil(orderEditOngoingOrderListFragment, createFeeCalculator());
            OrderListFragment_MembersInjector.injectOrderDistanceTimeUtil(orderEditOngoingOrderListFragment, createConfigReader());
            OrderEditOngoingOrderListFragmentInjector.injectDefaultViewModelFactory(orderEditOngoingOrderListFragment, createViewModelFactory());
            return orderEditOngoingOrderListFragment;
        }

        /**
         * Like the summary fragment, receives just a new map-based factory and the app logger.
         */
        private OrderEditOngoingOrderListPageFragment injectOngoingOrderListPageFragment(OrderEditOngoingOrderListPageFragment orderEditOngoingOrderListPageFragment) {
            OrderEditOngoingOrderListPageFragmentInjector.injectViewModelFactory(orderEditOngoingOrderListPageFragment, createViewModelFactory());
            OrderEditOngoingOrderListPageFragmentInjector.injectAppLogger(orderEditOngoingOrderListPageFragment, Preconditions.checkNotNullFromComponent(this.appComponent.appLogger()));
            return orderEditOngoingOrderListPageFragment;
        }

        /**
         * Each of the four nested providers wraps one AppComponent accessor: get() calls the named
         * method, which reads the AppComponent again and null-checks the result every time,
         * keeping nothing between calls.
         */
        static final class AppCoroutineDispatchersProvider implements Provider<Triple3Holder> {
            private final AppComponent appComponent;

            @Override
            public Triple3Holder get() {
                return appCoroutineDispatchers();
            }

            AppCoroutineDispatchersProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            public Triple3Holder appCoroutineDispatchers() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.appCoroutineDispatchers());
            }
        }

        static final class CashPayerOrderInfoRepositoryProvider implements Provider<ValueProvider> {
            private final AppComponent appComponent;

            @Override
            public ValueProvider get() {
                return cashPayerOrderInfoRepository();
            }

            CashPayerOrderInfoRepositoryProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            public ValueProvider cashPayerOrderInfoRepository() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.cashPayerOrderInfoRepository());
            }
        }

        static final class EventBusProvider implements Provider<EventBus> {
            private final AppComponent appComponent;

            @Override
            public EventBus get() {
                return eventBus();
            }

            EventBusProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            public EventBus eventBus() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.eventBus());
            }
        }

        static final class SensorTrackerHandlerProvider implements Provider<EventTracker> {
            private final AppComponent appComponent;

            @Override
            public EventTracker get() {
                return sensorTrackerHandler();
            }

            SensorTrackerHandlerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            public EventTracker sensorTrackerHandler() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.sensorTrackerHandler());
            }
        }
    }

    /**
     * Collects the single required AppComponent; the field stays null until bindAppComponent or
     * setComponent is called, and a later call replaces the earlier value.
     */
    static final class Builder implements OrderEditComponent.OrderEditComponentBuilder {
        private AppComponent appComponent;

        private Builder() {
        }

        @Override
        public OrderEditComponent.OrderEditComponentBuilder bindAppComponent(AppComponent appComponent) {
            return setComponent(appComponent);
        }

        /**
         * The value goes through Preconditions.checkNotNull before it is stored; the builder is returned so calls
         * can be chained.
         */
        public Builder setComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public OrderEditComponent build() {
            // Throws IllegalStateException naming AppComponent when none was bound, so a missed
            // bind fails here rather than at the first injection.
            Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
            // Each build call creates a separate component with its own providers, all reading the
            // same bound AppComponent.
            return new OrderEditComponentImpl(this.appComponent);
        }
    }
}
