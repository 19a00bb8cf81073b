/*
 * Supplies PendingDepositUseCase instances for dependency injection from Providers of a
 * pending-deposit balance loader, the wallet repository and a price transformer. provide()
 * resolves all three on each call and forwards them through the static newInvoice, which
 * constructs a new use case every time. of() only stores the providers.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a PendingDepositUseCase; the balance loader type must stay
 * BalanceLoader<PendingDepositDetail>.
 */
public final class InvoiceFactory implements Factory {
  private final Provider<BalanceLoader<PendingDepositDetail>> balanceLoaderProvider;

  private final Provider<DriverWalletRepository> walletRepositoryProvider;

  private final Provider<PriceTransformer> priceFormatterProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until provide() is
   * invoked.
   */
  public InvoiceFactory(Provider<BalanceLoader<PendingDepositDetail>> balanceLoaderProvider,
      Provider<DriverWalletRepository> walletRepositoryProvider,
      Provider<PriceTransformer> priceFormatterProvider) {
    this.balanceLoaderProvider = balanceLoaderProvider;
    this.walletRepositoryProvider = walletRepositoryProvider;
    this.priceFormatterProvider = priceFormatterProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public PendingDepositUseCase provide() {
    return newInvoice(balanceLoaderProvider.get(), walletRepositoryProvider.get(), priceFormatterProvider.get());
  }

  public static InvoiceFactory of(Provider<BalanceLoader<PendingDepositDetail>> balanceLoaderProvider,
      Provider<DriverWalletRepository> walletRepositoryProvider,
      Provider<PriceTransformer> priceFormatterProvider) {
    return new InvoiceFactory(balanceLoaderProvider, walletRepositoryProvider, priceFormatterProvider);
  }

  /**
   * The balance loader comes in as pendingDepositCache and goes first to the PendingDepositUseCase
   * constructor, ahead of the wallet repository and the price transformer.
   */
  public static PendingDepositUseCase newInvoice(
      BalanceLoader<PendingDepositDetail> pendingDepositCache, DriverWalletRepository walletRepository,
      PriceTransformer priceFormatter) {
    return new PendingDepositUseCase(pendingDepositCache, walletRepository, priceFormatter);
  }
}
