/*
 * Providers for the event sink, map zoom state, order info store and driver data source are kept
 * until a tracker is requested. Then all of them are called together and the results are handed to
 * newInstance. get() exposes the result as a plain Object, so callers going through the Factory
 * interface must cast it.
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Despite its name this factory yields an PooledOrderEventTracker built from four dependencies.
 */
public final class OrderSummaryDataFactory implements Factory {
  private final Provider<EventSink> eventSinkProvider;

  private final Provider<MapZoomState> mapZoomStateProvider;

  private final Provider<OrderInfoStore> orderInfoStoreProvider;

  private final Provider<DriverDataSource> driverDataSourceProvider;

  public OrderSummaryDataFactory(Provider<EventSink> eventSinkProvider,
      Provider<MapZoomState> mapZoomStateProvider, Provider<OrderInfoStore> orderInfoStoreProvider,
      Provider<DriverDataSource> driverDataSourceProvider) {
    this.eventSinkProvider = eventSinkProvider;
    this.mapZoomStateProvider = mapZoomStateProvider;
    this.orderInfoStoreProvider = orderInfoStoreProvider;
    this.driverDataSourceProvider = driverDataSourceProvider;
  }

  @Override
  public Object get() {
    return createOrderDetailTracker2();
  }

  public PooledOrderEventTracker createOrderDetailTracker2() {
    // All four providers are resolved per call; the order must match the PooledOrderEventTracker
    // constructor.
    return newInstance(eventSinkProvider.get(), mapZoomStateProvider.get(), orderInfoStoreProvider.get(), driverDataSourceProvider.get());
  }

  public static OrderSummaryDataFactory create(Provider<EventSink> eventSinkProvider,
      Provider<MapZoomState> mapZoomStateProvider, Provider<OrderInfoStore> orderInfoStoreProvider,
      Provider<DriverDataSource> driverDataSourceProvider) {
    // Static alias for the constructor. Unlike the provider-free factories in this package, it
    // returns a new factory on each call rather than a shared instance.
    return new OrderSummaryDataFactory(eventSinkProvider, mapZoomStateProvider, orderInfoStoreProvider, driverDataSourceProvider);
  }

  /**
   * Passing the four objects directly bypasses the providers and builds one tracker.
   */
  public static PooledOrderEventTracker newInstance(EventSink eventSink, MapZoomState mapZoomState,
      OrderInfoStore orderInfoStore, DriverDataSource driverDataSource) {
    return new PooledOrderEventTracker(eventSink, mapZoomState, orderInfoStore, driverDataSource);
  }
}
