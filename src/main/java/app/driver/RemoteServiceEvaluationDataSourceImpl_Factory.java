package app.driver;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for ServiceEvaluationRepositoryImpl; each get() builds a new repository from three fresh
 * provider values.
 */
public final class RemoteServiceEvaluationDataSourceImpl_Factory implements Factory<ServiceEvaluationRepositoryImpl> {
  private final Provider<DriverApiService> remoteProvider;

  private final Provider<JsonHelper> clockProvider;

  private final Provider<Triple3Holder> storeProvider;

  public RemoteServiceEvaluationDataSourceImpl_Factory(Provider<DriverApiService> remoteProvider,
      Provider<JsonHelper> clockProvider, Provider<Triple3Holder> storeProvider) {
    this.remoteProvider = remoteProvider;
    this.clockProvider = clockProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public ServiceEvaluationRepositoryImpl get() {
    return provide();
  }

  public ServiceEvaluationRepositoryImpl provide() {
    return newInstance(remoteProvider.get(), clockProvider.get(), storeProvider.get());
  }

  public static RemoteServiceEvaluationDataSourceImpl_Factory create(Provider<DriverApiService> remoteProvider,
      Provider<JsonHelper> clockProvider, Provider<Triple3Holder> storeProvider) {
    return new RemoteServiceEvaluationDataSourceImpl_Factory(remoteProvider, clockProvider, storeProvider);
  }

  /**
   * Arguments are passed in constructor order: remote, JsonHelper, then store. Keep this order in
   * sync with the constructor.
   */
  public static ServiceEvaluationRepositoryImpl newInstance(DriverApiService remote, JsonHelper clock,
      Triple3Holder store) {
    return new ServiceEvaluationRepositoryImpl(remote, clock, store);
  }
}
