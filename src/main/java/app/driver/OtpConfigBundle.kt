package app.driver

/**
 * OTP configuration bundle with the per-type configurations.
 *
 * @property allowedChannels The list of allowed OTP channels.
 * @property configs The individual OTP configurations per type.
 * @property enabled Whether OTP is enabled.
 */
data class OtpConfigBundle(
    val timestamp: Long,
    val name: String,
    val description: String,
    val allowedChannels: List<String>,
    val sender: String,
    val maxRetries: Int,
    private val enabled: Boolean,
    val rateLimited: Boolean,
    val countryCode: String,
    val languageCode: String,
    val configs: List<OtpConfigResult>,
) {
    /**
     * The bundle-level switch is exposed read-only; it says nothing about individual types, which
     * carry their own flag in each config entry.
     */
    val isEnabled: Boolean
        get() = enabled

    /**
     * Represents an individual OTP configuration for a specific OTP type.
     */
    data class OtpConfigResult(
        val type: String,
        private val enabled: Boolean,
        val codeExpirationSec: Int,
        val invalidOldCodeOnRequest: Boolean,
        val rateLimit: List<OtpRateLimitResult>,
    ) {
        /**
         * This flag is per OTP type and is what isOtpTypeEnabled checks, independent of the
         * bundle-level switch.
         */
        val isEnabled: Boolean
            get() = enabled
    }

    /**
     * Represents a single rate-limit rule attached to an OTP configuration.
     */
    data class OtpRateLimitResult(
        val id: Long,
        val otpConfigId: Long,
        val name: String,
        val type: String,
        val unit: String,
        val requestPerUnit: Long,
        val updateAt: String,
        val createAt: String,
    )
}
