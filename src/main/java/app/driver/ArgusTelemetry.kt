/*
 * Serves as the app's single analytics tracker and Argus setup, turning every tracker call into an
 * online or offline log or a metric on an ArgusDelegate. initialize first configures the network
 * client factory so that its metrics and events reach the delegate, then starts Argus through the
 * delegate.
 */
package app.driver

import javax.inject.Inject
import javax.inject.Singleton

import android.app.Application
import com.google.gson.JsonObject
import gnet.android.GNetClientType
import gnet.android.GNetSimpleMetrics
import java.io.IOException

@Singleton
class ArgusTelemetry @Inject constructor(
    private val traceIdProvider: Keyed,
) : AnalyticsTracker, ArgusSetup {

    private val delegate = ArgusDelegate()

    override fun initialize(
        application: Application,
        trackingConfig: ArgusSetup.TrackingConfig,
        entry: ArgusSetup.ConfigEntry,
        mapException: (IOException) -> IOException,
    ) {
        // The client is set up before startArgus, so events and metrics it reports before that go
        // through the delegate's initial StageLogger.
        ClientFactory.initialize(
            ClientFactory.ClientBuilder(application)
                .debugMode(false)
                .logEnabled(true)
                .clientTypeProvider(::clientType)
                .cacheEnabled(true)
                .enableMetrics()
                .metricsListener { forwardMetrics(this@ArgusTelemetry, it) }
                .eventReporter(
                    object : GNetEventReporter {
                        // Client errors are logged at online info level and plain events at
                        // offline info level; events with params are dropped.
                        override fun reportError(key: String, value: String) {
                            delegate.logOnlineWarning(key, value)
                        }

                        override fun reportEvent(key: String, value: String) {
                            delegate.logOfflineWarning(key, value)
                        }

                        override fun reportEventWithParams(key: String, params: Map<String, String>) = Unit
                    }
                ),
        )
        delegate.startArgus(application, trackingConfig, entry, traceIdProvider, mapException)
    }

    /**
     * On the online channel, logScreenView logs at debug, logEventWithParams and setUserProperty
     * at info, and logMapEvent and setScreenName at error. On the offline channel, logEvent logs
     * at debug, logTrackedEvent and setUserId at info, and setTag at error.
     */
    override fun logScreenView(key: String, value: String) = delegate.logOnline(key, value)

    override fun logEventWithParams(key: String, params: Map<String, String>) =
        delegate.logOnlineWarning(key, params.toJson())

    override fun setUserProperty(key: String, value: String) =
        delegate.logOnlineWarning(key, value)

    override fun logMapEvent(key: String, params: Map<String, String>) =
        delegate.logOnlineError(key, params.toJson())

    override fun setScreenName(key: String, value: String) =
        delegate.logOnlineError(key, value)

    override fun logEvent(key: String, value: String) =
        delegate.logOffline(key, value)

    override fun logTrackedEvent(key: String, params: Map<String, String>) =
        delegate.logOfflineWarning(key, params.toJson())

    override fun setUserId(key: String, value: String) =
        delegate.logOfflineWarning(key, value)

    override fun setTag(key: String, value: String) =
        delegate.logOfflineError(key, value)

    /**
     * Revenue amounts go out as summaries and purchase amounts as counters.
     */
    override fun logRevenueEvent(key: String, amount: Float, params: Map<String, String>?, unit: String) =
        delegate.reportOnlineMetric(key, amount, params, unit)

    override fun logPurchase(key: String, amount: Float, params: Map<String, String>?, unit: String) =
        delegate.reportOfflineMetric(key, amount, params, unit)

    /**
     * Each entry becomes a string property of a Gson JsonObject, so {a=1} yields {"a":"1"} and an
     * empty map yields {}.
     */
    private fun Map<String, String>.toJson(): String = JsonObject().apply {
        entries.forEach { addProperty(it.key, it.value) }
    }.toString()

    companion object {
        // Every request is given the OK_HTTP client type; the request itself is not inspected.
        private fun clientType(request: RawRequest): GNetClientType = GNetClientType.OK_HTTP
        private fun forwardMetrics(telemetry: ArgusTelemetry, metrics: GNetSimpleMetrics) =
            telemetry.delegate.reportNetworkMetrics(MetricsConverter.create().convert(metrics))
    }
}
