package app.driver;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for AppStoreRatingRepository; each get() builds a new instance with no caching.
 */
public final class MapperProvider implements Factory<AppStoreRatingRepository> {
  private final Provider<DriverApi3> dataProvider;

  public MapperProvider(Provider<DriverApi3> dataProvider) {
    this.dataProvider = dataProvider;
  }

  @Override
  public AppStoreRatingRepository get() {
    return provide();
  }

  public AppStoreRatingRepository provide() {
    return newInstance(dataProvider.get());
  }

  public static MapperProvider create(Provider<DriverApi3> dataProvider) {
    return new MapperProvider(dataProvider);
  }

  /**
   * Static entry that builds the repository directly, without a provider.
   */
  public static AppStoreRatingRepository newInstance(DriverApi3 remote) {
    return new AppStoreRatingRepository(remote);
  }
}
