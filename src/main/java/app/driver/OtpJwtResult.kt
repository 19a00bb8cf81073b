/*
 * Pairs a fetched OTP token with its expiresIn value.
 */
package app.driver

data class OtpJwtResult(val jwt: String, val expiresIn: Long)
