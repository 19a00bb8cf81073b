/*
 * Starts and steers the app's MQTT connection from login state and, on one path, from app
 * foreground state. initialize picks the path by whether a feature-flag key is present. One path
 * drives MqttWrapper directly, connecting on login and disconnecting on logout. The other hands an
 * environment config to MqttConnectHelper and then feeds it normal or anonymous credentials. Both
 * paths share the started flag and route connection callbacks into analytics, the event sink and
 * the push-message logger, parsing push payloads only to pull out a message id.
 */
package app.driver

import com.garterio.lib_common.lifecycle.IAppForegroundBackgroundProvider
import com.garterio.lib_common.login.LoginState
import com.garterio.lib_common.mqtt.impl.MqttConnectHelper
import com.garterio.lib_common.mqtt.impl.MqttWrapper
import dagger.Lazy
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

class MqttManager @Inject constructor(
    private val mqttWrapper: Lazy<MqttWrapper>,
    private val mqttConnectHelper: Lazy<MqttConnectHelper>,
    private val eventBus: EventSink,
    private val analyticsTracker: AnalyticsTracker,
    private val userRepository: LoginStateProvider,
    private val pushMessageHandler: EventLogger,
    private val envStateProvider: MqttConfigGetter,
    private val appForegroundProvider: IAppForegroundBackgroundProvider,
    private val featureFlags: KeyValueStore,
    private val dispatcherProvider: Triple3Holder,
    @Named("GlobalScope") private val globalScope: CoroutineScope,
    private val logger: Logger
) : Initializer2 {
    /**
     * Lenient parsing lets loosely formatted payloads, such as ones with unquoted keys, still
     * decode in parseUniqId.
     */
    private val jsonInstance: Json by lazy {
        Json {
            ignoreUnknownKeys = true
            isLenient = true
        }
    }
    /**
     * Set by whichever start path runs first, so the compareAndSet checks register the wrapper
     * listener only once even if initialize is called again.
     */
    private val started = AtomicBoolean(false)
    /**
     * Last env passed to MqttConnectHelper; a different env from a later initialize makes
     * startWithEnv initialize the helper again even though started is already true.
     */
    private var currentEnv: MqttEnvConfig? = null

    override fun initialize() {
        if (featureFlags.contains("GLOBAL_DRIVER_ANONYMOUS_CHANNEL_ENABLED")) {
            startWithEnv()
        } else {
            startWithLoginState()
        }
    }

    // 登录后再启动连接
    private fun startWithLoginState() {
        if (started.compareAndSet(false, true)) {
            mqttWrapper.get().registerListener(false, ::handlePushMessage)

            // collectLatest cancels a still-running handler when a new state arrives; states other
            // than LOGGED_IN and LOGGED_OUT leave the connection as it is.
            globalScope.launch(dispatcherProvider.io) {
                // 监听登录态
                userRepository.loginState
                    .distinctUntilChanged { old, new ->
                        old == new
                    }
                    .collectLatest { state ->
                        when (state) {
                            LoginState.LOGGED_IN -> {
                                // A failed or empty config result leaves the connection untouched
                                // and only logs an error.
                                envStateProvider.buildMqttConfig().getOrNull()?.let { config ->
                                    mqttWrapper.get()
                                        .initMqtt(config, ::trackMqttEvent, ::dispatchMqttEvent)
                                } ?: run {
                                    logger.error(TAG, "Wrong data state when trying to start mqtt")
                                }
                            }

                            LoginState.LOGGED_OUT -> {
                                mqttWrapper.get().disconnect()
                            }

                            else -> Unit
                        }
                    }
            }
        }
    }

    private fun startWithEnv() {
        envStateProvider.buildMqttEnvConfig()
            .onSuccess { newEnv ->
                if (started.compareAndSet(false, true) || currentEnv != newEnv) {
                    currentEnv = newEnv
                    mqttConnectHelper.get().initialize(
                        config = newEnv,
                        onBizPush = ::handlePushMessage,
                        onMessage = ::trackMqttEvent,
                        onStatus = ::dispatchMqttEvent
                    )
                    observeLoginAndForeground()
                }
            }
            .onFailure {
                logger.error(TAG, "Wrong env state when trying to start mqtt")
            }
    }

    // 监听登录和前后台切换再启动连接
    private fun observeLoginAndForeground() {
        globalScope.launch(dispatcherProvider.io) {
            // Latches to true once the app has been in the foreground: a starting value of false
            // with events false, true, false scans to false, false, true, true and emits only
            // false then true.
            val hasBeenForegroundFlow = appForegroundProvider.foreground
                .scan(appForegroundProvider.isForeground) { acc, e -> acc || e }
                .distinctUntilChanged()
            combine(
                userRepository.loginState.distinctUntilChanged { old, new -> old == new },
                hasBeenForegroundFlow
            ) { state, foreground -> state to foreground }
                .collectLatest {
                    when (it.first) {
                        LoginState.LOGGED_IN -> {
                            val mqttTokenConfig = envStateProvider.buildMqttTokenConfig().getOrNull()
                            if (mqttTokenConfig != null) {
                                mqttConnectHelper.get().onUserChanged(
                                    MqttConnectHelper.ConnectCredentials.Normal(
                                        token = mqttTokenConfig.token,
                                        userId = mqttTokenConfig.userId
                                    )
                                )
                            } else {
                                logger.error(TAG, "LoginState LOGGED_IN, but no data")
                                // Without token data, a logged-in user still falls back to
                                // anonymous credentials rather than being left with no
                                // credentials.
                                mqttConnectHelper.get().onUserChanged(MqttConnectHelper.ConnectCredentials.AnonymousCredentials)
                            }
                        }

                        LoginState.LOGGED_OUT -> {
                            // 从未进入前台且连接已关闭时不建立匿名channel
                            if (it.second || mqttConnectHelper.get().clientState != MqttConnectHelper.ClientState.CLOSED) {
                                mqttConnectHelper.get().onUserChanged(MqttConnectHelper.ConnectCredentials.AnonymousCredentials)
                            }
                        }

                        else -> Unit
                    }
                }
        }
    }

    private fun trackMqttEvent(record: MqttWrapper.LogRecord) {
        // Sends the record's tag and message as the two arguments of setUserId; this is passed as
        // the onMessage callback to the helper and to initMqtt.
        analyticsTracker.setUserId(record.tag, record.message)
    }

    private fun dispatchMqttEvent(eventBody: MqttWrapper.TrackEvent) {
        // Connection status events are republished as push-log upload events carrying the event's
        // id and params.
        eventBus.sendDescribedEvent(
            MqttEvent.MqttPushLogUpload(
                eventBody.id,
                eventBody.params
            )
        )
    }

    private fun handlePushMessage(pushMsg: MqttWrapper.BizPushMessage) {
        val mid = parseUniqId(pushMsg.bizContent)
        // The id is empty when parsing fails or the key is absent, and the source label passed is
        // always mqtt.
        pushMessageHandler.log(pushMsg.bizContent, mid, "mqtt")
    }

    private fun parseUniqId(bizBody: String): String {
        var uniqId = ""
        runCatching {
            val content: Map<String, Any> = jsonInstance.decodeFromString<JsonObject>(bizBody)
            // JsonElement.toString keeps JSON quoting, so a string value abc comes back as "abc"
            // with quotes, while a missing key yields the empty default.
            content.getOrDefault("_uniqIdOfMsgCenter", "").toString()
        }.onFailure {
            // Non-JSON or non-object bodies end up here, and the empty uniqId is returned.
            logger.warn(TAG, it, "push data json str parse error")
        }.onSuccess {
            uniqId = it
        }
        return uniqId
    }

    companion object {
        private const val TAG = "MqttManager"
    }
}
