package app.driver

/**
 * The server's answer to a status check: its result [code] (0 = allowed) and [message].
 */
data class AdStatusData(
    val code: Int,
    val message: String?
)
