package app.driver;

import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

import com.garterio.global.driver.onboarding.view.OnboardingDepositFragment;

/**
 * Members injector for the deposit fragment.
 */
public final class OnboardingDepositFragmentMembersInjector implements MembersInjector<OnboardingDepositFragment> {

    /**
     * Overwrites the factory field without checking for null.
     */
    public static void injectViewModelFactory(OnboardingDepositFragment instance, ViewModelProvider.Factory factory) {
        instance.viewModelFactory = factory;
    }
}
