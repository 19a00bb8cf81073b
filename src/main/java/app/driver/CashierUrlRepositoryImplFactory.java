package app.driver;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for CashierUrlRepositoryImpl; each get() builds a new repository from three fresh
 * provider values.
 */
public final class CashierUrlRepositoryImplFactory implements Factory<CashierUrlRepositoryImpl> {
  private final Provider<DriverBackendApi> dataProvider;

  private final Provider<JsonHelper> clockProvider;

  private final Provider<Triple3Holder> storeProvider;

  public CashierUrlRepositoryImplFactory(Provider<DriverBackendApi> dataProvider,
      Provider<JsonHelper> clockProvider, Provider<Triple3Holder> storeProvider) {
    this.dataProvider = dataProvider;
    this.clockProvider = clockProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public CashierUrlRepositoryImpl get() {
    return provide();
  }

  public CashierUrlRepositoryImpl provide() {
    return newInstance(dataProvider.get(), clockProvider.get(), storeProvider.get());
  }

  public static CashierUrlRepositoryImplFactory create(Provider<DriverBackendApi> dataProvider,
      Provider<JsonHelper> clockProvider, Provider<Triple3Holder> storeProvider) {
    return new CashierUrlRepositoryImplFactory(dataProvider, clockProvider, storeProvider);
  }

  /**
   * Arguments are passed in constructor order: remote, JsonHelper, then store. Keep this order in
   * sync with the constructor.
   */
  public static CashierUrlRepositoryImpl newInstance(DriverBackendApi remote, JsonHelper clock,
      Triple3Holder store) {
    return new CashierUrlRepositoryImpl(remote, clock, store);
  }
}
