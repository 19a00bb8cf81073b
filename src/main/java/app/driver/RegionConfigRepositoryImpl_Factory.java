package app.driver;

import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

/**
 * Builds a new CountryRepository from four sources on every get call; none of the values are
 * cached here.
 */
public final class RegionConfigRepositoryImpl_Factory implements dagger.internal.Factory<CountryRepository> {
  private final Provider<RegionConfigStore> tokenStoreSource;

  private final Provider<CacheResponseStore<RegionConfigRequestRepoArgs, CachedRegionConfig>> cacheSource;

  private final Provider<DriverLogger> loggerSource;

  private final Provider<CoroutineScope> scopeSource;

  public RegionConfigRepositoryImpl_Factory(Provider<RegionConfigStore> tokenStoreSource,
      Provider<CacheResponseStore<RegionConfigRequestRepoArgs, CachedRegionConfig>> cacheSource,
      Provider<DriverLogger> loggerSource, Provider<CoroutineScope> scopeSource) {
    this.tokenStoreSource = tokenStoreSource;
    this.cacheSource = cacheSource;
    this.loggerSource = loggerSource;
    this.scopeSource = scopeSource;
  }

  @Override
  public CountryRepository get() {
    return provide();
  }

  public CountryRepository provide() {
    // Each source is read once per call, in the order the constructor takes them.
    return createUseCase(tokenStoreSource.get(), cacheSource.get(), loggerSource.get(), scopeSource.get());
  }

  public static RegionConfigRepositoryImpl_Factory create(Provider<RegionConfigStore> tokenStoreSource,
      Provider<CacheResponseStore<RegionConfigRequestRepoArgs, CachedRegionConfig>> cacheSource,
      Provider<DriverLogger> loggerSource, Provider<CoroutineScope> scopeSource) {
    return new RegionConfigRepositoryImpl_Factory(tokenStoreSource, cacheSource, loggerSource, scopeSource);
  }

  /**
   * Static builder; the cache is keyed by RegionConfigRequestRepoArgs and holds CachedRegionConfig
   * values, so it must be bound with exactly those type arguments.
   */
  public static CountryRepository createUseCase(RegionConfigStore tokenStoreSource,
      CacheResponseStore<RegionConfigRequestRepoArgs, CachedRegionConfig> cacheSource,
      DriverLogger loggerSource, CoroutineScope scopeSource) {
    return new CountryRepository(tokenStoreSource, cacheSource, loggerSource, scopeSource);
  }
}
