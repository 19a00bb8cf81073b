/*
 * Asynchronous source of a string wrapped in a Kotlin Result.
 */
package app.driver;

import kotlin.Result;
import kotlin.coroutines.Continuation;

public interface SuspendStringFetcher {
    Object fetchString(Continuation<? super Result<String>> continuation);
}
