/*
 * Builds SignSubmitter objects from an API service provider and a location store provider, and
 * TripStateFactory consumes the result. TripMapFactory, TripMessageFactory and TripViewFactory
 * take the same two providers but build different types.
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TripDataFactory implements Factory {
  private final Provider<OrderBonusApiService> orderBonusApiServiceProvider;

  private final Provider<LocationStore> locationStoreProvider;

  public TripDataFactory(Provider<OrderBonusApiService> orderBonusApiServiceProvider,
      Provider<LocationStore> locationStoreProvider) {
    this.orderBonusApiServiceProvider = orderBonusApiServiceProvider;
    this.locationStoreProvider = locationStoreProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  /**
   * Resolves both providers on each call, service first, and returns a new submitter.
   */
  public SignSubmitter provide() {
    return newData(orderBonusApiServiceProvider.get(), locationStoreProvider.get());
  }

  public static TripDataFactory create(Provider<OrderBonusApiService> orderBonusApiServiceProvider,
      Provider<LocationStore> locationStoreProvider) {
    return new TripDataFactory(orderBonusApiServiceProvider, locationStoreProvider);
  }

  /**
   * Direct path for callers that already hold both dependencies.
   */
  public static SignSubmitter newData(OrderBonusApiService signSubmitApi, LocationStore locationDataSource) {
    return new SignSubmitter(signSubmitApi, locationDataSource);
  }
}
