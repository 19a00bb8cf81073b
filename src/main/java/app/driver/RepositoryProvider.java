/*
 * Dagger factory that builds RemoteAdDataSourceImpl from an AdApi and a Triple3Holder. create
 * stores the providers; provide resolves the AdApi first and the holder second, then passes both
 * to newInstance.
 */
package app.driver;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for RemoteAdDataSourceImpl; each get() builds a new repository from fresh provider values.
 */
public final class RepositoryProvider implements Factory<RemoteAdDataSourceImpl> {
  private final Provider<AdApi> configProvider;

  private final Provider<Triple3Holder> storeProvider;

  public RepositoryProvider(Provider<AdApi> configProvider,
      Provider<Triple3Holder> storeProvider) {
    this.configProvider = configProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public RemoteAdDataSourceImpl get() {
    return provide();
  }

  public RemoteAdDataSourceImpl provide() {
    return newInstance(configProvider.get(), storeProvider.get());
  }

  public static RepositoryProvider create(Provider<AdApi> configProvider,
      Provider<Triple3Holder> storeProvider) {
    return new RepositoryProvider(configProvider, storeProvider);
  }

  /**
   * The AdApi parameter is named local here but is the same value taken from configProvider.
   */
  public static RemoteAdDataSourceImpl newInstance(AdApi local, Triple3Holder store) {
    return new RemoteAdDataSourceImpl(local, store);
  }
}
