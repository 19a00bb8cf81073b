/*
 * Handles a bill-reminder push carrying RemindSendBill data, and only for the foreground or
 * background handle types. It builds an intent to the order detail class from Invoke and posts it
 * through NotificationBarManager with the push's title, content and sound. The intent extras hold
 * the bill data under a key produced at run time by decodeString, plus "go_to_send_bill" set to
 * true. The companion's decodeString runs a two-char block routine whose steps are reached by
 * reflection and cached in ReflectionCache, and decodeMethodName builds the reflected method
 * names. The handlerState and decodeState counters are shared companion vars updated on each call
 * with no locking.
 */
package app.driver

import javax.inject.Inject

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Process
import android.text.TextUtils
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.garterio.app_common.R
import com.garterio.app_common.invoke.Invoke
import com.garterio.app_common.push.NotificationBarManager
import com.garterio.common_android.push.IPushHandler
import com.garterio.common_android.push.IPushHandler.HandleType
import com.garterio.common_android.push.data.PushObject
import com.garterio.common_android.push.data.RemindSendBill
import java.lang.reflect.Method
import app.driver.CharCursor as DecryptCursor
import app.driver.ReflectionCache as DecryptRuntime

class RemindSendBillPushHandler @Inject constructor(
    private val context: Context,
) : IPushHandler {
    
    override fun onPushReceived(
        pushObject: PushObject,
        handleType: IPushHandler.HandleType,
        rawData: String
    ) {
        val remainder = 2 % 2
        // Opaque state counters; they carry no meaning for the handler
        val entryState = handlerState + 91
        handlerStateNext = entryState % 128
        val entryParity = entryState % 2
        val data = pushObject.data
        // When data is a RemindSendBill it is used as is; any other type leaves parsedData null,
        // and the handler then does nothing.
        val parsedData = if (data is RemindSendBill) {
            val matchState = handlerStateNext + 101
            handlerState = matchState % 128
            val matchParity = matchState % 2
            data
        } else {
            null
        }
        
        if (parsedData != null && (handleType == HandleType.ForegroundReceived
                    || handleType == HandleType.BackgroundReceived)) {
            val intent = Intent(context, Invoke.getInstance().orderDetailClazz)
            // NEW_TASK lets the activity start from a non-activity context, and CLEAR_TOP finishes
            // any activities above an existing order detail instance.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            val bundle = Bundle()
            // getOffsetAfter on an empty string at offset 0 returns 0, so keyLength is 10, the
            // number of chars decodeString keeps from its output.
            val keyLength = TextUtils.getOffsetAfter("", 0) + 10
            val encodedKey = charArrayOf()
            val decodedKey = arrayOfNulls<Any>(1)
            // decodeString writes its result into slot 0 of decodedKey, which is then cast to
            // String and interned to serve as the bundle key for the bill data.
            decodeString(keyLength, encodedKey, decodedKey)
            bundle.putString((decodedKey[0] as String).intern(), parsedData.billData)
            bundle.putBoolean("go_to_send_bill", true)
            intent.putExtras(bundle)
            NotificationBarManager.getInstance()
                .sendNotification(
                    R.drawable.ic_stat_ic_notification, pushObject.title, pushObject.content, pushObject.sound,
                    true, false, true, intent
                )
            val exitState = handlerStateNext + 89
            handlerState = exitState % 128
            val exitParity = exitState % 2
        }
    }

    companion object {
        /**
         * decodeMethodName reads this table by index, adding each byte to a running value.
         */
        private val nameBytes = byteArrayOf()
        private val nameSeed = 159
        /**
         * Both decode counters move by fixed steps modulo 128 inside decodeString, so their values
         * stay in 0..127.
         */
        private var decodeState = 0
        private var decodeStateNext = 1
        private var handlerState = 0
        private var handlerStateNext = 1
        /**
         * The two mix keys are XORed with a fixed long and cut down to a char before they enter a
         * round. The two shift keys go straight to the reflected round method.
         */
        private val leftMixKey = '\ua3bc'
        private val leftShiftKey = '\u7b12'
        private val rightMixKey = '\ue00b'
        private val rightShiftKey = '\u5b59'

        // Decodes an obfuscated string two chars at a time with a 16-round block cipher;
        // the round function and the cursor step are looked up reflectively
        private fun decodeString(length: Int, input: CharArray, result: Array<Any?>) {
            val remainder = 2 % 2
            // Only the reflected step method moves the cursor; this function sets position to 0
            // and otherwise only reads it.
            val cursor = DecryptCursor()
            val output = CharArray(input.size)
            cursor.position = 0
            val block = CharArray(2)
            // Each pass handles one two-char block, reading input in pairs and writing the result
            // at position and position + 1.
            while (cursor.position < input.size) {
                val blockState = decodeState + 65
                decodeStateNext = blockState % 128
                val blockParity = blockState % 2
                // sum starts at 58224 and drops by 40503 each round, giving 17721 after the first
                // round and -22782 after the second, so it can go negative.
                var sum = 58224
                var round: Int
                if (blockParity == 0) {
                    block[0] = input[cursor.position]
                    block[0] = input[cursor.position shr 1]
                    round = 1
                } else {
                    block[0] = input[cursor.position]
                    block[1] = input[cursor.position + 1]
                    round = 0
                }
                // Each round rewrites the right char from the left, then the left char from the
                // new right.
                while (round < 16) {
                    val roundState = decodeStateNext + 109
                    decodeState = roundState % 128
                    val roundParity = roundState % 2
                    val right = block[1]
                    val left = block[0]
                    // leftMix is the left char plus sum, XORed with the left char shifted left by
                    // 4 plus the derived right mix key.
                    val leftMix = (left.code + sum) xor
                            ((left.code shl 4) + (rightMixKey.code.toLong() xor 0x317c300682d1ceffL).toInt().toChar().code)
                    val leftShift = left.code ushr 5
                    val rightKey = rightShiftKey
                    val newRight = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = rightKey.code
                        args[2] = leftShift
                        args[1] = leftMix
                        args[0] = right.code
                        // The round method is looked up once under cache id 832784640 and then
                        // reused. Both halves share that id, so whichever half runs first fills
                        // the cache.
                        var method = DecryptRuntime.methodCache.get(832784640)
                        if (method == null) {
                            // The owning class comes from ReflectionCache.loadClass, given a char
                            // and two ints computed from framework calls and constants.
                            val owner = DecryptRuntime.loadClass(
                                (Drawable.resolveOpacity(0, 0) + 49970).toChar(),
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 5,
                                145 - Color.green(0)
                            ) as Class<*>
                            val zero: Byte = 0
                            method = owner.getMethod(
                                decodeMethodName(zero.toShort(), zero.toInt(), (zero + 1).toByte()),
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                            )
                            DecryptRuntime.methodCache.put(832784640, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps a target's exception in InvocationTargetException, so
                        // rethrowing the cause passes the original exception to the caller.
                        throw e.cause ?: e
                    }
                    block[1] = newRight
                    val leftBefore = block[0]
                    // The second half mirrors the first. It uses the new right char with sum and
                    // the left mix key, and passes the old left char and leftShiftKey to the same
                    // cached method.
                    val rightMix = (newRight.code + sum) xor
                            ((newRight.code shl 4) + (leftMixKey.code.toLong() xor 0x317c300682d1ceffL).toInt().toChar().code)
                    val rightShift = newRight.code ushr 5
                    val leftKey = leftShiftKey
                    val newLeft = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = leftKey.code
                        args[2] = rightShift
                        args[1] = rightMix
                        args[0] = leftBefore.code
                        var method = DecryptRuntime.methodCache.get(832784640)
                        if (method == null) {
                            val owner = DecryptRuntime.loadClass(
                                (TextUtils.lastIndexOf("", '0', 0, 0) + 49971).toChar(),
                                5 - Color.argb(0, 0, 0, 0),
                                145 - (Process.myTid() shr 22)
                            ) as Class<*>
                            val zero: Byte = 0
                            method = owner.getMethod(
                                decodeMethodName(zero.toShort(), zero.toInt(), (zero + 1).toByte()),
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                            )
                            DecryptRuntime.methodCache.put(832784640, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLeft
                    // sum changes only after both halves have used it, so both halves of a round
                    // share one sum value.
                    sum -= 40503
                    round++
                }
                // The finished pair is stored at the same offset it was read from.
                output[cursor.position] = block[0]
                output[cursor.position + 1] = block[1]
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    // The step method has its own cache id and takes the cursor twice as Any
                    // arguments. If it did not advance the position, the outer loop would not end.
                    var method = DecryptRuntime.methodCache.get(92351656)
                    if (method == null) {
                        val owner = DecryptRuntime.loadClass(
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                            MotionEvent.axisFromString("") + 6,
                            180 - Color.alpha(0)
                        ) as Class<*>
                        val zero: Byte = 0
                        method = owner.getMethod(
                            decodeMethodName(zero.toShort(), zero.toInt(), zero),
                            Any::class.java, Any::class.java
                        )
                        DecryptRuntime.methodCache.put(92351656, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept. If output is shorter than length, the String
            // constructor throws IndexOutOfBoundsException.
            val decoded = String(output, 0, length)
            val endState = decodeStateNext + 89
            decodeState = endState % 128
            val endParity = endState % 2
            // The result is returned through the array slot, not as a return value.
            result[0] = decoded
        }

        private fun decodeMethodName(start: Short, count: Int, seed: Byte): String {
            val source = nameBytes
            // value starts at 115 minus twice the seed, so seed 1 gives 113 and seed 0 gives 115.
            var value = 115 - seed * 2
            var index = 3 - start * 3
            // With count 0, as in every call here, last is 0. The byte array then has one slot,
            // and the loop returns after its first store without reading nameBytes.
            val last = count * 3
            val bytes = ByteArray(last + 1)
            var position: Int
            if (source == null) {
                position = 0
                value = last + value
            } else {
                position = 0
            }
            while (true) {
                index++
                bytes[position] = value.toByte()
                if (position == last) {
                    // Each byte becomes one char with a zero high byte
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                }
                position++
                value += source[index]
            }
        }
    }
}
