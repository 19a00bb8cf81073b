package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new LoginRepositoryImpl2 from the providers' current values on each get().
 */
public final class RemoteLoginDataSourceFactory implements Factory<LoginRepositoryImpl2> {
  private final Provider<DriverBackendApi> arg0Provider;
  private final Provider<JsonHelper> arg1Provider;

  public RemoteLoginDataSourceFactory(Provider<DriverBackendApi> arg0Provider, Provider<JsonHelper> arg1Provider) {
    this.arg0Provider = arg0Provider;
    this.arg1Provider = arg1Provider;
  }

  @Override
  public LoginRepositoryImpl2 get() {
    return newInstance(arg0Provider.get(), arg1Provider.get());
  }

  public static RemoteLoginDataSourceFactory create(Provider<DriverBackendApi> arg0Provider, Provider<JsonHelper> arg1Provider) {
    return new RemoteLoginDataSourceFactory(arg0Provider, arg1Provider);
  }

  public static LoginRepositoryImpl2 newInstance(DriverBackendApi arg0, JsonHelper arg1) {
    return new LoginRepositoryImpl2(arg0, arg1);
  }
}
