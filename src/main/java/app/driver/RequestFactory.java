/*
 * Dagger factory that builds a PickUpErrorMapper around an OrderApiService. get asks the stored
 * provider for the service on each call and hands it to newInstance, which calls the constructor
 * directly.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class RequestFactory implements Factory<PickUpErrorMapper> {
  private final Provider<OrderApiService> orderservProvider;

  public RequestFactory(Provider<OrderApiService> orderservProvider) {
    this.orderservProvider = orderservProvider;
  }

  @Override
  public PickUpErrorMapper get() {
    return newInstance(orderservProvider.get());
  }

  public static RequestFactory create(Provider<OrderApiService> orderservProvider) {
    return new RequestFactory(orderservProvider);
  }

  public static PickUpErrorMapper newInstance(OrderApiService orderserv) {
    return new PickUpErrorMapper(orderserv);
  }
}
