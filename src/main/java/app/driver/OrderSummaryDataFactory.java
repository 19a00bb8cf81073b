package app.driver;

import app.driver.lqh;
import app.driver.lty;

/**
 * Despite its name this factory yields an OrderDetailTracker2 built from four dependencies.
 */
public final class OrderSummaryDataFactory implements lqh {
  private final lty<EventSink> eventSinkProvider;

  private final lty<MapZoomState> mapZoomStateProvider;

  private final lty<OrderInfoStore> orderInfoStoreProvider;

  private final lty<DriverDataSource> driverDataSourceProvider;

  public OrderSummaryDataFactory(lty<EventSink> eventSinkProvider,
      lty<MapZoomState> mapZoomStateProvider, lty<OrderInfoStore> orderInfoStoreProvider,
      lty<DriverDataSource> driverDataSourceProvider) {
    this.eventSinkProvider = eventSinkProvider;
    this.mapZoomStateProvider = mapZoomStateProvider;
    this.orderInfoStoreProvider = orderInfoStoreProvider;
    this.driverDataSourceProvider = driverDataSourceProvider;
  }

  @Override
  public Object get() {
    return createOrderDetailTracker2();
  }

  public OrderDetailTracker2 createOrderDetailTracker2() {
    // All four providers are resolved per call; the order must match the OrderDetailTracker2
    // constructor.
    return newInstance(eventSinkProvider.get(), mapZoomStateProvider.get(), orderInfoStoreProvider.get(), driverDataSourceProvider.get());
  }

  public static OrderSummaryDataFactory create(lty<EventSink> eventSinkProvider,
      lty<MapZoomState> mapZoomStateProvider, lty<OrderInfoStore> orderInfoStoreProvider,
      lty<DriverDataSource> driverDataSourceProvider) {
    return new OrderSummaryDataFactory(eventSinkProvider, mapZoomStateProvider, orderInfoStoreProvider, driverDataSourceProvider);
  }

  public static OrderDetailTracker2 newInstance(EventSink eventSink, MapZoomState mapZoomState,
      OrderInfoStore orderInfoStore, DriverDataSource driverDataSource) {
    return new OrderDetailTracker2(eventSink, mapZoomState, orderInfoStore, driverDataSource);
  }
}
