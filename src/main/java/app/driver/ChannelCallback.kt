/*
 * Receives a success flag with a token and session id, and also exposes both strings.
 */
package app.driver

interface ChannelCallback {
    fun onResult(success: Boolean, token: String, sessionId: String)
    val token: String
    val sessionId: String
}
