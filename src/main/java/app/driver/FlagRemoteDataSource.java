/*
 * Suspending boolean flags keyed by string: isFlagSet reads one and setFlag writes one.
 */
package app.driver;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface FlagRemoteDataSource {
    Object isFlagSet(String key, Continuation<? super Boolean> continuation);

    Object setFlag(String key, boolean value, Continuation<? super Unit> continuation);
}
