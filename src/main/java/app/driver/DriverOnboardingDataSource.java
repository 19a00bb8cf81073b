package app.driver;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suspending key-based store that holds both boolean flags and OnboardingDto sessions under String
 * keys.
 */
public interface DriverOnboardingDataSource {
	Object saveFlag(String key, boolean z, Continuation<? super Unit> continuation);

	Object loadSession(String key, Continuation<? super OnboardingDto> continuation);

	Object saveSession(String key, OnboardingDto onboardingDto, Continuation<? super Unit> continuation);

	Object updateFlag(String key, boolean z, Continuation<? super Unit> continuation);
}
