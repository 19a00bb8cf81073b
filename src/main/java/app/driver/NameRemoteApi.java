/*
 * Continuation-passing remote call that resumes with a name as a String.
 */
package app.driver;

import kotlin.coroutines.Continuation;

public interface NameRemoteApi {
    Object fetchName(Continuation<? super String> continuation);
}
