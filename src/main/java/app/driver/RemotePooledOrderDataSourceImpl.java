package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new ProofRepositoryImpl from the providers' current values on each get().
 */
public final class RemotePooledOrderDataSourceImpl implements Factory<ProofRepositoryImpl> {
  private final Provider<PooledOrderApi> arg0Provider;
  private final Provider<JsonHelper> arg1Provider;

  public RemotePooledOrderDataSourceImpl(Provider<PooledOrderApi> arg0Provider, Provider<JsonHelper> arg1Provider) {
    this.arg0Provider = arg0Provider;
    this.arg1Provider = arg1Provider;
  }

  @Override
  public ProofRepositoryImpl get() {
    return newInstance(arg0Provider.get(), arg1Provider.get());
  }

  public static RemotePooledOrderDataSourceImpl create(Provider<PooledOrderApi> arg0Provider, Provider<JsonHelper> arg1Provider) {
    return new RemotePooledOrderDataSourceImpl(arg0Provider, arg1Provider);
  }

  public static ProofRepositoryImpl newInstance(PooledOrderApi arg0, JsonHelper arg1) {
    return new ProofRepositoryImpl(arg0, arg1);
  }
}
