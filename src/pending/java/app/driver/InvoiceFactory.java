package app.driver;

/**
 * Builds a PendingDepositUseCase; the balance loader type must stay
 * BalanceLoader<PendingDepositResponse>.
 */
public final class InvoiceFactory implements DependencyFactory {
  private final DependencyProvider<BalanceLoader<PendingDepositResponse>> balanceLoaderProvider;

  private final DependencyProvider<WalletRepository2> walletRepositoryProvider;

  private final DependencyProvider<PriceFormatter2> priceFormatterProvider;

  public InvoiceFactory(DependencyProvider<BalanceLoader<PendingDepositResponse>> balanceLoaderProvider,
      DependencyProvider<WalletRepository2> walletRepositoryProvider,
      DependencyProvider<PriceFormatter2> priceFormatterProvider) {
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

  public static InvoiceFactory of(DependencyProvider<BalanceLoader<PendingDepositResponse>> balanceLoaderProvider,
      DependencyProvider<WalletRepository2> walletRepositoryProvider,
      DependencyProvider<PriceFormatter2> priceFormatterProvider) {
    return new InvoiceFactory(balanceLoaderProvider, walletRepositoryProvider, priceFormatterProvider);
  }

  /**
   * The balance loader is passed as pendingDepositCache, first in the argument list.
   */
  public static PendingDepositUseCase newInvoice(
      BalanceLoader<PendingDepositResponse> pendingDepositCache, WalletRepository2 walletRepository,
      PriceFormatter2 priceFormatter) {
    return new PendingDepositUseCase(pendingDepositCache, walletRepository, priceFormatter);
  }
}
