package app.driver;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for DepositDetailRepository; each get() builds a new instance with no caching.
 */
public final class RemoteDriverDepositDetailDataSourceImpl_Factory implements Factory<DepositDetailRepository> {
  private final Provider<DriverApi3> dataProvider;

  public RemoteDriverDepositDetailDataSourceImpl_Factory(Provider<DriverApi3> dataProvider) {
    this.dataProvider = dataProvider;
  }

  @Override
  public DepositDetailRepository get() {
    return provide();
  }

  public DepositDetailRepository provide() {
    return newInstance(dataProvider.get());
  }

  public static RemoteDriverDepositDetailDataSourceImpl_Factory create(Provider<DriverApi3> dataProvider) {
    return new RemoteDriverDepositDetailDataSourceImpl_Factory(dataProvider);
  }

  /**
   * Static entry that builds the repository directly, without a provider.
   */
  public static DepositDetailRepository newInstance(DriverApi3 remote) {
    return new DepositDetailRepository(remote);
  }
}
