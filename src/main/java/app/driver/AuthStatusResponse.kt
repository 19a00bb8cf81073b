package app.driver

/**
 * Outcome of a phone, password or verification-code call that returns no data: only whether it
 * succeeded and the server's code and message.
 */
data class AuthStatusResponse(
    val isSuccess: Boolean,
    val ret: Int,
    val msg: String?
)
