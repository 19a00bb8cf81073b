/*
 * Suspend-style contract for one long: getTimestamp yields it boxed through the Continuation, and
 * setTimestamp takes a value and completes with Unit.
 */
package app.driver;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface TimestampStore {
    Object getTimestamp(Continuation<? super Long> continuation);

    Object setTimestamp(long j, Continuation<? super Unit> continuation);
}
