/*
 * Supplies OrderFlowCoordinator from an AdRemoteApi and an OngoingOrderSafetyLoader;
 * OrderDetailFetcherFactory and OrderRefresherFactory take the same loader type. The constructor
 * and create only keep the providers; each get resolves both, in that order, and returns a new
 * coordinator from newInstance.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class OrderFlowCoordinatorFactory implements Factory<OrderFlowCoordinator> {
  private final Provider<AdRemoteApi> adRemoteApiProvider;

  private final Provider<OngoingOrderSafetyLoader> ongoingOrderSafetyLoaderProvider;

  public OrderFlowCoordinatorFactory(Provider<AdRemoteApi> adRemoteApiProvider,
      Provider<OngoingOrderSafetyLoader> ongoingOrderSafetyLoaderProvider) {
    this.adRemoteApiProvider = adRemoteApiProvider;
    this.ongoingOrderSafetyLoaderProvider = ongoingOrderSafetyLoaderProvider;
  }

  @Override
  public OrderFlowCoordinator get() {
    // Returns a new coordinator on every call; this factory keeps no instance.
    return newInstance(adRemoteApiProvider.get(), ongoingOrderSafetyLoaderProvider.get());
  }

  public static OrderFlowCoordinatorFactory create(Provider<AdRemoteApi> adRemoteApiProvider,
      Provider<OngoingOrderSafetyLoader> ongoingOrderSafetyLoaderProvider) {
    return new OrderFlowCoordinatorFactory(adRemoteApiProvider, ongoingOrderSafetyLoaderProvider);
  }

  /**
   * Builds the coordinator directly from resolved dependencies, without using the providers.
   */
  public static OrderFlowCoordinator newInstance(AdRemoteApi adRemoteApi,
      OngoingOrderSafetyLoader ongoingOrderSafetyLoader) {
    return new OrderFlowCoordinator(adRemoteApi, ongoingOrderSafetyLoader);
  }
}
