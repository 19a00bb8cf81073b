/*
 * Single history lookup by id, resumed with a CompletionResult.
 */
package app.driver;

import kotlin.coroutines.Continuation;

public interface TripHistoryApi {
    Object fetchHistory(String id, Continuation<? super CompletionResult> continuation);
}
