package app.driver;

import app.driver.lqh;
import app.driver.lty;

/**
 * Builds a PickUpStaticInfoFactory from a StatusTextBuilder and SettingsStore2. It is like
 * ContextRepositoryFactory but without Context or config.
 */
public final class RepositoryPairFactory implements lqh {
  private final lty<StatusTextBuilder> statusTextBuilderProvider;

  private final lty<SettingsStore2> settingsStoreProvider;

  public RepositoryPairFactory(lty<StatusTextBuilder> statusTextBuilderProvider,
      lty<SettingsStore2> settingsStoreProvider) {
    this.statusTextBuilderProvider = statusTextBuilderProvider;
    this.settingsStoreProvider = settingsStoreProvider;
  }

  @Override
  public PickUpStaticInfoFactory get() {
    return newRepositoryPair(statusTextBuilderProvider.get(), settingsStoreProvider.get());
  }

  public static RepositoryPairFactory create(lty<StatusTextBuilder> statusTextBuilderProvider,
      lty<SettingsStore2> settingsStoreProvider) {
    return new RepositoryPairFactory(statusTextBuilderProvider, settingsStoreProvider);
  }

  public static PickUpStaticInfoFactory newRepositoryPair(StatusTextBuilder statusTextBuilder,
      SettingsStore2 settingsStore) {
    return new PickUpStaticInfoFactory(statusTextBuilder, settingsStore);
  }
}
