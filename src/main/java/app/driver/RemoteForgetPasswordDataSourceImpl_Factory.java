package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new RemoteForgetPasswordDataSourceImpl from the providers' current values on each get().
 */
public final class RemoteForgetPasswordDataSourceImpl_Factory implements Factory<RemoteForgetPasswordDataSourceImpl> {
  private final Provider<DriverBackendApi> arg0Provider;
  private final Provider<Triple3Holder> arg1Provider;
  private final Provider<JsonHelper> arg2Provider;

  public RemoteForgetPasswordDataSourceImpl_Factory(Provider<DriverBackendApi> arg0Provider, Provider<Triple3Holder> arg1Provider, Provider<JsonHelper> arg2Provider) {
    this.arg0Provider = arg0Provider;
    this.arg1Provider = arg1Provider;
    this.arg2Provider = arg2Provider;
  }

  @Override
  public RemoteForgetPasswordDataSourceImpl get() {
    return newInstance(arg0Provider.get(), arg1Provider.get(), arg2Provider.get());
  }

  public static RemoteForgetPasswordDataSourceImpl_Factory create(Provider<DriverBackendApi> arg0Provider, Provider<Triple3Holder> arg1Provider, Provider<JsonHelper> arg2Provider) {
    return new RemoteForgetPasswordDataSourceImpl_Factory(arg0Provider, arg1Provider, arg2Provider);
  }

  public static RemoteForgetPasswordDataSourceImpl newInstance(DriverBackendApi arg0, Triple3Holder arg1, JsonHelper arg2) {
    return new RemoteForgetPasswordDataSourceImpl(arg0, arg1, arg2);
  }
}
