/*
 * Continuation-passing API that logs out by token name and checks a session, resuming with a
 * Boolean.
 */
package app.driver;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SessionRemoteApi {
    Object logout(String tokenName, Continuation<? super Unit> continuation);
    Object checkSession(String tokenName, Continuation<? super Boolean> continuation);
}
