package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new CacheExpiryChecker from the providers' current values on each get().
 */
public final class DriverPolicyAgreementCachePolicyImpl_Factory implements Factory<CacheExpiryChecker> {
  private final Provider<SettingsStore2> arg0Provider;
  private final Provider<TimeProvider> arg1Provider;
  private final Provider<Logger5> arg2Provider;

  public DriverPolicyAgreementCachePolicyImpl_Factory(Provider<SettingsStore2> arg0Provider, Provider<TimeProvider> arg1Provider, Provider<Logger5> arg2Provider) {
    this.arg0Provider = arg0Provider;
    this.arg1Provider = arg1Provider;
    this.arg2Provider = arg2Provider;
  }

  @Override
  public CacheExpiryChecker get() {
    return newInstance(arg0Provider.get(), arg1Provider.get(), arg2Provider.get());
  }

  public static DriverPolicyAgreementCachePolicyImpl_Factory create(Provider<SettingsStore2> arg0Provider, Provider<TimeProvider> arg1Provider, Provider<Logger5> arg2Provider) {
    return new DriverPolicyAgreementCachePolicyImpl_Factory(arg0Provider, arg1Provider, arg2Provider);
  }

  public static CacheExpiryChecker newInstance(SettingsStore2 arg0, TimeProvider arg1, Logger5 arg2) {
    return new CacheExpiryChecker(arg0, arg1, arg2);
  }
}
