package app.driver;

import com.garterio.global.driver.onboarding.OnboardingActivity;

import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

/**
 * Sets the viewModelFactory and appLogger fields directly on OnboardingActivity.
 */
public final class OnboardingActivity_MembersInjector implements MembersInjector<OnboardingActivity> {
    public static void injectViewModelFactory(OnboardingActivity onboardingActivity, ViewModelProvider.Factory factory) {
        onboardingActivity.viewModelFactory = factory;
    }

    public static void injectAppLogger(OnboardingActivity onboardingActivity, Logger5 appLogger5) {
        onboardingActivity.appLogger = appLogger5;
    }
}
