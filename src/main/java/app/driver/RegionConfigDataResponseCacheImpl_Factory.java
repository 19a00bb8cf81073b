package app.driver;

import javax.inject.Provider;

/**
 * Reads all three sources on every get call and builds a new LaunchRegionSync.
 */
public final class RegionConfigDataResponseCacheImpl_Factory implements dagger.internal.Factory<LaunchRegionSync> {
  private final Provider<TokenRemoteApi> remoteSource;

  private final Provider<RegionConfigStore> storeSource;

  private final Provider<TimeoutCheck> cacheSource;

  public RegionConfigDataResponseCacheImpl_Factory(Provider<TokenRemoteApi> remoteSource,
      Provider<RegionConfigStore> storeSource, Provider<TimeoutCheck> cacheSource) {
    this.remoteSource = remoteSource;
    this.storeSource = storeSource;
    this.cacheSource = cacheSource;
  }

  @Override
  public LaunchRegionSync get() {
    return provide();
  }

  public LaunchRegionSync provide() {
    // Arguments are read in constructor order: remote, store, then cache check.
    return createRepository(remoteSource.get(), storeSource.get(), cacheSource.get());
  }

  public static RegionConfigDataResponseCacheImpl_Factory create(Provider<TokenRemoteApi> remoteSource,
      Provider<RegionConfigStore> storeSource, Provider<TimeoutCheck> cacheSource) {
    return new RegionConfigDataResponseCacheImpl_Factory(remoteSource, storeSource, cacheSource);
  }

  /**
   * Static builder; argument order must match the LaunchRegionSync constructor.
   */
  public static LaunchRegionSync createRepository(TokenRemoteApi remoteSource,
      RegionConfigStore storeSource, TimeoutCheck cacheSource) {
    return new LaunchRegionSync(remoteSource, storeSource, cacheSource);
  }
}
