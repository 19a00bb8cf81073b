/*
 * Installs native thread hooks when a remote flag key is present. ThreadHook is initialized first.
 * Then a stack-size override and a suspend-timeout guard are applied from JSON configs that are
 * matched to the device ABI and SDK level. execute runs these steps in order inside one
 * runCatching, so an exception skips the remaining steps and is sent as a single error event. Hook
 * callbacks route to private helpers that log, tag the analytics tracker and send an event. Each
 * step is timed by its own Firebase Performance trace.
 */
package com.garterio.lib_common.thread

import android.os.Build
import app.driver.AbiInfo
import app.driver.AnalyticsTracker
import app.driver.ConsumeEvent
import app.driver.CpuStackEvent
import app.driver.ErrorEvent
import app.driver.ErrorReportEvent
import app.driver.EventSink
import app.driver.InitErrorEvent
import javax.inject.Inject
import app.driver.KeyValueStore
import app.driver.DriverLogger
import app.driver.SimpleEvent
import app.driver.SuspendAction
import com.garterio.global.driver.data.fix.ThreadStackCompressConfig
import com.garterio.global.driver.data.fix.ThreadSuspendTimeoutConfig
import com.garterio.thread_hook.ThreadHook
import com.garterio.thread_hook.ThreadSuspendTimeoutCallback
import com.google.firebase.perf.FirebasePerformance
import kotlinx.serialization.json.Json

class ThreadEnhanceImpl @Inject constructor(
    private val configProvider: KeyValueStore,
    private val eventReporter: EventSink,
    private val monitor: AnalyticsTracker,
    private val logger: DriverLogger
) : SuspendAction {
    override suspend fun execute() {
        val initThreadStackCompressTrace = FirebasePerformance.startTrace("initThreadStackCompress")
        // This catches anything the steps throw, including JSON decode errors. The event message
        // falls back to an empty string when the exception message is null.
        runCatching {
            // All thread hooks are gated behind the remote flag
            if (configProvider.contains(flightConfigEnableHookThreadInitialize)) {
                // The flag check only tests whether the key exists, not its value. ThreadHook is
                // initialized before either config is applied, so a throw here skips both.
                initShadowHook()
                loadStackCompressConfig()
                initThreadSuspendHook()
            }
        }.onFailure { e ->
            eventReporter.sendDescribedEvent(ErrorEvent(eventHookThreadStackNormalError, e.message ?: ""))
        }
        // The outer trace is stopped after either success or a reported failure.
        initThreadStackCompressTrace?.stop()
    }

    private suspend fun loadStackCompressConfig() {
        val initThreadStackCompressConfigStr = configProvider.getStringValue(flightConfigThreadStackSize)
        val compressConfig = Json.decodeFromString<ThreadStackCompressConfig>(initThreadStackCompressConfigStr)
        // The last entry whose cpuArch equals the primary ABI and whose sysVersion contains the
        // running SDK level is used, so later entries override earlier ones. For example, if two
        // entries both match arm64-v8a on SDK 33, the second one is applied. With no match, no
        // stack hook is set.
        val matchedCompress = compressConfig.configs.lastOrNull {
            it.cpuArch == AbiInfo.primaryAbi && it.sysVersion.contains(Build.VERSION.SDK_INT)
        }
        matchedCompress?.run {
            hookThreadStackSize(stackSizeKb)
        }
    }

    private suspend fun initThreadSuspendHook() {
        val initThreadSuspendTrace = FirebasePerformance.startTrace("initHookThreadSuspend")
        val configStr = configProvider.getStringValue(flightConfigThreadSuspendTimeout)
        val config = Json.decodeFromString<ThreadSuspendTimeoutConfig>(configStr)
        // This uses the same matching rule as the stack config: the last matching entry wins, and
        // if nothing matches the guard is not installed.
        val matchedConfig = config.configs.lastOrNull {
            it.cpuArch == AbiInfo.primaryAbi && it.sysVersion.contains(Build.VERSION.SDK_INT)
        }
        matchedConfig?.run {
            // The callbacks only report. Neither a timeout nor an error is retried or rethrown
            // here.
            ThreadHook.getOrCreate().fixThreadSuspendTimeoutCrash(object : ThreadSuspendTimeoutCallback {
                override fun onTriggerSuspendTimeout(time: Double) {
                    triggerSuspendTimeout(time)
                }

                override fun onError(errorMsg: String) {
                    reportSuspendTimeoutError(errorMsg)
                }

            })
            // This is sent once the guard is registered, and only when a config matched.
            eventReporter.sendDescribedEvent(SimpleEvent(eventFixThreadSuspendTimeout))
        }
        initThreadSuspendTrace?.stop()
    }

    /**
     * The wait time is passed through as the event's value; the log text reads it as seconds.
     */
    private fun triggerSuspendTimeout(time: Double) {
        logger.error("ThreadEnhanceImpl", "triggerSuspendTimeout : thread wait $time s.")
        monitor.setScreenName("thread_suspend_hook", "triggerSuspendTimeout")
        monitor.setTag("thread_suspend_hook", "triggerSuspendTimeout")
        eventReporter.sendDescribedEvent(ConsumeEvent(eventTriggerThreadSuspendTimeout, time))
    }

    private fun reportSuspendTimeoutError(errorMsg: String) {
        logger.error("thread_suspend_hook_error", errorMsg)
        monitor.setScreenName("thread_suspend_hook_error", errorMsg)
        monitor.setTag("thread_suspend_hook_error", errorMsg)
        eventReporter.sendDescribedEvent(InitErrorEvent(eventHookThreadSuspendTimeoutError, errorMsg))
    }

    private fun initShadowHook() {
        val initShadowHookTrace = FirebasePerformance.startTrace("initShadowHook")
        // The failure callback throws InitializationException with the given message, or a default
        // when the message is null. If it propagates, execute reports it and the later steps do
        // not run.
        ThreadHook.getOrCreate().init {
            throw InitializationException(it ?: "ThreadHook init failed")
        }
        initShadowHookTrace?.stop()
    }

    private fun hookThreadStackSize(kbSize: Long) {
        val hookThreadStackSizeTrace = FirebasePerformance.startTrace("initHookThreadStackSize")
        // The trace is stopped before the early return. For example, 256 returns here while 512
        // goes on.
        if (kbSize < MINI_STACK_SIZE_KB) {
            hookThreadStackSizeTrace?.stop()
            return
        }
        ThreadHook.getOrCreate().setThreadStackSize(kbSize) {
            onHookThreadFailed(it)
        }
        // The event is sent after the hook call even when the failure callback has reported an
        // error. A null ABI is sent as an empty string.
        val cpuArch = AbiInfo.primaryAbi ?: ""
        eventReporter.sendDescribedEvent(CpuStackEvent(eventHookThreadHookStackSize, cpuArch, kbSize.toString()))
        hookThreadStackSizeTrace?.stop()
    }

    /**
     * This is the failure path for the stack-size hook. It logs, tags the tracker and sends an
     * error-report event, and it never throws, so hookThreadStackSize continues.
     */
    private fun onHookThreadFailed(errorInfo: String) {
        logger.error("ThreadEnhanceImpl", errorInfo)
        monitor.setScreenName("ARGUS_THREAD_ENHANCE", errorInfo)
        monitor.setTag("ARGUS_THREAD_ENHANCE", errorInfo)
        eventReporter.sendDescribedEvent(ErrorReportEvent(eventHookThreadHookStackSizeError, errorInfo))
    }

    /**
     * Carries the ThreadHook init failure message to the error event that execute sends.
     */
    private inner class InitializationException(message: String) : Exception(message)

    companion object {
        /**
         * These are remote config keys. The first gates all hooks by its presence alone, and the
         * other two hold the JSON configs decoded above.
         */
        private const val flightConfigEnableHookThreadInitialize = "GLOBAL_DRIVER_CONFIG_HOOK_THREAD_INITIALIZATION"
        private const val flightConfigThreadStackSize = "GLOBAL_DRIVER_CONFIG_THREAD_STACK_COMPRESS"
        private const val flightConfigThreadSuspendTimeout = "GLOBAL_DRIVER_CONFIG_THREAD_SUSPEND_TIME_OUT"
        /**
         * Event names sent through eventReporter for each success and failure outcome.
         */
        private const val eventHookThreadStackNormalError = "dev_thread_enhance_normal_error"
        private const val eventFixThreadSuspendTimeout = "dev_enable_thread_suspend_timeout"
        private const val eventTriggerThreadSuspendTimeout = "dev_trigger_thread_suspend_timeout"
        private const val eventHookThreadSuspendTimeoutError = "dev_hook_thread_suspend_timeout_error"
        private const val eventHookThreadHookStackSize = "dev_thread_stack_compressed"
        private const val eventHookThreadHookStackSizeError = "dev_hook_thread_failed"

        // Smallest stack size (KB) that is applied; smaller configured values are ignored
        private const val MINI_STACK_SIZE_KB = 512L
    }

}
