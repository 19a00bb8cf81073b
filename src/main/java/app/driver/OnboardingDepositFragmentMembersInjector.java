/*
 * Fills the view model factory field of an OnboardingDepositFragment. injectMembers resolves the
 * provider on each call and hands the result to the static injectViewModelFactory.
 */
package app.driver;

import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

import com.garterio.global.driver.onboarding.view.OnboardingDepositFragment;

public final class OnboardingDepositFragmentMembersInjector implements MembersInjector<OnboardingDepositFragment> {
    private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public OnboardingDepositFragmentMembersInjector(javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(OnboardingDepositFragment instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectViewModelFactory(OnboardingDepositFragment instance, ViewModelProvider.Factory factory) {
        // Assigns the field directly, so viewModelFactory must stay visible from this package. Any
        // earlier value is replaced.
        instance.viewModelFactory = factory;
    }
}
