/*
 * Input for the OTP config lookup, built from clientId and marketId.
 */
package app.driver

data class OtpConfigRequestRepoArgs(
    val clientId: String,
    val marketId: Int,
)
