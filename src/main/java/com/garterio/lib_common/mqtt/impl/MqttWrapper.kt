/*
 * Wraps MqttFacade for the app: it builds connection options, keeps one lifecycle listener
 * registered at a time, and manages handlers on the "lcs_biz_push_order" and "oblavex" push
 * topics. A caller registers a listener with registerListener or registerUserListener, then
 * connects with initMqtt or connectClient. When the facade reports a run under a new client id,
 * the listener subscribes both topics and notifies connectionState. On close it unsubscribes and
 * clears runClientId and accessToken. initMqtt reads debugLogEnable, which only registerListener
 * sets, so registerListener must run before initMqtt for that flag to apply.
 */
package com.garterio.lib_common.mqtt.impl

import android.content.Context
import app.driver.OnlineDriversEventHandler
import javax.inject.Inject
import app.driver.Logger
import app.driver.MqttConfig
import app.driver.MqttEnvConfig
import oblavex.SecurityLib
import app.driver.Listener
import com.ellenia.wp.lib.mqtt.ChannelTypeEnum
import com.ellenia.wp.lib.mqtt.IMqttListener
import com.ellenia.wp.lib.mqtt.MqttConfigOption
import com.ellenia.wp.lib.mqtt.MqttFacade
import com.ellenia.wp.lib.mqtt.MqttMsgCallback
import com.ellenia.wp.lib.mqtt.log.LogLevel
import com.ellenia.wp.lib.mqtt.utils.NotificationUtil
import org.json.JSONObject

class MqttWrapper @Inject constructor(
    private val context: Context,
    private val logger: Logger,
    private val sessionManager: Listener,
    private val connectionState: OnlineDriversEventHandler
) {

    /**
     * Sent by registerUserListener's onRunned: AnonymousUser when the userId is null, empty or
     * anonymous per the facade, otherwise NormalUser with that id.
     */
    sealed class UserState {
        object AnonymousUser : UserState()
        data class NormalUser(val userId: String) : UserState()
    }

    /**
     * Picks both the channel and which server-host setter gets the configured host in initMqtt and
     * connectClient.
     */
    enum class Env {
        PRE,
        STG,
        PROD
    }

    /**
     * Built by forwardLog only for log levels below LogLevel.normal.
     */
    data class LogRecord(val tag: String, val message: String)

    /**
     * Built by trackInfo only for the "mqtt_receive_success" id, after several keys are stripped
     * from its JSON.
     */
    data class TrackEvent(val id: String, val params: Map<String, Any>)

    /**
     * Holds the bizContent of an order push; pushes whose bizContent is null never produce one.
     */
    data class BizPushMessage(val bizContent: String)

    /**
     * Each register call unregisters the previous listener before replacing it, so the facade
     * holds at most one listener from this class.
     */
    private lateinit var listener: IMqttListener
    /**
     * Tag from the last handled onAccessTokenInvalid, so each distinct tag is acted on once;
     * onClosed clears it, so the same tag counts again after a close.
     */
    private var accessToken: String? = null
    /**
     * Client id of the last handled run; a repeated onRunned with the same id skips resubscribing.
     * onClosed clears it so the next run with a non-null id subscribes again.
     */
    private var runClientId: String? = null
    /**
     * Handles returned by subscribePush, kept so the exact handler can be unsubscribed; null while
     * not subscribed.
     */
    private var orderCallback: MqttMsgCallback? = null
    private var oblavexCallback: MqttMsgCallback? = null
    /**
     * Set only by registerListener and read only by initMqtt; connectClient ignores it.
     */
    private var debugLogEnable: Boolean = false

    fun registerListener(debugLogEnable: Boolean, callback: (BizPushMessage) -> Unit) {
        this.debugLogEnable = debugLogEnable
        // Reading a lateinit property before assignment throws, so the check guards the first
        // registration.
        if (this::listener.isInitialized) {
            MqttFacade.unRegisterMqttListener(listener)
        }
        listener = object : IMqttListener {
            override fun onRunned(clientID: String?, userId: String?) {
                logger.info(
                    "MqttLog",
                    "registerMqttListener onRunned clientID:${clientID}; " +
                            "runClientId: $runClientId; " +
                            "userId $userId " +
                            "mqtt is connected:${MqttFacade.isConnected(userId)}"
                )
                // Subscribes and publishes only on a new client id, so duplicate onRunned reports
                // for one connection add no handlers.
                if (clientID != runClientId) {
                    subscribeOrderPush(callback)
                    subscribeOblavex()
                    runClientId = clientID
                    connectionState.publishOnlineDrivers()
                    connectionState.onForegroundChanged(true)
                }
            }

            override fun onClosed(clientID: String?, userId: String?) {
                logger.info("MqttLog", "registerMqttListener onClosed clientID:${clientID}; userId:${userId}")
                // Cleared before unsubscribing so the next onRunned, even with the same client id,
                // subscribes again.
                runClientId = null
                accessToken = null
                unsubscribePushTopics()
                connectionState.onForegroundChanged(false)
            }

            override fun onAccessTokenInvalid(
                tag: String?,
                clientId: String?,
                userId: String?
            ) {
                logger.info(
                    "MqttLog",
                    "registerMqttListener onAccessTokenInvalid accessToken:***; clientID:${clientId}; userId:${userId}"
                )
                // Acts only on a new tag: two calls with tag "a" run onEvent and disconnect once;
                // the second is ignored because accessToken already equals "a".
                if (accessToken != tag) {
                    sessionManager.onEvent()
                    // In this listener an invalid token also unsubscribes both topics and closes
                    // the connection; registerUserListener's version does not.
                    disconnect()
                    accessToken = tag
                }
            }

            override fun onPing(clientId: String?, userId: String?, status: Boolean) {
                //do nothing
            }

            override fun onScheduledPing(clientId: String?, userId: String?) {
                connectionState.publishOnlineDrivers()
            }

        }
        MqttFacade.registerMqttListener(listener)
    }

    fun registerUserListener(
        pushCallback: (BizPushMessage) -> Unit,
        userStateCallback: (UserState) -> Unit,
        closedCallback: () -> Unit
    ) {
        if (this::listener.isInitialized) {
            MqttFacade.unRegisterMqttListener(listener)
        }
        listener = object : IMqttListener {
            override fun onRunned(clientID: String?, userId: String?) {
                logger.info(
                    "MqttLog",
                    "registerMqttListener onRunned clientID:${clientID}; " +
                            "runClientId: $runClientId; " +
                            "userId $userId " +
                            "mqtt is connected:${MqttFacade.isConnected(userId)}"
                )
                if (clientID != runClientId) {
                    subscribeOrderPush(pushCallback)
                    subscribeOblavex()
                    runClientId = clientID
                    // Anonymous users return early after the topics are subscribed and runClientId
                    // is set, but before the online-driver publish and the foreground change.
                    if (userId.isNullOrEmpty() || MqttFacade.isAnonymousUserId(userId)) {
                        userStateCallback(UserState.AnonymousUser)
                        return
                    }
                    connectionState.publishOnlineDrivers()
                    connectionState.onForegroundChanged(true)
                    userStateCallback(UserState.NormalUser(userId))
                }
            }

            override fun onClosed(clientID: String?, userId: String?) {
                logger.info("MqttLog", "registerMqttListener onClosed clientID:$clientID; userId:$userId")
                runClientId = null
                accessToken = null
                unsubscribePushTopics()
                // Mirrors onRunned, which never reports foreground true for anonymous users.
                if (!MqttFacade.isAnonymousUserId(userId)) {
                    connectionState.onForegroundChanged(false)
                }
                closedCallback.invoke()
            }

            override fun onAccessTokenInvalid(
                tag: String?,
                clientId: String?,
                userId: String?
            ) {
                logger.info(
                    "MqttLog",
                    "registerMqttListener onAccessTokenInvalid accessToken:***; clientID:${clientId}; userId:${userId}"
                )
                if (accessToken != tag) {
                    sessionManager.onEvent()
                    // Only reports the event and records the tag; the connection is left open.
                    accessToken = tag
                }
            }

            override fun onPing(clientId: String?, userId: String?, status: Boolean) {
                //do nothing
            }

            override fun onScheduledPing(clientId: String?, userId: String?) {
                connectionState.publishOnlineDrivers()
            }

        }
        MqttFacade.registerMqttListener(listener)
    }

    fun initMqtt(
        mqttConfig: MqttConfig,
        logCallback: (LogRecord) -> Unit,
        trackCallback: (TrackEvent) -> Unit
    ) {
        logger.info("MqttLog", "initMqtt env: ${mqttConfig.env.name}, mqttServerHost: ${mqttConfig.serverHost}, token: ***")
        // A blank host returns without connecting; any registered listener stays registered.
        if (mqttConfig.serverHost.isBlank()) {
            return
        }

        // Options shared with connectClient: keep-alive off, notification hidden, messages
        // dispatched on the main thread.
        val builder = MqttConfigOption.build()
            .setContext(context.applicationContext)
            .setUserId(mqttConfig.userId)
            .setNotificationVibrate(false)
            .setAppType("android_intl_dapp")
            .setAccessToken(mqttConfig.token)
            .setDebugLogEnable(debugLogEnable)
            .setHideNotification(true)
            .setDisableKeepAlive(true)
            .setDispatchMsgOnMainThread(true)
            .setNotification(NotificationUtil.buildNotification(context))
            .setLogCallback { level, tag, message ->
                forwardLog(level, tag, message, logCallback)
            }
            .setServiceStartResult(2)
            .setTrackCallback { id, json ->
                trackInfo(id, json, trackCallback)
            }
            .setCheckPingHost("www.google.com")

        // Exhaustive over Env, so adding a value forces a new branch here and in connectClient.
        when (mqttConfig.env) {
            Env.PRE -> {
                builder.setChannel(ChannelTypeEnum.MQTT_PRE)
                builder.setServerHostPre(mqttConfig.serverHost)
            }

            Env.STG -> {
                builder.setChannel(ChannelTypeEnum.MQTT_STG)
                builder.setServerHostStg(mqttConfig.serverHost)
            }

            Env.PROD -> {
                builder.setChannel(ChannelTypeEnum.MQTT_PRD)
                builder.setServerHostPrd(mqttConfig.serverHost)
            }
        }

        MqttFacade.connect(builder)
    }

    fun connectClient(
        config: MqttEnvConfig,
        token: String?,
        userId: String?,
        logCallback: (LogRecord) -> Unit,
        trackCallback: (TrackEvent) -> Unit
    ) {
        logger.info("MqttLog", "connectClient token:*** userId:$userId $config")

        // The later setDebugLogEnable call wins, so debug logging stays off here
        val builder = MqttConfigOption.build()
            .setContext(context.applicationContext)
            .setNotificationVibrate(false)
            .setAppType("android_intl_dapp")
            .setDebugLogEnable(config.isDebug)
            .setDebugLogEnable(false)
            .setHideNotification(true)
            .setDisableKeepAlive(true)
            .setDispatchMsgOnMainThread(true)
            .setNotification(NotificationUtil.buildNotification(context))
            .setLogCallback { level, tag, message ->
                forwardLog(level, tag, message, logCallback)
            }
            .setServiceStartResult(2)
            .setTrackCallback { id, json ->
                trackInfo(id, json, trackCallback)
            }
            .setCheckPingHost("www.google.com")

        // userId and token may be null and go to the builder unchanged.
        builder.setUserId(userId)
        builder.setAccessToken(token)

        when (config.env) {
            Env.PRE -> {
                builder.setChannel(ChannelTypeEnum.MQTT_PRE)
                builder.setServerHostPre(config.serverHost)
            }

            Env.STG -> {
                builder.setChannel(ChannelTypeEnum.MQTT_STG)
                builder.setServerHostStg(config.serverHost)
            }

            Env.PROD -> {
                builder.setChannel(ChannelTypeEnum.MQTT_PRD)
                builder.setServerHostPrd(config.serverHost)
            }
        }

        MqttFacade.connect(builder)
    }

    fun closeMqtt() {
        MqttFacade.close()
    }

    private fun trackInfo(id: String, json: JSONObject, callback: (TrackEvent) -> Unit) {
        // Only "mqtt_receive_success" reaches the callback; every id is logged after this block,
        // so the logged JSON of that id already lacks the removed keys.
        when (id) {
            "mqtt_receive_success" -> {
                // Removal changes the passed JSONObject itself, so the removed keys are gone from
                // it for any later use as well.
                json.remove("timeInterval")
                json.remove("isAerialTrusted")
                json.remove("send2Connected")
                json.remove("nTPTimeInterval")
                json.remove("userId")
                json.remove("traceKey")
                json.remove("channel")
                val map = jsonToMap(json)
                callback.invoke(TrackEvent(id, map))
            }
        }
        logger.info("MqttLog", "trackInfo id:$id; json:$json")
    }

    /**
     * Shallow copy: nested JSONObject or JSONArray values stay org.json objects, and JSON nulls
     * stay as JSONObject.NULL.
     */
    private fun jsonToMap(json: JSONObject): Map<String, Any> {
        val map = mutableMapOf<String, Any>()
        val keys = json.keys()

        while (keys.hasNext()) {
            val key = keys.next()
            val value = json.get(key)
            map[key] = value
        }

        return map
    }

    private fun forwardLog(level: LogLevel, tag: String, message: String, callback: (LogRecord) -> Unit) {
        // Only levels numerically below LogLevel.normal are logged and forwarded; all others are
        // dropped.
        if (level.level < LogLevel.normal.level) {
            logger.info("MqttLog", "setLogCallback tag:$tag; message:$message")
            callback.invoke(LogRecord(tag, message))
        }
    }

    private fun subscribeOrderPush(callback: (BizPushMessage) -> Unit) {
        // Removes any earlier handler before subscribing, so repeated runs keep at most one order
        // handler.
        MqttFacade.unSubscribePush(
            "lcs_biz_push_order",
            orderCallback,
            false
        )
        orderCallback = MqttFacade.subscribePush("lcs_biz_push_order") { mqttMsg ->
            logger.info("MqttLog", "MqttFacade.subscribePush mqttMsg: $mqttMsg")
            mqttMsg.bizContent?.let {
                callback.invoke(BizPushMessage(it))
            }
        }
    }

    private fun unsubscribePushTopics() {
        MqttFacade.unSubscribePush(
            "lcs_biz_push_order",
            orderCallback,
            false
        )
        MqttFacade.unSubscribePush(
            "oblavex",
            oblavexCallback,
            false
        )
        // Cleared so a later unsubscribe does not pass a handle that was already removed.
        orderCallback = null
        oblavexCallback = null
    }

    /**
     * Same replace-before-subscribe order as the order topic, keeping at most one oblavex handler.
     */
    private fun subscribeOblavex() {
        MqttFacade.unSubscribePush(
            "oblavex",
            oblavexCallback,
            false
        )
        oblavexCallback =
            MqttFacade.subscribePush("oblavex") { mqttMsg ->
                SecurityLib.onPushEvent(mqttMsg.bizContent)
            }
    }

    /**
     * Unsubscribes before closing, so no topic handler stays registered after close;
     * registerListener's token handler also calls this.
     */
    fun disconnect() {
        unsubscribePushTopics()
        MqttFacade.close()
    }

    companion object
}
