/*
 * Builds a ProofGateway around the API service its provider returns, once per provide call;
 * TripFareFactory consumes the gateway.
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TripRouteFactory implements Factory {
  private final Provider<OrderBonusApiService> orderBonusApiServiceProvider;

  public TripRouteFactory(Provider<OrderBonusApiService> orderBonusApiServiceProvider) {
    this.orderBonusApiServiceProvider = orderBonusApiServiceProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  /**
   * Each call creates a new gateway, even when the provider hands back the same service.
   */
  public ProofGateway provide() {
    return newRoute(orderBonusApiServiceProvider.get());
  }

  public static TripRouteFactory create(Provider<OrderBonusApiService> orderBonusApiServiceProvider) {
    return new TripRouteFactory(orderBonusApiServiceProvider);
  }

  /**
   * Single-argument constructor call.
   */
  public static ProofGateway newRoute(OrderBonusApiService signSubmitApi) {
    return new ProofGateway(signSubmitApi);
  }
}
