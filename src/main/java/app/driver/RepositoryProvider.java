package app.driver;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for AdRepository2; each get() builds a new repository from fresh provider values.
 */
public final class RepositoryProvider implements Factory<AdRepository2> {
  private final Provider<AdApi> configProvider;

  private final Provider<Triple3Holder> storeProvider;

  public RepositoryProvider(Provider<AdApi> configProvider,
      Provider<Triple3Holder> storeProvider) {
    this.configProvider = configProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public AdRepository2 get() {
    return provide();
  }

  public AdRepository2 provide() {
    return newInstance(configProvider.get(), storeProvider.get());
  }

  public static RepositoryProvider create(Provider<AdApi> configProvider,
      Provider<Triple3Holder> storeProvider) {
    return new RepositoryProvider(configProvider, storeProvider);
  }

  /**
   * Arguments are passed in constructor order: api first, then store.
   */
  public static AdRepository2 newInstance(AdApi local, Triple3Holder store) {
    return new AdRepository2(local, store);
  }
}
