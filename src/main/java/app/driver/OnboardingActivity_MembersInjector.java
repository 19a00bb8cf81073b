package app.driver;

import com.garterio.global.driver.onboarding.OnboardingActivity;

import app.driver.aqv;
import app.driver.lqe;

/**
 * Sets the viewModelFactory and appLogger fields directly on OnboardingActivity.
 */
public final class OnboardingActivity_MembersInjector implements lqe<OnboardingActivity> {
    public static void injectViewModelFactory(OnboardingActivity onboardingActivity, aqv.OO00 factory) {
        onboardingActivity.viewModelFactory = factory;
    }

    public static void injectAppLogger(OnboardingActivity onboardingActivity, Logger5 appLogger5) {
        onboardingActivity.appLogger = appLogger5;
    }
}
