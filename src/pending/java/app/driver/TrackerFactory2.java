package app.driver;

/**
 * Builds a RegionResolver from five providers; every provide() call asks each provider again, so
 * any reuse depends on the providers.
 */
public final class TrackerFactory2 implements DependencyFactory {
  private final DependencyProvider<StringStore> repoProvider;

  private final DependencyProvider<DriverTripInfo> cacheProvider;

  private final DependencyProvider<ProfileInfo> clockProvider;

  private final DependencyProvider<RegionRepository> apiProvider;

  private final DependencyProvider<Logger5> storeProvider;

  public TrackerFactory2(DependencyProvider<StringStore> repoProvider,
      DependencyProvider<DriverTripInfo> cacheProvider, DependencyProvider<ProfileInfo> clockProvider,
      DependencyProvider<RegionRepository> apiProvider, DependencyProvider<Logger5> storeProvider) {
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

  public static TrackerFactory2 of(DependencyProvider<StringStore> repoProvider,
      DependencyProvider<DriverTripInfo> cacheProvider, DependencyProvider<ProfileInfo> clockProvider,
      DependencyProvider<RegionRepository> apiProvider, DependencyProvider<Logger5> storeProvider) {
    return new TrackerFactory2(repoProvider, cacheProvider, clockProvider, apiProvider, storeProvider);
  }

  /**
   * Static entry point that skips the providers, so callers can pass instances directly.
   */
  public static RegionResolver newTracker(StringStore repo, DriverTripInfo cache,
      ProfileInfo clock, RegionRepository api, Logger5 store) {
    return new RegionResolver(repo, cache, clock, api, store);
  }
}
