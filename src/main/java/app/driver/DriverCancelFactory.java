/*
 * Supplies CheckingRecordSubmitter instances to Dagger. The stored OrderApiService provider is
 * read on each provide call, and newInstance constructs a fresh submitter around that service.
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DriverCancelFactory implements Factory {
  private final Provider<OrderApiService> orderApiServiceProvider;

  public DriverCancelFactory(Provider<OrderApiService> orderApiServiceProvider) {
    this.orderApiServiceProvider = orderApiServiceProvider;
  }

  @Override
  public Object get() {
    // get returns Object because Factory is implemented without a type argument; it simply
    // forwards to provide.
    return provide();
  }

  public CheckingRecordSubmitter provide() {
    return newInstance(orderApiServiceProvider.get());
  }

  public static DriverCancelFactory createFactory(Provider<OrderApiService> orderApiServiceProvider) {
    return new DriverCancelFactory(orderApiServiceProvider);
  }

  public static CheckingRecordSubmitter newInstance(OrderApiService orderApiService) {
    return new CheckingRecordSubmitter(orderApiService);
  }
}
