/*
 * Dagger factory wiring a DriverWalletRepository into CashOutStatusChecker. create wraps a
 * provider for injected use. The static newInstance builds a checker from a repository already at
 * hand without touching any provider, and get simply routes through it.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Provider-backed factory: each get builds a new CashOutStatusChecker from a freshly requested
 * DriverWalletRepository.
 */
public final class PageFactory implements Factory<CashOutStatusChecker> {
  private final Provider<DriverWalletRepository> walletRepositoryProvider;

  public PageFactory(Provider<DriverWalletRepository> walletRepositoryProvider) {
    this.walletRepositoryProvider = walletRepositoryProvider;
  }

  @Override
  public CashOutStatusChecker get() {
    return newInstance(walletRepositoryProvider.get());
  }

  public static PageFactory create(Provider<DriverWalletRepository> walletRepositoryProvider) {
    return new PageFactory(walletRepositoryProvider);
  }

  public static CashOutStatusChecker newInstance(DriverWalletRepository walletRepository) {
    return new CashOutStatusChecker(walletRepository);
  }
}
