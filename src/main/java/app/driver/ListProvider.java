package app.driver;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for CurrencyRepositoryImpl; each get() builds a new instance with no caching.
 */
public final class ListProvider implements Factory<CurrencyRepositoryImpl> {
  private final Provider<DriverApi3> dataProvider;

  public ListProvider(Provider<DriverApi3> dataProvider) {
    this.dataProvider = dataProvider;
  }

  @Override
  public CurrencyRepositoryImpl get() {
    return provide();
  }

  public CurrencyRepositoryImpl provide() {
    return newInstance(dataProvider.get());
  }

  public static ListProvider create(Provider<DriverApi3> dataProvider) {
    return new ListProvider(dataProvider);
  }

  /**
   * Static entry that builds the repository directly, without a provider.
   */
  public static CurrencyRepositoryImpl newInstance(DriverApi3 remote) {
    return new CurrencyRepositoryImpl(remote);
  }
}
