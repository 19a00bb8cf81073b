/*
 * Opens the record order detail routing screen for a tapped pooled-bundle cancel push and passes
 * it the pooled order UUID, a launched-from-dialog flag and this handler's class name as the
 * launch source. The UUID's extra key is not a literal: decode builds it into a one-slot output
 * array from several runtime-derived numbers. The helper methods that decode calls are found once
 * through reflection and stored in ReflectionCache.methods, so later calls skip the lookup.
 */
package app.driver

import com.alibaba.android.arouter.launcher.ARouter
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.alibaba.android.arouter.facade.Postcard
import com.garterio.common_android.push.clickaction.data.PooledBundleOrderCancelPCData
import com.garterio.common_android.push.clickaction.data.PushClickData
import java.lang.reflect.Method
import javax.inject.Inject

class PooledBundleOrderCancelHandler @Inject constructor() : PushClickListener {
    override fun onPushClick(data: PushClickData) {
        require(data is PooledBundleOrderCancelPCData) { "data is not PooledBundleOrderCancelPCData" }
        // The postcard is only built here; the extras are chained on below and navigation starts
        // at the end of that chain.
        val postcard: Postcard = ARouter.getInstance()
            .build("/record/RecordOrderDetailRoutingActivity")
        // The extra key is kept encoded and decoded at runtime.
        val uptimeMillis = SystemClock.uptimeMillis()
        // compareTo yields -1, 0 or 1, so offset falls between 259 and 261.
        val offset = uptimeMillis.compareTo(0L) + 260
        val rotation = 2 - TextUtils.lastIndexOf("", '0', 0)
        val encoded = charArrayOf()
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        // The sign of degrees is mapped to 1, 0 or -1 and subtracted from 10, giving a length of 9
        // to 11; decode reads that many chars from its input.
        val length = 10 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
        val decoded = arrayOfNulls<Any>(1)
        // reverse is false, so only the shift, per-char transform and rotation stages shape the
        // key.
        decode(offset, rotation, encoded, false, length, decoded)
        // The decoded string is interned before it is used as the key for the pooled order UUID.
        postcard
            .withString(
                (decoded[0] as String).intern(),
                data.pooledOrderUuid
            )
            .withBoolean(
                "order_detail_launch_from_dialog",
                true
            )
            .withString(
                "ORDER_ROUTING_ACTIVITY_LAUNCH_SOURCE",
                javaClass.simpleName
            )
            .navigation()
    }

    companion object {
        /**
         * Only decodeName reads this array, one entry for each byte after the first.
         */
        private val KEY_BYTES = byteArrayOf()
        /**
         * Passed as the second int argument of every per-char helper call.
         */
        private const val CHAR_KEY = -1797315704

        // Shifts each char by the offset, maps it through a reflectively loaded helper,
        // then rotates and optionally reverses the result.
        private fun decode(
            offset: Int,
            rotation: Int,
            encoded: CharArray,
            reverse: Boolean,
            length: Int,
            out: Array<Any?>
        ) {
            // CipherState holds the loop index, the current char and the rotation, and is also
            // passed to the second reflective helper.
            val state = CipherState()
            var chars = CharArray(length)
            state.index = 0
            // Nothing in this loop body advances state.index directly; the loop depends on the
            // second helper call to move it forward.
            while (state.index < length) {
                state.current = encoded[state.index]
                // Each char is first shifted by adding offset to the input code, e.g. offset 260
                // and code 65 give code 325.
                chars[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val c = chars[position]
                val transformed: Char
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = CHAR_KEY
                    args[0] = c.code
                    // On a cache miss, the class is loaded through ReflectionCache.loadClass and a
                    // static method taking two ints is looked up, then stored under the same key
                    // for the next char and for later calls.
                    var method: Any? = ReflectionCache.methods[1221436444]
                    if (method == null) {
                        val c1 = (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar()
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val type = ReflectionCache.loadClass(
                            c1,
                            6 - globalActionKeyTimeout.compareTo(0L),
                            elapsedRealtimeNanos.compareTo(0L) + 94
                        ) as Class<*>
                        val b: Byte = 0
                        val b1 = (b - 1).toByte()
                        method = type.getMethod(
                            decodeName(b.toInt(), b1.toShort(), (-b1).toByte().toShort()),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods[1221436444] = method
                    }
                    // A null receiver makes this a static call; its Char result replaces the
                    // shifted char at the same position.
                    transformed = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Reflection wraps exceptions thrown by the target, so the cause is rethrown
                    // when present and callers see the helper's own error.
                    throw e.cause ?: e
                }
                chars[position] = transformed
                try {
                    val args = arrayOf<Any?>(state, state)
                    // This cache key is shared with the reverse stage, so whichever stage resolves
                    // the method first fills the cache for both.
                    var method: Any? = ReflectionCache.methods[-1817233185]
                    if (method == null) {
                        val c1 = ((ViewConfiguration.getFadingEdgeLength() shr 16) + 35622).toChar()
                        val i10 = (ViewConfiguration.getScrollBarSize() shr 8) + 5
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val type = ReflectionCache.loadClass(
                            c1,
                            i10,
                            134 - packedPositionForChild.compareTo(0L)
                        ) as Class<*>
                        val b: Byte = 0
                        val b1 = (b - 1).toByte()
                        method = type.getMethod(
                            decodeName(b.toInt(), b1.toShort(), (b1 + 1).toByte().toShort()),
                            Any::class.java,
                            Any::class.java
                        )
                        ReflectionCache.methods[-1817233185] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // With rotation r the array is rotated left by r, e.g. length 5 and r 2: copy[0..2)
            // moves to the tail and copy[2..5) to the front, so abcde becomes cdeab; r must not
            // exceed length or the copies go out of range.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation)
            }
            if (reverse) {
                // Reversal fills each slot from the opposite end, e.g. abc becomes cba, and again
                // relies on the second helper to advance the index.
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method: Any? = ReflectionCache.methods[-1817233185]
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                (ExpandableListView.getPackedPositionType(0L) + 35622).toChar(),
                                TextUtils.getTrimmedLength("") + 5,
                                135 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                            ) as Class<*>
                            val b: Byte = 0
                            val b1 = (b - 1).toByte()
                            method = type.getMethod(
                                decodeName(b.toInt(), b1.toShort(), (b1 + 1).toByte().toShort()),
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionCache.methods[-1817233185] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = reversed
            }
            // The result comes back through out[0] rather than a return value; the caller casts it
            // to String.
            out[0] = String(chars)
        }

        // Builds a short method name from the key bytes.
        private fun decodeName(i: Int, s: Short, s1: Short): String {
            // count is three times i and the output holds 1 - count bytes, so i must be zero or
            // negative; with i 0, as at each call here, one byte is written and the loop returns
            // on its first pass without reading KEY_BYTES.
            var index = s + 4
            // The first byte depends on s1 alone; each later byte is the previous value minus the
            // next KEY_BYTES entry.
            var value = 119 - s1 * 2
            val count = i * 3
            val source = KEY_BYTES
            val bytes = ByteArray(1 - count)
            val last = 0 - count
            var position = 0
            while (true) {
                bytes[position] = value.toByte()
                // Bytes are masked to the range 0 to 255 before they become chars, so each byte
                // maps to exactly one char.
                if (position == last) {
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                // index starts at s + 4 and is increased before each read, so the first entry read
                // is at s + 5.
                index++
                val b = source[index]
                position++
                value = -b + value
            }
        }
    }
}
