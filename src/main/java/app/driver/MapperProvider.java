/*
 * Dagger factory for AppStoreRatingRepository that builds it from a single DriverBackendApi,
 * obtained from the stored provider whenever get or provide runs.
 */
package app.driver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapperProvider implements Factory<AppStoreRatingRepository> {
  private final Provider<DriverBackendApi> dataProvider;

  public MapperProvider(Provider<DriverBackendApi> dataProvider) {
    this.dataProvider = dataProvider;
  }

  @Override
  public AppStoreRatingRepository get() {
    return provide();
  }

  public AppStoreRatingRepository provide() {
    return newInstance(dataProvider.get());
  }

  public static MapperProvider create(Provider<DriverBackendApi> dataProvider) {
    return new MapperProvider(dataProvider);
  }

  /**
   * Direct constructor call, for use when a DriverBackendApi is already available.
   */
  public static AppStoreRatingRepository newInstance(DriverBackendApi remote) {
    return new AppStoreRatingRepository(remote);
  }
}
