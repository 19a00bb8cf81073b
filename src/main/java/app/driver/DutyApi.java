/*
 * Continuation-passing API that reads the on-duty flag as a Boolean and sets it.
 */
package app.driver;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface DutyApi {
    Object isOnDuty(Continuation<? super Boolean> continuation);
    Object setOnDuty(boolean status, Continuation<? super Unit> continuation);
}
