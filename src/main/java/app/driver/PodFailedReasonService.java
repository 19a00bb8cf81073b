package app.driver;

import kotlin.coroutines.Continuation;

/**
 * One suspending fetch, returning PodFailedReasonDataResponse through the trailing Continuation.
 */
public interface PodFailedReasonService {
    Object fetchLocation(Continuation<? super PodFailedReasonDataResponse> continuation);
}
