package app.driver

import com.ellenia.wp.argus.android.logger.Level
import com.ellenia.wp.argus.android.netmetrics.NetworkMetrics
import okhttp3.Request

/**
 * Network metrics of one call: the NetworkMetrics that FragmentLifecycleHooks.tagNetworkMetrics
 * put on the request, and its report to the loggers once the call ends.
 */
internal object NetMetrics {

    fun getMetric(request: Request): NetworkMetrics? = request.tag(NetworkMetrics::class.java)

    /** Metrics without a url are dropped, as every log sink drops them. */
    fun report(metrics: NetworkMetrics, level: Level = Level.INFO) {
        if (metrics.url == null) return
        NetworkMetricsWriter(metrics).write(level)
    }
}
