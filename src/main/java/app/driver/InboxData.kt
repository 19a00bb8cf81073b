/*
 * Pairs the latest inbox ids with the number of unread news.
 */
package app.driver

data class InboxData(
    val latestId: InboxLatestId,
    val unreadNewsCount: Int
)
