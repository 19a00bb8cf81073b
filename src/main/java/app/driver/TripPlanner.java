/*
 * Suspending request that sends Meta2RequestArgs and yields a Meta2DataResponse.
 */
package app.driver;

import kotlin.coroutines.Continuation;

public interface TripPlanner {
    Object plan(Meta2RequestArgs meta2RequestArgs, Continuation<? super Meta2DataResponse> continuation);
}
