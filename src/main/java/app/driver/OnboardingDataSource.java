package app.driver;

import kotlin.coroutines.Continuation;

public interface OnboardingDataSource {
    /**
     * Suspending call that resolves to an OnboardingStatusDataResponse.
     */
    Object loadSession(Continuation<? super OnboardingStatusDataResponse> continuation);
}
