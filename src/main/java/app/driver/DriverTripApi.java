package app.driver;

import kotlin.coroutines.Continuation;

/**
 * Suspend calls that return an UploadPhase or the coroutine suspended marker; fetchTrip takes
 * no trip id.
 */
public interface DriverTripApi {
    Object submitTrip(String code, PhotoUpload photo, Continuation<? super UploadPhase> continuation);

    Object fetchTrip(Continuation<? super UploadPhase> continuation);

    Object fetchTripDetail(String code, Continuation<? super UploadPhase> continuation);
}
