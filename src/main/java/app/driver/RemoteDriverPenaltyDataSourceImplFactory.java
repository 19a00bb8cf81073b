package app.driver;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for PenaltyRepositoryImpl; each get() builds a new repository from fresh provider
 * values.
 */
public final class RemoteDriverPenaltyDataSourceImplFactory implements Factory<PenaltyRepositoryImpl> {
  private final Provider<DriverBackendApi> dataProvider;

  private final Provider<Triple3Holder> storeProvider;

  public RemoteDriverPenaltyDataSourceImplFactory(Provider<DriverBackendApi> dataProvider, Provider<Triple3Holder> storeProvider) {
    this.dataProvider = dataProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public PenaltyRepositoryImpl get() {
    return provide();
  }

  public PenaltyRepositoryImpl provide() {
    return newInstance(dataProvider.get(), storeProvider.get());
  }

  public static RemoteDriverPenaltyDataSourceImplFactory create(Provider<DriverBackendApi> dataProvider,
      Provider<Triple3Holder> storeProvider) {
    return new RemoteDriverPenaltyDataSourceImplFactory(dataProvider, storeProvider);
  }

  /**
   * Arguments are passed in constructor order: remote first, then store.
   */
  public static PenaltyRepositoryImpl newInstance(DriverBackendApi orderRemote, Triple3Holder orderStore) {
    return new PenaltyRepositoryImpl(orderRemote, orderStore);
  }
}
