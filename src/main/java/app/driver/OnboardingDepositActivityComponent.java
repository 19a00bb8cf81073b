/*
 * Declares the activity-scoped injection entry point for OnboardingDepositActivity. Its Builder
 * takes the AppComponent and an ActivityModule before build returns the component.
 */
package app.driver;

import com.garterio.common_android.di.ActivityModule;
import com.garterio.global.driver.onboarding.OnboardingDepositActivity;
import com.garterio.lib_common.di.AppComponent;
import com.garterio.lib_common.di.scope.ActivityScope;

@ActivityScope
public interface OnboardingDepositActivityComponent {
    void inject(OnboardingDepositActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);
        Builder activityModule(ActivityModule activityModule);
        OnboardingDepositActivityComponent build();
    }
}
