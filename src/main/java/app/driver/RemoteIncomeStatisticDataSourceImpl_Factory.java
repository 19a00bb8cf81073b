package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new IncomeStatisticRepositoryImpl from the providers' current values on each get().
 */
public final class RemoteIncomeStatisticDataSourceImpl_Factory implements Factory<IncomeStatisticRepositoryImpl> {
  private final Provider<DriverApiService> arg0Provider;
  private final Provider<JsonHelper> arg1Provider;
  private final Provider<Triple3Holder> arg2Provider;

  public RemoteIncomeStatisticDataSourceImpl_Factory(Provider<DriverApiService> arg0Provider, Provider<JsonHelper> arg1Provider, Provider<Triple3Holder> arg2Provider) {
    this.arg0Provider = arg0Provider;
    this.arg1Provider = arg1Provider;
    this.arg2Provider = arg2Provider;
  }

  @Override
  public IncomeStatisticRepositoryImpl get() {
    return newInstance(arg0Provider.get(), arg1Provider.get(), arg2Provider.get());
  }

  public static RemoteIncomeStatisticDataSourceImpl_Factory create(Provider<DriverApiService> arg0Provider, Provider<JsonHelper> arg1Provider, Provider<Triple3Holder> arg2Provider) {
    return new RemoteIncomeStatisticDataSourceImpl_Factory(arg0Provider, arg1Provider, arg2Provider);
  }

  public static IncomeStatisticRepositoryImpl newInstance(DriverApiService arg0, JsonHelper arg1, Triple3Holder arg2) {
    return new IncomeStatisticRepositoryImpl(arg0, arg1, arg2);
  }
}
