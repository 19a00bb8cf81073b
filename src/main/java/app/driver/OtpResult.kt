package app.driver

/**
 * Result of an OTP flow; each outcome may carry an [OtpConfigBundle].
 */
sealed class OtpResult {

    /**
     * OTP configuration attached to this result, or null.
     */
    abstract val otpConfig: OtpConfigBundle?

    /**
     * User successfully completed the OTP input.
     *
     * @property token The OTP token
     * @property otpConfig OTP configuration or null
     */
    data class Success(
        val token: String,
        override val otpConfig: OtpConfigBundle?
    ) : OtpResult()

    /**
     * User cancelled.
     *
     * @property otpConfig OTP configuration or null
     */
    data class Cancel(override val otpConfig: OtpConfigBundle?) : OtpResult()

    /**
     * The OTP flow failed.
     *
     * @property otpConfig OTP configuration or null
     */
    data class Failed(override val otpConfig: OtpConfigBundle?) : OtpResult()
}
