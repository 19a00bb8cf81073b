package app.driver

import com.ellenia.wp.argus.android.netmetrics.NetworkMetrics
import com.ellenia.wp.argus.android.performance.NetworkErrorType

/**
 * Every field is nullable, so a metric that was never recorded stays null instead of reading as
 * zero or false.
 */
internal data class NetworkMetricsSnapshot(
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
         * Copies every metric field as read; only the error type is converted, from its raw value
         * to NetworkErrorType, and stays null when the raw value is null.
         */
        fun fromMetrics(metrics: NetworkMetrics): NetworkMetricsSnapshot {
            return NetworkMetricsSnapshot(
                success = metrics.getSuccess(),
                host = metrics.getHost(),
                path = metrics.getPath(),
                code = metrics.getCode(),
                totalMs = metrics.getTotalMs(),
                error = metrics.getError(),
                protocol = metrics.getProtocol(),
                reqBodyLen = metrics.getReqBodyLen(),
                respBodyLen = metrics.getRespBodyLen(),
                tcpCostMs = metrics.getTcpCostMs(),
                dnsCostMs = metrics.getDnsCostMs(),
                tlsCostMs = metrics.getTlsCostMs(),
                networkErrorType = metrics.getNetworkErrorType()?.let { NetworkErrorType.fromValue(it) },
                gnet = metrics.getGnet(),
                netType = metrics.getNetType(),
                ttfbMs = metrics.getTtfbMs(),
                reqCostMs = metrics.getReqCostMs(),
                respCostMs = metrics.getRespCostMs(),
                method = metrics.getMethod(),
            )
        }
    }
}
