/*
 * Supplies RhOnboardingDialogGate instances for Dagger. create wraps two providers, and each get()
 * pulls one UiToggleStore and one DriverLogger and hands them to newConfigRepository, which
 * constructs a new gate on every call.
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the RhOnboardingDialogGate that StateHolderFactory consumes, from a UiToggleStore and
 * DriverLogger.
 */
public final class ConfigRepositoryFactory implements Factory {
  private final Provider<UiToggleStore> uiToggleStoreProvider;

  private final Provider<DriverLogger> loggerProvider;

  public ConfigRepositoryFactory(Provider<UiToggleStore> uiToggleStoreProvider,
      Provider<DriverLogger> loggerProvider) {
    this.uiToggleStoreProvider = uiToggleStoreProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public RhOnboardingDialogGate get() {
    // Java evaluates arguments left to right, so the store provider is asked first. If it throws,
    // the logger provider is never called and no gate is built.
    return newConfigRepository(uiToggleStoreProvider.get(), loggerProvider.get());
  }

  public static ConfigRepositoryFactory create(Provider<UiToggleStore> uiToggleStoreProvider,
      Provider<DriverLogger> loggerProvider) {
    return new ConfigRepositoryFactory(uiToggleStoreProvider, loggerProvider);
  }

  public static RhOnboardingDialogGate newConfigRepository(UiToggleStore uiToggleStore,
      DriverLogger logger) {
    return new RhOnboardingDialogGate(uiToggleStore, logger);
  }
}
