package app.driver;

import app.driver.lqh;
import app.driver.lty;

/**
 * Builds a SignSubmitter from the bonus api service and the location store.
 */
public final class TripDataFactory implements lqh {
  private final lty<OrderBonusApiService> orderBonusApiServiceProvider;

  private final lty<LocationStore> locationStoreProvider;

  public TripDataFactory(lty<OrderBonusApiService> orderBonusApiServiceProvider,
      lty<LocationStore> locationStoreProvider) {
    this.orderBonusApiServiceProvider = orderBonusApiServiceProvider;
    this.locationStoreProvider = locationStoreProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public SignSubmitter provide() {
    return newData(orderBonusApiServiceProvider.get(), locationStoreProvider.get());
  }

  public static TripDataFactory create(lty<OrderBonusApiService> orderBonusApiServiceProvider,
      lty<LocationStore> locationStoreProvider) {
    return new TripDataFactory(orderBonusApiServiceProvider, locationStoreProvider);
  }

  /**
   * The api service comes first and the location store second, matching the SignSubmitter
   * constructor.
   */
  public static SignSubmitter newData(OrderBonusApiService signSubmitApi, LocationStore locationDataSource) {
    return new SignSubmitter(signSubmitApi, locationDataSource);
  }
}
