/*
 * Suspend-style contract with no input that yields one AppStoreRatingDataResponse through the
 * Continuation.
 */
package app.driver;

import kotlin.coroutines.Continuation;

public interface AppStoreRatingSource {
    Object fetchRating(Continuation<? super AppStoreRatingDataResponse> continuation);
}
