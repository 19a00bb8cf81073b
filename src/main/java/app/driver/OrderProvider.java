/*
 * Dagger factory wiring a DriverBackendApi and a Triple3Holder into
 * RhRemoteOrderDistanceDataSourceImpl. The static create captures both providers, get funnels into
 * provide, and provide resolves the backend first and the holder second before calling
 * newInstance.
 */
package app.driver;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for RhRemoteOrderDistanceDataSourceImpl; each get() builds a new repository from fresh provider
 * values.
 */
public final class OrderProvider implements Factory<RhRemoteOrderDistanceDataSourceImpl> {
  /**
   * Source of the backend API passed as the first constructor argument.
   */
  private final Provider<DriverBackendApi> dataProvider;

  private final Provider<Triple3Holder> storeProvider;

  public OrderProvider(Provider<DriverBackendApi> dataProvider, Provider<Triple3Holder> storeProvider) {
    this.dataProvider = dataProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public RhRemoteOrderDistanceDataSourceImpl get() {
    return provide();
  }

  public RhRemoteOrderDistanceDataSourceImpl provide() {
    return newInstance(dataProvider.get(), storeProvider.get());
  }

  public static OrderProvider create(Provider<DriverBackendApi> dataProvider,
      Provider<Triple3Holder> storeProvider) {
    return new OrderProvider(dataProvider, storeProvider);
  }

  /**
   * Bypasses the providers, so it can build the data source from instances already at hand.
   */
  public static RhRemoteOrderDistanceDataSourceImpl newInstance(DriverBackendApi orderRemote,
      Triple3Holder orderStore) {
    return new RhRemoteOrderDistanceDataSourceImpl(orderRemote, orderStore);
  }
}
