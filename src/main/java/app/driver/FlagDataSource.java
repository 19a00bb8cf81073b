/*
 * Suspend-style contract for one boolean: getFlag yields it through the Continuation, and setFlag
 * takes a new value and completes with Unit.
 */
package app.driver;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface FlagDataSource {
    Object getFlag(Continuation<? super Boolean> continuation);

    Object setFlag(boolean z, Continuation<? super Unit> continuation);
}
