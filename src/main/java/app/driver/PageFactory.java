package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Provider-backed factory: each get builds a new CashOutStatusChecker from a freshly requested
 * WalletRepository2.
 */
public final class PageFactory implements Factory<CashOutStatusChecker> {
  private final Provider<WalletRepository2> walletRepositoryProvider;

  public PageFactory(Provider<WalletRepository2> walletRepositoryProvider) {
    this.walletRepositoryProvider = walletRepositoryProvider;
  }

  @Override
  public CashOutStatusChecker get() {
    return newInstance(walletRepositoryProvider.get());
  }

  public static PageFactory create(Provider<WalletRepository2> walletRepositoryProvider) {
    return new PageFactory(walletRepositoryProvider);
  }

  public static CashOutStatusChecker newInstance(WalletRepository2 walletRepository) {
    return new CashOutStatusChecker(walletRepository);
  }
}
