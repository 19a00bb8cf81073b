/*
 * Builds PickUpProofSubmitter objects from an API service provider and a location store provider.
 * It shares those two provider types with TripDataFactory, TripMapFactory and TripViewFactory.
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TripMessageFactory implements Factory {
  private final Provider<OrderBonusApiService> orderBonusApiServiceProvider;

  private final Provider<LocationStore> locationStoreProvider;

  public TripMessageFactory(Provider<OrderBonusApiService> orderBonusApiServiceProvider,
      Provider<LocationStore> locationStoreProvider) {
    this.orderBonusApiServiceProvider = orderBonusApiServiceProvider;
    this.locationStoreProvider = locationStoreProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  /**
   * Queries both providers and constructs a new submitter on every call.
   */
  public PickUpProofSubmitter provide() {
    return newMessage(orderBonusApiServiceProvider.get(), locationStoreProvider.get());
  }

  public static TripMessageFactory create(Provider<OrderBonusApiService> orderBonusApiServiceProvider,
      Provider<LocationStore> locationStoreProvider) {
    return new TripMessageFactory(orderBonusApiServiceProvider, locationStoreProvider);
  }

  /**
   * Arguments go positionally: remote service, then location store.
   */
  public static PickUpProofSubmitter newMessage(OrderBonusApiService remoteDataSource,
      LocationStore locationDataSource) {
    return new PickUpProofSubmitter(remoteDataSource, locationDataSource);
  }
}
