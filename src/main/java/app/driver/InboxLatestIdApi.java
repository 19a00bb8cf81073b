/*
 * Three suspending lookups keyed by a string, each resuming with an InboxLatestIdDataResponse; two
 * of them also take a long id.
 */
package app.driver;

import kotlin.coroutines.Continuation;

public interface InboxLatestIdApi {
    Object fetchLatestIds(String key, Continuation<? super InboxLatestIdDataResponse> $completion);

    Object fetchLatestIdsSince(String key, long id, Continuation<? super InboxLatestIdDataResponse> $completion);

    Object fetchNewerIds(String key, long id, Continuation<? super InboxLatestIdDataResponse> $completion);
}
