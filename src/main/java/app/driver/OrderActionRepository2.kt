/*
 * Sends a driver's answer to an order edit. fetchOrderEdit builds a map body holding the order
 * UUID and "action_type", serializes it with Gson, posts it through respondOrderUpdate and keeps
 * only the returned message. The key for the UUID is not a literal: decodeChars builds it at
 * runtime from a char array and puts it in a one-element out array. Each char is shifted and
 * passed through a method found by reflection, and the cursor is moved on by a second reflective
 * method. Both methods are cached in ReflectionCache.methods under fixed keys, and their names
 * come from buildName.
 */
package app.driver

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.garterio.global.driver.remote.dapi.DapiResponse
import com.google.gson.Gson
import java.lang.reflect.Method
import javax.inject.Inject
import kotlinx.coroutines.withContext

class OrderActionRepository2 @Inject constructor(
    private val coroutineContextProvider: CoroutineContextProvider,
    private val orderApi: DriverOrderApi,
    private val gson: Gson
) : OrderActionRepository {

    /**
     * Runs entirely on the provider's context; any exception from decoding, serialization or the
     * API call propagates to the caller.
     */
    override suspend fun fetchOrderEdit(orderUUID: String, actionType: Int): OrderEditUpdateNotifyDataResponse {
        return withContext(coroutineContextProvider.get()) {
            val body = mutableMapOf<String, Any>()
            val scrollFriction = ViewConfiguration.getScrollFriction()
            // The base is 249 plus the sign of the scroll friction: 250 when it is positive, 249
            // at zero and 248 when it is negative.
            val base = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 249
            // Color.red(0) is 0, so the rotation is 2.
            val rotation = Color.red(0) + 2
            val source = "\u0316\u061e\u060a\u061d\u0617\u0618\u061c\u0600\u061e\u0615".toCharArray()
            // MeasureSpec.getSize(0) is 0, so the length is 10, one per char of the source array.
            val length = 10 - View.MeasureSpec.getSize(0)
            val decoded = arrayOfNulls<Any>(1)
            // With reverse false, only the shift, the transform and the rotation are applied.
            decodeChars(base, rotation, source, false, length, decoded)
            // decodeChars has filled decoded[0] with a String by this point; the key is interned
            // before use.
            body[(decoded[0] as String).intern()] = orderUUID
            body["action_type"] = actionType
            val jsonBody = gson.toJson(body)
            // The body is sent as a JSON string, and the reply is reduced to its msg by
            // toActionResult.
            orderApi.respondOrderUpdate(jsonBody).toActionResult()
        }
    }

    /**
     * Only msg is carried over from the empty-data response.
     */
    private fun DapiResponse.EmptyData.toActionResult(): OrderEditUpdateNotifyDataResponse {
        return OrderEditUpdateNotifyDataResponse(msg = msg)
    }

    /**
     * These fields live in the companion, so every instance shares them; stateC is the key passed
     * with each char to the reflective transform, and bytesA is the table buildName reads.
     */
    companion object {
        private val bytesA = byteArrayOf()
        private val constB = 178
        private var counter10 = 0
        private var counter11 = 1
        private var stateA = 0
        private var stateB = 1
        private var stateC = -1797315683
    }

    // Rebuilds a character sequence: shifts each char by the base, passes it through a
    // reflectively loaded transform, then optionally rotates and reverses the result.
    private fun decodeChars(base: Int, rotation: Int, source: CharArray, reverse: Boolean, length: Int, out: Array<Any?>) {
        // The cursor holds the index, the current char and the shift, and it is handed to the
        // reflective step method.
        val cursor = CharCursor()
        var chars = CharArray(length)
        cursor.index = 0
        // Nothing in this loop body increments cursor.index, so the loop ends only because the
        // step call moves it forward.
        while (cursor.index < length) {
            cursor.current = source[cursor.index]
            // Each char becomes its source code plus the base, cut to 16 bits by toChar.
            chars[cursor.index] = (base + cursor.current.code).toChar()
            val position = cursor.index
            val value = chars[position]
            val key = stateC
            chars[position] = try {
                // The transform is looked up once, stored under a fixed key, and reused on every
                // later char and every later call.
                var method = ReflectionCache.methods[1221436444]
                if (method == null) {
                    val owner = ReflectionCache.findClass(
                        (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                        5 - (Process.myTid() shr 22),
                        (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 95
                    ) as Class<*>
                    val zero: Byte = 0
                    val same = zero
                    method = owner.getMethod(
                        buildName(zero.toShort(), same, same.toInt()),
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ReflectionCache.methods[1221436444] = method
                }
                (method as Method).invoke(null, value.code, key) as Char
            } catch (e: Throwable) {
                // Reflection wraps the callee's exception in InvocationTargetException; rethrowing
                // its cause lets the original exception escape.
                throw e.cause ?: e
            }
            // reflective step call; the loop relies on it to move the cursor on
            try {
                // The reverse loop uses the same cache key, so whichever lookup runs first fills
                // the entry for the other.
                var method = ReflectionCache.methods[-1817233185]
                if (method == null) {
                    val owner = ReflectionCache.findClass(
                        (TextUtils.getOffsetBefore("", 0) + 35622).toChar(),
                        5 - (ViewConfiguration.getTapTimeout() shr 16),
                        -16777081 - Color.rgb(0, 0, 0)
                    ) as Class<*>
                    val zero: Byte = 0
                    val one = (zero + 1).toByte()
                    method = owner.getMethod(buildName(zero.toShort(), one, one - 1), Any::class.java, Any::class.java)
                    ReflectionCache.methods[-1817233185] = method
                }
                (method as Method).invoke(null, cursor, cursor)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // A left rotation by shift: with length 10 and shift 2, chars 2..9 move to positions 0..7
        // and chars 0..1 to 8..9; a shift greater than length makes arraycopy throw.
        if (rotation > 0) {
            cursor.shift = rotation
            val copy = CharArray(length)
            System.arraycopy(chars, 0, copy, 0, length)
            System.arraycopy(copy, 0, chars, length - cursor.shift, cursor.shift)
            System.arraycopy(copy, cursor.shift, chars, 0, length - cursor.shift)
        }
        // reversed[i] takes chars[length - 1 - i]; here too only the step call moves the index on.
        if (reverse) {
            val reversed = CharArray(length)
            cursor.index = 0
            counter11 = (counter10 + 113) % 128
            while (cursor.index < length) {
                counter11 = (counter10 + 125) % 128
                reversed[cursor.index] = chars[length - cursor.index - 1]
                try {
                    var method = ReflectionCache.methods[-1817233185]
                    if (method == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val owner = ReflectionCache.findClass(
                            (35621 - ImageFormat.getBitsPerPixel(0)).toChar(),
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 5,
                            136 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
                        ) as Class<*>
                        val zero: Byte = 0
                        val one = (zero + 1).toByte()
                        method = owner.getMethod(buildName(zero.toShort(), one, one - 1), Any::class.java, Any::class.java)
                        ReflectionCache.methods[-1817233185] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            chars = reversed
        }
        // The function returns nothing, so the result goes back through out[0].
        out[0] = String(chars)
    }

    // Builds a reflective member name from the byte table.
    private fun buildName(first: Short, second: Byte, third: Int): String {
        // The index starts at 3 - 2 * first and the first byte is 2 * second + 117; each later
        // byte is the previous one minus the next table entry, and the index is moved on before it
        // is read.
        var index = 3 - first * 2
        var value = second * 2 + 117
        val table = bytesA
        // The result has third * 4 + 1 chars, so with third 0 it is one char and the table is
        // never read.
        val last = third * 4
        val bytes = ByteArray(last + 1)
        var position = 0
        while (true) {
            index++
            bytes[position] = value.toByte()
            val next = position + 1
            if (position == last) {
                // Each byte is read as unsigned, giving chars in the range 0..255.
                return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
            }
            value += -table[index]
            position = next
        }
    }

}
