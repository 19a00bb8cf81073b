package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Provider-backed factory for DriverPolicyAgreementUseCase; every get pulls all three dependencies
 * anew from their providers.
 */
public final class DriverPolicyAgreementUseCaseFactory implements Factory<DriverPolicyAgreementUseCase> {
  private final Provider<PolicyAgreementCache> policyCacheProvider;

  private final Provider<SettingsStore2> settingsStoreProvider;

  private final Provider<Logger5> loggerProvider;

  public DriverPolicyAgreementUseCaseFactory(Provider<PolicyAgreementCache> policyCacheProvider,
      Provider<SettingsStore2> settingsStoreProvider, Provider<Logger5> loggerProvider) {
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
      Provider<SettingsStore2> settingsStoreProvider, Provider<Logger5> loggerProvider) {
    return new DriverPolicyAgreementUseCaseFactory(policyCacheProvider, settingsStoreProvider, loggerProvider);
  }

  public static DriverPolicyAgreementUseCase newInstance(PolicyAgreementCache policyCache,
      SettingsStore2 settingsStore, Logger5 logger) {
    return new DriverPolicyAgreementUseCase(policyCache, settingsStore, logger);
  }
}
