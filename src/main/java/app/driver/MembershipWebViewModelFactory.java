package app.driver;

import com.garterio.app_common.web.membership.MembershipWebViewModel;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MembershipWebViewModelFactory implements Factory {
    private final Provider<AppCoroutineDispatchers> dispatcherProvider;
    private final Provider<DriverAccountService> driverAccountRepositoryProvider;
    private final Provider<PriceFormatter> currencyConfigHelperProvider;

    public MembershipWebViewModelFactory(Provider<AppCoroutineDispatchers> dispatcherProvider,
            Provider<DriverAccountService> driverAccountRepositoryProvider,
            Provider<PriceFormatter> currencyConfigHelperProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.driverAccountRepositoryProvider = driverAccountRepositoryProvider;
        this.currencyConfigHelperProvider = currencyConfigHelperProvider;
    }

    @Override
    public Object get() {
        return newMembershipWebViewModel(dispatcherProvider.get(), driverAccountRepositoryProvider.get(),
                currencyConfigHelperProvider.get());
    }

    public static MembershipWebViewModelFactory create(Provider<AppCoroutineDispatchers> dispatcherProvider,
            Provider<DriverAccountService> driverAccountRepositoryProvider,
            Provider<PriceFormatter> currencyConfigHelperProvider) {
        return new MembershipWebViewModelFactory(dispatcherProvider, driverAccountRepositoryProvider,
                currencyConfigHelperProvider);
    }

    public static MembershipWebViewModel newMembershipWebViewModel(AppCoroutineDispatchers dispatcherProvider,
            DriverAccountService driverAccountRepository, PriceFormatter currencyConfigHelper) {
        return new MembershipWebViewModel(dispatcherProvider, driverAccountRepository, currencyConfigHelper);
    }
}
