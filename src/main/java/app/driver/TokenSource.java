/*
 * Suspending call that yields a String token and takes no arguments.
 */
package app.driver;

import kotlin.coroutines.Continuation;

public interface TokenSource {
    Object fetchToken(Continuation<? super String> continuation);
}
