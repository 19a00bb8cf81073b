/*
 * Suspending local store of onboarding data keyed by string: fetch and save an OnboardingDto, and
 * set a skipped or completed flag for a key.
 */
package app.driver;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface DriverOnboardingDataSource {
	Object skipOnboarding(String key, boolean z, Continuation<? super Unit> continuation);

	Object fetchOnboarding(String key, Continuation<? super OnboardingDto> continuation);

	Object saveOnboarding(String key, OnboardingDto onboardingDto, Continuation<? super Unit> continuation);

	Object completeOnboarding(String key, boolean z, Continuation<? super Unit> continuation);
}
