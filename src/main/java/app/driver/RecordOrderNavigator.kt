/*
 * Opens the record order detail screen through ARouter and passes the order number under an extra
 * key that is computed at run time rather than written as a literal. navigateToRecordOrder builds
 * the postcard, derives the decoder's parameters from clock and view configuration values, and
 * calls decodeString, which writes the key into a one-element array. decodeString maps each char
 * through a method found by reflection and kept in ReflectionCache.methodCache, then may rotate or
 * reverse the chars. methodName builds those method names from a byte table, and both methods
 * update the companion's shared counters.
 */
package app.driver

import javax.inject.Inject

import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

import java.lang.reflect.Method

class RecordOrderNavigator @Inject constructor() {

    companion object {
        private val NAME_BYTES = byteArrayOf()
        private const val SEED = 211
        /**
         * The tick and tock pairs are only assigned from each other modulo 128, so they stay
         * within 0..127 and do not feed into the decoded string.
         */
        private var decodeTick = 0
        private var decodeTock = 1
        private var navigateTick = 0
        private var navigateTock = 1
        private var charKey = -1797315650

        // Builds a string from the given chars: shifts each char, mixes it through a
        // reflectively loaded helper, then optionally rotates and reverses the result.
        private fun decodeString(
            offset: Int,
            rotation: Int,
            source: CharArray,
            reverse: Boolean,
            length: Int,
            out: Array<Any?>
        ) {
            // The cursor carries the loop index, the current char and the rotation shift, and it
            // is handed to the reflected helper on every pass.
            val cursor = CharCursor()
            var chars = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                cursor.current = source[cursor.index]
                chars[cursor.index] = (offset + cursor.current.code).toChar()
                val position = cursor.index
                val mixed = chars[position]
                val key = charKey
                val charValue: Char
                try {
                    // The resolved Method is cached under this integer key, so the class load and
                    // lookup run only on the first call; later calls reuse the same Method.
                    var method = ReflectionCache.methodCache[1221436444]
                    if (method == null) {
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val type = ReflectionCache.loadClass(
                            (1 - globalActionKeyTimeout.compareTo(0L)).toChar(),
                            (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 5,
                            95 - (ViewConfiguration.getTouchSlop() shr 8)
                        ) as Class<*>
                        val zero: Byte = 0
                        method = type.getMethod(
                            methodName(zero, zero.toShort(), zero.toShort()),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methodCache[1221436444] = method
                    }
                    charValue = (method as Method).invoke(null, mixed.code, key) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException, so rethrowing the cause surfaces the helper's own
                    // exception.
                    throw e.cause ?: e
                }
                chars[position] = charValue
                try {
                    // The loop has no increment of its own and ends only if this reflected call,
                    // given the cursor twice, moves cursor.index forward.
                    var method = ReflectionCache.methodCache[-1817233185]
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            (35622 - Gravity.getAbsoluteGravity(0, 0)).toChar(),
                            View.getDefaultSize(0, 0) + 5,
                            Drawable.resolveOpacity(0, 0) + 135
                        ) as Class<*>
                        val zero: Byte = 0
                        val one = (zero + 1).toByte()
                        method = type.getMethod(
                            methodName(zero, one.toShort(), (one - 1).toShort()),
                            Any::class.java,
                            Any::class.java
                        )
                        // This key is shared with the reverse loop below, so whichever block
                        // resolves the method first supplies it to the other.
                        ReflectionCache.methodCache[-1817233185] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The shift must not exceed length. Example with length 4, shift 1 on "abcd": the
            // first copy puts 'a' at index 3, the second puts "bcd" at 0..2, giving "bcda", a left
            // rotation.
            if (rotation > 0) {
                cursor.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - cursor.shift, cursor.shift)
                System.arraycopy(copy, cursor.shift, chars, 0, length - cursor.shift)
                val tick = decodeTick + 23
                decodeTock = tick % 128
            }
            if (reverse) {
                val tick = decodeTick + 35
                decodeTock = tick % 128
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    // Index i takes the char at length-1-i, so for length 4 position 0 reads from
                    // 3.
                    reversed[cursor.index] = chars[length - cursor.index - 1]
                    try {
                        var method = ReflectionCache.methodCache[-1817233185]
                        if (method == null) {
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val type = ReflectionCache.loadClass(
                                (35623 - elapsedRealtimeNanos.compareTo(0L)).toChar(),
                                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 5,
                                View.resolveSizeAndState(0, 0, 0) + 135
                            ) as Class<*>
                            val zero: Byte = 0
                            val one = (zero + 1).toByte()
                            method = type.getMethod(
                                methodName(zero, one.toShort(), (one - 1).toShort()),
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionCache.methodCache[-1817233185] = method
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                val tock = decodeTock + 125
                decodeTick = tock % 128
                chars = reversed
            }
            // Callers read the result from out[0]; the array form lets this private helper return
            // through a parameter.
            out[0] = String(chars)
        }

        private fun methodName(seed: Byte, start: Short, count: Short): String {
            // The output has count*2+1 bytes: the first is start*2+117, and each later byte adds
            // the next table entry, read from position seed*4+4 onward.
            var value = start * 2 + 117
            val last = count * 2
            var position = seed * 4 + 4
            val table: ByteArray? = NAME_BYTES
            val result = ByteArray(last + 1)
            var index = 0
            if (table == null) {
                position++
                value = last + value
            }
            while (true) {
                result[index] = value.toByte()
                // When count is 0, last is 0, so a single byte is returned before the table is
                // read at all.
                if (index == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                index++
                val step = table!![position]
                position++
                value += step
            }
        }
    }

    fun navigateToRecordOrder(orderSn: String) {
        val tick = navigateTick + 55
        navigateTock = tick % 128
        // The route path is fixed; withString and navigation below attach the extra and start the
        // screen.
        val postcard: Postcard = ARouter.getInstance().build("/record/RecordOrderDetailActivityNew")
        val threadTime = SystemClock.currentThreadTimeMillis()
        // currentThreadTimeMillis is never negative, so compareTo(-1L) returns 1 and the offset is
        // 279.
        val offset = threadTime.compareTo(-1L) + 278
        // For any scroll bar fade duration below 65536 the shift yields 0, so the rotation is 1.
        val rotation = 1 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
        val source = charArrayOf()
        // Uptime is positive once the device is running, so compareTo returns 1 and the length is
        // 10.
        val length = 11 - SystemClock.uptimeMillis().compareTo(0L)
        val out = arrayOfNulls<Any>(1)
        decodeString(offset, rotation, source, false, length, out)
        // The decoded key is interned before use, and the order number is passed as its value.
        postcard.withString((out[0] as String).intern(), orderSn).navigation()
        val tock = navigateTick + 109
        navigateTock = tock % 128
        if (tock % 2 == 0) {
            6 / 0
        }
    }

}
