package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new DriverStatusChecker from the providers' current values on each get().
 */
public final class RemoteSetLogoutDataSourceImpl_Factory implements Factory<DriverStatusChecker> {
  private final Provider<DriverBackendApi> arg0Provider;

  public RemoteSetLogoutDataSourceImpl_Factory(Provider<DriverBackendApi> arg0Provider) {
    this.arg0Provider = arg0Provider;
  }

  @Override
  public DriverStatusChecker get() {
    return newInstance(arg0Provider.get());
  }

  public static RemoteSetLogoutDataSourceImpl_Factory create(Provider<DriverBackendApi> arg0Provider) {
    return new RemoteSetLogoutDataSourceImpl_Factory(arg0Provider);
  }

  public static DriverStatusChecker newInstance(DriverBackendApi arg0) {
    return new DriverStatusChecker(arg0);
  }
}
