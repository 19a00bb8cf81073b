package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new OrderActionServiceImpl from the providers' current values on each get().
 */
public final class RemoteRhOrderDataSourceFactory implements Factory<OrderActionServiceImpl> {
  private final Provider<RideOrderApi> arg0Provider;

  public RemoteRhOrderDataSourceFactory(Provider<RideOrderApi> arg0Provider) {
    this.arg0Provider = arg0Provider;
  }

  @Override
  public OrderActionServiceImpl get() {
    return newInstance(arg0Provider.get());
  }

  public static RemoteRhOrderDataSourceFactory create(Provider<RideOrderApi> arg0Provider) {
    return new RemoteRhOrderDataSourceFactory(arg0Provider);
  }

  public static OrderActionServiceImpl newInstance(RideOrderApi arg0) {
    return new OrderActionServiceImpl(arg0);
  }
}
