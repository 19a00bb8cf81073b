package app.driver;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for DistrictLocationServiceImpl; each get() builds a new instance with no caching.
 */
public final class RemoteDistrictLocationResourceImpl_Factory implements Factory<DistrictLocationServiceImpl> {
  private final Provider<DriverBackendApi> dataProvider;

  public RemoteDistrictLocationResourceImpl_Factory(Provider<DriverBackendApi> dataProvider) {
    this.dataProvider = dataProvider;
  }

  @Override
  public DistrictLocationServiceImpl get() {
    return provide();
  }

  public DistrictLocationServiceImpl provide() {
    return newInstance(dataProvider.get());
  }

  public static RemoteDistrictLocationResourceImpl_Factory create(Provider<DriverBackendApi> dataProvider) {
    return new RemoteDistrictLocationResourceImpl_Factory(dataProvider);
  }

  /**
   * Static entry that builds the service directly, without a provider.
   */
  public static DistrictLocationServiceImpl newInstance(DriverBackendApi appApi) {
    return new DistrictLocationServiceImpl(appApi);
  }
}
