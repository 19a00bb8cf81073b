package app.driver;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suspending consent calls; isConsentGiven yields a Boolean through the Continuation.
 */
public interface LocalPriceNegotiationDataSource {
    Object submitConsent(Continuation<? super Unit> continuation);

    Object isConsentGiven(Continuation<? super Boolean> continuation);
}
