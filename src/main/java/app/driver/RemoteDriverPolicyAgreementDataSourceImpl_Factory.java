package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new PolicyAgreementFetcher from the providers' current values on each get().
 */
public final class RemoteDriverPolicyAgreementDataSourceImpl_Factory implements Factory<PolicyAgreementFetcher> {
  private final Provider<DriverBackendApi> arg0Provider;

  public RemoteDriverPolicyAgreementDataSourceImpl_Factory(Provider<DriverBackendApi> arg0Provider) {
    this.arg0Provider = arg0Provider;
  }

  @Override
  public PolicyAgreementFetcher get() {
    return newInstance(arg0Provider.get());
  }

  public static RemoteDriverPolicyAgreementDataSourceImpl_Factory create(Provider<DriverBackendApi> arg0Provider) {
    return new RemoteDriverPolicyAgreementDataSourceImpl_Factory(arg0Provider);
  }

  public static PolicyAgreementFetcher newInstance(DriverBackendApi arg0) {
    return new PolicyAgreementFetcher(arg0);
  }
}
