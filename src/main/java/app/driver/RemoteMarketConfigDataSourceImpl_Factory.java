package app.driver;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for MarketConfigRepositoryImpl; each get() builds a new instance with no caching.
 */
public final class RemoteMarketConfigDataSourceImpl_Factory implements Factory<MarketConfigRepositoryImpl> {
  private final Provider<DriverApi3> dataProvider;

  public RemoteMarketConfigDataSourceImpl_Factory(Provider<DriverApi3> dataProvider) {
    this.dataProvider = dataProvider;
  }

  @Override
  public MarketConfigRepositoryImpl get() {
    return provide();
  }

  public MarketConfigRepositoryImpl provide() {
    return newInstance(dataProvider.get());
  }

  public static RemoteMarketConfigDataSourceImpl_Factory create(Provider<DriverApi3> dataProvider) {
    return new RemoteMarketConfigDataSourceImpl_Factory(dataProvider);
  }

  /**
   * Static entry that builds the repository directly, without a provider.
   */
  public static MarketConfigRepositoryImpl newInstance(DriverApi3 remote) {
    return new MarketConfigRepositoryImpl(remote);
  }
}
