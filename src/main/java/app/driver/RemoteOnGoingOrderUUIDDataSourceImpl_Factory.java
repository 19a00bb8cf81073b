package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new OnGoingOrderUUIDRepository from the providers' current values on each get().
 */
public final class RemoteOnGoingOrderUUIDDataSourceImpl_Factory implements Factory<OnGoingOrderUUIDRepository> {
  private final Provider<DriverOrderApi> arg0Provider;
  private final Provider<CoroutineContextProvider> arg1Provider;

  public RemoteOnGoingOrderUUIDDataSourceImpl_Factory(Provider<DriverOrderApi> arg0Provider, Provider<CoroutineContextProvider> arg1Provider) {
    this.arg0Provider = arg0Provider;
    this.arg1Provider = arg1Provider;
  }

  @Override
  public OnGoingOrderUUIDRepository get() {
    return newInstance(arg0Provider.get(), arg1Provider.get());
  }

  public static RemoteOnGoingOrderUUIDDataSourceImpl_Factory create(Provider<DriverOrderApi> arg0Provider, Provider<CoroutineContextProvider> arg1Provider) {
    return new RemoteOnGoingOrderUUIDDataSourceImpl_Factory(arg0Provider, arg1Provider);
  }

  public static OnGoingOrderUUIDRepository newInstance(DriverOrderApi arg0, CoroutineContextProvider arg1) {
    return new OnGoingOrderUUIDRepository(arg0, arg1);
  }
}
