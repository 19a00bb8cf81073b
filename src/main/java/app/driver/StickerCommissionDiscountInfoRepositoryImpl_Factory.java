package app.driver;

import javax.inject.Provider;

/**
 * Reads all three sources on every get call and builds a new UnreadTaskRepository.
 */
public final class StickerCommissionDiscountInfoRepositoryImpl_Factory implements dagger.internal.Factory<UnreadTaskRepository> {
  private final Provider<SessionReader> tokenSource;

  private final Provider<SessionCacheApi> cacheSource;

  private final Provider<TimeProvider> clockSource;

  public StickerCommissionDiscountInfoRepositoryImpl_Factory(Provider<SessionReader> tokenSource,
      Provider<SessionCacheApi> cacheSource, Provider<TimeProvider> clockSource) {
    this.tokenSource = tokenSource;
    this.cacheSource = cacheSource;
    this.clockSource = clockSource;
  }

  @Override
  public UnreadTaskRepository get() {
    return provide();
  }

  public UnreadTaskRepository provide() {
    // Sources are read in constructor order: reader, cache, then clock.
    return createRequest(tokenSource.get(), cacheSource.get(), clockSource.get());
  }

  public static StickerCommissionDiscountInfoRepositoryImpl_Factory create(Provider<SessionReader> tokenSource,
      Provider<SessionCacheApi> cacheSource, Provider<TimeProvider> clockSource) {
    return new StickerCommissionDiscountInfoRepositoryImpl_Factory(tokenSource, cacheSource, clockSource);
  }

  /**
   * Static builder; the argument order must stay aligned with the UnreadTaskRepository
   * constructor.
   */
  public static UnreadTaskRepository createRequest(SessionReader tokenSource,
      SessionCacheApi cacheSource, TimeProvider clockSource) {
    return new UnreadTaskRepository(tokenSource, cacheSource, clockSource);
  }
}
