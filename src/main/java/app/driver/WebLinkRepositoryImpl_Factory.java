package app.driver;

import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

/**
 * Each get call reads three sources and builds a new AdFetchProcessor.
 */
public final class WebLinkRepositoryImpl_Factory implements dagger.internal.Factory<AdFetchProcessor> {
  /**
   * The cache is keyed by AdSlotKey and holds AdRecord values.
   */
  private final Provider<CacheResponseStore<AdSlotKey, AdRecord>> profileSource;

  private final Provider<DriverLogger> cacheSource;

  private final Provider<CoroutineScope> clockSource;

  public WebLinkRepositoryImpl_Factory(
      Provider<CacheResponseStore<AdSlotKey, AdRecord>> profileSource,
      Provider<DriverLogger> cacheSource,
      Provider<CoroutineScope> clockSource) {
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

  public static WebLinkRepositoryImpl_Factory create(
      Provider<CacheResponseStore<AdSlotKey, AdRecord>> profileSource,
      Provider<DriverLogger> cacheSource, Provider<CoroutineScope> clockSource) {
    return new WebLinkRepositoryImpl_Factory(profileSource, cacheSource, clockSource);
  }

  /**
   * Static builder; argument order is cache, logger, then the CoroutineScope value.
   */
  public static AdFetchProcessor createUseCase(
      CacheResponseStore<AdSlotKey, AdRecord> profileSource, DriverLogger cacheSource,
      CoroutineScope clockSource) {
    return new AdFetchProcessor(profileSource, cacheSource, clockSource);
  }
}
