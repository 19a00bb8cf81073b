/*
 * Continuation-passing API that reports online status as a Boolean and switches online.
 */
package app.driver;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface DriverStatusApi {
    Object isOnline(Continuation<? super Boolean> continuation);
    Object goOnline(Continuation<? super Unit> continuation);
}
