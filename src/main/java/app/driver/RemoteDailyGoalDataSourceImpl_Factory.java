package app.driver;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for RemoteDailyGoalDataSource; each get() builds a new repository from three fresh provider
 * values.
 */
public final class RemoteDailyGoalDataSourceImpl_Factory implements Factory<RemoteDailyGoalDataSource> {
  private final Provider<MainApiService> errorProvider;

  private final Provider<Triple3Holder> storeProvider;

  private final Provider<JsonHelper> clockProvider;

  public RemoteDailyGoalDataSourceImpl_Factory(Provider<MainApiService> errorProvider,
      Provider<Triple3Holder> storeProvider, Provider<JsonHelper> clockProvider) {
    this.errorProvider = errorProvider;
    this.storeProvider = storeProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public RemoteDailyGoalDataSource get() {
    return provide();
  }

  public RemoteDailyGoalDataSource provide() {
    return newInstance(errorProvider.get(), storeProvider.get(), clockProvider.get());
  }

  public static RemoteDailyGoalDataSourceImpl_Factory create(Provider<MainApiService> errorProvider,
      Provider<Triple3Holder> storeProvider, Provider<JsonHelper> clockProvider) {
    return new RemoteDailyGoalDataSourceImpl_Factory(errorProvider, storeProvider, clockProvider);
  }

  /**
   * Arguments are passed in constructor order: remote, store, then JsonHelper. This differs from
   * CashierUrlRepositoryImplFactory, where the JsonHelper comes second.
   */
  public static RemoteDailyGoalDataSource newInstance(MainApiService remote, Triple3Holder store,
      JsonHelper clock) {
    return new RemoteDailyGoalDataSource(remote, store, clock);
  }
}
