/*
 * Suspending call returning a DriverAndVersionMappingApiDataResponse, whose only content is a
 * success flag.
 */
package app.driver;

import kotlin.coroutines.Continuation;

public interface DriverVersionMappingApi {
    Object fetchMapping(Continuation<? super DriverAndVersionMappingApiDataResponse> $completion);
}
