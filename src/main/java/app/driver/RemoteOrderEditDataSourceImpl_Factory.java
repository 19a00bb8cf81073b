package app.driver;

import com.google.gson.Gson;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new OrderActionRepository2 from the providers' current values on each get().
 */
public final class RemoteOrderEditDataSourceImpl_Factory implements Factory<OrderActionRepository2> {
  private final Provider<CoroutineContextProvider> arg0Provider;
  private final Provider<DriverOrderApi> arg1Provider;
  private final Provider<Gson> arg2Provider;

  public RemoteOrderEditDataSourceImpl_Factory(Provider<CoroutineContextProvider> arg0Provider, Provider<DriverOrderApi> arg1Provider, Provider<Gson> arg2Provider) {
    this.arg0Provider = arg0Provider;
    this.arg1Provider = arg1Provider;
    this.arg2Provider = arg2Provider;
  }

  @Override
  public OrderActionRepository2 get() {
    return newInstance(arg0Provider.get(), arg1Provider.get(), arg2Provider.get());
  }

  public static RemoteOrderEditDataSourceImpl_Factory create(Provider<CoroutineContextProvider> arg0Provider, Provider<DriverOrderApi> arg1Provider, Provider<Gson> arg2Provider) {
    return new RemoteOrderEditDataSourceImpl_Factory(arg0Provider, arg1Provider, arg2Provider);
  }

  public static OrderActionRepository2 newInstance(CoroutineContextProvider arg0, DriverOrderApi arg1, Gson arg2) {
    return new OrderActionRepository2(arg0, arg1, arg2);
  }
}
