/*
 * Dagger factory that builds a WalletBalanceCache from a WalletRemoteApi and a TimeoutCheck.
 * provide resolves both providers in that order on each call and constructs a new cache, so
 * separate get calls never share a cache instance. create and createRepository offer the same
 * construction without Dagger.
 */
package app.driver;

import javax.inject.Provider;

public final class WalletRepositoryFactory implements dagger.internal.Factory<WalletBalanceCache> {
  private final Provider<WalletRemoteApi> walletSource;

  private final Provider<TimeoutCheck> authSource;

  public WalletRepositoryFactory(Provider<WalletRemoteApi> walletSource,
      Provider<TimeoutCheck> authSource) {
    this.walletSource = walletSource;
    this.authSource = authSource;
  }

  @Override
  public WalletBalanceCache get() {
    return provide();
  }

  public WalletBalanceCache provide() {
    return createRepository(walletSource.get(), authSource.get());
  }

  public static WalletRepositoryFactory create(Provider<WalletRemoteApi> walletSource,
      Provider<TimeoutCheck> authSource) {
    return new WalletRepositoryFactory(walletSource, authSource);
  }

  public static WalletBalanceCache createRepository(WalletRemoteApi walletSource,
      TimeoutCheck authSource) {
    return new WalletBalanceCache(walletSource, authSource);
  }
}
