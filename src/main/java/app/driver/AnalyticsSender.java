/*
 * Continuation-passing sink that sends one PhoneRequest payload and resumes with Unit.
 */
package app.driver;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface AnalyticsSender {
    Object sendEvent(PhoneRequest payload, Continuation<? super Unit> continuation);
}
