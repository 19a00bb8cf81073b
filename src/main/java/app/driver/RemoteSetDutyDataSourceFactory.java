package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new DutyRepository from the providers' current values on each get().
 */
public final class RemoteSetDutyDataSourceFactory implements Factory<DutyRepository> {
  private final Provider<DriverBackendApi> arg0Provider;
  private final Provider<JsonHelper> arg1Provider;
  private final Provider<CoroutineContextProvider> arg2Provider;

  public RemoteSetDutyDataSourceFactory(Provider<DriverBackendApi> arg0Provider, Provider<JsonHelper> arg1Provider, Provider<CoroutineContextProvider> arg2Provider) {
    this.arg0Provider = arg0Provider;
    this.arg1Provider = arg1Provider;
    this.arg2Provider = arg2Provider;
  }

  @Override
  public DutyRepository get() {
    return newInstance(arg0Provider.get(), arg1Provider.get(), arg2Provider.get());
  }

  public static RemoteSetDutyDataSourceFactory of(Provider<DriverBackendApi> arg0Provider, Provider<JsonHelper> arg1Provider, Provider<CoroutineContextProvider> arg2Provider) {
    return new RemoteSetDutyDataSourceFactory(arg0Provider, arg1Provider, arg2Provider);
  }

  public static DutyRepository newInstance(DriverBackendApi arg0, JsonHelper arg1, CoroutineContextProvider arg2) {
    return new DutyRepository(arg0, arg1, arg2);
  }
}
