/*
 * Pairs a receiver id with a flag that says whether unread messages exist.
 */
package app.driver

data class UnreadMessageResult(
    val receiverId: String,
    val hasUnreadMessage: Boolean
)
