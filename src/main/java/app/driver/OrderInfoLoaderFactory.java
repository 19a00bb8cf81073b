/*
 * Supplies OrderInfoLoader from a single OrderCompletionHandler provider, resolving it on every
 * get and constructing a new loader through newInstance. RecordOrderDetailNewViewModel takes this
 * OrderInfoLoader as one argument and, separately, takes a SendBillUseCase under the name
 * orderInfoLoader2.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class OrderInfoLoaderFactory implements Factory<OrderInfoLoader> {
  private final Provider<OrderCompletionHandler> orderCompletionHandlerProvider;

  public OrderInfoLoaderFactory(Provider<OrderCompletionHandler> orderCompletionHandlerProvider) {
    this.orderCompletionHandlerProvider = orderCompletionHandlerProvider;
  }

  @Override
  public OrderInfoLoader get() {
    return newInstance(orderCompletionHandlerProvider.get());
  }

  public static OrderInfoLoaderFactory create(Provider<OrderCompletionHandler> orderCompletionHandlerProvider) {
    return new OrderInfoLoaderFactory(orderCompletionHandlerProvider);
  }

  public static OrderInfoLoader newInstance(OrderCompletionHandler orderCompletionHandler) {
    return new OrderInfoLoader(orderCompletionHandler);
  }
}
