/*
 * Describes one inbox entry: its id, content, link URL and timestamp.
 */
package app.driver

data class InboxItemResult(

    val inboxId: Int,

    val content: String,

    val linkUrl: String,

    val timestamp: Long
)
