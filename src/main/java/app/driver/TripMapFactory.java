package app.driver;

import app.driver.lqh;
import app.driver.lty;

/**
 * Builds a CheckInRequester from the bonus api service and the location store.
 */
public final class TripMapFactory implements lqh {
  private final lty<OrderBonusApiService> orderBonusApiServiceProvider;

  private final lty<LocationStore> locationStoreProvider;

  public TripMapFactory(lty<OrderBonusApiService> orderBonusApiServiceProvider,
      lty<LocationStore> locationStoreProvider) {
    this.orderBonusApiServiceProvider = orderBonusApiServiceProvider;
    this.locationStoreProvider = locationStoreProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public CheckInRequester provide() {
    return newMap(orderBonusApiServiceProvider.get(), locationStoreProvider.get());
  }

  public static TripMapFactory create(lty<OrderBonusApiService> orderBonusApiServiceProvider,
      lty<LocationStore> locationStoreProvider) {
    return new TripMapFactory(orderBonusApiServiceProvider, locationStoreProvider);
  }

  /**
   * The api service comes first and the location store second, matching the CheckInRequester
   * constructor.
   */
  public static CheckInRequester newMap(OrderBonusApiService reportArrivalApi,
      LocationStore locationDataSource) {
    return new CheckInRequester(reportArrivalApi, locationDataSource);
  }
}
