/*
 * Supplies OrderRefreshUseCase, which wraps one OrderRefresher; each get resolves the refresher
 * provider and builds a new use case. OrderRefresherFactory builds refreshers, so a get here can
 * set off the refresher's own resolution of its service, loader and logger.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class OrderRefreshUseCaseFactory implements Factory<OrderRefreshUseCase> {
  private final Provider<OrderRefresher> orderRefresherProvider;

  public OrderRefreshUseCaseFactory(Provider<OrderRefresher> orderRefresherProvider) {
    this.orderRefresherProvider = orderRefresherProvider;
  }

  @Override
  public OrderRefreshUseCase get() {
    return newInstance(orderRefresherProvider.get());
  }

  public static OrderRefreshUseCaseFactory create(Provider<OrderRefresher> orderRefresherProvider) {
    return new OrderRefreshUseCaseFactory(orderRefresherProvider);
  }

  public static OrderRefreshUseCase newInstance(OrderRefresher orderRefresher) {
    return new OrderRefreshUseCase(orderRefresher);
  }
}
