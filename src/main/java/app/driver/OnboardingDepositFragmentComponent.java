/*
 * Declares the fragment-scoped injection entry point for OnboardingDepositFragment. Its Builder
 * needs only the AppComponent before build.
 */
package app.driver;

import com.garterio.global.driver.onboarding.view.OnboardingDepositFragment;
import com.garterio.lib_common.di.AppComponent;
import com.garterio.lib_common.di.scope.FragmentScope;

@FragmentScope
public interface OnboardingDepositFragmentComponent {
    void inject(OnboardingDepositFragment fragment);

    interface Builder {
        Builder appComponent(AppComponent appComponent);
        OnboardingDepositFragmentComponent build();
    }
}
