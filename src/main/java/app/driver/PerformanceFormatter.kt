/*
 * Serializes a LogRecord's performance extras into a MonitorMetric.MetricItem protobuf and parses
 * such bytes back. encode pulls each known extra by key, converts the optional network, launch and
 * page objects through the companion helpers, and fills the builder. If the result is longer than
 * Glog's single-log limit, it returns a reduced item instead. The companion functions translate
 * app-side enums, HTTP method names and data classes into their proto types, throwing
 * AssertionError for values with no proto match.
 */
package app.driver

import com.ellenia.wp.argus.android.performance.MetricType
import com.ellenia.wp.argus.android.performance.NetworkErrorType
import com.ellenia.wp.argus.monitor.model.MonitorMetric
import glog.android.Glog
import glog.android.Message

class PerformanceFormatter : LogSerializer<MonitorMetric.MetricItem> {

    override fun encode(record: LogRecord): ByteArray {
        // Each extra is read with a safe cast, so a missing key or a value of another type yields
        // null and that section is left out of the item.
        val network = (record.getExtra("argus.log.performance.extra.key.NETWORK", null) as? NetworkMetricsSnapshot)?.let {
            toNetwork(it)
        }
        val launch = (record.getExtra("argus.log.performance.extra.key.LAUNCH", null) as? FloatPair)?.let {
            toLaunch(it)
        }
        val page = (record.getExtra("argus.log.performance.extra.key.PAGE", null) as? PageMetric)?.let {
            toPage(it)
        }

        val type = (record.getExtra("argus.log.performance.extra.key.METRICTYPE", null) as? MetricType)?.let {
            toMetricType(it)
        }
        // This one uses a plain cast, so a non-Map value throws ClassCastException out of encode
        // instead of being skipped.
        val labelMap = record.getExtra("argus.log.performance.extra.key.LABELMAP", null) as Map<String, String>?
        val extra = record.getExtra("argus.log.performance.extra.key.EXTRA", null) as? String
        val desc = record.getExtra("argus.log.performance.extra.key.DESC", null) as? String

        var builder = MonitorMetric.MetricItem.newBuilder()
        builder.setTimestamp(record.millis.toString())
        // A record without a usable METRICTYPE extra is encoded as Default.
        builder.setMetricType(type ?: MonitorMetric.MetricItem.MetricType.Default)
        // Name and value are only written for non-Default types; a missing name becomes an empty
        // string and a missing value becomes 0f.
        if (builder.metricType.number != MonitorMetric.MetricItem.MetricType.Default.number) {
            builder.setName(record.getExtra("argus.log.performance.extra.key.NAME", null) as? String ?: "")
            builder.setValue(record.getExtra("argus.log.performance.extra.key.VALUE", null) as? Float ?: 0f)
        }
        desc?.let { builder.setDesc(it) }
        labelMap?.let { builder.putAllLabelMap(it) }
        extra?.let {
            builder.setExtra(it)
        }
        network?.let { builder.setNetwork(it) }
        launch?.let { builder.setLaunch(it) }
        page?.let { builder.setPage(it) }
        val metricItem = builder.build().toByteArray()
        // Example: if the full item serializes to 5000 bytes and the limit were 4096, the stored
        // record keeps timestamp, type, name and value. It gets the desc "This log's size:5000
        // exceed limit:4096," and drops labels, extra, network, launch and page.
        if (metricItem.size > Glog.getSingleLogMaxLength()) {
            //单条日志超过Glog上限时,改写为只含基本字段和大小说明的记录
            var builder2 = MonitorMetric.MetricItem.newBuilder()
            builder2.setTimestamp(record.millis.toString())
            builder2.setMetricType(type ?: MonitorMetric.MetricItem.MetricType.Default)
            if (builder2.metricType.number != MonitorMetric.MetricItem.MetricType.Default.number) {
                builder2.setName(record.getExtra("argus.log.performance.extra.key.NAME", null) as? String ?: "")
                builder2.setValue(record.getExtra("argus.log.performance.extra.key.VALUE", null) as? Float ?: 0f)
            }
            builder2.setDesc("This log's size:" + metricItem.size + " exceed limit:" + Glog.getSingleLogMaxLength() + ",")
            return builder2.build().toByteArray()
        }
        return metricItem
    }

    /**
     * Inverse of encode; parseFrom throws InvalidProtocolBufferException on bytes that are not a
     * valid MetricItem.
     */
    override fun decode(body: ByteArray): MonitorMetric.MetricItem {
        return MonitorMetric.MetricItem.parseFrom(body)
    }

    /**
     * Only the byte path is supported; any caller asking for a Message gets IllegalStateException.
     */
    override fun toMessage(record: LogRecord): Message {
        throw IllegalStateException("Not allowed.")
    }

    companion object {
        /**
         * Maps by numeric value; a MetricType whose dataValue has no proto counterpart throws
         * AssertionError.
         */
        fun toMetricType(metricType: MetricType): MonitorMetric.MetricItem.MetricType {
            return MonitorMetric.MetricItem.MetricType.forNumber(metricType.dataValue) ?: throw AssertionError()
        }

        private fun toNetworkErrorType(errorType: NetworkErrorType): MonitorMetric.Network.NetworkErrorType {
            return MonitorMetric.Network.NetworkErrorType.forNumber(errorType.value) ?: throw AssertionError()
        }

        /**
         * Matching ignores case, so "get" and "GET" both give GET. Any other method name throws
         * AssertionError, which is an Error and so passes through catch (Exception) blocks.
         */
        private fun toHttpMethod(name: String): MonitorMetric.HttpMethod {
            return when {
                name.equals("GET", ignoreCase = true) -> MonitorMetric.HttpMethod.GET
                name.equals("POST", ignoreCase = true) -> MonitorMetric.HttpMethod.POST
                name.equals("OPTIONS", ignoreCase = true) -> MonitorMetric.HttpMethod.OPTIONS
                name.equals("HEAD", ignoreCase = true) -> MonitorMetric.HttpMethod.HEAD
                name.equals("PATCH", ignoreCase = true) -> MonitorMetric.HttpMethod.PATCH
                name.equals("PUT", ignoreCase = true) -> MonitorMetric.HttpMethod.PUT
                name.equals("DELETE", ignoreCase = true) -> MonitorMetric.HttpMethod.DELETE
                else -> throw AssertionError()
            }
        }

        /**
         * Copies only the non-null snapshot fields; numeric ones are narrowed with toInt before
         * being set.
         */
        fun toNetwork(metric: NetworkMetricsSnapshot): MonitorMetric.Network {
            val builder = MonitorMetric.Network.newBuilder()
            metric.success?.let { builder.setSuccess(it) }
            metric.host?.let { builder.setHost(it) }
            metric.path?.let { builder.setPath(it) }
            metric.code?.let { builder.setCode(it) }
            metric.totalMs?.let { builder.setTotalMs(it.toInt()) }
            metric.protocol?.let { builder.setProtocol(it) }
            metric.reqBodyLen?.let { builder.setReqBodyLen(it.toInt()) }
            metric.respBodyLen?.let { builder.setRespBodyLen(it.toInt()) }
            metric.tcpCostMs?.let { builder.setTcpCostMs(it.toInt()) }
            metric.dnsCostMs?.let { builder.setDnsCostMs(it.toInt()) }
            metric.tlsCostMs?.let { builder.setTlsCostMs(it.toInt()) }
            // error and networkErrorType are always set, with fixed fallbacks when the snapshot
            // has none.
            builder.setError(metric.error ?: "no error message")
            builder.setNetworkErrorType(metric.networkErrorType?.let { toNetworkErrorType(it) } ?: MonitorMetric.Network.NetworkErrorType.UNRECOGNIZED)
            metric.gnet?.let { builder.setGnet(it) }
            metric.netType?.let { builder.setNetType(it) }
            metric.ttfbMs?.let { builder.setTtfbMs(it.toInt()) }
            metric.reqCostMs?.let { builder.setReqCostMs(it.toInt()) }
            metric.respCostMs?.let { builder.setRespCostMs(it.toInt()) }
            // An unrecognised method name makes the whole conversion throw, and with it encode.
            metric.method?.let {
                builder.setMethod(toHttpMethod(it))
            }
            return builder.build()
        }

        /**
         * Null coordinates leave the corresponding Size2D field at its proto default.
         */
        internal fun toLaunch(metric: FloatPair): MonitorMetric.Size2D {
            val builder = MonitorMetric.Size2D.newBuilder()
            metric.first?.let { builder.setWidth(it) }
            // Width is taken from first and height from second.
            metric.second?.let { builder.setHeight(it) }
            return builder.build()
        }

        /**
         * Renames fields onto TimingInfo: fromCache to cached, pageName to label, loadTime to
         * durationMs; null ones stay unset.
         */
        fun toPage(metric: PageMetric): MonitorMetric.TimingInfo {
            val builder = MonitorMetric.TimingInfo.newBuilder()
            metric.fromCache?.let {
                builder.setCached(it)
            }
            metric.pageName?.let {
                builder.setLabel(it)
            }
            metric.loadTime?.let {
                builder.setDurationMs(it)
            }
            return builder.build()
        }
    }
}
