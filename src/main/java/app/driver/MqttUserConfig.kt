/*
 * Immutable pairing of an auth token with a user id.
 */
package app.driver

data class MqttUserConfig(
    val token: String,
    val userId: String
)
