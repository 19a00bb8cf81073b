package app.driver;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for CanViewOrderRepository; each get() builds a new instance from a fresh
 * DriverOrderApi.
 */
public final class RemoteCanViewOrderDataSourceImpl_Factory implements Factory<CanViewOrderRepository> {
  private final Provider<DriverOrderApi> authProvider;

  public RemoteCanViewOrderDataSourceImpl_Factory(Provider<DriverOrderApi> authProvider) {
    this.authProvider = authProvider;
  }

  @Override
  public CanViewOrderRepository get() {
    return provide();
  }

  public CanViewOrderRepository provide() {
    return newInstance(authProvider.get());
  }

  public static RemoteCanViewOrderDataSourceImpl_Factory create(Provider<DriverOrderApi> authProvider) {
    return new RemoteCanViewOrderDataSourceImpl_Factory(authProvider);
  }

  /**
   * Static entry that builds the repository directly, without a provider.
   */
  public static CanViewOrderRepository newInstance(DriverOrderApi remote) {
    return new CanViewOrderRepository(remote);
  }
}
