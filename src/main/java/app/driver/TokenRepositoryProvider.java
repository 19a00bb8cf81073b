package app.driver;

import app.driver.lty;
import app.driver.mbs;

/**
 * Builds a new CountryRepository from four sources on every get call; none of the values are
 * cached here.
 */
public final class TokenRepositoryProvider implements dagger.internal.Factory<CountryRepository> {
  private final lty<TokenStore2> tokenStoreSource;

  private final lty<CacheResponseStore<RegionConfigRequestRepoArgs, CachedRegionConfig>> cacheSource;

  private final lty<Logger5> loggerSource;

  private final lty<mbs> scopeSource;

  public TokenRepositoryProvider(lty<TokenStore2> tokenStoreSource,
      lty<CacheResponseStore<RegionConfigRequestRepoArgs, CachedRegionConfig>> cacheSource,
      lty<Logger5> loggerSource, lty<mbs> scopeSource) {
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

  public static TokenRepositoryProvider create(lty<TokenStore2> tokenStoreSource,
      lty<CacheResponseStore<RegionConfigRequestRepoArgs, CachedRegionConfig>> cacheSource,
      lty<Logger5> loggerSource, lty<mbs> scopeSource) {
    return new TokenRepositoryProvider(tokenStoreSource, cacheSource, loggerSource, scopeSource);
  }

  /**
   * Static builder; the cache is keyed by RegionConfigRequestRepoArgs and holds CachedRegionConfig
   * values, so it must be bound with exactly those type arguments.
   */
  public static CountryRepository createUseCase(TokenStore2 tokenStoreSource,
      CacheResponseStore<RegionConfigRequestRepoArgs, CachedRegionConfig> cacheSource,
      Logger5 loggerSource, mbs scopeSource) {
    return new CountryRepository(tokenStoreSource, cacheSource, loggerSource, scopeSource);
  }
}
