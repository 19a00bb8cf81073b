/*
 * Routes log and metric calls through one replaceable Logger, which starts as a StageLogger and
 * becomes an ArgusLogger once Argus starts. startArgus builds the Argus config from the tracking
 * rules and config entry, installs a network error mapper, initializes Argus, swaps the logger and
 * then adds a trace-id header hook. The log methods only pick a level and LogType.
 */
package app.driver

import android.app.Application
import com.ellenia.wp.argus.android.Argus
import com.ellenia.wp.argus.android.netmetrics.NetworkMetrics
import com.ellenia.wp.argus.android.performance.NetworkErrorType
import com.garterio.global.driver.loggingimpl.argus.logger.Logger
import com.garterio.global.driver.loggingimpl.argus.logger.StageLogger
import java.io.IOException

class ArgusDelegate {

    private var logger: Logger = StageLogger()

    fun startArgus(
        application: Application,
        trackingConfig: ArgusSetup.TrackingConfig,
        entry: ArgusSetup.ConfigEntry,
        traceIdProvider: Keyed,
        mapException: (IOException) -> IOException,
    ) {
        // The steps run in order, and any exception stops the rest. If Argus.initialize throws,
        // the error mapper is already installed, but the logger stays a StageLogger and no trace
        // header hook is added.
        try {
            val config = Argus.ConfigBuilder(application)
                .enableLogging(entry.isEnabled)
                .withLogEnv(entry.name)
                .withPerformanceEnv(entry.value)
                .withUploadType(Argus.UploadType.AWS)
                .withCollectFilter2(trackingConfig.tracking.toArgusConfig())
                .withCollectFilter(trackingConfig.noTracking.toArgusConfig())
                .withCollectFilter(trackingConfig.responseTracking.toArgusConfig(), false)
            registerErrorMapper(mapException)
            Argus.initialize(config)
            replaceStageLogger()
            registerTraceIdHeader(traceIdProvider)
        } catch (e: Exception) {
            // Start-up failures are ignored; logging stays with the stage logger.
        }
    }

    fun logOnline(key: String, value: String) = logger.debug(Logger.LogType.ONLINE, key, value)
    /**
     * The Warning variants log at info level and the Error variants at error level.
     */
    fun logOnlineWarning(key: String, value: String) = logger.info(Logger.LogType.ONLINE, key, value)
    fun logOnlineError(key: String, value: String) = logger.error(Logger.LogType.ONLINE, key, value)

    fun logOffline(key: String, value: String) = logger.debug(Logger.LogType.OFFLINE, key, value)
    fun logOfflineWarning(key: String, value: String) = logger.info(Logger.LogType.OFFLINE, key, value)
    fun logOfflineError(key: String, value: String) = logger.error(Logger.LogType.OFFLINE, key, value)

    fun reportOnlineMetric(key: String, amount: Float, params: Map<String, String>?, unit: String) =
        logger.summary(key, amount, params, unit)

    fun reportOfflineMetric(key: String, amount: Float, params: Map<String, String>?, unit: String) =
        logger.counter(key, amount, params, unit)

    fun reportNetworkMetrics(metrics: NetworkMetrics) = logger.recordNetworkMetrics(metrics)

    private fun replaceStageLogger() {
        // The old logger is kept in a local so uploadStageLogs runs on it after logger already
        // points at the new ArgusLogger.
        val stageLogger = logger as StageLogger
        logger = ArgusLogger()
        stageLogger.uploadStageLogs()
    }

    private fun registerTraceIdHeader(traceIdProvider: Keyed) {
        // The lambda reads traceIdProvider.key each time it runs, so every request carries the
        // key's value at that moment.
        NetworkMetricsHooks.requestInterceptor = { request ->
            request.newBuilder().header("_traceId", traceIdProvider.key).build()
        }
    }

    // Fills in failure details for requests that ended without a response code.
    private fun registerErrorMapper(mapException: (IOException) -> IOException) {
        NetworkMetricsHooks.errorHandler = { metrics, exception ->
            if (metrics.code == null) {
                if (metrics.response != null) metrics.response = null
                metrics.code = 0
                metrics.success = false
                metrics.networkErrorType = NetworkErrorType.fromException(mapException(exception)).value
                metrics.error = exception.message ?: ""
            }
            metrics
        }
    }
}
