package app.driver;

import app.driver.lqh;
import app.driver.lty;

/**
 * Despite its name, this factory produces an OrderDetailTracker, not a view model.
 */
public final class CtaButtonViewModelFactory implements lqh {
  private final lty<EventSink> eventSinkProvider;

  private final lty<NavigationTracker> navigationTrackerProvider;

  private final lty<MapZoomState> mapZoomStateProvider;

  private final lty<OrderInfoStore> orderInfoStoreProvider;

  private final lty<DriverDataSource> driverDataSourceProvider;

  public CtaButtonViewModelFactory(lty<EventSink> eventSinkProvider,
      lty<NavigationTracker> navigationTrackerProvider, lty<MapZoomState> mapZoomStateProvider,
      lty<OrderInfoStore> orderInfoStoreProvider, lty<DriverDataSource> driverDataSourceProvider) {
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
    // The MapZoomState comes from its own provider, so it matches a fragment's instance only if
    // the same instance is supplied.
    return newInstance(eventSinkProvider.get(), navigationTrackerProvider.get(), mapZoomStateProvider.get(), orderInfoStoreProvider.get(), driverDataSourceProvider.get());
  }

  public static CtaButtonViewModelFactory create(lty<EventSink> eventSinkProvider,
      lty<NavigationTracker> navigationTrackerProvider, lty<MapZoomState> mapZoomStateProvider,
      lty<OrderInfoStore> orderInfoStoreProvider, lty<DriverDataSource> driverDataSourceProvider) {
    return new CtaButtonViewModelFactory(eventSinkProvider, navigationTrackerProvider, mapZoomStateProvider, orderInfoStoreProvider, driverDataSourceProvider);
  }

  public static OrderDetailTracker newInstance(EventSink eventSink, NavigationTracker navigationTracker,
      MapZoomState mapZoomState, OrderInfoStore orderInfoStore, DriverDataSource driverDataSource) {
    return new OrderDetailTracker(eventSink, navigationTracker, mapZoomState, orderInfoStore, driverDataSource);
  }
}
