/*
 * Suspending fetch of one page by its int number, resuming with a SnapshotResponse.
 */
package app.driver;

import kotlin.coroutines.Continuation;

public interface NotificationPageApi {
    Object fetchPage(int page, Continuation<? super SnapshotResponse> $completion);
}
