/*
 * Suspend-style contract for one String: loadString yields it through the Continuation, and
 * saveString takes a value and completes with Unit.
 */
package app.driver;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface StringDataSource {
    Object loadString(Continuation<? super String> continuation);

    Object saveString(String str, Continuation<? super Unit> continuation);
}
