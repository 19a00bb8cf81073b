package app.driver;

import com.garterio.driver.module_personal_center.mvvm.viewmodel.ChangePhoneVerifyFragmentViewModel;

import app.driver.lqh;
import app.driver.lty;

/**
 * The user provider supplies a Logger5 and the phone provider a PhoneSubmitter; trust the types
 * over the names.
 */
public final class ChangePhoneVerifyFragmentViewModelFactory implements lqh {
    private final lty<Logger5> userProvider;
    private final lty<PhoneSubmitter> phoneProvider;
    private final lty<CoroutineContextProvider> resourceProvider;

    public ChangePhoneVerifyFragmentViewModelFactory(lty<Logger5> userProvider, lty<PhoneSubmitter> phoneProvider, lty<CoroutineContextProvider> resourceProvider) {
        this.userProvider = userProvider;
        this.phoneProvider = phoneProvider;
        this.resourceProvider = resourceProvider;
    }

    /**
     * All three providers are resolved per call, so a fresh view model never shares state with an
     * earlier one unless the providers return shared instances.
     */
    public ChangePhoneVerifyFragmentViewModel createViewModel() {
        return newViewModel(
                this.userProvider.get(),
                this.phoneProvider.get(),
                this.resourceProvider.get()
        );
    }

    public static ChangePhoneVerifyFragmentViewModelFactory create(lty<Logger5> userProvider, lty<PhoneSubmitter> phoneProvider, lty<CoroutineContextProvider> resourceProvider) {
        return new ChangePhoneVerifyFragmentViewModelFactory(userProvider, phoneProvider, resourceProvider);
    }

    /**
     * Static path for building the view model from already resolved dependencies.
     */
    public static ChangePhoneVerifyFragmentViewModel newViewModel(Logger5 userRepository, PhoneSubmitter phoneRepository, CoroutineContextProvider resourceProvider) {
        return new ChangePhoneVerifyFragmentViewModel(userRepository, phoneRepository, resourceProvider);
    }

    /**
     * Entry point used through the provider interface; delegates to createViewModel.
     */
    @Override
    public Object get() {
        return createViewModel();
    }
}
