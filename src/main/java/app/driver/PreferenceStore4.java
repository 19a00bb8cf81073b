package app.driver;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suspending consent calls; isConsentGiven yields a Boolean through the Continuation.
 */
public interface PreferenceStore4 {
    Object submitConsent(Continuation<? super Unit> continuation);

    Object isConsentGiven(Continuation<? super Boolean> continuation);
}
