/*
 * Read-only view offering a single continuation-passing read of an UnreadTaskResponse.
 */
package app.driver;

import kotlin.coroutines.Continuation;

public interface SessionReader {
    Object readSession(Continuation<? super UnreadTaskResponse> continuation);
}
