/*
 * Decides, per uncaught exception, whether to swallow it, exit, restart the app or pass it to the
 * previous handler, using rules read from remote config plus one built-in rule. A crash goes from
 * uncaughtException to handleCrash, which checks each rule's device filters and then the
 * exception's class, stack frames, message and cause chain; the first matching rule sets the
 * action. The last restart time is stored in shared preferences, so repeated reboot rules within a
 * threshold fall back to the default handler. When a crash is swallowed, the crashing thread
 * re-enters its Looper so it keeps handling messages.
 */
package com.garterio.lib_common.utils

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Process
import androidx.lifecycle.Lifecycle
import app.driver.DeviceInfoHelper
import app.driver.DriverTripInfo
import app.driver.EventDescriptor
import app.driver.EventSink
import app.driver.KeyValueStore
import app.driver.DriverLogger
import app.driver.PrefsHelper
import androidx.lifecycle.ProcessLifecycleOwner
import app.driver.TimeProvider
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import javax.inject.Inject
import javax.inject.Singleton
import java.util.concurrent.TimeUnit
import kotlin.system.exitProcess

@Singleton
class CrashHandler @Inject constructor(
    private val context: Context,
    private val logger: DriverLogger,
    private val deviceInfo: DriverTripInfo,
    private val eventReporter: EventSink,
    private val clock: TimeProvider,
    private val remoteConfig: KeyValueStore
) : Thread.UncaughtExceptionHandler {

    companion object {
        private const val PREF_KEY = "last_crash_reboot_time"
    }

    /**
     * Set only by install; while it is still null, falling back to default skips delegation and
     * just kills the process.
     */
    private var defaultHandler: Thread.UncaughtExceptionHandler? = null
    /**
     * Built-in rule that is appended after all remote rules, so it applies only when no remote
     * rule matched first.
     */
    private val defaultHandleInfo = ExceptionHandleInfo(
        exceptionName = "android.app.RemoteServiceException\$CannotDeliverBroadcastException",
        config = ExceptionHandleInfo.Config.Catch
    )

    /**
     * Read once when the object is built and never refreshed. With nothing stored it defaults to
     * the current uptime, so a reboot rule that fires within its threshold of construction falls
     * back to the default handler instead.
     */
    private val lastRebootTime= PrefsHelper.prefs(context).getLong(PREF_KEY, clock.uptimeMillis)

    /**
     * The "action" discriminator selects the Config subtype, so a rule's config looks like
     * {"action":"reboot","threshold":120}; a missing threshold takes its default.
     */
    private val json: Json by lazy {
        Json {
            classDiscriminator = "action"
            ignoreUnknownKeys = true
            isLenient = true
            encodeDefaults = true
        }
    }

    /**
     * An absent flag counts as disabled, so every crash goes straight to the previous handler.
     */
    private fun isFallbackEnabled(): Boolean =
        remoteConfig.getBooleanLegacy("GLOBAL_DRIVER_CRASH_FALLBACK_ENABLE") ?: false

    /**
     * Re-read on every crash. A blank or absent value yields only the built-in rule, and a parse
     * error is logged and yields the same.
     */
    private fun loadHandleInfos(): List<ExceptionHandleInfo> = runCatching {
        remoteConfig.getTextLegacy("GLOBAL_DRIVER_CRASH_HANDLE_INFO")
            ?.takeIf { it.isNotBlank() }
            ?.let { json.decodeFromString<List<ExceptionHandleInfo>>(it) }
            ?.toMutableList()
            ?.apply { add(defaultHandleInfo) }
            ?: listOf(defaultHandleInfo)
    }
        .onFailure { logger.warn(it, "CrashHandler config error") }
        .getOrElse { listOf(defaultHandleInfo) }

    override fun uncaughtException(
        thread: Thread,
        throwable: Throwable
    ) {
        // Only a Catch result returns true, so only then is the crashing thread kept alive by
        // running its message loop again.
        if (isFallbackEnabled()) {
            if (handleCrash(thread, throwable)) runLooperLoop()
        } else {
            fallBackToDefault(thread, throwable)
        }
    }

    /**
     * The handler that is current at this moment becomes the delegate for unmatched crashes.
     */
    fun install() {
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    // Keeps the current looper running; any exception thrown from it is handled and the loop restarts
    private fun runLooperLoop() {
        // A normal return from loop() means the looper was quit and ends the retry. A throw is
        // passed to handleCrash and the loop restarts, unless handleCrash killed the process.
        do {
            val success = runCatching {
                // A thread that has no Looper gets one prepared before loop() is called.
                Looper.myLooper() ?: Looper.prepare()
                Looper.loop()
                false
            }.onFailure {
                handleCrash(Thread.currentThread(), it)
            }.getOrDefault(true)
        } while (success)
    }

    /**
     * Returns true only for Catch. Exit never returns, and the fallback path kills the process.
     */
    private fun handleCrash(thread: Thread, throwable: Throwable): Boolean {
        val config = matchConfig(throwable)
        when (config) {
            null -> {
                // unhandled exception
                fallBackToDefault(thread, throwable)
                return false
            }

            ExceptionHandleInfo.Config.Catch -> {
                reportCrash(throwable, "caught exception")
                return true
            }

            ExceptionHandleInfo.Config.Exit -> {
                reportCrash(throwable, "exit app")
                killProcess()
            }

            is ExceptionHandleInfo.Config.Reboot -> {
                // Example: uptime 200000 ms and last save at 50000 ms give 150 s; with the default
                // threshold of 60 that passes, so the restart path runs.
                val diffSeconds = TimeUnit.MILLISECONDS.toSeconds(clock.uptimeMillis - lastRebootTime)
                if (diffSeconds > config.threshold) {
                    saveRebootTime()
                    // The app counts as in the foreground only when the process lifecycle is at
                    // least RESUMED; otherwise the process exits without a restart.
                    val isForeground = ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
                    if (isForeground) {
                        reportCrash(throwable, "reboot app")
                        scheduleRestart()
                    } else {
                        reportCrash(throwable, "exit app in background")
                        killProcess()
                    }
                } else {
                    reportCrash(throwable, "crash: reboot time threshold limit")
                    fallBackToDefault(thread, throwable)
                }
            }
        }
        // Reached after a foreground reboot has been scheduled, so the crashing thread is left to
        // end.
        return false
    }

    private fun reportCrash(throwable: Throwable, reason: String) {
        logger.warn(throwable, reason)
        // The event carries lastRebootTime as it was read at construction, not any newer saved
        // value.
        eventReporter.sendDescribedEvent(DevCrashHandlerEvents(reason, throwable.message, lastRebootTime))
    }

    private fun fallBackToDefault(thread: Thread, throwable: Throwable) {
        // Saving first means the next reboot rule measures its threshold from this crash.
        saveRebootTime()
        defaultHandler?.uncaughtException(thread, throwable)
        killProcess()
    }

    private fun scheduleRestart() {
        // The restart runs on its own new thread with a 1000 ms delay, independent of the crashing
        // thread.
        val thread = HandlerThread("restart_thread").also { it.start() }
        Handler(thread.looper).postDelayed({ DeviceInfoHelper.restartApp() }, 1000L)
    }

    private fun killProcess() {
        // killProcess normally ends the process; exitProcess is a second stop if it returns.
        Process.killProcess(Process.myPid())
        exitProcess(0)
    }

    private fun saveRebootTime() {
        PrefsHelper.prefs(context).edit().putLong(PREF_KEY, clock.uptimeMillis).apply()
    }

    private fun matchConfig(throwable: Throwable): ExceptionHandleInfo.Config? {
        // Rules are tried in list order and the first match wins.
        return loadHandleInfos().firstOrNull {
            matchesDevice(it.androidVersions, it.appVersions, it.brands) &&
                matchesException(throwable, CrashMatchInfo(it.exceptionName, it.stack, it.message, it.depth), 0)
        }?.config
    }

    private fun matchesDevice(
        androidVersions: List<Int>,
        appVersions: List<String>,
        brands: List<String>
    ): Boolean {
        // An empty filter list matches any device; a non-empty one needs an exact value match.
        val androidMatch = androidVersions.isEmpty() || androidVersions.contains(Build.VERSION.SDK_INT)
        val appMatch = appVersions.isEmpty() || appVersions.contains(deviceInfo.dropoffAddress)
        val brandMatch = brands.isEmpty() || brands.contains(Build.BRAND)
        return androidMatch && appMatch && brandMatch
    }

    private fun matchesException(
        throwable: Throwable,
        info: CrashMatchInfo,
        depth: Int
    ): Boolean {
        // The class name must match exactly. An empty stack or message list adds no constraint.
        if (info.exceptionName == throwable.javaClass.name &&
            (info.stack.isEmpty() || matchesStack(info.stack, throwable.stackTrace)) &&
            (info.message.isEmpty() || matchesMessage(info.message, throwable.message ?: ""))
        ) return true

        // Example: with depth 1, the top throwable and its direct cause are checked; with depth 0,
        // only the top one. The default depth is 10.
        if (depth < info.depthConfig) {
            throwable.cause?.let {
                if (matchesException(it, info, depth + 1)) return true
            }
        }
        return false
    }

    private fun matchesStack(
        configs: List<ExceptionHandleInfo.StackInfoConfig>,
        elements: Array<StackTraceElement>
    ): Boolean {
        // True when any listed class with a non-blank name appears in any frame; an empty method
        // list accepts any method of that class.
        return configs.any { config ->
            config.className.isNotBlank() && elements.any {
                it.className == config.className &&
                    (config.methods.isEmpty() || config.methods.contains(it.methodName))
            }
        }
    }
    /**
     * Case-sensitive substring test; any single keyword found is enough.
     */
    private fun matchesMessage(keywords: List<String>, fullMessage: String): Boolean {
        return keywords.any { fullMessage.contains(it) }
    }

    /**
     * One remote rule. It needs exception_name and config, while the other fields default to empty
     * lists, which match anything, or to depth 10.
     */
    @Serializable
    private data class ExceptionHandleInfo(
        @SerialName("exception_name")
        val exceptionName: String,
        val stack: List<StackInfoConfig> = emptyList(),
        @SerialName("android_version")
        val androidVersions: List<Int> = emptyList(),
        @SerialName("app_version")
        val appVersions: List<String> = emptyList(),
        @SerialName("brand")
        val brands: List<String> = emptyList(),
        val depth: Int = 10,
        val message: List<String>  = emptyList(),
        val config: Config
    ) {
        @Serializable
        sealed class Config {
            @Serializable
            @SerialName("catch")
            object Catch : Config()

            @Serializable
            @SerialName("exit")
            object Exit : Config()

            /**
             * The threshold is the minimum number of seconds since the last saved time before
             * another restart is allowed.
             */
            @Serializable
            @SerialName("reboot")
            data class Reboot(
                val threshold: Long = 60 // in second
            ) : Config()
        }

        @Serializable
        data class StackInfoConfig(
            @SerialName("class")
            val className: String,
            @SerialName("method")
            val methods: List<String> = emptyList()
        )
    }

    private data class DevCrashHandlerEvents(
        val handleAction: String,
        val crashMessage: String?,
        val lastCrashTime: Long
    ) : EventDescriptor {
        override val eventName: String = "dev_crash_handler"
        /**
         * crash_message is left out when the throwable has no message.
         */
        override val eventData: Map<String, Any> = mutableMapOf<String, Any>(
            "handle_action" to handleAction,
            "last_crash_time" to lastCrashTime
        ).apply {
            crashMessage?.let { put("crash_message", it) }
        }
    }

    /**
     * Holds only the fields of a rule that matchesException reads, passed unchanged through the
     * recursion.
     */
    private data class CrashMatchInfo(
        val exceptionName: String,
        val stack: List<ExceptionHandleInfo.StackInfoConfig>,
        val message: List<String>,
        val depthConfig: Int
    )
}
