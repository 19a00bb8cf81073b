/*
 * Exposes a user's profile and session values; avatar, email, phone and language may be null.
 */
package app.driver

interface ProfileInfo {
    val avatarUrl: String?
    val nickname: String
    val email: String?
    val phone: String?
    val countryCode: String
    val language: String?
    val timezone: String
    val region: String
    val sessionToken: String
    val deviceId: String
}
