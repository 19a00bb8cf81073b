package app.driver;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for OrderDistanceRepositoryImpl2; each get() builds a new repository from fresh provider
 * values.
 */
public final class OrderProvider implements Factory<OrderDistanceRepositoryImpl2> {
  private final Provider<DriverBackendApi> dataProvider;

  private final Provider<Triple3Holder> storeProvider;

  public OrderProvider(Provider<DriverBackendApi> dataProvider, Provider<Triple3Holder> storeProvider) {
    this.dataProvider = dataProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public OrderDistanceRepositoryImpl2 get() {
    return provide();
  }

  public OrderDistanceRepositoryImpl2 provide() {
    return newInstance(dataProvider.get(), storeProvider.get());
  }

  public static OrderProvider create(Provider<DriverBackendApi> dataProvider,
      Provider<Triple3Holder> storeProvider) {
    return new OrderProvider(dataProvider, storeProvider);
  }

  /**
   * Arguments are passed in constructor order: remote first, then store.
   */
  public static OrderDistanceRepositoryImpl2 newInstance(DriverBackendApi orderRemote,
      Triple3Holder orderStore) {
    return new OrderDistanceRepositoryImpl2(orderRemote, orderStore);
  }
}
