package app.driver;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for ServiceEvaluationRepositoryImpl; each get() builds a new repository from three fresh
 * provider values.
 */
public final class DriverVersionCheckerProvider implements Factory<ServiceEvaluationRepositoryImpl> {
  private final Provider<DriverApi2> remoteProvider;

  private final Provider<JsonHelper> clockProvider;

  private final Provider<Triple3Holder> storeProvider;

  public DriverVersionCheckerProvider(Provider<DriverApi2> remoteProvider,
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

  public static DriverVersionCheckerProvider create(Provider<DriverApi2> remoteProvider,
      Provider<JsonHelper> clockProvider, Provider<Triple3Holder> storeProvider) {
    return new DriverVersionCheckerProvider(remoteProvider, clockProvider, storeProvider);
  }

  /**
   * Arguments are passed in constructor order: remote, JsonHelper, then store. Keep this order in
   * sync with the constructor.
   */
  public static ServiceEvaluationRepositoryImpl newInstance(DriverApi2 remote, JsonHelper clock,
      Triple3Holder store) {
    return new ServiceEvaluationRepositoryImpl(remote, clock, store);
  }
}
