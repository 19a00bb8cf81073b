/*
 * Creates WalletBalanceChecker objects from a DriverWalletRepository, a PriceTransformer and a
 * Triple3Holder. The three providers are stored on construction and resolved only inside provide,
 * which passes them in that order to newInstance and then to the checker constructor.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class WalletBalanceCheckerFactory implements Factory {
    private final Provider<DriverWalletRepository> walletRepositoryProvider;
    private final Provider<PriceTransformer> priceFormatterProvider;
    private final Provider<Triple3Holder> triple3HolderProvider;

    /**
     * Parameters follow the same repository, price transformer, holder order as the fields, create
     * and newInstance, so argument positions line up throughout.
     */
    public WalletBalanceCheckerFactory(Provider<DriverWalletRepository> walletRepositoryProvider, Provider<PriceTransformer> priceFormatterProvider, Provider<Triple3Holder> triple3HolderProvider) {
        this.walletRepositoryProvider = walletRepositoryProvider;
        this.priceFormatterProvider = priceFormatterProvider;
        this.triple3HolderProvider = triple3HolderProvider;
    }

    @Override
    public Object get() {
        return provide();
    }

    /**
     * Each call queries all three providers again; whether the underlying objects are reused
     * depends on how those providers are bound.
     */
    public WalletBalanceChecker provide() {
        return newInstance(this.walletRepositoryProvider.get(), this.priceFormatterProvider.get(), this.triple3HolderProvider.get());
    }

    public static WalletBalanceCheckerFactory create(Provider<DriverWalletRepository> walletRepositoryProvider, Provider<PriceTransformer> priceFormatterProvider, Provider<Triple3Holder> triple3HolderProvider) {
        return new WalletBalanceCheckerFactory(walletRepositoryProvider, priceFormatterProvider, triple3HolderProvider);
    }

    public static WalletBalanceChecker newInstance(DriverWalletRepository walletRepository, PriceTransformer priceFormatter, Triple3Holder triple3Holder) {
        return new WalletBalanceChecker(walletRepository, priceFormatter, triple3Holder);
    }
}
