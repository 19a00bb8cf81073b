package app.driver;

/**
 * Builds a WalletBalanceUseCase from a wallet repository and a price formatter.
 */
public final class ReceiptFactory implements DependencyFactory {
  private final DependencyProvider<WalletRepository2> walletRepositoryProvider;

  private final DependencyProvider<PriceFormatter2> priceFormatterProvider;

  public ReceiptFactory(DependencyProvider<WalletRepository2> walletRepositoryProvider,
      DependencyProvider<PriceFormatter2> priceFormatterProvider) {
    this.walletRepositoryProvider = walletRepositoryProvider;
    this.priceFormatterProvider = priceFormatterProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public WalletBalanceUseCase provide() {
    return newReceipt(walletRepositoryProvider.get(), priceFormatterProvider.get());
  }

  public static ReceiptFactory of(DependencyProvider<WalletRepository2> walletRepositoryProvider,
      DependencyProvider<PriceFormatter2> priceFormatterProvider) {
    return new ReceiptFactory(walletRepositoryProvider, priceFormatterProvider);
  }

  public static WalletBalanceUseCase newReceipt(WalletRepository2 walletRepository,
      PriceFormatter2 priceFormatter) {
    return new WalletBalanceUseCase(walletRepository, priceFormatter);
  }
}
