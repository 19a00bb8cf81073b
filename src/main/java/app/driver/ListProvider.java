/*
 * Dagger factory for CurrencyRepositoryImpl; get delegates to provide, which resolves the
 * DriverBackendApi provider and passes the result to newInstance.
 */
package app.driver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ListProvider implements Factory<CurrencyRepositoryImpl> {
  private final Provider<DriverBackendApi> dataProvider;

  public ListProvider(Provider<DriverBackendApi> dataProvider) {
    this.dataProvider = dataProvider;
  }

  @Override
  public CurrencyRepositoryImpl get() {
    return provide();
  }

  public CurrencyRepositoryImpl provide() {
    return newInstance(dataProvider.get());
  }

  /**
   * Keeps the provider unresolved, so creating the factory builds no repository.
   */
  public static ListProvider create(Provider<DriverBackendApi> dataProvider) {
    return new ListProvider(dataProvider);
  }

  public static CurrencyRepositoryImpl newInstance(DriverBackendApi remote) {
    return new CurrencyRepositoryImpl(remote);
  }
}
