package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.Unit;

/**
 * Builds the wallet repository (WalletRepositoryImpl2) from the remote wallet source, the balance
 * cache and the logger; a new instance each get().
 */
public final class WalletRepositoryImpl_Factory implements Factory<WalletRepositoryImpl2> {
  private final Provider<? extends WalletRemoteApi> apiProvider;
  private final Provider<? extends CacheResponseStore<Unit, WalletBalanceDataResponse>> balanceStoreProvider;
  private final Provider<? extends Logger5> loggerProvider;

  public WalletRepositoryImpl_Factory(Provider<? extends WalletRemoteApi> apiProvider,
      Provider<? extends CacheResponseStore<Unit, WalletBalanceDataResponse>> balanceStoreProvider,
      Provider<? extends Logger5> loggerProvider) {
    this.apiProvider = apiProvider;
    this.balanceStoreProvider = balanceStoreProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public WalletRepositoryImpl2 get() {
    return newInstance(apiProvider.get(), balanceStoreProvider.get(), loggerProvider.get());
  }

  public static WalletRepositoryImpl_Factory create(Provider<? extends WalletRemoteApi> apiProvider,
      Provider<? extends CacheResponseStore<Unit, WalletBalanceDataResponse>> balanceStoreProvider,
      Provider<? extends Logger5> loggerProvider) {
    return new WalletRepositoryImpl_Factory(apiProvider, balanceStoreProvider, loggerProvider);
  }

  public static WalletRepositoryImpl2 newInstance(WalletRemoteApi api,
      CacheResponseStore<Unit, WalletBalanceDataResponse> balanceStore, Logger5 logger) {
    return new WalletRepositoryImpl2(api, balanceStore, logger);
  }
}
