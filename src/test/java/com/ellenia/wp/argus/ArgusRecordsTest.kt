package com.ellenia.wp.argus

import app.driver.JsonMap
import com.ellenia.wp.argus.android.netmetrics.NetworkMetrics
import com.ellenia.wp.argus.monitor.model.MonitorMetric
import com.ellenia.wp.argus.online.model.OnlineLog
import com.google.protobuf.InvalidProtocolBufferException
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The records the Argus loggers store and upload: online logs, performance metrics, network metrics. */
class ArgusRecordsTest {

    @Test
    fun onlineLogSurvivesTheWireAndDefaultsTakeNoBytes() {
        val log = OnlineLog.Log.newBuilder()
            .setTimestamp(7)
            .setTag("Argus.CommInfo")
            .setLevel(OnlineLog.Log.LogLevelType.ERROR)
            .setStatus(OnlineLog.Log.LogStatus.LOG_FAIL)
            .setExtra("payload")
            .build()

        val parsed = OnlineLog.Log.parseFrom(log.toByteArray())
        assertEquals("Argus.CommInfo", parsed.tag)
        assertEquals("payload", parsed.extra)
        assertEquals(log, parsed)
        assertEquals(0, OnlineLog.Log.newBuilder().build().toByteArray().size)
        val batch = OnlineLog.LogReq.newBuilder().setAppId("driver").addAllLogs(listOf(log, log)).build()
        assertEquals(batch.serializedSize, batch.toByteArray().size)
        assertTrue(batch.serializedSize > 2 * log.serializedSize)
    }

    @Test(expected = InvalidProtocolBufferException::class)
    fun truncatedLogIsRejected() {
        val bytes = OnlineLog.Log.newBuilder().setTag("a long enough tag").build().toByteArray()
        OnlineLog.Log.parseFrom(bytes.copyOf(bytes.size - 3))
    }

    @Test
    fun performanceItemKeepsLabelsAndNetworkTimings() {
        val network = MonitorMetric.Network.newBuilder().setHost("api.example").setCode(200).setDnsCostMs(12).build()
        val item = MonitorMetric.MetricItem.newBuilder()
            .setMetricType(MonitorMetric.MetricItem.MetricType.Counter)
            .setName("launch")
            .setValue(1.5f)
            .putAllLabelMap(mapOf("city" to "SP"))
            .setNetwork(network)
            .build()

        val parsed = MonitorMetric.MetricItem.parseFrom(item.toByteArray())
        assertEquals(item, parsed)
        assertEquals("api.example", parsed.network.host)
        assertEquals(MonitorMetric.MetricItem.MetricType.Counter, MonitorMetric.MetricItem.MetricType.internalGetValueMap().findValueByNumber(parsed.type.number))
    }

    @Test
    fun networkMetricsWriteJsonAndEachSubscriberGetsOnlyItsFields() {
        val metrics = NetworkMetrics()
        metrics.url = "https://api.example/v1/orders"
        metrics.dnsCostMs = 12
        metrics.error = null

        val json = JSONObject(metrics.toString())
        assertEquals("https://api.example/v1/orders", json.getString("url"))
        assertFalse(json.has("error"))
        val perf = metrics.forSubscriber(NetworkMetrics.Subscriber.PERF_LOG)
        assertEquals(12L, perf.dnsCostMs)
        assertTrue(JsonMap.create().isEmpty())
    }
}
