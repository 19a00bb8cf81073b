/*
 * Dagger factory for OrderDistanceRepositoryImpl, built from a DriverBackendApi and a
 * Triple3Holder. create stores both providers; get delegates to provide, which resolves the
 * backend and the holder at call time and hands them to newInstance.
 */
package app.driver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletProvider implements Factory<OrderDistanceRepositoryImpl> {
  private final Provider<DriverBackendApi> dataProvider;

  private final Provider<Triple3Holder> storeProvider;

  public WalletProvider(Provider<DriverBackendApi> dataProvider, Provider<Triple3Holder> storeProvider) {
    this.dataProvider = dataProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public OrderDistanceRepositoryImpl get() {
    return provide();
  }

  public OrderDistanceRepositoryImpl provide() {
    return newInstance(dataProvider.get(), storeProvider.get());
  }

  public static WalletProvider create(Provider<DriverBackendApi> dataProvider,
      Provider<Triple3Holder> storeProvider) {
    return new WalletProvider(dataProvider, storeProvider);
  }

  /**
   * Argument order, backend then holder, matches the repository constructor; no providers are
   * involved.
   */
  public static OrderDistanceRepositoryImpl newInstance(DriverBackendApi orderRemote,
      Triple3Holder orderStore) {
    return new OrderDistanceRepositoryImpl(orderRemote, orderStore);
  }
}
