/*
 * Supplies OrderDetailFetcher from a RideOrderActionService and an OngoingOrderSafetyLoader. get
 * resolves both on every call and builds a new fetcher through newInstance; create returns a new
 * factory around the given providers. OrderFlowCoordinator and OrderRefresher also depend on an
 * OngoingOrderSafetyLoader, so whether these three objects share one loader depends on that
 * provider.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class OrderDetailFetcherFactory implements Factory<OrderDetailFetcher> {
  private final Provider<RideOrderActionService> orderActionService2Provider;

  private final Provider<OngoingOrderSafetyLoader> ongoingOrderSafetyLoaderProvider;

  public OrderDetailFetcherFactory(Provider<RideOrderActionService> orderActionService2Provider,
      Provider<OngoingOrderSafetyLoader> ongoingOrderSafetyLoaderProvider) {
    this.orderActionService2Provider = orderActionService2Provider;
    this.ongoingOrderSafetyLoaderProvider = ongoingOrderSafetyLoaderProvider;
  }

  @Override
  public OrderDetailFetcher get() {
    return newInstance(orderActionService2Provider.get(), ongoingOrderSafetyLoaderProvider.get());
  }

  public static OrderDetailFetcherFactory create(Provider<RideOrderActionService> orderActionService2Provider,
      Provider<OngoingOrderSafetyLoader> ongoingOrderSafetyLoaderProvider) {
    return new OrderDetailFetcherFactory(orderActionService2Provider, ongoingOrderSafetyLoaderProvider);
  }

  public static OrderDetailFetcher newInstance(RideOrderActionService orderActionService2,
      OngoingOrderSafetyLoader ongoingOrderSafetyLoader) {
    // The constructor takes the action service first, then the loader.
    return new OrderDetailFetcher(orderActionService2, ongoingOrderSafetyLoader);
  }
}
