package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the pooled-order stop repository (RequestingHAK) over the stop store; a new instance
 * each get().
 */
public final class PooledOrderStopRepositoryFactory implements Factory<RequestingHAK> {
  private final Provider<? extends OrderService> stopStoreProvider;

  public PooledOrderStopRepositoryFactory(Provider<? extends OrderService> stopStoreProvider) {
    this.stopStoreProvider = stopStoreProvider;
  }

  @Override
  public RequestingHAK get() {
    return newInstance(stopStoreProvider.get());
  }

  public static PooledOrderStopRepositoryFactory create(Provider<? extends OrderService> stopStoreProvider) {
    return new PooledOrderStopRepositoryFactory(stopStoreProvider);
  }

  public static RequestingHAK newInstance(OrderService stopStore) {
    return new RequestingHAK(stopStore);
  }
}
