/*
 * Turns network, counter and summary reports into log records that carry performance extras. Each
 * report method writes its data into mutable fields and then calls report(). With a logger,
 * report() logs only when the sampling flags in PerformanceConfig allow it; with no logger, it
 * queues a LogRecord in MetricCache without any sampling check. buildExtras copies the fields into
 * a map keyed by the extra-key strings, and the fields persist from one call to the next.
 */
package app.driver

import com.ellenia.wp.argus.android.logger.Level
import com.ellenia.wp.argus.android.logger.Logger
import com.ellenia.wp.argus.android.performance.MetricType
import java.util.HashMap

class PerformanceMetricRecorder(
    private val logger: Logger?
) : PerformanceReporter {

    private var metricType: MetricType? = null
    private var metricName: String? = null
    private var value: Float? = null
    private var labels: MutableMap<String, String>? = null
    private var description: String = ""
    private var extra: String? = null
    private var networkInfo: NetworkMetricsSnapshot? = null
    private var pageInfo: PageMetric? = null
    private var launchInfo: FloatPair? = null

    /**
     * Uses the fixed name networkSampleRate so isEnabled checks the app-level network rate. Value,
     * labels and extra left by an earlier counter or summary call are not cleared and are sent
     * with it.
     */
    override fun reportNetwork(info: NetworkMetricsSnapshot) {
        metricType = MetricType.Default
        networkInfo = info
        metricName = "networkSampleRate"
        report()
        // Cleared so the next counter or summary report does not carry this snapshot.
        networkInfo = null
    }

    override fun reportCounter(key: String, value: Float, labels: Map<String, String>?, extra: String?) {
        this.metricType = MetricType.Counter
        metricName = key
        this.value = value
        this.labels = labels?.toMutableMap()
        this.extra = extra
        report()
    }

    override fun reportSummary(key: String, value: Float, labels: Map<String, String>?, extra: String?) {
        this.metricType = MetricType.Summary
        metricName = key
        this.value = value
        this.labels = labels?.toMutableMap()
        this.extra = extra
        report()
    }

    private fun report() {
        // isEnabled runs before buildExtras here, which matters because buildExtras may null
        // metricName.
        if (logger != null) {
            if (isEnabled()) {
                logger.log(Level.INFO, "tag", "message", buildExtras())
            }
        } else {
            // The queue key is read before buildExtras clears the name, so a network report is
            // queued under networkSampleRate.
            val currentKey = metricName ?: ""
            MetricCache.enqueuePerformance(
                LogRecord(
                    Level.INFO,
                    currentKey,
                    "message",
                    buildExtras()
                )
            )
        }
    }

    private fun buildExtras(): HashMap<String, Any> {
        val extras = HashMap<String, Any>().apply {
            // Snapshot reports drop the metric name, so no NAME extra is written for them.
            networkInfo?.let {
                put("argus.log.performance.extra.key.NETWORK", it)
                metricName = null
            }
            launchInfo?.let {
                put("argus.log.performance.extra.key.LAUNCH", it)
                metricName = null
            }
            pageInfo?.let {
                put("argus.log.performance.extra.key.PAGE", it)
                metricName = null
            }
            metricType?.let { put("argus.log.performance.extra.key.METRICTYPE", it) }
            metricName?.let { put("argus.log.performance.extra.key.NAME", it) }
            value?.let { put("argus.log.performance.extra.key.VALUE", it) }
            // The description is looked up after the name may have been cleared, so a network
            // report gets an empty description and sends "no des".
            description = getMetricDescription()
            if (description.isEmpty()) description = "no des"
            put("argus.log.performance.extra.key.DESC", description)
            extra?.let { put("argus.log.performance.extra.key.EXTRA", it) }
            // Null values, which a map coming from Java can hold, become empty strings; the edit
            // applies to the copy made in the report method.
            labels?.takeIf { it.isNotEmpty() }?.let { safeLabels ->
                safeLabels.forEach { (k, v) -> if (v == null) safeLabels[k] = "" }
                put("argus.log.performance.extra.key.LABELMAP", safeLabels)
            }
        }
        return extras
    }

    /**
     * Both the app-wide flag and the metric's own flag must be hit. With a null name,
     * isHitSample(null, false) returns true, so only the app flag decides.
     */
    private fun isEnabled(): Boolean {
        val allow = PerformanceConfig.isHitSample("appMetricName", false) &&
                PerformanceConfig.isHitSample(metricName, false)
        return allow
    }

    private fun getMetricDescription(): String {
        return PerformanceConfig.getMetricDescription(metricName)
    }
}
