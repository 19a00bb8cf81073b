package app.driver;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for the order remote source (OrderRemoteRepository); each get() builds a new one from the
 * order API, the app's dispatchers and a JSON helper.
 */
public final class RemoteOrderDataSourceImpl implements Factory<OrderRemoteRepository> {
  private final Provider<DriverOrderApi> apiProvider;

  private final Provider<? extends CoroutineContextProvider> dispatchersProvider;

  private final Provider<JsonHelper> jsonHelperProvider;

  public RemoteOrderDataSourceImpl(Provider<DriverOrderApi> apiProvider,
      Provider<? extends CoroutineContextProvider> dispatchersProvider, Provider<JsonHelper> jsonHelperProvider) {
    this.apiProvider = apiProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.jsonHelperProvider = jsonHelperProvider;
  }

  @Override
  public OrderRemoteRepository get() {
    return newInstance(apiProvider.get(), dispatchersProvider.get(), jsonHelperProvider.get());
  }

  public static RemoteOrderDataSourceImpl create(Provider<DriverOrderApi> apiProvider,
      Provider<? extends CoroutineContextProvider> dispatchersProvider, Provider<JsonHelper> jsonHelperProvider) {
    return new RemoteOrderDataSourceImpl(apiProvider, dispatchersProvider, jsonHelperProvider);
  }

  public static OrderRemoteRepository newInstance(DriverOrderApi api, CoroutineContextProvider dispatchers,
      JsonHelper jsonHelper) {
    return new OrderRemoteRepository(api, dispatchers, jsonHelper);
  }
}
