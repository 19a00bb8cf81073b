/*
 * Suspending call that turns a Measurement into a DistanceResult.
 */
package app.driver;

import kotlin.coroutines.Continuation;

public interface Navigator {
    Object navigate(Measurement measurement, Continuation<? super DistanceResult> continuation);
}
