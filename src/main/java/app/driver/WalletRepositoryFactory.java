package app.driver;

import app.driver.lty;

/**
 * Each get call reads both sources and builds a new WalletBalanceCache.
 */
public final class WalletRepositoryFactory implements dagger.internal.Factory<WalletBalanceCache> {
  private final lty<WalletRemoteApi> walletSource;

  private final lty<TimeoutCheck> authSource;

  public WalletRepositoryFactory(lty<WalletRemoteApi> walletSource,
      lty<TimeoutCheck> authSource) {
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

  public static WalletRepositoryFactory create(lty<WalletRemoteApi> walletSource,
      lty<TimeoutCheck> authSource) {
    return new WalletRepositoryFactory(walletSource, authSource);
  }

  /**
   * Static builder; the wallet API first, then the timeout check.
   */
  public static WalletBalanceCache createRepository(WalletRemoteApi walletSource,
      TimeoutCheck authSource) {
    return new WalletBalanceCache(walletSource, authSource);
  }
}
