package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Provider-backed factory for SetWebLinkUseCase; each get requests the settings store and the
 * logger anew from their providers.
 */
public final class SetWebLinkUseCase_Factory implements Factory<SetWebLinkUseCase> {
  private final Provider<CommonConfigStore> settingsStoreProvider;

  private final Provider<DriverLogger> loggerProvider;

  public SetWebLinkUseCase_Factory(Provider<CommonConfigStore> settingsStoreProvider,
      Provider<DriverLogger> loggerProvider) {
    this.settingsStoreProvider = settingsStoreProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public SetWebLinkUseCase get() {
    return newInstance(settingsStoreProvider.get(), loggerProvider.get());
  }

  public static SetWebLinkUseCase_Factory create(Provider<CommonConfigStore> settingsStoreProvider,
      Provider<DriverLogger> loggerProvider) {
    return new SetWebLinkUseCase_Factory(settingsStoreProvider, loggerProvider);
  }

  public static SetWebLinkUseCase newInstance(CommonConfigStore settingsStore, DriverLogger logger) {
    return new SetWebLinkUseCase(settingsStore, logger);
  }
}
