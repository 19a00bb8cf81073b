package app.driver

/**
 * @property jwt The issued JSON Web Token.
 * @property type The type identifier.
 * @property expiredAt Token expiry time.
 */
data class OtpVerifyCodeResult(
    val jwt: String,
    val type: String,
    val expiredAt: String,
)
