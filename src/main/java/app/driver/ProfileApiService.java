/*
 * Suspending fetch of a promotion-dialog ProfileRecord for an int userId.
 */
package app.driver;

import kotlin.coroutines.Continuation;

public interface ProfileApiService {
    Object fetchPromotionDialog(int userId, Continuation<? super ProfileRecord> continuation);
}
