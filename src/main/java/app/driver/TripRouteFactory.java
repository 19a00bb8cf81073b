package app.driver;

import app.driver.lqh;
import app.driver.lty;

/**
 * Builds a ProofGateway around the bonus api service.
 */
public final class TripRouteFactory implements lqh {
  private final lty<OrderBonusApiService> orderBonusApiServiceProvider;

  public TripRouteFactory(lty<OrderBonusApiService> orderBonusApiServiceProvider) {
    this.orderBonusApiServiceProvider = orderBonusApiServiceProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public ProofGateway provide() {
    return newRoute(orderBonusApiServiceProvider.get());
  }

  public static TripRouteFactory create(lty<OrderBonusApiService> orderBonusApiServiceProvider) {
    return new TripRouteFactory(orderBonusApiServiceProvider);
  }

  public static ProofGateway newRoute(OrderBonusApiService signSubmitApi) {
    return new ProofGateway(signSubmitApi);
  }
}
