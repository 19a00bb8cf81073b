/*
 * One suspending fetch, with no arguments, of a PopFailedReasonDataResponse.
 */
package app.driver;

import kotlin.coroutines.Continuation;

public interface PopFailedReasonSource {
    Object fetchFailedReason(Continuation<? super PopFailedReasonDataResponse> continuation);
}
