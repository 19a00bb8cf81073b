/*
 * Builds the offline, online and performance loggers at startup and keeps each one in a map under
 * its type name. initialize creates the offline logger first so the online logger can take it as
 * its parent. It then publishes all three on Argus and registers lifecycle and network callbacks.
 * After that it logs device info, flushes cached metrics and writes out the URL rules. Each logger
 * writes to its own file handler, and also to logcat when debug logging is on.
 */
package com.ellenia.wp.argus.android.logger

import android.app.Application
import android.content.Context
import com.ellenia.wp.argus.android.Argus
import com.ellenia.wp.argus.monitor.model.MonitorMetric
import com.ellenia.wp.argus.online.model.OnlineLog
import app.driver.ActivityLifecycleTracker
import app.driver.AppLifecycle
import app.driver.DeviceInfoProvider
import app.driver.GlobalTaskScheduler
import app.driver.ArgusLog as InternalLog
import app.driver.LogNetMetricsTrackFilter
import app.driver.LogcatLogger as LogcatHandler
import com.ellenia.wp.argus.android.logger.Logger
import app.driver.MetricCache
import app.driver.NetworkStateHolder
import app.driver.OfflineConfigTable
import app.driver.OfflineFileHandler
import app.driver.OnlineConfigTable
import app.driver.OnlineFileHandler
import app.driver.OnlineLogCodec
import app.driver.PerformanceConfig
import app.driver.PerformanceConfigTable
import app.driver.PerformanceFileHandler
import app.driver.PerformanceFormatter
import app.driver.PropertyListener
import app.driver.PropertyLogLevel
import app.driver.UrlTrackFilter
import java.util.HashMap

/**
 * The entrance to manage all the platform-free loggers.
 */
object LoggerManager {

    /**
     * The names of these values are the keys used in the loggers map.
     */
    enum class LoggerType {
        Online,
        Offline,
        Performance
    }

    /**
     * All the loggers managed by the [LoggerManager].
     */
    private val loggers = HashMap<String, Logger>()

    /**
     * Initialize all the loggers by given [ConfigBuilder].
     * @param application the application [Context].
     * @param config the instance of [ConfigBuilder], it carries
     * all the configuration needed to initialize.
     */
    fun initialize(application: Application, config: Argus.ConfigBuilder) {
        // Runs before any handler is created and before device info is built further down.
        DeviceInfoProvider.setEnvironment(config.performanceEnv, config.logEnv)

        val offlineLogger = createOfflineLogger(application, config)
        val onlineLogger = createOnlineLogger(application, config)
        val performanceLogger = createPerformanceLogger(application, config)
        // The offline logger must already exist here, which is why it is created first.
        onlineLogger.setParent(offlineLogger)

        // These are set before the rule logging below runs, because logRules writes through
        // Argus.diskLogger and skips its output while that is null.
        Argus.errorLogger = onlineLogger
        Argus.diskLogger = offlineLogger
        Argus.performanceLogger = performanceLogger

        registerCallbacks(application)

        onlineLogger.log(Level.INFO, "Argus.CommInfo", DeviceInfoProvider.buildInfoJson(application))

        // Runs only after all three loggers are published on Argus.
        MetricCache.flushCachedLogs()

        LogNetMetricsTrackFilter.logRules()
        UrlTrackFilter.logRules()

    }

    /**
     * Fetch all loggers.
     * @return all the loggers managed by [LoggerManager].
     */
    fun getLoggers(): List<Logger> {
        // Returns a copy, so loggers registered later do not show up in a list already returned.
        return loggers.values.toList()
    }

    /**
     * Created a logger used for online logging, it logs to the
     * [OnlineFileHandler], and also to a [LogcatHandler] when debug
     * logging is enabled.
     */
    private fun createOnlineLogger(
        application: Application,
        config: Argus.ConfigBuilder
    ): Logger {
        // If a logger with this name was registered before, the map entry is replaced.
        val logger = registerLogger(LoggerType.Online.name)
        logger.setEnabled(config.enabled)

        OnlineConfigTable.init(application)
        // getOrPut creates the PropertyLogLevel listener list on first use, so the level listener
        // can be added whether or not the list existed.
        OnlineConfigTable.getInstance().listeners.getOrPut(PropertyLogLevel::class.java) {
            mutableListOf()
        }.add(LogLevelListener(logger))
        
        val handler = OnlineFileHandler(
            application,
            "argus-online",
            OnlineLogCodec(),
            config.logListener
        )
        handler.start()
        // The starting level is read from the config table set up above, and later changes arrive
        // through LogLevelListener.
        logger.setLevel(OnlineConfigTable.getInstance().level)

        logger.addHandler(handler)

        if (InternalLog.isDebugEnabled()) {
            logger.addHandler(LogcatHandler("argus-online"))
        }

        return logger
    }

    private fun createPerformanceLogger(
        application: Application,
        config: Argus.ConfigBuilder
    ): Logger {
        val logger = registerLogger(LoggerType.Performance.name)
        // The performance logger uses a fixed INFO level and registers no level listener.
        logger.setLevel(Level.INFO)
        logger.setEnabled(config.enabled)

        PerformanceConfigTable.initialize(application)
        // The config fetch is handed to the scheduler, so this method returns without waiting for
        // it.
        GlobalTaskScheduler.execute {
            PerformanceConfig.fetchPerformanceConfig(
                application,
                DeviceInfoProvider.getAppId(),
                DeviceInfoProvider.getDeviceId()
            )
        }

        val handler = PerformanceFileHandler(
            application,
            "argus-performance",
            PerformanceFormatter(),
            config.logListener
        )
        handler.start()
        logger.addHandler(handler)

        if (InternalLog.isDebugEnabled()) {
            logger.addHandler(LogcatHandler("argus-perf"))
        }

        return logger
    }

    /**
     * Created a logger used for offline logging, it logs to the
     * [OfflineFileHandler], and also to a [LogcatHandler] when debug
     * logging is enabled.
     */
    private fun createOfflineLogger(
        application: Application,
        config: Argus.ConfigBuilder
    ): Logger {
        OfflineConfigTable.initialize(application)
        // config.uploadType!! throws a NullPointerException when uploadType is null, which stops
        // initialize before the offline logger is registered.
        val handler = OfflineFileHandler(
            application,
            "argus-offline",
            OnlineLogCodec(),
            config.uploadType!!,
            config.logListener
        )
        handler.start()

        val logger = registerLogger(LoggerType.Offline.name)
        // VERBOSE is the lowest real level, so every level from VERBOSE up reaches the offline
        // handler.
        logger.setLevel(Level.VERBOSE)
        logger.setEnabled(config.enabled)
        logger.addHandler(handler)

        if (InternalLog.isDebugEnabled()) {
            logger.addHandler(LogcatHandler("argus-offline"))
        }

        return logger
    }

    /**
     * Simply create a [Logger] with given name.
     */
    private fun registerLogger(name: String): Logger {
        val logger = Logger(name)
        loggers[name] = logger
        return logger
    }

    /**
     * Register all callbacks
     */
    private fun registerCallbacks(application: Application) {
        // Called from initialize only after the loggers are published on Argus.
        application.registerActivityLifecycleCallbacks(ActivityLifecycleTracker())
        NetworkStateHolder.registerNetworkListener()
        AppLifecycle.init(application)
    }

    /**
     * Keeps the online logger's level in line with PropertyLogLevel changes from the online config
     * table.
     */
    private class LogLevelListener(private val logger: Logger) : PropertyListener<PropertyLogLevel> {

        override fun onChanged(newProperty: PropertyLogLevel) {
            logger.setLevel(newProperty.level)
            InternalLog.log("LoggerManager", "Log level change to:${newProperty.level}")
        }

    }
}
