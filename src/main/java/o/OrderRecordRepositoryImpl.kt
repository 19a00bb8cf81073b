/*
 * Implements the order-record data source on top of a remote record-service API: each suspend
 * method builds a request argument, calls one endpoint and maps the raw response into a data-layer
 * result type. Every method except submitReceipt moves its work to the IO dispatcher of the
 * injected provider with withContext. Request bodies are built as JSON text with three libraries
 * (Gson, org.json and kotlinx.serialization), and most property names come from the private key
 * objects' decode functions. Those functions call helper methods loaded by reflection and kept in
 * a method cache shared across all of them, while the mapper functions copy fields one to one and
 * keep no state.
 */
package o

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.garterio.global.driver.remote.dapi.order.CancelOrderDsCheckingArg
import com.garterio.global.driver.remote.record_service.OrderCancelReasonListRawResponse
import com.garterio.global.driver.remote.record_service.RateUserRawResponse
import com.garterio.global.driver.remote.record_service.RejectOrderRawResponse
import com.garterio.global.driver.remote.record_service.WasherStatusRawResponse
import java.lang.reflect.Method
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlin.math.sign
import org.json.JSONObject
import com.google.gson.JsonObject as GsonJsonObject
import javax.inject.Inject
import app.driver.CipherCursor
import app.driver.RecordServiceApi
import app.driver.CoroutineContextProvider as DispatcherProvider
import app.driver.RemoteRecordServiceDataSource as OrderRecordRepository
import app.driver.OrderCancelReasonListDataResponse as CancelReasonList
import app.driver.WasherStatusDataResponse as WasherStatus
import app.driver.RateUserDataResponse as RateUserResult
import app.driver.RejectOrderDataResponse as RejectOrderResult
import app.driver.ReflectionCache as StringCipherRuntime
import app.driver.DecodeState3 as LongCipherCursor

/**
 * Holds no mutable state of its own; both dependencies are injected and only read.
 */
public class OrderRecordRepositoryImpl @Inject constructor(
    private val recordServiceApi: RecordServiceApi,
    private val dispatchers: DispatcherProvider,
) : OrderRecordRepository {
    /**
     * Runs on the caller's dispatcher because there is no withContext here, and whatever the API
     * call returns is discarded, so callers only learn of failure through a thrown exception.
     */
    override suspend fun submitReceipt(orderUuid: String, reason: String, photoList: List<String>) {
        recordServiceApi.submitCancelOrderDsChecking(
            CancelOrderDsCheckingArg(
                orderUuid,
                reason,
                photoList,
            )
        )
    }

    /**
     * The request is a one-property Gson object that is serialized with toString, so the API
     * receives JSON text rather than the object.
     */
    override suspend fun fetchStatus(orderUuid: String): CancelReasonList = withContext(dispatchers.io()) {
        val arg = GsonJsonObject().apply {
            // intern() returns the canonical String instance, so repeated calls share one copy of
            // the decoded key.
            addProperty(ReasonKeys.decode(27612 - Process.getElapsedCpuTime().sign, charArrayOf()).intern(), orderUuid)
        }
        val response = recordServiceApi.getCancelOrderReasons(arg.toString())
        mapCancelReasons(response)
    }

    /**
     * The order id is passed straight to the API without a JSON wrapper.
     */
    override suspend fun fetchSummary(orderUuid: String): WasherStatus = withContext(dispatchers.io()) {
        val response = recordServiceApi.getWasherStatus(orderUuid)
        // Only the response's data part is mapped; the rest of the raw response is dropped here.
        mapWasherStatus(response.data)
    }

    override suspend fun fetchGroup(orderUuid: String, rating: Int, comment: String): RateUserResult = withContext(dispatchers.io()) {
        val arg = JSONObject().apply {
            // org.json stores the rating as a JSON number and the comment as a string; each key is
            // decoded afresh on every call.
            put(GroupKeys.decode((ViewConfiguration.getKeyRepeatDelay() shr 16) + 127, byteArrayOf()).intern(), orderUuid)
            put(GroupKeys.decode(127 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), byteArrayOf()).intern(), rating)
            put(GroupKeys.decode(126 - TextUtils.lastIndexOf("", '0', 0), byteArrayOf()).intern(), comment)
        }.toString()
        val response = recordServiceApi.rateUser(arg)
        mapRateUser(response)
    }

    /**
     * Optional fields are left out of the body when null, so the server never receives an explicit
     * JSON null for them.
     */
    override suspend fun fetchPayments(orderId: String, reasonId: Int, evidenceText: String?, photoList: List<String>?): RejectOrderResult = withContext(dispatchers.io()) {
        val arg = buildJsonObject {
            put(PaymentKeys.decode(127 - Color.alpha(0), byteArrayOf()).intern(), orderId)
            // This key is a plain literal; reasonId is written as a JSON number.
            put("reason", reasonId)
            if (evidenceText != null) {
                put(PaymentKeys.decode(128 - SystemClock.currentThreadTimeMillis().compareTo(-1L), byteArrayOf()).intern(), evidenceText)
            }
            if (photoList != null) {
                // A non-null but empty photoList still produces the property, holding an empty
                // array, while a null list omits it.
                putJsonArray(PaymentKeys.decode(127 - KeyEvent.getDeadChar(0, 0), byteArrayOf()).intern()) {
                    // Photos are appended in list order.
                    photoList.forEach { add(it) }
                }
            }
        }.toString()
        val response = recordServiceApi.rejectOrder(arg)
        mapRejectOrder(response)
    }

    /**
     * Two-level mapping that keeps the order of both the groups and the reasons inside each group;
     * an empty data list yields a result with an empty list.
     */
    private fun mapCancelReasons(response: OrderCancelReasonListRawResponse): CancelReasonList {
        return CancelReasonList(
            response.data.map { group ->
                CancelReasonList.OrderCancelReasonList(
                    clsTxt = group.clsTxt,
                    list = group.list.map {
                        CancelReasonList.ReasonDetailItemResult(
                            reasonId = it.reasonId,
                            reasonTxt = it.reasonTxt,
                            ifNeedUpload = it.ifNeedUpload,
                        )
                    },
                )
            },
        )
    }

    /**
     * Copies only status and msg from the raw data object.
     */
    private fun mapWasherStatus(data: WasherStatusRawResponse.WasherStatusRawData): WasherStatus {
        return WasherStatus(
            status = data.status,
            msg = data.msg,
        )
    }

    /**
     * Copies ret and msg unchanged; no check of ret is made here.
     */
    private fun mapRateUser(response: RateUserRawResponse): RateUserResult {
        return RateUserResult(
            ret = response.ret,
            msg = response.msg,
        )
    }

    /**
     * Same shape as mapRateUser, applied to the reject-order response.
     */
    private fun mapRejectOrder(response: RejectOrderRawResponse): RejectOrderResult {
        return RejectOrderResult(
            ret = response.ret,
            msg = response.msg,
        )
    }

    private object ReasonKeys {
        private val bytes: ByteArray = byteArrayOf()
        private const val mask = 12246967818371840L
        private val salt = 0xe481c42d411d33a0uL.toLong()

        // Each input char is turned into a long by a runtime helper, then masked down to the output char.
        fun decode(key: Int, input: CharArray): String {
            // A fresh cursor per call carries the key and the position, and is handed to both
            // helpers so they can read and change them.
            val cursor = LongCipherCursor()
            cursor.key = key
            val length = input.size
            val values = LongArray(length)
            cursor.index = 0
            // The loop is driven by cursor.index, so it ends only because the second helper call
            // advances that field.
            while (cursor.index < input.size) {
                val position = cursor.index
                val c = input[cursor.index]
                val value = unwrapped {
                    // cachedMethod resolves the class and method only on the first use of this id;
                    // later iterations and later calls reuse the stored Method, and invoke with a
                    // null receiver means the helper is static.
                    cachedMethod(-1257539990) {
                        (StringCipherRuntime.loadClass(
                            (ExpandableListView.getPackedPositionForChild(0, 0).sign + 1).toChar(),
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 5,
                            160 - (ViewConfiguration.getScrollBarSize() shr 8),
                        ) as Class<*>).getMethod(methodName(0, 1, 0), Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                    }.invoke(null, c.code, cursor, cursor) as Long
                }
                // The same combined constant mask xor salt is applied to every value, so equal
                // helper results give equal outputs.
                values[position] = value xor (mask xor salt)
                // The runtime helper advances the cursor.
                unwrapped {
                    // This id is also used at the second loop below, so whichever lookup runs
                    // first fills the cache and the other resolver block never executes.
                    cachedMethod(359500501) {
                        (StringCipherRuntime.loadClass(
                            (View.MeasureSpec.makeMeasureSpec(0, 0) + 35622).toChar(),
                            TextUtils.getOffsetAfter("", 0) + 5,
                            135 - KeyEvent.getDeadChar(0, 0),
                        ) as Class<*>).getMethod(methodName(0, 0, 0), Any::class.java, Any::class.java)
                    }.invoke(null, cursor, cursor)
                }
            }
            // The second pass needs a reset index because the first pass left the cursor at the
            // end.
            val out = CharArray(length)
            cursor.index = 0
            while (cursor.index < input.size) {
                // toInt followed by toChar keeps only the low 16 bits of each long; higher bits
                // are discarded.
                out[cursor.index] = values[cursor.index].toInt().toChar()
                unwrapped {
                    cachedMethod(359500501) {
                        (StringCipherRuntime.loadClass(
                            (View.resolveSize(0, 0) + 35622).toChar(),
                            TextUtils.lastIndexOf("", '0', 0) + 6,
                            136 - ViewConfiguration.getGlobalActionKeyTimeout().sign,
                        ) as Class<*>).getMethod(methodName(0, 0, 0), Any::class.java, Any::class.java)
                    }.invoke(null, cursor, cursor)
                }
            }
            return String(out)
        }

        /**
         * Builds a byte string whose length is 1 - 2*i, whose first byte is s + 109, and whose
         * later bytes each add the next table delta starting at index 4 - 3*i1. For example,
         * methodName(0, 1, 0) has length 1, so it returns after writing one byte and never reads
         * the table. ISO-8859-1 maps each byte to exactly one char.
         */
        fun methodName(i: Int, s: Int, i1: Int): String {
            val length = 1 - i * 2
            var value = s + 109
            var index = 4 - i1 * 3
            val out = ByteArray(length)
            var position = 0
            while (true) {
                out[position] = value.toByte()
                if (position + 1 == length) {
                    return String(out, Charsets.ISO_8859_1)
                }
                value += bytes[index]
                index++
                position++
            }
        }
    }

    private object GroupKeys {
        private val bytes: ByteArray = byteArrayOf()
        private val table: CharArray = charArrayOf()
        private const val seed = 1762102645

        // Reads the character table backwards through the given indices, shifted by base and the runtime key.
        fun decode(base: Int, indices: ByteArray): String {
            val cursor = CipherCursor()
            var chars = table
            val mapped = CharArray(chars.size)
            for (i in chars.indices) {
                mapped[i] = unwrapped {
                    cachedMethod(303706686) {
                        (StringCipherRuntime.loadClass(
                            TextUtils.indexOf("", "").toChar(),
                            View.MeasureSpec.getMode(0) + 5,
                            90 - ExpandableListView.getPackedPositionType(0L),
                        ) as Class<*>).getMethod(methodName(-1, 1, 0), Int::class.javaPrimitiveType)
                    }.invoke(null, chars[i].code) as Char
                }
            }
            chars = mapped
            // The key comes from the seed through another cached helper and is computed once per
            // call, then subtracted from every output char.
            val key = unwrapped {
                cachedMethod(-297445903) {
                    (StringCipherRuntime.loadClass(
                        (8380 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(),
                        6 - SystemClock.uptimeMillis().sign,
                        15 - TextUtils.getCapsMode("", 0, 0),
                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                }.invoke(null, seed) as Int
            }
            // The loop bound is kept in cursor.length because the advancing helper receives the
            // cursor rather than plain ints.
            cursor.length = indices.size
            val out = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                // For three indices, out[0] uses indices[2] and out[2] uses indices[0]; each byte
                // is offset by base before it is used as a table position.
                out[cursor.index] = (chars[indices[cursor.length - 1 - cursor.index] + base].code - key).toChar()
                // The runtime helper advances the cursor.
                unwrapped {
                    // The id -637941636 is shared with PaymentKeys, so the first resolver run in
                    // either object fills the shared cache for both.
                    cachedMethod(-637941636) {
                        (StringCipherRuntime.loadClass(
                            Gravity.getAbsoluteGravity(0, 0).toChar(),
                            ViewConfiguration.getZoomControlsTimeout().sign + 4,
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 180,
                        ) as Class<*>).getMethod(methodName(-1, 0, 0), Any::class.java, Any::class.java)
                    }.invoke(null, cursor, cursor)
                }
            }
            return String(out)
        }

        /**
         * The output length is 1 - 4*b1 and the first byte is 71 - 5*b. The index is incremented
         * before each read, so the first delta comes from position s + 5; methodName(-1, 1, 0) has
         * length 1 and returns a single byte without reading the table.
         */
        fun methodName(s: Int, b: Int, b1: Int): String {
            val length = 1 - b1 * 4
            var index = s + 4
            var value = 71 - b * 5
            val out = ByteArray(length)
            var position = 0
            while (true) {
                out[position] = value.toByte()
                position++
                index++
                if (position == length) {
                    return String(out, Charsets.ISO_8859_1)
                }
                value += bytes[index]
            }
        }
    }

    private object PaymentKeys {
        private val bytes: ByteArray = byteArrayOf()
        private val table: CharArray = charArrayOf()
        private const val seed = 1762102362

        // Reads the character table backwards through the given indices, shifted by base and the runtime key.
        fun decode(base: Int, indices: ByteArray): String {
            // Same three steps as GroupKeys.decode (remap the table, derive the key, fill the
            // output backwards), using this object's table and seed.
            val cursor = CipherCursor()
            var chars = table
            val mapped = CharArray(chars.size)
            for (i in chars.indices) {
                mapped[i] = unwrapped {
                    // The id 303706686 is shared with GroupKeys, so only the first resolver to run
                    // ever executes.
                    cachedMethod(303706686) {
                        (StringCipherRuntime.loadClass(
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                            TextUtils.getOffsetAfter("", 0) + 5,
                            (KeyEvent.getMaxKeyCode() shr 16) + 90,
                        ) as Class<*>).getMethod(methodName(0, 0, 0), Int::class.javaPrimitiveType)
                    }.invoke(null, chars[i].code) as Char
                }
            }
            chars = mapped
            val key = unwrapped {
                // The resolution for the key helper is also shared with GroupKeys under the id
                // -297445903.
                cachedMethod(-297445903) {
                    (StringCipherRuntime.loadClass(
                        (8380 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar(),
                        ExpandableListView.getPackedPositionForChild(0, 0).sign + 6,
                        15 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                }.invoke(null, seed) as Int
            }
            cursor.length = indices.size
            val out = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                out[cursor.index] = (chars[indices[cursor.length - 1 - cursor.index] + base].code - key).toChar()
                // The runtime helper advances the cursor.
                unwrapped {
                    cachedMethod(-637941636) {
                        // The nested if turns minVolume into its sign (1, 0 or -1), which is then
                        // subtracted from 5.
                        val minVolume = AudioTrack.getMinVolume()
                        (StringCipherRuntime.loadClass(
                            (ViewConfiguration.getGlobalActionKeyTimeout().sign - 1).toChar(),
                            5 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                            Color.blue(0) + 180,
                        ) as Class<*>).getMethod(methodName(0, 0, 1), Any::class.java, Any::class.java)
                    }.invoke(null, cursor, cursor)
                }
            }
            return String(out)
        }

        /**
         * The output length is 2*b + 1, the first byte is 5*b2 + 66, and deltas are read from
         * index 4 - 2*b1 onward; methodName(0, 0, 1) gives length 1 with first byte 71, so the
         * table is not read.
         */
        fun methodName(b: Int, b1: Int, b2: Int): String {
            var value = b2 * 5 + 66
            var index = 4 - b1 * 2
            val length = b * 2 + 1
            val out = ByteArray(length)
            var position = 0
            while (true) {
                out[position] = value.toByte()
                if (position + 1 == length) {
                    return String(out, Charsets.ISO_8859_1)
                }
                value += bytes[index]
                index++
                position++
            }
        }
    }

    companion object
}

// Rethrows the underlying cause of a failed reflective call.
private inline fun <T> unwrapped(block: () -> T): T =
    try {
        // A reflective invoke wraps any exception thrown by the target method, so the cause is
        // rethrown to show callers the original exception; a Throwable with no cause is rethrown
        // as is.
        block()
    } catch (e: Throwable) {
        throw e.cause ?: e
    }

/**
 * The resolve block runs only on a cache miss, and its result is stored under the key so that
 * later calls with the same id skip the reflection lookup.
 */
private inline fun cachedMethod(key: Int, resolve: () -> Method): Method {
    var method = StringCipherRuntime.methodCache.get(key)
    if (method == null) {
        method = resolve()
        StringCipherRuntime.methodCache.put(key, method)
    }
    // The cast assumes the cache holds only Method values for these ids.
    return method as Method
}
