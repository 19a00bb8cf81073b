/*
 * Supplies PickUpStaticInfoFactory objects built from a StatusTextBuilder and a CommonConfigStore.
 * get() resolves both providers in that order and hands them to newRepositoryPair, so every call
 * constructs a new object.
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a PickUpStaticInfoFactory from a StatusTextBuilder and CommonConfigStore. It is like
 * ContextRepositoryFactory but without Context or config.
 */
public final class RepositoryPairFactory implements Factory {
  private final Provider<StatusTextBuilder> statusTextBuilderProvider;

  private final Provider<CommonConfigStore> settingsStoreProvider;

  public RepositoryPairFactory(Provider<StatusTextBuilder> statusTextBuilderProvider,
      Provider<CommonConfigStore> settingsStoreProvider) {
    this.statusTextBuilderProvider = statusTextBuilderProvider;
    this.settingsStoreProvider = settingsStoreProvider;
  }

  @Override
  public PickUpStaticInfoFactory get() {
    // If either provider throws, no PickUpStaticInfoFactory is constructed. The settings store is
    // not asked at all when the status text builder fails first.
    return newRepositoryPair(statusTextBuilderProvider.get(), settingsStoreProvider.get());
  }

  public static RepositoryPairFactory create(Provider<StatusTextBuilder> statusTextBuilderProvider,
      Provider<CommonConfigStore> settingsStoreProvider) {
    return new RepositoryPairFactory(statusTextBuilderProvider, settingsStoreProvider);
  }

  /**
   * Direct construction path that adds no checks of its own.
   */
  public static PickUpStaticInfoFactory newRepositoryPair(StatusTextBuilder statusTextBuilder,
      CommonConfigStore settingsStore) {
    return new PickUpStaticInfoFactory(statusTextBuilder, settingsStore);
  }
}
