package app.driver

/**
 * Request parameters for OTP code verification.
 *
 * @property code The received verification code.
 * @property phoneNumber Phone number the verification code was sent to.
 * @property marketId ID of the market.
 */
data class OtpVerifyCodeRequestArgs(
    val code: String,
    val phoneNumber: String,
    val marketId: Int,
)
