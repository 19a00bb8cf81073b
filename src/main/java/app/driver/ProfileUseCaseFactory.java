package app.driver;

import app.driver.lty;
import app.driver.mbs;

/**
 * Each get call reads three sources and builds a new AdFetchProcessor.
 */
public final class ProfileUseCaseFactory implements dagger.internal.Factory<AdFetchProcessor> {
  /**
   * The cache is keyed by AdSlotKey and holds AdRecord values.
   */
  private final lty<CacheResponseStore<AdSlotKey, AdRecord>> profileSource;

  private final lty<Logger5> cacheSource;

  private final lty<mbs> clockSource;

  public ProfileUseCaseFactory(
      lty<CacheResponseStore<AdSlotKey, AdRecord>> profileSource,
      lty<Logger5> cacheSource,
      lty<mbs> clockSource) {
    this.profileSource = profileSource;
    this.cacheSource = cacheSource;
    this.clockSource = clockSource;
  }

  @Override
  public AdFetchProcessor get() {
    return provide();
  }

  public AdFetchProcessor provide() {
    return createUseCase(profileSource.get(), cacheSource.get(), clockSource.get());
  }

  public static ProfileUseCaseFactory create(
      lty<CacheResponseStore<AdSlotKey, AdRecord>> profileSource,
      lty<Logger5> cacheSource, lty<mbs> clockSource) {
    return new ProfileUseCaseFactory(profileSource, cacheSource, clockSource);
  }

  /**
   * Static builder; argument order is cache, logger, then the mbs value.
   */
  public static AdFetchProcessor createUseCase(
      CacheResponseStore<AdSlotKey, AdRecord> profileSource, Logger5 cacheSource,
      mbs clockSource) {
    return new AdFetchProcessor(profileSource, cacheSource, clockSource);
  }
}
