package app.driver;

import javax.inject.Provider;

import o.OrderRecordRepositoryImpl;

/**
 * Factory for the record-service remote source (OrderRecordRepositoryImpl, the RemoteRecordServiceDataSource
 * that RecordServiceRepositoryImpl_Factory wraps); each get() builds a new one from the API and
 * the app's dispatchers.
 */
public final class RemoteRecordServiceDataSourceImpl_Factory implements dagger.internal.Factory<RemoteRecordServiceDataSource> {
  private final Provider<RecordServiceApi> apiProvider;

  private final Provider<? extends CoroutineContextProvider> dispatchersProvider;

  public RemoteRecordServiceDataSourceImpl_Factory(Provider<RecordServiceApi> apiProvider,
      Provider<? extends CoroutineContextProvider> dispatchersProvider) {
    this.apiProvider = apiProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public RemoteRecordServiceDataSource get() {
    return newInstance(apiProvider.get(), dispatchersProvider.get());
  }

  public static RemoteRecordServiceDataSourceImpl_Factory create(Provider<RecordServiceApi> apiProvider,
      Provider<? extends CoroutineContextProvider> dispatchersProvider) {
    return new RemoteRecordServiceDataSourceImpl_Factory(apiProvider, dispatchersProvider);
  }

  public static OrderRecordRepositoryImpl newInstance(RecordServiceApi api, CoroutineContextProvider dispatchers) {
    return new OrderRecordRepositoryImpl(api, dispatchers);
  }
}
