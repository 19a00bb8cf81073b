/*
 * Creates BankInfoWebViewModel objects for Dagger: get() calls createViewModel(), which reads the
 * DriverLogger, SubmitActionUseCase and CoroutineContextProvider providers in that order and
 * passes the values through newViewModel to the view model's constructor.
 */
package app.driver;

import com.garterio.driver.module_personal_center.mvvm.viewmodel.BankInfoWebViewModel;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BankInfoWebViewModelFactory implements Factory {
    /**
     * bankInfoProvider yields a DriverLogger and userProvider a SubmitActionUseCase, whatever
     * their names suggest.
     */
    private final Provider<DriverLogger> bankInfoProvider;
    private final Provider<SubmitActionUseCase> userProvider;
    private final Provider<CoroutineContextProvider> resourceProvider;

    public BankInfoWebViewModelFactory(Provider<DriverLogger> bankInfoProvider, Provider<SubmitActionUseCase> userProvider, Provider<CoroutineContextProvider> resourceProvider) {
        this.bankInfoProvider = bankInfoProvider;
        this.userProvider = userProvider;
        this.resourceProvider = resourceProvider;
    }

    public BankInfoWebViewModel createViewModel() {
        return newViewModel(
                this.bankInfoProvider.get(),
                this.userProvider.get(),
                this.resourceProvider.get()
        );
    }

    /**
     * create() accepts a provider of any CoroutineContextProvider subtype. The unchecked cast only
     * changes the static type, and because the factory just calls get() on it, every value read is
     * still a CoroutineContextProvider.
     */
    @SuppressWarnings("unchecked")
    public static BankInfoWebViewModelFactory create(Provider<DriverLogger> bankInfoProvider, Provider<SubmitActionUseCase> userProvider, Provider<? extends CoroutineContextProvider> resourceProvider) {
        return new BankInfoWebViewModelFactory(bankInfoProvider, userProvider, (Provider<CoroutineContextProvider>) resourceProvider);
    }

    public static BankInfoWebViewModel newViewModel(DriverLogger bankInfoRepository, SubmitActionUseCase userRepository, CoroutineContextProvider resourceProvider) {
        return new BankInfoWebViewModel(bankInfoRepository, userRepository, resourceProvider);
    }

    @Override
    public Object get() {
        return createViewModel();
    }
}
