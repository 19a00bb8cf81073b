/*
 * Carries the values OtpCodeRequestMapper passes to the code-verification call.
 */
package app.driver

data class OtpCodeRequest(
    val clientId: String,
    val phone: String,
    val countryCode: Int,
)
