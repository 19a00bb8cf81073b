/*
 * Holds an optional token and expiry, both null when absent.
 */
package app.driver

data class ResetTokenResponse(
    val token: String? = null,
    val expiresAt: Long? = null
) {
    override fun toString(): String = "ihr(OOOO=$token, OOoO=$expiresAt)"
}
