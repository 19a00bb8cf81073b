package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a DistrictLocationRepositoryImpl over the remote filter-area source; a new instance each
 * get().
 */
public final class DistrictLocationRepositoryImpl_Factory implements Factory<DistrictLocationRepositoryImpl> {
  private final Provider<? extends DriverSettingsApi> remoteProvider;

  public DistrictLocationRepositoryImpl_Factory(Provider<? extends DriverSettingsApi> remoteProvider) {
    this.remoteProvider = remoteProvider;
  }

  @Override
  public DistrictLocationRepositoryImpl get() {
    return newInstance(remoteProvider.get());
  }

  public static DistrictLocationRepositoryImpl_Factory create(Provider<? extends DriverSettingsApi> remoteProvider) {
    return new DistrictLocationRepositoryImpl_Factory(remoteProvider);
  }

  public static DistrictLocationRepositoryImpl newInstance(DriverSettingsApi remote) {
    return new DistrictLocationRepositoryImpl(remote);
  }
}
