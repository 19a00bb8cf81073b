/*
 * Supplies WalletBalanceUseCase instances for dependency injection from Providers of the driver
 * wallet repository and a price transformer. provide() resolves both on every call and forwards
 * them through the static newReceipt, which builds a new use case each time. Callers that want one
 * shared instance must keep the returned object themselves.
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReceiptFactory implements Factory {
  private final Provider<DriverWalletRepository> walletRepositoryProvider;

  private final Provider<PriceTransformer> priceFormatterProvider;

  public ReceiptFactory(Provider<DriverWalletRepository> walletRepositoryProvider,
      Provider<PriceTransformer> priceFormatterProvider) {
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

  public static ReceiptFactory of(Provider<DriverWalletRepository> walletRepositoryProvider,
      Provider<PriceTransformer> priceFormatterProvider) {
    return new ReceiptFactory(walletRepositoryProvider, priceFormatterProvider);
  }

  public static WalletBalanceUseCase newReceipt(DriverWalletRepository walletRepository,
      PriceTransformer priceFormatter) {
    return new WalletBalanceUseCase(walletRepository, priceFormatter);
  }
}
