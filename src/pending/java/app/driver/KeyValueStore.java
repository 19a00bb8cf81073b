/*
 * Suspending read and write of an int under a string key, the same shape as IntValueStore.
 */
package app.driver;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface KeyValueStore {
    Object getInt(String key, Continuation<? super Integer> $completion);

    Object putInt(String key, int value, Continuation<? super Unit> $completion);
}
