/*
 * Decides whether a device has unread inbox content by comparing the ids from fetchInboxItem with
 * the summary from fetchInboxData. A failed fetch becomes null.
 */
package app.driver

import javax.inject.Inject

class InboxUnreadChecker @Inject constructor(
    private val service: InboxService
) {
    suspend fun hasUnreadInbox(deviceId: String): Boolean {
        val inboxLatestId = service.fetchInboxItem(deviceId).getOrNull()
        val countResult = service.fetchInboxData().getDataOrNull()
        return when {
            // If only the item ids are missing, the result is unread, and if only the summary is
            // missing, it is not. Otherwise a summary notification id of 5 against 3 yields true.
            inboxLatestId == null && countResult == null -> false
            inboxLatestId == null -> true
            countResult == null -> false
            // any news id other than -1 counts as unread
            countResult.latestId.news != -1L -> true
            else -> countResult.latestId.notification > inboxLatestId.notification
        }
    }
}
