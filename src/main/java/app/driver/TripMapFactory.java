/*
 * Builds CheckInRequester objects from an API service and a location store; TripMapStateFactory
 * wraps the result in an ArriveAtStopUseCase.
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TripMapFactory implements Factory {
  /**
   * Uses the same provider types as TripDataFactory, TripMessageFactory and TripViewFactory.
   */
  private final Provider<OrderBonusApiService> orderBonusApiServiceProvider;

  private final Provider<LocationStore> locationStoreProvider;

  public TripMapFactory(Provider<OrderBonusApiService> orderBonusApiServiceProvider,
      Provider<LocationStore> locationStoreProvider) {
    this.orderBonusApiServiceProvider = orderBonusApiServiceProvider;
    this.locationStoreProvider = locationStoreProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  /**
   * Queries both providers on every call, so each requester gets whatever those providers return
   * at that moment.
   */
  public CheckInRequester provide() {
    return newMap(orderBonusApiServiceProvider.get(), locationStoreProvider.get());
  }

  public static TripMapFactory create(Provider<OrderBonusApiService> orderBonusApiServiceProvider,
      Provider<LocationStore> locationStoreProvider) {
    return new TripMapFactory(orderBonusApiServiceProvider, locationStoreProvider);
  }

  /**
   * Service first, location store second, matching the constructor.
   */
  public static CheckInRequester newMap(OrderBonusApiService reportArrivalApi,
      LocationStore locationDataSource) {
    return new CheckInRequester(reportArrivalApi, locationDataSource);
  }
}
