/*
 * Carries a JWT string and its expiresIn value as a Long.
 */
package app.driver

data class OtpJwtResponse(
    val jwt: String,
    val expiresIn: Long
)
