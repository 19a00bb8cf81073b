/*
 * Suspending store of follow-up timestamps keyed by phone number; removal goes by a key prefix,
 * not a full key.
 */
package app.driver;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface DriverFollowUpSource {
    Object removeFollowUp(String keyPrefix, Continuation<? super Unit> continuation);

    Object setFollowUpAt(String phoneNumber, long timestamp, Continuation<? super Unit> continuation);

    Object getFollowUpAt(String phoneNumber, Continuation<? super Long> continuation);
}
