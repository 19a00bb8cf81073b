/*
 * Holds an immutable copy of one request's network metrics, with every value nullable. The
 * fromMetrics factory builds it from a NetworkMetrics instance.
 */
package app.driver

import com.ellenia.wp.argus.android.netmetrics.NetworkMetrics
import com.ellenia.wp.argus.android.performance.NetworkErrorType

/**
 * As a data class, two snapshots are equal only when all nineteen fields match, and copy can
 * change single fields.
 */
data class NetworkMetricsSnapshot(
    val success: Boolean?,
    val host: String?,
    val path: String?,
    val code: Int?,
    val totalMs: Long?,
    val error: String?,
    val protocol: String?,
    val reqBodyLen: Long?,
    val respBodyLen: Long?,
    val tcpCostMs: Long?,
    val dnsCostMs: Long?,
    val tlsCostMs: Long?,
    val networkErrorType: NetworkErrorType?,
    val gnet: Int?,
    val netType: String?,
    val ttfbMs: Long?,
    val reqCostMs: Long?,
    val respCostMs: Long?,
    val method: String?,
) {
    companion object Factory {
        /**
         * Copies each field unchanged by name, except networkErrorType, whose raw value is turned
         * into the enum through NetworkErrorType.fromValue; a null raw value stays null and is not
         * converted.
         */
        fun fromMetrics(metrics: NetworkMetrics): NetworkMetricsSnapshot {
            return NetworkMetricsSnapshot(
                success = metrics.success,
                host = metrics.host,
                path = metrics.path,
                code = metrics.code,
                totalMs = metrics.totalMs,
                error = metrics.error,
                protocol = metrics.protocol,
                reqBodyLen = metrics.reqBodyLen,
                respBodyLen = metrics.respBodyLen,
                tcpCostMs = metrics.tcpCostMs,
                dnsCostMs = metrics.dnsCostMs,
                tlsCostMs = metrics.tlsCostMs,
                networkErrorType = metrics.networkErrorType?.let { NetworkErrorType.fromValue(it) },
                gnet = metrics.gnet,
                netType = metrics.netType,
                ttfbMs = metrics.ttfbMs,
                reqCostMs = metrics.reqCostMs,
                respCostMs = metrics.respCostMs,
                method = metrics.method,
            )
        }
    }
}
