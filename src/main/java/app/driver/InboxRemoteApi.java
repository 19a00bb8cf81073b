/*
 * Suspending inbox calls: fetchInbox takes a string key and yields an InboxNewsResponse,
 * fetchInboxItem yields an InboxRedCountResponse, and fetchInboxPage takes a long id and yields
 * one InboxNewListItem.
 */
package app.driver;

import kotlin.coroutines.Continuation;

public interface InboxRemoteApi {
    Object fetchInbox(String key, Continuation<? super InboxNewsResponse> $completion);

    Object fetchInboxItem(String key, Continuation<? super InboxRedCountResponse> $completion);

    Object fetchInboxPage(long id, Continuation<? super InboxNewsResponse.InboxNewListItem> $completion);
}
