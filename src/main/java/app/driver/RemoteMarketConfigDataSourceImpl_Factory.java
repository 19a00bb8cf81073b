package app.driver;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for MarketConfigRepositoryImpl; each get() builds a new instance with no caching.
 */
public final class RemoteMarketConfigDataSourceImpl_Factory implements Factory<MarketConfigRepositoryImpl> {
  private final Provider<DriverBackendApi> dataProvider;

  public RemoteMarketConfigDataSourceImpl_Factory(Provider<DriverBackendApi> dataProvider) {
    this.dataProvider = dataProvider;
  }

  @Override
  public MarketConfigRepositoryImpl get() {
    return provide();
  }

  public MarketConfigRepositoryImpl provide() {
    return newInstance(dataProvider.get());
  }

  public static RemoteMarketConfigDataSourceImpl_Factory create(Provider<DriverBackendApi> dataProvider) {
    return new RemoteMarketConfigDataSourceImpl_Factory(dataProvider);
  }

  /**
   * Static entry that builds the repository directly, without a provider.
   */
  public static MarketConfigRepositoryImpl newInstance(DriverBackendApi remote) {
    return new MarketConfigRepositoryImpl(remote);
  }
}
