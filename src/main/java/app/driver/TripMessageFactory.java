package app.driver;

import app.driver.lqh;
import app.driver.lty;

/**
 * Builds a PickUpProofSubmitter from the bonus api service and the location store.
 */
public final class TripMessageFactory implements lqh {
  private final lty<OrderBonusApiService> orderBonusApiServiceProvider;

  private final lty<LocationStore> locationStoreProvider;

  public TripMessageFactory(lty<OrderBonusApiService> orderBonusApiServiceProvider,
      lty<LocationStore> locationStoreProvider) {
    this.orderBonusApiServiceProvider = orderBonusApiServiceProvider;
    this.locationStoreProvider = locationStoreProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public PickUpProofSubmitter provide() {
    return newMessage(orderBonusApiServiceProvider.get(), locationStoreProvider.get());
  }

  public static TripMessageFactory create(lty<OrderBonusApiService> orderBonusApiServiceProvider,
      lty<LocationStore> locationStoreProvider) {
    return new TripMessageFactory(orderBonusApiServiceProvider, locationStoreProvider);
  }

  /**
   * The api service comes first and the location store second, matching the PickUpProofSubmitter
   * constructor.
   */
  public static PickUpProofSubmitter newMessage(OrderBonusApiService remoteDataSource,
      LocationStore locationDataSource) {
    return new PickUpProofSubmitter(remoteDataSource, locationDataSource);
  }
}
