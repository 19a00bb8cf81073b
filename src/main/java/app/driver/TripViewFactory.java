/*
 * Builds ArrivalSubmitter objects from an API service and a location store, the same two provider
 * types that TripDataFactory, TripMapFactory and TripMessageFactory use. TripSyncFactory consumes
 * the submitter.
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TripViewFactory implements Factory {
  private final Provider<OrderBonusApiService> orderBonusApiServiceProvider;

  private final Provider<LocationStore> locationStoreProvider;

  public TripViewFactory(Provider<OrderBonusApiService> orderBonusApiServiceProvider,
      Provider<LocationStore> locationStoreProvider) {
    this.orderBonusApiServiceProvider = orderBonusApiServiceProvider;
    this.locationStoreProvider = locationStoreProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  /**
   * Queries both providers on every call and returns a new submitter.
   */
  public ArrivalSubmitter provide() {
    return newView(orderBonusApiServiceProvider.get(), locationStoreProvider.get());
  }

  public static TripViewFactory create(Provider<OrderBonusApiService> orderBonusApiServiceProvider,
      Provider<LocationStore> locationStoreProvider) {
    return new TripViewFactory(orderBonusApiServiceProvider, locationStoreProvider);
  }

  /**
   * Service first, location store second, as the constructor takes them.
   */
  public static ArrivalSubmitter newView(OrderBonusApiService remoteDataSource,
      LocationStore locationDataSource) {
    return new ArrivalSubmitter(remoteDataSource, locationDataSource);
  }
}
