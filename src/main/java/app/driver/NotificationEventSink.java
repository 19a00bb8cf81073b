/*
 * Suspending call, in Java form, that publishes one string event.
 */
package app.driver;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface NotificationEventSink {
    Object emitEvent(String str, Continuation<? super Unit> continuation);
}
