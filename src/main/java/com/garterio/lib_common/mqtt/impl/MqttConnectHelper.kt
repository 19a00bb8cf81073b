/*
 * Keeps one MQTT client in step with the wanted credentials by reacting to MqttWrapper callbacks.
 * initialize must run first; it stores the config and listeners and registers onClientConnect and
 * onClientClosed. onUserChanged records the credentials, then connects directly or closes the open
 * client. Each close reconnects with the current credentials, and a connect reporting the wrong
 * user kind triggers another close.
 */
package com.garterio.lib_common.mqtt.impl

import javax.inject.Inject
import app.driver.MqttEnvConfig

class MqttConnectHelper @Inject constructor(private val mqttWrapper: MqttWrapper) {

    /**
     * Wanted credentials; null until the first onUserChanged, and while null a close does not
     * reconnect.
     */
    private var currentUser: ConnectCredentials? = null
    /**
     * Set only from the wrapper's connect and close callbacks; it starts CLOSED, so the first
     * onUserChanged connects at once.
     */
    private var currentClientState = ClientState.CLOSED
    private lateinit var connectionConfig: MqttEnvConfig
    private lateinit var messageListener: (MqttWrapper.LogRecord) -> Unit
    private lateinit var statusListener: (MqttWrapper.TrackEvent) -> Unit

    val clientState get() = currentClientState

    fun initialize(
        config: MqttEnvConfig,
        onBizPush: (MqttWrapper.BizPushMessage) -> Unit,
        onMessage: (MqttWrapper.LogRecord) -> Unit,
        onStatus: (MqttWrapper.TrackEvent) -> Unit
    ) {
        connectionConfig = config
        messageListener = onMessage
        statusListener = onStatus

        mqttWrapper.registerUserListener(
            onBizPush,
            userStateCallback = ::onClientConnect,
            closedCallback = ::onClientClosed
        )
    }

    // An open client is closed first; the reconnect with the new credentials happens in onClientClosed.
    fun onUserChanged(user: ConnectCredentials) {
        // Data class equality: the same token and userId count as unchanged, so no reconnect
        // happens.
        if (currentUser == user) return

        currentUser = user
        if (currentClientState == ClientState.CLOSED) {
            when (user) {
                ConnectCredentials.AnonymousCredentials -> connect()
                is ConnectCredentials.Normal -> connectWithCredentials(user)
            }
        } else {
            mqttWrapper.closeMqtt()
        }
    }

    private fun onClientConnect(clientUser: MqttWrapper.UserState) {
        when (clientUser) {
            MqttWrapper.UserState.AnonymousUser -> {
                currentClientState = ClientState.ANONYMOUS_CLIENT
                // Credentials changed while this connect was underway; closing makes
                // onClientClosed reconnect with the current ones.
                if (currentUser != ConnectCredentials.AnonymousCredentials) {
                    mqttWrapper.closeMqtt()
                }
            }

            is MqttWrapper.UserState.NormalUser -> {
                currentClientState = ClientState.NORMAL_CLIENT
                // Only the credential kind is compared here, so any Normal credentials keep a
                // normal client open.
                if (currentUser !is ConnectCredentials.Normal) {
                    mqttWrapper.closeMqtt()
                }
            }
        }
    }

    /**
     * Every close reconnects, which is how a close started by onUserChanged becomes a user switch.
     */
    private fun onClientClosed() {
        currentClientState = ClientState.CLOSED
        // currentUser is a mutable property, so the when cannot smart-cast it and the Normal
        // branch casts explicitly.
        when (currentUser) {
            ConnectCredentials.AnonymousCredentials -> connect()
            is ConnectCredentials.Normal ->
                connectWithCredentials(currentUser as ConnectCredentials.Normal)

            else -> Unit
        }
    }

    /**
     * Both connect paths read the lateinit fields, so they throw if initialize has not run.
     */
    private fun connect() {
        mqttWrapper.connectClient(
            connectionConfig,
            token = null,
            userId = null,
            logCallback = messageListener,
            trackCallback = statusListener
        )
    }

    private fun connectWithCredentials(credentials: ConnectCredentials.Normal) {
        mqttWrapper.connectClient(
            connectionConfig,
            token = credentials.token,
            userId = credentials.userId,
            logCallback = messageListener,
            trackCallback = statusListener
        )
    }

    enum class ClientState {
        NORMAL_CLIENT, ANONYMOUS_CLIENT, CLOSED
    }

    sealed interface ConnectCredentials {
        data class Normal(val token: String, val userId: String) : ConnectCredentials
        object AnonymousCredentials : ConnectCredentials
    }
}
