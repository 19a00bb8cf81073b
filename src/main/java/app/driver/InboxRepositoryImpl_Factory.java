package app.driver;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for the inbox service (InboxServiceImpl); each get() builds a new one from the account
 * service, the local latest-id store, the remote inbox source, the read-ad-ids store, the logger
 * and the red-count cache.
 */
public final class InboxRepositoryImpl_Factory implements Factory<InboxService> {
  private final Provider<DriverAccountService> accountServiceProvider;

  private final Provider<InboxLatestIdApi> latestIdStoreProvider;

  private final Provider<InboxRemoteApi> remoteSourceProvider;

  private final Provider<TokenStore> readAdIdsStoreProvider;

  private final Provider<Logger5> loggerProvider;

  private final Provider<CacheResponseStore<String, InboxRedCountResponse>> redCountCacheProvider;

  public InboxRepositoryImpl_Factory(Provider<DriverAccountService> accountServiceProvider,
      Provider<InboxLatestIdApi> latestIdStoreProvider, Provider<InboxRemoteApi> remoteSourceProvider,
      Provider<TokenStore> readAdIdsStoreProvider, Provider<Logger5> loggerProvider,
      Provider<CacheResponseStore<String, InboxRedCountResponse>> redCountCacheProvider) {
    this.accountServiceProvider = accountServiceProvider;
    this.latestIdStoreProvider = latestIdStoreProvider;
    this.remoteSourceProvider = remoteSourceProvider;
    this.readAdIdsStoreProvider = readAdIdsStoreProvider;
    this.loggerProvider = loggerProvider;
    this.redCountCacheProvider = redCountCacheProvider;
  }

  @Override
  public InboxService get() {
    return newInstance(accountServiceProvider.get(), latestIdStoreProvider.get(), remoteSourceProvider.get(),
        readAdIdsStoreProvider.get(), loggerProvider.get(), redCountCacheProvider.get());
  }

  public static InboxRepositoryImpl_Factory create(Provider<DriverAccountService> accountServiceProvider,
      Provider<InboxLatestIdApi> latestIdStoreProvider, Provider<InboxRemoteApi> remoteSourceProvider,
      Provider<TokenStore> readAdIdsStoreProvider, Provider<Logger5> loggerProvider,
      Provider<CacheResponseStore<String, InboxRedCountResponse>> redCountCacheProvider) {
    return new InboxRepositoryImpl_Factory(accountServiceProvider, latestIdStoreProvider, remoteSourceProvider,
        readAdIdsStoreProvider, loggerProvider, redCountCacheProvider);
  }

  public static InboxServiceImpl newInstance(DriverAccountService accountService, InboxLatestIdApi latestIdStore,
      InboxRemoteApi remoteSource, TokenStore readAdIdsStore, Logger5 logger,
      CacheResponseStore<String, InboxRedCountResponse> redCountCache) {
    return new InboxServiceImpl(accountService, latestIdStore, remoteSource, readAdIdsStore, logger, redCountCache);
  }
}
