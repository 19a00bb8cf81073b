package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;
/**
 * Builds a RegionResolver from five providers; every provide() call asks each provider again, so
 * any reuse depends on the providers.
 */
public final class RetrieveRegionUseCase_Factory implements Factory {
  private final Provider<StringStore> repoProvider;

  private final Provider<DriverTripInfo> cacheProvider;

  private final Provider<ProfileInfo> clockProvider;

  private final Provider<RegionRepository> apiProvider;

  private final Provider<DriverLogger> storeProvider;

  public RetrieveRegionUseCase_Factory(Provider<StringStore> repoProvider,
      Provider<DriverTripInfo> cacheProvider, Provider<ProfileInfo> clockProvider,
      Provider<RegionRepository> apiProvider, Provider<DriverLogger> storeProvider) {
    this.repoProvider = repoProvider;
    this.cacheProvider = cacheProvider;
    this.clockProvider = clockProvider;
    this.apiProvider = apiProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  /**
   * Arguments go in constructor order; the provider field names differ from the parameter names
   * they feed, so match by type, not by name.
   */
  public RegionResolver provide() {
    return newTracker(repoProvider.get(), cacheProvider.get(), clockProvider.get(), apiProvider.get(), storeProvider.get());
  }

  public static RetrieveRegionUseCase_Factory of(Provider<StringStore> repoProvider,
      Provider<DriverTripInfo> cacheProvider, Provider<ProfileInfo> clockProvider,
      Provider<RegionRepository> apiProvider, Provider<DriverLogger> storeProvider) {
    return new RetrieveRegionUseCase_Factory(repoProvider, cacheProvider, clockProvider, apiProvider, storeProvider);
  }

  /**
   * Static entry point that skips the providers, so callers can pass instances directly.
   */
  public static RegionResolver newTracker(StringStore repo, DriverTripInfo cache,
      ProfileInfo clock, RegionRepository api, DriverLogger store) {
    return new RegionResolver(repo, cache, clock, api, store);
  }
}
