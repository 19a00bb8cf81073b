/*
 * Supplies PhoneNumberFetcher from one OrderApiService provider, which is resolved anew on every
 * get and passed to newInstance. The fetcher is one of ContactService's four constructor inputs,
 * so building a ContactService through ContactServiceFactory goes through this type.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class PhoneNumberFetcherFactory implements Factory<PhoneNumberFetcher> {
  private final Provider<OrderApiService> orderApiServiceProvider;

  public PhoneNumberFetcherFactory(Provider<OrderApiService> orderApiServiceProvider) {
    this.orderApiServiceProvider = orderApiServiceProvider;
  }

  @Override
  public PhoneNumberFetcher get() {
    return newInstance(orderApiServiceProvider.get());
  }

  public static PhoneNumberFetcherFactory create(Provider<OrderApiService> orderApiServiceProvider) {
    return new PhoneNumberFetcherFactory(orderApiServiceProvider);
  }

  public static PhoneNumberFetcher newInstance(OrderApiService orderApiService) {
    return new PhoneNumberFetcher(orderApiService);
  }
}
