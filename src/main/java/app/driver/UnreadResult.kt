/*
 * Either an error with a code and a description, or an unread count whose constructor and copy are
 * private.
 */
package app.driver

sealed class UnreadResult {
    data class Error(val code: Int, val desc: String) : UnreadResult()

    @ConsistentCopyVisibility
    data class Success private constructor(val unreadCount: Int) :
        UnreadResult()
}
