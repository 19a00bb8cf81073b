/*
 * Dagger members injector for OnboardingDepositActivity. Its only dependency is a
 * ViewModelProvider.Factory, which injectMembers() resolves and writes into the activity's
 * viewModelFactory field.
 */
package app.driver;

import com.garterio.global.driver.onboarding.OnboardingDepositActivity;

import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

public final class OnboardingDepositActivity_MembersInjector implements MembersInjector<OnboardingDepositActivity> {
    private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public OnboardingDepositActivity_MembersInjector(javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(OnboardingDepositActivity instance) {
        // Resolves the provider on every injection, so each activity instance receives whatever
        // factory the provider's scope yields.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * A plain field assignment, usable without a provider.
     */
    public static void injectViewModelFactory(OnboardingDepositActivity onboardingDepositActivity, ViewModelProvider.Factory factory) {
        onboardingDepositActivity.viewModelFactory = factory;
    }
}
