/*
 * Holds the debug flag, server host and Env for an MQTT connection.
 */
package app.driver

import com.garterio.lib_common.mqtt.impl.MqttWrapper.Env

data class MqttEnvConfig(
    val isDebug: Boolean,
    val serverHost: String,
    val env: Env,
)
