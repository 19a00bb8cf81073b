package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new AgreePolicyUpdateRepositoryImpl from the providers' current values on each get().
 */
public final class RemoteAgreePolicyUpdateDataSourceImpl implements Factory<AgreePolicyUpdateRepositoryImpl> {
  private final Provider<DriverBackendApi> arg0Provider;
  private final Provider<JsonHelper> arg1Provider;

  public RemoteAgreePolicyUpdateDataSourceImpl(Provider<DriverBackendApi> arg0Provider, Provider<JsonHelper> arg1Provider) {
    this.arg0Provider = arg0Provider;
    this.arg1Provider = arg1Provider;
  }

  @Override
  public AgreePolicyUpdateRepositoryImpl get() {
    return newInstance(arg0Provider.get(), arg1Provider.get());
  }

  public static RemoteAgreePolicyUpdateDataSourceImpl create(Provider<DriverBackendApi> arg0Provider, Provider<JsonHelper> arg1Provider) {
    return new RemoteAgreePolicyUpdateDataSourceImpl(arg0Provider, arg1Provider);
  }

  public static AgreePolicyUpdateRepositoryImpl newInstance(DriverBackendApi arg0, JsonHelper arg1) {
    return new AgreePolicyUpdateRepositoryImpl(arg0, arg1);
  }
}
