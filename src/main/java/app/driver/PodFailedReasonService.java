/*
 * One suspending fetch, with no arguments, of a PodFailedReasonDataResponse.
 */
package app.driver;

import kotlin.coroutines.Continuation;

public interface PodFailedReasonService {
    Object fetchFailedReason(Continuation<? super PodFailedReasonDataResponse> continuation);
}
