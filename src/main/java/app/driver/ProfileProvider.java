/*
 * Dagger factory for DriverAccountDataSourceImpl that combines a DriverBackendApi and a
 * Triple3Holder. Both come from providers that create stores and that each get or provide call
 * resolves before passing the values to newInstance.
 */
package app.driver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileProvider implements Factory<DriverAccountDataSourceImpl> {
  private final Provider<DriverBackendApi> dataProvider;

  private final Provider<Triple3Holder> storeProvider;

  public ProfileProvider(Provider<DriverBackendApi> dataProvider,
      Provider<Triple3Holder> storeProvider) {
    this.dataProvider = dataProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public DriverAccountDataSourceImpl get() {
    return provide();
  }

  public DriverAccountDataSourceImpl provide() {
    return newInstance(dataProvider.get(), storeProvider.get());
  }

  public static ProfileProvider create(Provider<DriverBackendApi> dataProvider,
      Provider<Triple3Holder> storeProvider) {
    return new ProfileProvider(dataProvider, storeProvider);
  }

  /**
   * Static constructor path that needs no providers; argument order matches the data source
   * constructor.
   */
  public static DriverAccountDataSourceImpl newInstance(DriverBackendApi remote, Triple3Holder store) {
    return new DriverAccountDataSourceImpl(remote, store);
  }
}
