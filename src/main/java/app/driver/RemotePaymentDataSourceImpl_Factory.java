package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new PaymentApiRepository from the providers' current values on each get().
 */
public final class RemotePaymentDataSourceImpl_Factory implements Factory<PaymentApiRepository> {
  private final Provider<Triple3Holder> arg0Provider;
  private final Provider<JsonHelper> arg1Provider;
  private final Provider<ContractApi> arg2Provider;

  public RemotePaymentDataSourceImpl_Factory(Provider<Triple3Holder> arg0Provider, Provider<JsonHelper> arg1Provider, Provider<ContractApi> arg2Provider) {
    this.arg0Provider = arg0Provider;
    this.arg1Provider = arg1Provider;
    this.arg2Provider = arg2Provider;
  }

  @Override
  public PaymentApiRepository get() {
    return newInstance(arg0Provider.get(), arg1Provider.get(), arg2Provider.get());
  }

  public static RemotePaymentDataSourceImpl_Factory create(Provider<Triple3Holder> arg0Provider, Provider<JsonHelper> arg1Provider, Provider<ContractApi> arg2Provider) {
    return new RemotePaymentDataSourceImpl_Factory(arg0Provider, arg1Provider, arg2Provider);
  }

  public static PaymentApiRepository newInstance(Triple3Holder arg0, JsonHelper arg1, ContractApi arg2) {
    return new PaymentApiRepository(arg0, arg1, arg2);
  }
}
