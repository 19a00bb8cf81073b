package app.driver

import com.alibaba.android.arouter.launcher.ARouter
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.alibaba.android.arouter.facade.Postcard
import com.garterio.common_android.push.clickaction.data.AssignOrderPCData
import com.garterio.common_android.push.clickaction.data.PushClickData
import java.lang.reflect.Method
import javax.inject.Inject
import app.driver.DecodeState5 as CipherState

internal class AssignOrderPushClickHandler @Inject constructor(
    private val featureFlags: PermissionChecker,
    private val session: LocationEnabledChecker,
) : PushClickListener {

    override fun onPushClick(data: PushClickData) {
        require(data is AssignOrderPCData) { "data is not AssignOrderPCDate" }
        val entry = handleFlow + 119
        handleFlowNext = entry % 128
        if (entry % 2 != 0) {
            featureFlags.hasLocationPermission()
            throw NullPointerException()
        }
        if (featureFlags.hasLocationPermission() && session.isFeatureEnabled()) {
            handleFlow = (handleFlowNext + 109) % 128
            val postcard: Postcard = ARouter.getInstance().build("/record/RecordOrderDetailRoutingActivity")
            val decoded = arrayOfNulls<Any>(1)
            decodeString(
                charArrayOf(),
                (ViewConfiguration.getTapTimeout() shr 16) + 10,
                (MotionEvent.axisFromString("") + 34).toByte(),
                decoded
            )
            postcard.withString((decoded[0] as String).intern(), data.orderUuid)
                .withBoolean("order_detail_launch_from_dialog", true)
                .withString("ORDER_ROUTING_ACTIVITY_LAUNCH_SOURCE", javaClass.simpleName)
                .navigation()
            handleFlowNext = (handleFlow + 77) % 128
        }
    }

    companion object {
        private val nameBytes: ByteArray? = byteArrayOf()
        private const val NAME_SEED = 161
        private var decodeFlowNext = 0
        private var decodeFlow = 1
        private var handleFlowNext = 0
        private var handleFlow = 1
        private var alphabet: CharArray? = charArrayOf()
        private var gridWidth: Char = '\u99dc'

        /** Decodes an obfuscated string constant and stores it in [out] at index 0. */
        private fun decodeString(encoded: CharArray, length: Int, shift: Byte, out: Array<Any?>) {
            val state = CipherState()
            var table = alphabet
            if (table != null) {
                val size = table.size
                val decodedTable = CharArray(size)
                decodeFlowNext = (decodeFlow + 65) % 128
                for (index in 0 until size) {
                    val encodedChar = table[index]
                    val decodedChar = try {
                        var method = ReflectionCache.methods.get(-38681277)
                        if (method == null) {
                            val clazz = ReflectionCache.resolveClass(
                                (27911 - View.resolveSizeAndState(0, 0, 0)).toChar(),
                                ((Process.getThreadPriority(0) + 20) shr 6) + 5,
                                50 - ((Process.getThreadPriority(0) + 20) shr 6)
                            ) as Class<*>
                            val zero: Byte = 0
                            method = clazz.getMethod(
                                methodName(zero, zero.toInt(), (zero - 1).toShort()),
                                Int::class.java
                            )
                            ReflectionCache.methods.put(-38681277, method)
                        }
                        (method as Method).invoke(null, encodedChar.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decodedTable[index] = decodedChar
                }
                table = decodedTable
            }
            val widthKey = gridWidth
            val width: Char = try {
                var method = ReflectionCache.methods.get(-38681277)
                if (method == null) {
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val clazz = ReflectionCache.resolveClass(
                        (27912 - zoomControlsTimeout.compareTo(0L)).toChar(),
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 5,
                        (ViewConfiguration.getTapTimeout() shr 16) + 50
                    ) as Class<*>
                    val zero: Byte = 0
                    method = clazz.getMethod(
                        methodName(zero, zero.toInt(), (zero - 1).toShort()),
                        Int::class.java
                    )
                    ReflectionCache.methods.put(-38681277, method)
                }
                (method as Method).invoke(null, widthKey.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val output = CharArray(length)
            val pairLength: Int
            if (length % 2 != 0) {
                val next = decodeFlowNext + 15
                decodeFlow = next % 128
                if (next % 2 == 0) {
                    pairLength = length + 10
                    output[pairLength] = (encoded[pairLength].code shl shift.toInt()).toChar()
                } else {
                    pairLength = length - 1
                    output[pairLength] = (encoded[pairLength].code - shift).toChar()
                }
            } else {
                pairLength = length
            }
            if (pairLength > 1) {
                state.index = 0
                while (state.index < pairLength) {
                    state.first = encoded[state.index]
                    state.second = encoded[state.index + 1]
                    if (state.first == state.second) {
                        output[state.index] = (state.first.code - shift).toChar()
                        output[state.index + 1] = (state.second.code - shift).toChar()
                    } else {
                        val lookupColumn = try {
                            val args = arrayOf<Any?>(
                                state, state, width.code, state, state, width.code, state,
                                state, width.code, state, state, width.code, state
                            )
                            var method = ReflectionCache.methods.get(1043470969)
                            if (method == null) {
                                method = (ReflectionCache.resolveClass(
                                    (20284 - (Process.myTid() shr 22)).toChar(),
                                    5 - View.MeasureSpec.getSize(0),
                                    225 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                                ) as Class<*>).getMethod(
                                    "",
                                    Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                    Any::class.java, Int::class.java, Any::class.java, Any::class.java,
                                    Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                    Any::class.java
                                )
                                ReflectionCache.methods.put(1043470969, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        if (lookupColumn == state.secondColumn) {
                            decodeFlow = (decodeFlowNext + 1) % 128
                            val firstIndex = try {
                                val args = arrayOf<Any?>(
                                    state, state, width.code, width.code, state, state,
                                    width.code, width.code, state, width.code, state
                                )
                                var method = ReflectionCache.methods.get(2097219812)
                                if (method == null) {
                                    val classKey = (TextUtils.getOffsetAfter("", 0) + 21340).toChar()
                                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                    method = (ReflectionCache.resolveClass(
                                        classKey,
                                        5 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                                        (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 25
                                    ) as Class<*>).getMethod(
                                        "",
                                        Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                        Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                        Any::class.java, Int::class.java, Any::class.java
                                    )
                                    ReflectionCache.methods.put(2097219812, method)
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            output[state.index] = table!![firstIndex]
                            output[state.index + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            decodeFlowNext = (decodeFlow + 103) % 128
                            state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                            state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                            val firstIndex = state.firstRow * width.code + state.firstColumn
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            output[state.index] = table!![firstIndex]
                            output[state.index + 1] = table[secondIndex]
                        } else {
                            val firstIndex = state.firstRow * width.code + state.secondColumn
                            val secondIndex = state.secondRow * width.code + state.firstColumn
                            output[state.index] = table!![firstIndex]
                            output[state.index + 1] = table[secondIndex]
                        }
                    }
                    state.index += 2
                }
            }
            var position = 0
            while (position < length) {
                output[position] = (output[position].code xor 0x359a).toChar()
                position++
                decodeFlow = (decodeFlowNext + 17) % 128
            }
            out[0] = String(output)
        }

        private fun methodName(seed: Byte, offset: Int, start: Short): String {
            var value = 105 - offset * 2
            var cursor = start + 4
            val source = nameBytes
            val scaled = seed * 4
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position: Int
            if (source == null) {
                value = -value + last
                position = 0
            } else {
                position = 0
            }
            while (true) {
                cursor++
                bytes[position] = value.toByte()
                if (position == last) {
                    // Each byte becomes one char with a zero high byte.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                }
                position++
                value = -source!![cursor] + value
            }
        }
    }
}
