/*
 * Suspending handler for one dialog result, with an explicit continuation.
 */
package app.driver;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface NotificationHandler {
    Object handle(DialogResultData dialogResultData, Continuation<? super Unit> continuation);
}
