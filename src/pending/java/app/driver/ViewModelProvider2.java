package app.driver;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for MarketConfigRepositoryImpl; each get() builds a new instance with no caching.
 */
public final class ViewModelProvider2 implements Factory<MarketConfigRepositoryImpl> {
  private final Provider<DriverApi3> dataProvider;

  public ViewModelProvider2(Provider<DriverApi3> dataProvider) {
    this.dataProvider = dataProvider;
  }

  @Override
  public MarketConfigRepositoryImpl get() {
    return provide();
  }

  public MarketConfigRepositoryImpl provide() {
    return newInstance(dataProvider.get());
  }

  public static ViewModelProvider2 create(Provider<DriverApi3> dataProvider) {
    return new ViewModelProvider2(dataProvider);
  }

  /**
   * Static entry that builds the repository directly, without a provider.
   */
  public static MarketConfigRepositoryImpl newInstance(DriverApi3 remote) {
    return new MarketConfigRepositoryImpl(remote);
  }
}
