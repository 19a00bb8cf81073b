/*
 * Both outcomes carry the message; the constructor and copy of Success are private.
 */
package app.driver

sealed class SendMessageResult {

    data class Error(val code: Int, val desc: String, val message: BaseChatMessage) :
        SendMessageResult()

    @ConsistentCopyVisibility
    data class Success private constructor(val message: BaseChatMessage) :
        SendMessageResult()
}
