package app.driver;

import androidx.lifecycle.ViewModelProvider;

import com.garterio.app_common.web.ridehailing.WebviewRideHailingOnboardingActivity;

/**
 * Sets WebviewRideHailingOnboardingActivity's injected view model factory for the activity component.
 */
public final class WebviewRideHailingOnboardingActivityMembersInjector {
  private WebviewRideHailingOnboardingActivityMembersInjector() {
  }

  public static void injectViewModelFactory(WebviewRideHailingOnboardingActivity instance, ViewModelProvider.Factory value) {
    instance.viewModelFactory = value;
  }
}
