/*
 * Suspending call that fetches a DriverPenaltyDataResponse without any arguments.
 */
package app.driver;

import kotlin.coroutines.Continuation;

public interface PollingSource {
    Object poll(Continuation<? super DriverPenaltyDataResponse> continuation);
}
