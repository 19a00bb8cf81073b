package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new RemoteProfileDetailDataSourceImpl from the providers' current values on each get().
 */
public final class RemoteProfileDetailDataSourceImpl_Factory implements Factory<RemoteProfileDetailDataSourceImpl> {
  private final Provider<DriverBackendApi> arg0Provider;
  private final Provider<CoroutineContextProvider> arg1Provider;

  public RemoteProfileDetailDataSourceImpl_Factory(Provider<DriverBackendApi> arg0Provider, Provider<CoroutineContextProvider> arg1Provider) {
    this.arg0Provider = arg0Provider;
    this.arg1Provider = arg1Provider;
  }

  @Override
  public RemoteProfileDetailDataSourceImpl get() {
    return newInstance(arg0Provider.get(), arg1Provider.get());
  }

  public static RemoteProfileDetailDataSourceImpl_Factory create(Provider<DriverBackendApi> arg0Provider, Provider<CoroutineContextProvider> arg1Provider) {
    return new RemoteProfileDetailDataSourceImpl_Factory(arg0Provider, arg1Provider);
  }

  public static RemoteProfileDetailDataSourceImpl newInstance(DriverBackendApi arg0, CoroutineContextProvider arg1) {
    return new RemoteProfileDetailDataSourceImpl(arg0, arg1);
  }
}
