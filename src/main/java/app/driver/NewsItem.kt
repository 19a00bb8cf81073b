/*
 * Describes one news entry; readStatus is its only mutable field, so it can change after creation.
 */
package app.driver

data class NewsItem(
    val id: Long,
    val title: String,
    val content: String,
    val type: Int,
    val linkUrl: String,
    var readStatus: Int,
    val timestamp: Long
)
