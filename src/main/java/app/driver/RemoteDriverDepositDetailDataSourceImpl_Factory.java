package app.driver;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for DepositDetailRepository; each get() builds a new instance with no caching.
 */
public final class RemoteDriverDepositDetailDataSourceImpl_Factory implements Factory<DepositDetailRepository> {
  private final Provider<DriverBackendApi> dataProvider;

  public RemoteDriverDepositDetailDataSourceImpl_Factory(Provider<DriverBackendApi> dataProvider) {
    this.dataProvider = dataProvider;
  }

  @Override
  public DepositDetailRepository get() {
    return provide();
  }

  public DepositDetailRepository provide() {
    return newInstance(dataProvider.get());
  }

  public static RemoteDriverDepositDetailDataSourceImpl_Factory create(Provider<DriverBackendApi> dataProvider) {
    return new RemoteDriverDepositDetailDataSourceImpl_Factory(dataProvider);
  }

  /**
   * Static entry that builds the repository directly, without a provider.
   */
  public static DepositDetailRepository newInstance(DriverBackendApi remote) {
    return new DepositDetailRepository(remote);
  }
}
