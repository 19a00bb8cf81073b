/*
 * Normalizes one NetworkMetrics object when constructed, then write() sends it to three sinks:
 * online log, offline log and performance reporter. The init block fills in or extends netType,
 * URL-decodes url and request, and sets netAvailable, so every sink sees the same cleaned values.
 * Each sink takes its own forSubscriber view, applies its own URL rules, passes the view to the
 * optional consumer callback, and then hands it to a logger or reporter. A metric with a null url
 * reaches none of the sinks.
 */
package app.driver

import android.text.TextUtils
import com.ellenia.wp.argus.android.Argus
import com.ellenia.wp.argus.android.MetricsConsumer
import com.ellenia.wp.argus.android.logger.Level
import com.ellenia.wp.argus.android.logger.LoggerManager
import com.ellenia.wp.argus.android.netmetrics.NetworkMetrics
import com.ellenia.wp.argus.android.netmetrics.SslVersion
import com.ellenia.wp.argus.android.online.auto.AutoEventTracking
import java.net.URLDecoder

/**
 * 网络请求指标分发写入器
 * 根据不同类型的 Subscriber, 做不同的处理, 分发到不同的接收端
 */
class NetworkMetricsWriter(
    /** 监控指标数据 */
    private val metrics: NetworkMetrics
) {
    init {
        if (metrics.netType != null) {
            // Looks for the first SslVersion whose text already appears in netType, so the suffix
            // below is not appended a second time.
            val currentNetType = SslVersion.values().firstOrNull { id ->
                metrics.netType?.contains(id.text) == true
            }
            // With no version text present, "_" plus the SSL version text is appended, or
            // UNKNOWN's text when sslVersion is null; for example "wifi" becomes "wifi_" followed
            // by that text.
            if (currentNetType == null) {
                metrics.netType =
                    metrics.netType + "_" + (metrics.sslVersion?.text ?: SslVersion.UNKNOWN.text)
            }
        } else {
            // A missing netType is taken from the current network state and gets no SSL suffix.
            metrics.netType = NetworkStateHolder.getNetType().text
        }
        try {
            // A malformed escape makes decode throw; the stack trace is printed and url keeps its
            // raw value.
            if (!TextUtils.isEmpty(metrics.url)) {
                metrics.url = URLDecoder.decode(metrics.url, "utf-8")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Kept in its own try so that a url decoding failure does not stop request from being
        // decoded.
        try {
            if (!TextUtils.isEmpty(metrics.request)) {
                metrics.request = URLDecoder.decode(metrics.request, "utf-8")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // netAvailable is filled from the foundation SDK's network state.
        metrics.netAvailable = FoundationSdk.getAppStatus().isAvailable
    }

    /**
     * 写入实体数据
     */
    fun write(level: Level = Level.INFO) {
        // Sinks run in a fixed order: online, offline, then perf, and each one applies its own
        // filters.
        writeOnline(level)

        writeOffline(level)

        writePerf()
        // Timing is reset only after all three sinks have read the metrics.
        metrics.resetTiming()
    }

    private fun writeOnline(level: Level) {
        val url = metrics.url ?: return
        when {
            // 命中 [LogNetMetricsTrackFilter] 规则
            !LogNetMetricsTrackFilter.shouldTrackUrl(url) -> {
                ArgusLog.w("NetworkMetricsWriter", "online hit no tracking url rules, url:$url")
            }
            else -> {
                val metricsSubscriber =
                    metrics.forSubscriber(NetworkMetrics.Subscriber.ONLINE_LOG)
                // 不记录 request body 和 response body
                if (!LogNetMetricsTrackFilter.shouldTrackBody(url)) {
                    metricsSubscriber.request = null
                    metricsSubscriber.response = null
                }
                // onLine 记录每条日志
                NetworkMetricsHooks.consumerCallback?.invoke(
                    MetricsConsumer.ONLINE,
                    metricsSubscriber
                )
                // When errorLogger is null the callback has still received the view, but nothing
                // is logged.
                Argus.errorLogger?.run {
                    logIfAllowed(
                        level,
                        AutoEventTracking.NETWORK_METRICS.tag(),
                        metricsSubscriber.toString(),
                        null,
                        LoggerManager.LoggerType.Online
                    )
                }
            }
        }
    }

    private fun writeOffline(level: Level) {
        val url = metrics.url ?: return
        // The same logging lambda is shared by the whitelist branch and the default branch.
        val log = {
            val metricsSubscriber =
                metrics.forSubscriber(NetworkMetrics.Subscriber.OFFLINE_LOG)
            NetworkMetricsHooks.consumerCallback?.invoke(
                MetricsConsumer.OFFLINE,
                metricsSubscriber
            )
            Argus.diskLogger?.run {
                logIfAllowed(
                    level,
                    AutoEventTracking.NETWORK_METRICS.tag(),
                    metricsSubscriber.toString(),
                    null,
                    LoggerManager.LoggerType.Offline
                )
            }
        }
        when {

            /**
             * [PerformanceConfig]白名单优先于[OfflineTrackFilter]生效
             */
            PerformanceConfig.matchesWhiteList(url) -> {
                log()
            }
            /**
             * 命中 [OfflineTrackFilter] 规则
             */
            !OfflineTrackFilter.matches(url) -> {
                ArgusLog.w("NetworkMetricsWriter", "offline hit no tracking url rules, url:$url")
            }
            else -> {
                log()
            }
        }
    }

    private fun writePerf() {
        val url = metrics.url ?: return
        val log = {
            val metricsSubscriber = metrics.forSubscriber(NetworkMetrics.Subscriber.PERF_LOG)
            // PERF 记录每条日志
            NetworkMetricsHooks.consumerCallback?.invoke(
                MetricsConsumer.PERF,
                metricsSubscriber
            )
            Argus.createMetricsFactory().performanceReporter()
                .reportNetwork(NetworkMetricsSnapshot.Factory.fromMetrics(metricsSubscriber))
        }
        when {
            /**
             * 命中配置中的采样
             */
            PerformanceConfig.isHitSample(metrics.host, true) -> {
                log()
            }
            /**
             * 命中 [UrlTrackFilter] 规则
             */
            !UrlTrackFilter.isUrlAllowed(url) ->
                ArgusLog.w("NetworkMetricsWriter", "perf hit no tracking url rules, url:$url")
            else -> {
                log()
            }
        }
    }
}
