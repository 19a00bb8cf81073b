package app.driver;

import com.garterio.global.driver.domain.login.ILoginRepository;

/**
 * Builds a LoginUseCase from twelve providers, including ones whose products are made by other
 * factories here: RegionResolver, LaunchRepository2 and AppLaunchLoader.
 */
public final class ReportFactory3 implements DependencyFactory {
  private final DependencyProvider<ILoginRepository> loginRepositoryProvider;

  private final DependencyProvider<DriverAccountService> accountServiceProvider;

  private final DependencyProvider<SuspendStringFetcher> stringFetcherProvider;

  private final DependencyProvider<FlagUpdater> flagUpdaterProvider;

  private final DependencyProvider<TokenStore3> tokenStoreProvider;

  private final DependencyProvider<CommonConfigApi> commonConfigApiProvider;

  private final DependencyProvider<RegionResolver> regionResolverProvider;

  private final DependencyProvider<LaunchRepository2> launchRepositoryProvider;

  private final DependencyProvider<AppLaunchLoader> appLaunchLoaderProvider;

  private final DependencyProvider<PreferenceValues> preferenceValuesProvider;

  private final DependencyProvider<DriverTripInfo> driverTripInfoProvider;

  private final DependencyProvider<Logger5> loggerProvider;

  public ReportFactory3(DependencyProvider<ILoginRepository> loginRepositoryProvider,
      DependencyProvider<DriverAccountService> accountServiceProvider,
      DependencyProvider<SuspendStringFetcher> stringFetcherProvider,
      DependencyProvider<FlagUpdater> flagUpdaterProvider,
      DependencyProvider<TokenStore3> tokenStoreProvider,
      DependencyProvider<CommonConfigApi> commonConfigApiProvider,
      DependencyProvider<RegionResolver> regionResolverProvider,
      DependencyProvider<LaunchRepository2> launchRepositoryProvider,
      DependencyProvider<AppLaunchLoader> appLaunchLoaderProvider,
      DependencyProvider<PreferenceValues> preferenceValuesProvider,
      DependencyProvider<DriverTripInfo> driverTripInfoProvider, DependencyProvider<Logger5> loggerProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.stringFetcherProvider = stringFetcherProvider;
    this.flagUpdaterProvider = flagUpdaterProvider;
    this.tokenStoreProvider = tokenStoreProvider;
    this.commonConfigApiProvider = commonConfigApiProvider;
    this.regionResolverProvider = regionResolverProvider;
    this.launchRepositoryProvider = launchRepositoryProvider;
    this.appLaunchLoaderProvider = appLaunchLoaderProvider;
    this.preferenceValuesProvider = preferenceValuesProvider;
    this.driverTripInfoProvider = driverTripInfoProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  /**
   * Resolving the providers also builds those nested objects whenever the providers create new
   * instances.
   */
  public LoginUseCase provide() {
    return newReport(loginRepositoryProvider.get(), accountServiceProvider.get(), stringFetcherProvider.get(), flagUpdaterProvider.get(), tokenStoreProvider.get(), commonConfigApiProvider.get(), regionResolverProvider.get(), launchRepositoryProvider.get(), appLaunchLoaderProvider.get(), preferenceValuesProvider.get(), driverTripInfoProvider.get(), loggerProvider.get());
  }

  public static ReportFactory3 of(DependencyProvider<ILoginRepository> loginRepositoryProvider,
      DependencyProvider<DriverAccountService> accountServiceProvider,
      DependencyProvider<SuspendStringFetcher> stringFetcherProvider,
      DependencyProvider<FlagUpdater> flagUpdaterProvider,
      DependencyProvider<TokenStore3> tokenStoreProvider,
      DependencyProvider<CommonConfigApi> commonConfigApiProvider,
      DependencyProvider<RegionResolver> regionResolverProvider,
      DependencyProvider<LaunchRepository2> launchRepositoryProvider,
      DependencyProvider<AppLaunchLoader> appLaunchLoaderProvider,
      DependencyProvider<PreferenceValues> preferenceValuesProvider,
      DependencyProvider<DriverTripInfo> driverTripInfoProvider, DependencyProvider<Logger5> loggerProvider) {
    return new ReportFactory3(loginRepositoryProvider, accountServiceProvider, stringFetcherProvider, flagUpdaterProvider, tokenStoreProvider, commonConfigApiProvider, regionResolverProvider, launchRepositoryProvider, appLaunchLoaderProvider, preferenceValuesProvider, driverTripInfoProvider, loggerProvider);
  }

  /**
   * The parameter names describe roles that differ from the type names, for example a
   * RegionResolver is passed as regionCacheRepository; keep the order the same as the
   * constructor's.
   */
  public static LoginUseCase newReport(ILoginRepository loginRepository,
      DriverAccountService accountService, SuspendStringFetcher stringRepository,
      FlagUpdater flagsCacheRepository,
      TokenStore3 tokenCacheRepository, CommonConfigApi commonConfigRepository,
      RegionResolver regionCacheRepository, LaunchRepository2 routeCacheRepository,
      AppLaunchLoader applicationCacheRepository, PreferenceValues preferencesDataStore,
      DriverTripInfo splashVideoDataStore, Logger5 logger) {
    return new LoginUseCase(loginRepository, accountService, stringRepository, flagsCacheRepository, tokenCacheRepository, commonConfigRepository, regionCacheRepository, routeCacheRepository, applicationCacheRepository, preferencesDataStore, splashVideoDataStore, logger);
  }
}
