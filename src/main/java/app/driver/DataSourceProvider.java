/*
 * Dagger factory that supplies a RemoteBannerDataSource built from a BannerApi and a
 * Triple3Holder. Callers obtain the factory through create, and each get or provide resolves both
 * providers at that moment and hands them to newInstance.
 */
package app.driver;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for RemoteBannerDataSource; each get() builds a new repository from fresh provider values.
 */
public final class DataSourceProvider implements Factory<RemoteBannerDataSource> {
  private final Provider<BannerApi> cacheProvider;

  private final Provider<Triple3Holder> storeProvider;

  public DataSourceProvider(Provider<BannerApi> cacheProvider,
      Provider<Triple3Holder> storeProvider) {
    this.cacheProvider = cacheProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public RemoteBannerDataSource get() {
    return provide();
  }

  public RemoteBannerDataSource provide() {
    return newInstance(cacheProvider.get(), storeProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static DataSourceProvider create(Provider<BannerApi> cacheProvider,
      Provider<Triple3Holder> storeProvider) {
    return new DataSourceProvider(cacheProvider, storeProvider);
  }

  public static RemoteBannerDataSource newInstance(BannerApi banner, Triple3Holder store) {
    return new RemoteBannerDataSource(banner, store);
  }
}
