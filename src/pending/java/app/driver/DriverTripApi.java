package app.driver;

import kotlin.coroutines.Continuation;

/**
 * Suspend calls that return a DriverTripResult or the coroutine suspended marker; fetchTrip takes
 * no trip id.
 */
public interface DriverTripApi {
    Object submitTrip(String tripId, DriverTripRequest request, Continuation<? super DriverTripResult> continuation);

    Object fetchTrip(Continuation<? super DriverTripResult> continuation);

    Object fetchTripById(String tripId, Continuation<? super DriverTripResult> continuation);
}
