package app.driver;

import app.driver.lty;

/**
 * Reads all three sources on every get call and builds a new LaunchRegionSync.
 */
public final class TokenRepositoryFactory implements dagger.internal.Factory<LaunchRegionSync> {
  private final lty<TokenRemoteApi> remoteSource;

  private final lty<TokenStore2> storeSource;

  private final lty<TimeoutCheck> cacheSource;

  public TokenRepositoryFactory(lty<TokenRemoteApi> remoteSource,
      lty<TokenStore2> storeSource, lty<TimeoutCheck> cacheSource) {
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

  public static TokenRepositoryFactory create(lty<TokenRemoteApi> remoteSource,
      lty<TokenStore2> storeSource, lty<TimeoutCheck> cacheSource) {
    return new TokenRepositoryFactory(remoteSource, storeSource, cacheSource);
  }

  /**
   * Static builder; argument order must match the LaunchRegionSync constructor.
   */
  public static LaunchRegionSync createRepository(TokenRemoteApi remoteSource,
      TokenStore2 storeSource, TimeoutCheck cacheSource) {
    return new LaunchRegionSync(remoteSource, storeSource, cacheSource);
  }
}
