/*
 * Holds the token, user id, server host and Env for an MQTT connection.
 */
package app.driver

import com.garterio.lib_common.mqtt.impl.MqttWrapper.Env

data class MqttConfig(
    val token: String,
    val userId: String,
    val serverHost: String,
    val env: Env,
)
