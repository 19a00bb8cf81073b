package app.driver;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for DailyGoalRepository2; each get() builds a new repository from three fresh provider
 * values.
 */
public final class RemoteDailyGoalDataSourceImpl_Factory implements Factory<DailyGoalRepository2> {
  private final Provider<DriverSettingsApi2> errorProvider;

  private final Provider<Triple3Holder> storeProvider;

  private final Provider<JsonHelper> clockProvider;

  public RemoteDailyGoalDataSourceImpl_Factory(Provider<DriverSettingsApi2> errorProvider,
      Provider<Triple3Holder> storeProvider, Provider<JsonHelper> clockProvider) {
    this.errorProvider = errorProvider;
    this.storeProvider = storeProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public DailyGoalRepository2 get() {
    return provide();
  }

  public DailyGoalRepository2 provide() {
    return newInstance(errorProvider.get(), storeProvider.get(), clockProvider.get());
  }

  public static RemoteDailyGoalDataSourceImpl_Factory create(Provider<DriverSettingsApi2> errorProvider,
      Provider<Triple3Holder> storeProvider, Provider<JsonHelper> clockProvider) {
    return new RemoteDailyGoalDataSourceImpl_Factory(errorProvider, storeProvider, clockProvider);
  }

  /**
   * Arguments are passed in constructor order: remote, store, then JsonHelper. This differs from
   * CashierUrlRepositoryImplFactory, where the JsonHelper comes second.
   */
  public static DailyGoalRepository2 newInstance(DriverSettingsApi2 remote, Triple3Holder store,
      JsonHelper clock) {
    return new DailyGoalRepository2(remote, store, clock);
  }
}
