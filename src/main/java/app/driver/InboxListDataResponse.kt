/*
 * Models an inbox page; AppRepositoryImpl keeps only inboxId, content, linkUrl and timestamp of
 * each InboxListItem.
 */
package app.driver

data class InboxListDataResponse(
    val data: List<InboxListItem>
) {
    /**
     * All fields are non-null, with no defaults.
     */
    data class InboxListItem(
        val inboxId: Int,
        val contentType: Int,
        val subCat: Int,
        val title: String,
        val content: String,
        val imageUrl: String,
        val linkUrl: String,
        val createTime: String,
        val category: Int,
        val msgType: String,
        val summary: String,
        val categoryName: String,
        val subCatName: String,
        val timestamp: Long
    )
}
