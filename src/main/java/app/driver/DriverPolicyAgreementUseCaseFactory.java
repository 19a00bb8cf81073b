package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Provider-backed factory for DriverPolicyAgreementUseCase; every get pulls all three dependencies
 * anew from their providers.
 */
public final class DriverPolicyAgreementUseCaseFactory implements Factory<DriverPolicyAgreementUseCase> {
  private final Provider<PolicyAgreementCache> policyCacheProvider;

  private final Provider<CommonConfigStore> settingsStoreProvider;

  private final Provider<DriverLogger> loggerProvider;

  public DriverPolicyAgreementUseCaseFactory(Provider<PolicyAgreementCache> policyCacheProvider,
      Provider<CommonConfigStore> settingsStoreProvider, Provider<DriverLogger> loggerProvider) {
    this.policyCacheProvider = policyCacheProvider;
    this.settingsStoreProvider = settingsStoreProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public DriverPolicyAgreementUseCase get() {
    // Arguments are passed in the same order the constructor declares them: policy cache, settings
    // store, logger.
    return newInstance(policyCacheProvider.get(), settingsStoreProvider.get(), loggerProvider.get());
  }

  public static DriverPolicyAgreementUseCaseFactory create(Provider<PolicyAgreementCache> policyCacheProvider,
      Provider<CommonConfigStore> settingsStoreProvider, Provider<DriverLogger> loggerProvider) {
    return new DriverPolicyAgreementUseCaseFactory(policyCacheProvider, settingsStoreProvider, loggerProvider);
  }

  public static DriverPolicyAgreementUseCase newInstance(PolicyAgreementCache policyCache,
      CommonConfigStore settingsStore, DriverLogger logger) {
    return new DriverPolicyAgreementUseCase(policyCache, settingsStore, logger);
  }
}
