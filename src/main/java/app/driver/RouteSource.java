/*
 * Suspending fetch of a DistanceResult for the given Measurement.
 */
package app.driver;

import kotlin.coroutines.Continuation;

public interface RouteSource {
    Object fetchRoute(Measurement measurement, Continuation<? super DistanceResult> continuation);
}
