/*
 * Carries the OTP code response, where request id, type and expiry may be null.
 */
package app.driver

data class OTPGetCodeDataResponse(
    val reqId: String?,
    val type: String?,
    val expiredAt: String?
)
