package app.driver

/**
 * One engine log line sent over the bridge: its text and its level ("0" error, "1" warn, "2" info).
 */
data class BridgeMessage(
    val content: String,
    val level: String
)
