/*
 * Assembles an OrderDetailTracker from five dependencies, each obtained through its own Provider.
 * The providers are stored at construction and are only called when get() or
 * createOrderDetailTracker() runs. Every such call asks each provider again and builds a new
 * tracker, so whether trackers share dependencies depends on the providers passed in. The static
 * newInstance skips providers for callers that already hold the five objects.
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CtaButtonViewModelFactory implements Factory {
  private final Provider<EventSink> eventSinkProvider;

  private final Provider<NavigationTracker> navigationTrackerProvider;

  private final Provider<MapZoomState> mapZoomStateProvider;

  private final Provider<OrderInfoStore> orderInfoStoreProvider;

  private final Provider<DriverDataSource> driverDataSourceProvider;

  public CtaButtonViewModelFactory(Provider<EventSink> eventSinkProvider,
      Provider<NavigationTracker> navigationTrackerProvider, Provider<MapZoomState> mapZoomStateProvider,
      Provider<OrderInfoStore> orderInfoStoreProvider, Provider<DriverDataSource> driverDataSourceProvider) {
    this.eventSinkProvider = eventSinkProvider;
    this.navigationTrackerProvider = navigationTrackerProvider;
    this.mapZoomStateProvider = mapZoomStateProvider;
    this.orderInfoStoreProvider = orderInfoStoreProvider;
    this.driverDataSourceProvider = driverDataSourceProvider;
  }

  @Override
  public Object get() {
    return createOrderDetailTracker();
  }

  public OrderDetailTracker createOrderDetailTracker() {
    // Every get() ends up here. All five values are fetched before the constructor runs, so an
    // exception from any provider propagates out and no tracker is built.
    return newInstance(eventSinkProvider.get(), navigationTrackerProvider.get(), mapZoomStateProvider.get(), orderInfoStoreProvider.get(), driverDataSourceProvider.get());
  }

  public static CtaButtonViewModelFactory create(Provider<EventSink> eventSinkProvider,
      Provider<NavigationTracker> navigationTrackerProvider, Provider<MapZoomState> mapZoomStateProvider,
      Provider<OrderInfoStore> orderInfoStoreProvider, Provider<DriverDataSource> driverDataSourceProvider) {
    return new CtaButtonViewModelFactory(eventSinkProvider, navigationTrackerProvider, mapZoomStateProvider, orderInfoStoreProvider, driverDataSourceProvider);
  }

  public static OrderDetailTracker newInstance(EventSink eventSink, NavigationTracker navigationTracker,
      MapZoomState mapZoomState, OrderInfoStore orderInfoStore, DriverDataSource driverDataSource) {
    return new OrderDetailTracker(eventSink, navigationTracker, mapZoomState, orderInfoStore, driverDataSource);
  }
}
