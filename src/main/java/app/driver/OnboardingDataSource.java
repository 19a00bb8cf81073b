/*
 * Suspending call that fetches the onboarding status response.
 */
package app.driver;

import kotlin.coroutines.Continuation;

public interface OnboardingDataSource {
    Object getOnboardingStatus(Continuation<? super OnboardingStatusDataResponse> continuation);
}
