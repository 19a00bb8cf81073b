package app.driver;

import app.driver.lqh;
import app.driver.lty;

/**
 * Builds an ArrivalSubmitter from the bonus api service and the location store.
 */
public final class TripViewFactory implements lqh {
  private final lty<OrderBonusApiService> orderBonusApiServiceProvider;

  private final lty<LocationStore> locationStoreProvider;

  public TripViewFactory(lty<OrderBonusApiService> orderBonusApiServiceProvider,
      lty<LocationStore> locationStoreProvider) {
    this.orderBonusApiServiceProvider = orderBonusApiServiceProvider;
    this.locationStoreProvider = locationStoreProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public ArrivalSubmitter provide() {
    return newView(orderBonusApiServiceProvider.get(), locationStoreProvider.get());
  }

  public static TripViewFactory create(lty<OrderBonusApiService> orderBonusApiServiceProvider,
      lty<LocationStore> locationStoreProvider) {
    return new TripViewFactory(orderBonusApiServiceProvider, locationStoreProvider);
  }

  /**
   * The api service comes first and the location store second, matching the ArrivalSubmitter
   * constructor.
   */
  public static ArrivalSubmitter newView(OrderBonusApiService remoteDataSource,
      LocationStore locationDataSource) {
    return new ArrivalSubmitter(remoteDataSource, locationDataSource);
  }
}
