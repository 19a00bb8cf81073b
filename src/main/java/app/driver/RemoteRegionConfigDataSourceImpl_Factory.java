package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new RegionConfigRepository from the providers' current values on each get().
 */
public final class RemoteRegionConfigDataSourceImpl_Factory implements Factory<RegionConfigRepository> {
  private final Provider<DriverBackendApi> arg0Provider;

  public RemoteRegionConfigDataSourceImpl_Factory(Provider<DriverBackendApi> arg0Provider) {
    this.arg0Provider = arg0Provider;
  }

  @Override
  public RegionConfigRepository get() {
    return newInstance(arg0Provider.get());
  }

  public static RemoteRegionConfigDataSourceImpl_Factory create(Provider<DriverBackendApi> arg0Provider) {
    return new RemoteRegionConfigDataSourceImpl_Factory(arg0Provider);
  }

  public static RegionConfigRepository newInstance(DriverBackendApi arg0) {
    return new RegionConfigRepository(arg0);
  }
}
