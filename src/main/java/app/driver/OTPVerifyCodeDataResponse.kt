/*
 * Holds the raw verify-code reply; every field may be null.
 */
package app.driver

data class OTPVerifyCodeDataResponse(
    val jwt: String?,
    val type: String?,
    val expiredAt: String?,
)
