/*
 * Either an error with a code and a description, or a message list whose constructor and copy are
 * private.
 */
package app.driver

sealed class FetchResult {

    data class Error(val code: Int, val desc: String) : FetchResult()

    @ConsistentCopyVisibility
    data class Success private constructor(val messages: List<BaseChatMessage>) :
        FetchResult()
}
