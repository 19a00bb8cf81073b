/*
 * Continuation-passing API that updates a ReminderState under an int and fetches one by an int.
 */
package app.driver;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface RideRemoteApi {
    Object updateRide(int from, ReminderState rideId, Continuation<? super Unit> continuation);
    Object fetchRide(int fromNumber, Continuation<? super ReminderState> continuation);
}
