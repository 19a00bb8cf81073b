/*
 * Continuation-passing cache for an UnreadTaskResponse: read it, write it together with a
 * loggedInAt long, or clear it.
 */
package app.driver;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SessionCacheApi {
    Object readSession(Continuation<? super UnreadTaskResponse> continuation);
    Object writeSession(UnreadTaskResponse payload, long loggedInAt, Continuation<? super Unit> continuation);
    Object clearSession(Continuation<? super Unit> continuation);
}
