/*
 * Groups the arguments for an OTP code request, including phone number and market id.
 */
package app.driver

data class OTPGetCodeRequestArgs(
    val type: String,
    val phoneNumber: String,
    val hlang: String,
    val marketId: Int,
    val hcaptchaResponse: String,
)
