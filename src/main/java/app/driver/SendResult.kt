/*
 * Either a pending singleton with no data, or an error with a code and a description.
 */
package app.driver

sealed class SendResult {
    object SendPending : SendResult()

    data class Error(val code: Int, val desc: String) : SendResult()
}
