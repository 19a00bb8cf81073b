package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.garterio.global.driver.domain.login.ILoginRepository;

/**
 * Builds a LoginUseCase from twelve providers, including ones whose products are made by other
 * factories here: RegionResolver, RetrieveMetaUseCase and AppLaunchLoader.
 */
public final class LoginUseCase_Factory implements Factory {
  private final Provider<ILoginRepository> loginRepositoryProvider;

  private final Provider<DriverAccountService> accountServiceProvider;

  private final Provider<SuspendStringFetcher> stringFetcherProvider;

  private final Provider<FlagUpdater> flagUpdaterProvider;

  private final Provider<SignatureTokenStore> tokenStoreProvider;

  private final Provider<CommonConfigApi> commonConfigApiProvider;

  private final Provider<RegionResolver> regionResolverProvider;

  private final Provider<RetrieveMetaUseCase> launchRepositoryProvider;

  private final Provider<AppLaunchLoader> appLaunchLoaderProvider;

  private final Provider<PreferenceValues> preferenceValuesProvider;

  private final Provider<DriverTripInfo> driverTripInfoProvider;

  private final Provider<DriverLogger> loggerProvider;

  public LoginUseCase_Factory(Provider<ILoginRepository> loginRepositoryProvider,
      Provider<DriverAccountService> accountServiceProvider,
      Provider<SuspendStringFetcher> stringFetcherProvider,
      Provider<FlagUpdater> flagUpdaterProvider,
      Provider<SignatureTokenStore> tokenStoreProvider,
      Provider<CommonConfigApi> commonConfigApiProvider,
      Provider<RegionResolver> regionResolverProvider,
      Provider<RetrieveMetaUseCase> launchRepositoryProvider,
      Provider<AppLaunchLoader> appLaunchLoaderProvider,
      Provider<PreferenceValues> preferenceValuesProvider,
      Provider<DriverTripInfo> driverTripInfoProvider, Provider<DriverLogger> loggerProvider) {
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

  public static LoginUseCase_Factory of(Provider<ILoginRepository> loginRepositoryProvider,
      Provider<DriverAccountService> accountServiceProvider,
      Provider<SuspendStringFetcher> stringFetcherProvider,
      Provider<FlagUpdater> flagUpdaterProvider,
      Provider<SignatureTokenStore> tokenStoreProvider,
      Provider<CommonConfigApi> commonConfigApiProvider,
      Provider<RegionResolver> regionResolverProvider,
      Provider<RetrieveMetaUseCase> launchRepositoryProvider,
      Provider<AppLaunchLoader> appLaunchLoaderProvider,
      Provider<PreferenceValues> preferenceValuesProvider,
      Provider<DriverTripInfo> driverTripInfoProvider, Provider<DriverLogger> loggerProvider) {
    return new LoginUseCase_Factory(loginRepositoryProvider, accountServiceProvider, stringFetcherProvider, flagUpdaterProvider, tokenStoreProvider, commonConfigApiProvider, regionResolverProvider, launchRepositoryProvider, appLaunchLoaderProvider, preferenceValuesProvider, driverTripInfoProvider, loggerProvider);
  }

  /**
   * The parameter names describe roles that differ from the type names, for example a
   * RegionResolver is passed as regionCacheRepository; keep the order the same as the
   * constructor's.
   */
  public static LoginUseCase newReport(ILoginRepository loginRepository,
      DriverAccountService accountService, SuspendStringFetcher stringRepository,
      FlagUpdater flagsCacheRepository,
      SignatureTokenStore tokenCacheRepository, CommonConfigApi commonConfigRepository,
      RegionResolver regionCacheRepository, RetrieveMetaUseCase routeCacheRepository,
      AppLaunchLoader applicationCacheRepository, PreferenceValues preferencesDataStore,
      DriverTripInfo splashVideoDataStore, DriverLogger logger) {
    return new LoginUseCase(loginRepository, accountService, stringRepository, flagsCacheRepository, tokenCacheRepository, commonConfigRepository, regionCacheRepository, routeCacheRepository, applicationCacheRepository, preferencesDataStore, splashVideoDataStore, logger);
  }
}
