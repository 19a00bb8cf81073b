/*
 * Declares the activity-scoped injection entry point for OnboardingActivity, plus a Builder that
 * takes an ActivityModule and the AppComponent before build returns the component.
 */
package app.driver;

import com.garterio.common_android.di.ActivityModule;
import com.garterio.global.driver.onboarding.OnboardingActivity;
import com.garterio.lib_common.di.AppComponent;
import com.garterio.lib_common.di.scope.ActivityScope;

@ActivityScope
public interface OnboardingActivityComponent {
    void inject(OnboardingActivity activity);

    interface Builder {
        Builder activityModule(ActivityModule module);
        Builder appComponent(AppComponent appComponent);
        OnboardingActivityComponent build();
    }
}
