package app.driver

/**
 * The inbox news list with the ad ids the server counts as read and still in effect.
 */
data class InboxNewsResponse(
    val inboxNewsList: List<InboxNewListItem>,
    val readAndEffectiveAdIds: String
) {
    data class InboxNewListItem(
        val newsId: Long,
        val title: String,
        val picUrl: String,
        val clickAction: Int,
        val clickUrl: String,
        val readedAt: Int,
        val timestamp: Long
    )
}
