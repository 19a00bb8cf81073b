package app.driver;

import app.driver.lqh;
import app.driver.lty;

/**
 * Builds the RhOnboardingDialogGate that StateHolderFactory consumes, from a UiToggleStore and
 * Logger5.
 */
public final class ConfigRepositoryFactory implements lqh {
  private final lty<UiToggleStore> uiToggleStoreProvider;

  private final lty<Logger5> loggerProvider;

  public ConfigRepositoryFactory(lty<UiToggleStore> uiToggleStoreProvider,
      lty<Logger5> loggerProvider) {
    this.uiToggleStoreProvider = uiToggleStoreProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public RhOnboardingDialogGate get() {
    return newConfigRepository(uiToggleStoreProvider.get(), loggerProvider.get());
  }

  public static ConfigRepositoryFactory create(lty<UiToggleStore> uiToggleStoreProvider,
      lty<Logger5> loggerProvider) {
    return new ConfigRepositoryFactory(uiToggleStoreProvider, loggerProvider);
  }

  public static RhOnboardingDialogGate newConfigRepository(UiToggleStore uiToggleStore,
      Logger5 logger) {
    return new RhOnboardingDialogGate(uiToggleStore, logger);
  }
}
