/*
 * Dagger factory for DiagnoseRepositoryImpl that pairs a DriverBackendApi with a Triple3Holder.
 * The static create wraps the two providers; get and provide resolve them at call time and pass
 * the results to newInstance, which calls the repository constructor directly.
 */
package app.driver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HistoryProvider implements Factory<DiagnoseRepositoryImpl> {
  private final Provider<DriverBackendApi> dataProvider;

  private final Provider<Triple3Holder> storeProvider;

  public HistoryProvider(Provider<DriverBackendApi> dataProvider, Provider<Triple3Holder> storeProvider) {
    this.dataProvider = dataProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public DiagnoseRepositoryImpl get() {
    return provide();
  }

  public DiagnoseRepositoryImpl provide() {
    return newInstance(dataProvider.get(), storeProvider.get());
  }

  public static HistoryProvider create(Provider<DriverBackendApi> dataProvider,
      Provider<Triple3Holder> storeProvider) {
    return new HistoryProvider(dataProvider, storeProvider);
  }

  /**
   * Usable without a factory, for example when both dependencies are already at hand.
   */
  public static DiagnoseRepositoryImpl newInstance(DriverBackendApi orderRemote, Triple3Holder orderStore) {
    return new DiagnoseRepositoryImpl(orderRemote, orderStore);
  }
}
