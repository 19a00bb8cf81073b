package app.driver;

import com.garterio.driver.module_personal_center.mvvm.viewmodel.BalanceRecordViewModel;

import app.driver.lqh;
import app.driver.lty;

/**
 * Field names do not describe their types, so the type parameters, not the names, decide which
 * provider feeds which constructor slot.
 */
public final class BalanceRecordViewModelFactory implements lqh {
    private final lty<WalletRepository2> recordProvider;
    private final lty<DeliveryModeRepository> walletProvider;
    private final lty<CoroutineContextProvider> resourceProvider;
    private final lty<PriceFormatter2> accountProvider;

    public BalanceRecordViewModelFactory(lty<WalletRepository2> recordProvider, lty<DeliveryModeRepository> walletProvider, lty<CoroutineContextProvider> resourceProvider, lty<PriceFormatter2> accountProvider) {
        this.recordProvider = recordProvider;
        this.walletProvider = walletProvider;
        this.resourceProvider = resourceProvider;
        this.accountProvider = accountProvider;
    }

    /**
     * Providers are resolved in constructor order; reordering these calls would pass the wrong
     * type only if types coincide, so keep them aligned with newViewModel.
     */
    public BalanceRecordViewModel createViewModel() {
        return newViewModel(
                this.recordProvider.get(),
                this.walletProvider.get(),
                this.resourceProvider.get(),
                this.accountProvider.get()
        );
    }

    public static BalanceRecordViewModelFactory create(lty<WalletRepository2> recordProvider, lty<DeliveryModeRepository> walletProvider, lty<CoroutineContextProvider> resourceProvider, lty<PriceFormatter2> accountProvider) {
        return new BalanceRecordViewModelFactory(recordProvider, walletProvider, resourceProvider, accountProvider);
    }

    /**
     * Static constructor path that takes resolved dependencies directly, bypassing the providers.
     */
    public static BalanceRecordViewModel newViewModel(WalletRepository2 recordRepository, DeliveryModeRepository walletRepository, CoroutineContextProvider resourceProvider, PriceFormatter2 accountRepository) {
        return new BalanceRecordViewModel(recordRepository, walletRepository, resourceProvider, accountRepository);
    }

    /**
     * Each call resolves all four providers and returns a new view model.
     */
    @Override
    public Object get() {
        return createViewModel();
    }
}
