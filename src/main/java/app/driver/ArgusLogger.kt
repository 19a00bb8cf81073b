/*
 * Implements Logger by forwarding each call to Argus. debug, info and error go to the online or
 * offline logger picked by LogType, counter and summary go to the performance reporter, and
 * network metrics go to the metrics factory. It keeps no state and calls
 * Argus.createMetricsFactory() on every call.
 */
package app.driver

import com.ellenia.wp.argus.android.Argus
import com.ellenia.wp.argus.android.netmetrics.NetworkMetrics
import com.garterio.global.driver.loggingimpl.argus.logger.Logger

class ArgusLogger : Logger {
    override fun debug(type: Logger.LogType, key: String, value: String) {
        // Any LogType other than ONLINE or OFFLINE falls to else and is dropped without logging.
        when (type) {
            Logger.LogType.ONLINE -> Argus.createMetricsFactory().onlineLogger().debug(key, value)
            Logger.LogType.OFFLINE -> Argus.createMetricsFactory().offlineLogger().debug(key, value)
            else -> Unit
        }
    }

    override fun info(type: Logger.LogType, key: String, value: String) {
        when (type) {
            Logger.LogType.ONLINE -> Argus.createMetricsFactory().onlineLogger().info(key, value)
            Logger.LogType.OFFLINE -> Argus.createMetricsFactory().offlineLogger().info(key, value)
            else -> Unit
        }
    }

    override fun error(type: Logger.LogType, key: String, value: String) {
        when (type) {
            Logger.LogType.ONLINE -> Argus.createMetricsFactory().onlineLogger().error(key, value)
            Logger.LogType.OFFLINE -> Argus.createMetricsFactory().offlineLogger().error(key, value)
            else -> Unit
        }
    }

    /**
     * counter and summary take the same arguments and differ only in the reporter method they
     * call.
     */
    override fun counter(key: String, amount: Float, params: Map<String, String>?, unit: String) =
        Argus.createMetricsFactory().performanceReporter().reportCounter(key, amount, params, unit)

    override fun summary(key: String, amount: Float, params: Map<String, String>?, unit: String) =
        Argus.createMetricsFactory().performanceReporter().reportSummary(key, amount, params, unit)

    override fun recordNetworkMetrics(metrics: NetworkMetrics) =
        Argus.createMetricsFactory().reportNetworkMetrics(metrics)
}
