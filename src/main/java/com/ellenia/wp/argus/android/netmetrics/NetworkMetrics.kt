/*
 * Holds the metrics for one network request as entries in a shared key-value map, and each typed
 * property reads and writes the entry named after it. Each mapped property carries a MetricMeta
 * whose bit mask says which log subscribers receive it. forSubscriber scans the class's annotated
 * fields once per subscriber, caches the resulting key list in the companion, and copies the
 * matching non-null entries into a new instance. toString prints the map, so it shows mapped
 * entries only.
 */
package com.ellenia.wp.argus.android.netmetrics

import app.driver.JsonMap
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap

class NetworkMetrics(
    jsonMap: MutableMap<String, Any?> = JsonMap.create()
) {
    // An accessor of its own keeps the "$delegate" field of each property below, which carries its
    // @MetricMeta; with a plain stored property the compiler drops that field and forSubscriber
    // would find no metric at all.
    val jsonMap: MutableMap<String, Any?> = jsonMap
        get() = field

    /**
     * 通过反射 + 缓存，动态获取每个订阅者需要的指标字段
     */
    fun forSubscriber(subscriber: Subscriber): NetworkMetrics {
        // Collects only the selected entries; this instance's map is only read here.
        val filteredMap = JsonMap.create()

        // 1. 从缓存中获取 key 列表，缺失时计算后写入缓存
        var keysForSubscriber = subscriberToMetas[subscriber]
        // The list depends only on the subscriber and the annotations, so one scan per subscriber
        // serves every instance. If two threads miss at the same moment, each computes the same
        // list and the later put wins.
        if (keysForSubscriber == null) {
            keysForSubscriber = this::class.java.declaredFields
                .filter { it.isAnnotationPresent(MetricMeta::class.java) }
                .map { field ->
                    val meta = field.annotations.single { it is MetricMeta } as MetricMeta
                    // A key is kept when the field's mask shares a bit with the subscriber value.
                    // For host, the mask Offline or Perf is 6: ONLINE_LOG gives 6 and 1 = 0, so
                    // host is left out, while PERF_LOG gives 6 and 4 = 4, so host is kept.
                    if ((meta.subscriptionMask and subscriber.value) != 0) {
                        meta.key
                    } else {
                        null
                    }
                }
                .filterNotNull()
            subscriberToMetas[subscriber] = keysForSubscriber
        }

        // 2. 从 jsonMap 中拷贝非空值
        keysForSubscriber.forEach { key ->
            jsonMap[key]?.let {
                // Keys that are absent or hold null are skipped, so a property cleared to null, as
                // resetTiming does, is not passed on.
                filteredMap[key] = it
            }
        }

        // Only mapped entries reach the result; exception and sslVersion are plain fields, so they
        // stay null in it.
        return NetworkMetrics(filteredMap)
    }

    override fun toString(): String {
        return jsonMap.toString()
    }

    companion object {
        /**
         * Each constant is a distinct bit, so masks combine with or. All is 7, the default mask,
         * which sends a field to every subscriber.
         */
        private const val Online = 1
        private const val Offline = 2
        private const val Perf = 4
        private const val All = Online or Offline or Perf

        // 缓存：key = 订阅者，value = 需要序列化的 key 列表
        private val subscriberToMetas = ConcurrentHashMap<Subscriber, List<String>>()
    }

    /**
     * 订阅者类型
     */
    enum class Subscriber(val value: Int) {
        ONLINE_LOG(Online),
        OFFLINE_LOG(Offline),
        PERF_LOG(Perf)
    }

    /**
     * 注解：标记字段作为指标输出
     */
    @Target(AnnotationTarget.FIELD)
    annotation class MetricMeta(
        val key: String,
        val subscriptionMask: Int = All
    )

    // —— 下面是字段定义 ——

    @delegate:MetricMeta(key = "url", subscriptionMask = Online or Offline)
    var url: String? by jsonMap

    /**
     * The map delegate stores each value under the property name, while forSubscriber looks values
     * up by meta.key. Each key string must therefore match its property's name, as every one shown
     * here does.
     */
    @delegate:MetricMeta(key = "traceId", subscriptionMask = Online or Offline)
    var traceId: String? by jsonMap

    @delegate:MetricMeta(key = "su", subscriptionMask = Online or Offline)
    var su: String? by jsonMap

    @delegate:MetricMeta(key = "host", subscriptionMask = Offline or Perf)
    var host: String? by jsonMap

    /**
     * No mask is given, so the default All sends method to all three subscribers.
     */
    @delegate:MetricMeta(key = "method")
    var method: String? by jsonMap

    @delegate:MetricMeta(key = "seq", subscriptionMask = Offline)
    var seq: Long? by jsonMap

    @delegate:MetricMeta(key = "path", subscriptionMask = Offline or Perf)
    var path: String? by jsonMap

    @delegate:MetricMeta(key = "request", subscriptionMask = Online or Offline)
    var request: String? by jsonMap

    @delegate:MetricMeta(key = "response", subscriptionMask = Online or Offline)
    var response: String? by jsonMap

    @delegate:MetricMeta(key = "code")
    var code: Int? by jsonMap

    @delegate:MetricMeta(key = "success", subscriptionMask = Offline or Perf)
    var success: Boolean? by jsonMap

    @delegate:MetricMeta(key = "error")
    var error: String? by jsonMap

    /**
     * Kept outside jsonMap and carries no annotation, so it appears in neither toString nor any
     * forSubscriber copy.
     */
    var exception: IOException? = null
    var sslVersion: SslVersion? = null

    @delegate:MetricMeta(key = "protocol", subscriptionMask = Offline or Perf)
    var protocol: String? by jsonMap

    @delegate:MetricMeta(key = "netType", subscriptionMask = Offline or Perf)
    var netType: String? by jsonMap

    /**
     * A mask of Perf alone means only PERF_LOG receives this key.
     */
    @delegate:MetricMeta(key = "networkErrorType", subscriptionMask = Perf)
    var networkErrorType: Int? by jsonMap

    @delegate:MetricMeta(key = "trigger", subscriptionMask = Online or Offline)
    var trigger: String? by jsonMap

    // Timing Fields
    @delegate:MetricMeta(key = "totalMs")
    var totalMs: Long? by jsonMap

    @delegate:MetricMeta(key = "startMs", subscriptionMask = Online or Offline)
    var startMs: Long? by jsonMap

    @delegate:MetricMeta(key = "dnsStartMs", subscriptionMask = Offline)
    var dnsStartMs: Long? by jsonMap

    @delegate:MetricMeta(key = "dnsCostMs", subscriptionMask = Offline or Perf)
    var dnsCostMs: Long? by jsonMap

    @delegate:MetricMeta(key = "tcpStartMs", subscriptionMask = Offline)
    var tcpStartMs: Long? by jsonMap

    @delegate:MetricMeta(key = "tcpCostMs", subscriptionMask = Offline or Perf)
    var tcpCostMs: Long? by jsonMap

    @delegate:MetricMeta(key = "tlsStartMs", subscriptionMask = Offline)
    var tlsStartMs: Long? by jsonMap

    @delegate:MetricMeta(key = "tlsCostMs", subscriptionMask = Offline or Perf)
    var tlsCostMs: Long? by jsonMap

    @delegate:MetricMeta(key = "reqCostMs", subscriptionMask = Offline or Perf)
    var reqCostMs: Long? by jsonMap

    @delegate:MetricMeta(key = "respCostMs", subscriptionMask = Offline or Perf)
    var respCostMs: Long? by jsonMap

    @delegate:MetricMeta(key = "reqBodyLen", subscriptionMask = Offline or Perf)
    var reqBodyLen: Long? by jsonMap

    @delegate:MetricMeta(key = "respBodyLen", subscriptionMask = Offline or Perf)
    var respBodyLen: Long? by jsonMap

    @delegate:MetricMeta(key = "gnet", subscriptionMask = Offline or Perf)
    var gnet: Int? by jsonMap

    @delegate:MetricMeta(key = "ttfbMs", subscriptionMask = Offline or Perf)
    var ttfbMs: Long? by jsonMap

    @delegate:MetricMeta(key = "remoteEndPoint", subscriptionMask = Offline)
    var remoteEndPoint: String? by jsonMap

    @delegate:MetricMeta(key = "extraInfo", subscriptionMask = Offline)
    var extraInfo: String? by jsonMap

    @delegate:MetricMeta(key = "netAvailable", subscriptionMask = Online or Offline)
    var netAvailable: Boolean? by jsonMap

    /**
     * Writing null through the delegates leaves these entries in the map with null values.
     * forSubscriber then drops them, but toString still lists them.
     */
    fun resetTiming() {
        totalMs = null
        netType = null
    }
}
