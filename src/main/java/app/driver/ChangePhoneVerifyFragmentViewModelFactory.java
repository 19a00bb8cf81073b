/*
 * Provides ChangePhoneVerifyFragmentViewModel to Dagger. The constructor or create() stores three
 * providers, and each get() builds a new view model through createViewModel(), which reads the
 * providers in order and forwards the values to newViewModel.
 */
package app.driver;

import com.garterio.driver.module_personal_center.mvvm.viewmodel.ChangePhoneVerifyFragmentViewModel;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * The user provider supplies a DriverLogger and the phone provider a PhoneSubmitter; trust the types
 * over the names.
 */
public final class ChangePhoneVerifyFragmentViewModelFactory implements Factory {
    private final Provider<DriverLogger> userProvider;
    private final Provider<PhoneSubmitter> phoneProvider;
    private final Provider<CoroutineContextProvider> resourceProvider;

    public ChangePhoneVerifyFragmentViewModelFactory(Provider<DriverLogger> userProvider, Provider<PhoneSubmitter> phoneProvider, Provider<CoroutineContextProvider> resourceProvider) {
        this.userProvider = userProvider;
        this.phoneProvider = phoneProvider;
        this.resourceProvider = resourceProvider;
    }

    /**
     * Each provider is queried on every call, so each view model gets whatever the providers yield
     * at that moment.
     */
    public ChangePhoneVerifyFragmentViewModel createViewModel() {
        return newViewModel(
                this.userProvider.get(),
                this.phoneProvider.get(),
                this.resourceProvider.get()
        );
    }

    public static ChangePhoneVerifyFragmentViewModelFactory create(Provider<DriverLogger> userProvider, Provider<PhoneSubmitter> phoneProvider, Provider<CoroutineContextProvider> resourceProvider) {
        return new ChangePhoneVerifyFragmentViewModelFactory(userProvider, phoneProvider, resourceProvider);
    }

    /**
     * Being static, it needs no factory instance: a caller already holding the DriverLogger,
     * PhoneSubmitter and CoroutineContextProvider can build the view model directly.
     */
    public static ChangePhoneVerifyFragmentViewModel newViewModel(DriverLogger userRepository, PhoneSubmitter phoneRepository, CoroutineContextProvider resourceProvider) {
        return new ChangePhoneVerifyFragmentViewModel(userRepository, phoneRepository, resourceProvider);
    }

    @Override
    public Object get() {
        return createViewModel();
    }
}
