package app.driver;

import com.garterio.global.driver.onboarding.OnboardingDepositActivity;

import app.driver.aqv;
import app.driver.lqe;

/**
 * Sets the activity's viewModelFactory field directly, so that field has to be reachable from this
 * package.
 */
public final class OnboardingDepositActivity_MembersInjector implements lqe<OnboardingDepositActivity> {
    public static void injectViewModelFactory(OnboardingDepositActivity onboardingDepositActivity, aqv.OO00 factory) {
        onboardingDepositActivity.viewModelFactory = factory;
    }
}
