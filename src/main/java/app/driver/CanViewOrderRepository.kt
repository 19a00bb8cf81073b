/*
 * Asks the order backend whether the driver may view one order's details and returns only the
 * blocking reason payload from the reply. The JSON key under which the order number is sent is not
 * written as a literal; decode rebuilds it at call time. decode turns each character through a
 * method looked up by reflection, lets a second reflective method advance its CipherState, and may
 * then rotate and reverse the characters. Reflective lookups are cached in ReflectionCache.methods
 * by integer key, so each class and method is resolved once and reused. The companion counters are
 * shared by every call.
 */
package app.driver

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.text.TextUtils
import android.view.ViewConfiguration
import java.lang.reflect.Method
import javax.inject.Inject

class CanViewOrderRepository @Inject constructor(
    private val api: DriverOrderApi,
) : CanViewOrderDataSource {
    /**
     * Builds a one-entry JSON args string, calls checkCanViewOrderDetail, and wraps the reply's
     * blocking reason, which is null when the reply carries no data.
     */
    override suspend fun fetchCanViewOrder(strOrderNo: String): CanViewOrderDataResponse {
        val builder = ArgsJsonBuilder()
        // The sign of this timeout selects the decode offset: negative gives 250, zero gives 251,
        // positive gives 252.
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val decoded = arrayOfNulls<Any>(1)
        // The length argument is the touch slop shifted right by 8 plus 10, so any slop below 256
        // (for example 16, since 16 shr 8 = 0) gives a length of 10.
        decode(
            (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 251,
            8 - TextUtils.lastIndexOf("", '0', 0),
            charArrayOf(),
            true,
            (ViewConfiguration.getTouchSlop() shr 8) + 10,
            decoded
        )
        // The decoded key is interned before use. The order number is stored under it as the only
        // argument.
        builder.put((decoded[0] as String).intern(), strOrderNo)
        val args = builder.build().toString()
        // The backend receives every argument as one stringified JSON value, not as separate query
        // fields.
        val cMd = api.checkCanViewOrderDetail(args)

        return CanViewOrderDataResponse(cMd.data?.blockingReasonPayload)
    }

    companion object {
        /**
         * seed and nameBytes are fixed. decodeCounter and decodeState change on every decode call
         * and are shared by every caller of this companion.
         */
        private val seed = 154
        private val nameBytes = byteArrayOf()
        private var decodeCounter = 0
        private var decodeState = 1
        /**
         * Passed as the second argument to the per-character reflective transform, together with
         * each character's code.
         */
        private var cipherKey = -1797315709

        /**
         * Decodes an encoded string and stores it in out[0]; the per-character
         * transform and the index step are looked up reflectively.
         */
        private fun decode(
            offset: Int,
            rotation: Int,
            chars: CharArray,
            reverse: Boolean,
            length: Int,
            out: Array<Any?>
        ) {
            // CipherState holds the loop index, the current character and the rotation shift, so
            // the reflective helpers can read and update it.
            val state = CipherState()
            var result = CharArray(length)
            state.index = 0
            // The loop body never increments state.index itself. Progress depends on the second
            // reflective call, which receives the state object twice.
            while (state.index < length) {
                state.current = chars[state.index]
                // Each character first gets the offset added to its code. The reflective transform
                // then replaces it.
                result[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val original = result[position]
                val key = cipherKey
                val mixed = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = key
                    args[0] = original.code
                    // The lookup happens only on a cache miss. After the method is stored under
                    // this key, later characters and later calls skip class loading and getMethod.
                    var method = ReflectionCache.methods[1221436444]
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                            5 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            (ViewConfiguration.getScrollBarSize() shr 8) + 95
                        ) as Class<*>
                        val start: Byte = -1
                        val zero = (start + 1).toByte()
                        method = type.getMethod(
                            methodName(start.toShort(), zero.toInt(), (zero + 1).toByte().toInt()),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods[1221436444] = method
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Reflection wraps failures, so the underlying cause is rethrown when present
                    // and callers see the real exception rather than the wrapper.
                    throw e.cause ?: e
                }
                result[position] = mixed
                // The second reflective step is called with the same state as both arguments. It
                // is the step that moves state.index forward.
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = ReflectionCache.methods[-1817233185]
                    if (method == null) {
                        val high = ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 35622).toChar()
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        val type = ReflectionCache.loadClass(
                            high,
                            6 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                            TextUtils.indexOf("", "", 0, 0) + 135
                        ) as Class<*>
                        val start: Byte = -1
                        val zero = (start + 1).toByte()
                        method = type.getMethod(
                            methodName(start.toShort(), zero.toInt(), zero.toInt()),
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
            // A positive rotation rotates the characters left by that many places. For example,
            // length 5 "abcde" with shift 2 becomes "cdeab". This requires the shift to be no
            // greater than length.
            if (rotation > 0) {
                val step = decodeState + 43
                decodeCounter = step % 128
                state.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                // The first shift characters of the copy are moved to the tail, and the rest are
                // moved to the front.
                System.arraycopy(copy, 0, result, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, result, 0, length - state.shift)
            }
            // Reversal writes result back to front into a new array. The index again advances only
            // through the reflective state step.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    val step = decodeState + 85
                    decodeCounter = step % 128
                    // For index 0 this takes the last character, and for index length - 1 it takes
                    // the first.
                    reversed[state.index] = result[length - state.index - 1]
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = ReflectionCache.methods[-1817233185]
                        if (method == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            val type = ReflectionCache.loadClass(
                                (35622 - (if (minVolume > 0.0F) 1 else if (minVolume == 0.0F) 0 else -1)).toChar(),
                                5 - Drawable.resolveOpacity(0, 0),
                                Color.green(0) + 135
                            ) as Class<*>
                            val start: Byte = -1
                            val zero = (start + 1).toByte()
                            method = type.getMethod(
                                methodName(start.toShort(), zero.toInt(), zero.toInt()),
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
                // The reversed array replaces result, so the string built below uses the reversed
                // order.
                result = reversed
            }
            val text = String(result)
            // Both counters wrap modulo 128. The parity of step picks one of two branches, and
            // both store the same text in out[0].
            val step = decodeCounter + 125
            decodeState = step % 128
            if (step % 2 == 0) {
                92 / 0
                out[0] = text
                return
            }
            out[0] = text
        }

        /** Builds a reflective method name from [nameBytes]. */
        private fun methodName(start: Short, width: Int, shift: Int): String {
            // With width 0, span is 0, the output holds one byte, and last is 0.
            val span = width * 4
            val source = nameBytes
            var index = start + 4
            // The first byte is 119 minus twice shift. The two call sites in this file differ only
            // in shift, 1 for the transform and 0 for the state step.
            var value = 119 - shift * 2
            val out = ByteArray(1 - span)
            val last = 0 - span
            var position: Int
            if (source == null) {
                position = 0
                value = index + value
            } else {
                position = 0
            }
            // The loop writes a byte before it checks for the end. With width 0 it returns after
            // the first byte and never reads nameBytes, so an empty table is enough here.
            while (true) {
                index++
                out[position] = value.toByte()
                if (position == last) {
                    // The bytes are read as ISO-8859-1, so each byte maps to exactly one
                    // character.
                    return String(out, Charsets.ISO_8859_1)
                }
                position++
                value += source[index]
            }
        }
    }

}
