package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new RemoteLoginDataSourceImpl from the providers' current values on each get().
 */
public final class RemoteLoginDataSourceFactory implements Factory<RemoteLoginDataSourceImpl> {
  private final Provider<DriverBackendApi> arg0Provider;
  private final Provider<JsonHelper> arg1Provider;

  public RemoteLoginDataSourceFactory(Provider<DriverBackendApi> arg0Provider, Provider<JsonHelper> arg1Provider) {
    this.arg0Provider = arg0Provider;
    this.arg1Provider = arg1Provider;
  }

  @Override
  public RemoteLoginDataSourceImpl get() {
    return newInstance(arg0Provider.get(), arg1Provider.get());
  }

  public static RemoteLoginDataSourceFactory create(Provider<DriverBackendApi> arg0Provider, Provider<JsonHelper> arg1Provider) {
    return new RemoteLoginDataSourceFactory(arg0Provider, arg1Provider);
  }

  public static RemoteLoginDataSourceImpl newInstance(DriverBackendApi arg0, JsonHelper arg1) {
    return new RemoteLoginDataSourceImpl(arg0, arg1);
  }
}
