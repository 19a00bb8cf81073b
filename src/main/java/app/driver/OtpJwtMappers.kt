/*
 * Copies the JWT and its expiry value unchanged into the domain result.
 */
package app.driver

fun OtpJwtResponse.toDomain(): OtpJwtResult = OtpJwtResult(
    jwt = jwt,
    expiresIn = expiresIn
)
