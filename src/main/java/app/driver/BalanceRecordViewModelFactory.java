/*
 * Supplies BalanceRecordViewModel to Dagger through the Factory interface. The constructor or the
 * static create() stores four providers. Each get() call goes to createViewModel(), which reads
 * every provider once and hands the four values, in the same order, to newViewModel, which calls
 * the view model's constructor. newViewModel can also be called directly when the dependencies are
 * already at hand.
 */
package app.driver;

import com.garterio.driver.module_personal_center.mvvm.viewmodel.BalanceRecordViewModel;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BalanceRecordViewModelFactory implements Factory {
    /**
     * The field names do not match the types: recordProvider yields a DriverWalletRepository,
     * walletProvider a DeliveryModeRepository, resourceProvider a CoroutineContextProvider and
     * accountProvider a PriceTransformer.
     */
    private final Provider<DriverWalletRepository> recordProvider;
    private final Provider<DeliveryModeRepository> walletProvider;
    private final Provider<CoroutineContextProvider> resourceProvider;
    private final Provider<PriceTransformer> accountProvider;

    public BalanceRecordViewModelFactory(Provider<DriverWalletRepository> recordProvider, Provider<DeliveryModeRepository> walletProvider, Provider<CoroutineContextProvider> resourceProvider, Provider<PriceTransformer> accountProvider) {
        this.recordProvider = recordProvider;
        this.walletProvider = walletProvider;
        this.resourceProvider = resourceProvider;
        this.accountProvider = accountProvider;
    }

    public BalanceRecordViewModel createViewModel() {
        return newViewModel(
                this.recordProvider.get(),
                this.walletProvider.get(),
                this.resourceProvider.get(),
                this.accountProvider.get()
        );
    }

    public static BalanceRecordViewModelFactory create(Provider<DriverWalletRepository> recordProvider, Provider<DeliveryModeRepository> walletProvider, Provider<CoroutineContextProvider> resourceProvider, Provider<PriceTransformer> accountProvider) {
        return new BalanceRecordViewModelFactory(recordProvider, walletProvider, resourceProvider, accountProvider);
    }

    public static BalanceRecordViewModel newViewModel(DriverWalletRepository recordRepository, DeliveryModeRepository walletRepository, CoroutineContextProvider resourceProvider, PriceTransformer accountRepository) {
        return new BalanceRecordViewModel(recordRepository, walletRepository, resourceProvider, accountRepository);
    }

    /**
     * Returns Object because Factory is implemented without a type argument, so callers cast the
     * result to BalanceRecordViewModel.
     */
    @Override
    public Object get() {
        return createViewModel();
    }
}
