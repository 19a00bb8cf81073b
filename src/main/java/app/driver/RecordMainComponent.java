/*
 * Builds the injector for the record main fragment and the order-list fragment from a single
 * AppComponent. The static builder returns a Builder that must receive the app component before
 * build. Building creates an implementation that wires one view-model provider in its constructor,
 * then creates fresh factories and helpers from app-component lookups on each injection. The main
 * fragment gets a map-based view-model factory with only RecordMainViewModel in it. The order-list
 * fragment gets its own factory plus badge and status-text helpers.
 */
package app.driver;

import androidx.lifecycle.ViewModel;

import javax.inject.Provider;

import com.garterio.driver.module_record.mvvm.recordorderlist.OrderListFragment;
import com.garterio.driver.module_record.mvvm.recordorderlist.RecordMainFragment;
import com.garterio.driver.module_record.mvvm.recordorderlist.RecordMainViewModel;
import com.garterio.lib_common.di.AppComponent;
import com.google.common.collect.ImmutableMap;

import dagger.internal.Preconditions;

import java.util.Map;

import org.simple.eventbus.EventBus;

public final class RecordMainComponent {
  /**
   * Returns the builder through its interface type; the concrete Builder also exposes appComponent
   * directly.
   */
  public static RecordMainFragmentComponent.RecordMainComponentBuilder builder() {
    return new RecordMainComponent.Builder();
  }

  static final class Builder implements RecordMainFragmentComponent.RecordMainComponentBuilder {
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Delegates to appComponent, so both entry points share the same null check.
     */
    @Override
    public RecordMainFragmentComponent.RecordMainComponentBuilder bindAppComponent(AppComponent component) {
      return appComponent(component);
    }

    /**
     * A null argument throws NullPointerException, and calling again replaces the stored value.
     */
    public Builder appComponent(AppComponent component) {
      this.appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public RecordMainFragmentComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new RecordMainComponentImpl(appComponent);
    }
  }

  static final class RecordMainComponentImpl implements RecordMainFragmentComponent {
    private final AppComponent appComponent;

    private final RecordMainComponent.RecordMainComponentImpl self = this;

    private Provider<EventBus> eventBusProvider;

    private Provider<EventTracker> sensorTrackerHandlerProvider;

    private Provider<RecordMainViewModel> recordMainViewModelProvider;

    /**
     * Stores the field first because the private builders read it later; initialize uses the
     * parameter.
     */
    private RecordMainComponentImpl(AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      initialize(appComponentParam);
    }

    /**
     * Rebuilt on every call. Its single entry maps RecordMainViewModel to the provider from
     * initialize.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> recordMainViewModelMap() {
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(RecordMainViewModel.class, (Provider) recordMainViewModelProvider);
    }

    /**
     * Creates a new map and factory for each main-fragment injection.
     */
    private MapViewModelFactory recordMainDispatcher() {
      return new MapViewModelFactory(recordMainViewModelMap());
    }

    /**
     * Built fresh for each order-list injection from five app-component lookups. A null from any
     * of them throws NullPointerException.
     */
    private OrderListViewModelFactory orderListViewModelFactory() {
      return new OrderListViewModelFactory(Preconditions.checkNotNullFromComponent(appComponent.orderRepository()), Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider()), Preconditions.checkNotNullFromComponent(appComponent.eventBus()), Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()), Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider()));
    }

    private ResourceResolver createResourceResolver() {
      return new ResourceResolver(Preconditions.checkNotNullFromComponent(appComponent.context()));
    }

    /**
     * Each badges builder receives its own new ResourceResolver.
     */
    private OrderBadgesBuilder createOrderBadgesBuilder() {
      return new OrderBadgesBuilder(Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider()), createResourceResolver());
    }

    private StatusTextBuilder createStatusTextBuilder() {
      return new StatusTextBuilder(Preconditions.checkNotNullFromComponent(appComponent.context()), Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider()));
    }

    /**
     * The two delegating providers must be assigned before they are passed to the view-model
     * provider's create; otherwise it would receive null.
     */
    private void initialize(final AppComponent appComponentParam) {
      this.eventBusProvider = new EventBusProvider(appComponentParam);
      this.sensorTrackerHandlerProvider = new SensorTrackerHandlerProvider(appComponentParam);
      this.recordMainViewModelProvider = RecordMainViewModelProvider.create(eventBusProvider, (Provider) sensorTrackerHandlerProvider);
    }

    @Override
    public void injectMain(RecordMainFragment fragment) {
      injectRecordMainFragment(fragment);
    }

    @Override
    public void injectOrderList(OrderListFragment fragment) {
      injectOrderListFragment(fragment);
    }

    private RecordMainFragment injectRecordMainFragment(RecordMainFragment instance) {
      RecordMainFragment_MembersInjector.injectViewModelFactory(instance, recordMainDispatcher());
      return instance;
    }

    /**
     * Sets members in this order. A null from the app component partway through leaves the earlier
     * members assigned.
     */
    private OrderListFragment injectOrderListFragment(OrderListFragment instance) {
      OrderListFragment_MembersInjector.injectCommonConfigProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider()));
      OrderListFragment_MembersInjector.injectTimeProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider()));
      OrderListFragment_MembersInjector.injectViewModelFactory(instance, orderListViewModelFactory());
      OrderListFragment_MembersInjector.injectAppLogger(instance, Preconditions.checkNotNullFromComponent(appComponent.appLogger()));
      OrderListFragment_MembersInjector.injectSensorTrackHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()));
      OrderListFragment_MembersInjector.injectPriceTransformer(instance, Preconditions.checkNotNullFromComponent(appComponent.priceTransformer()));
      OrderListFragment_MembersInjector.injectOrderBadgeUtil(instance, createOrderBadgesBuilder());
      OrderListFragment_MembersInjector.injectOrderDistanceTimeUtil(instance, createStatusTextBuilder());
      return instance;
    }

    static final class EventBusProvider implements Provider<EventBus> {
      private final AppComponent appComponent;

      EventBusProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public EventBus get() {
        return Preconditions.checkNotNullFromComponent(appComponent.eventBus());
      }
    }

    /**
     * Typed as EventTracker but backed by sensorTrackerHandler(), and it asks the app component
     * again on every get.
     */
    static final class SensorTrackerHandlerProvider implements Provider<EventTracker> {
      private final AppComponent appComponent;

      SensorTrackerHandlerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public EventTracker get() {
        return Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler());
      }
    }
  }
}
