/*
 * Decides whether a driver is shown the vehicle-change submission entry, and also provides a
 * static helper that logs a 64-bit value through a logger reached by reflection.
 * getSubmitChangeControl reads the account first. It returns NOT_DISPLAY when fleet mode is off or
 * the driver already has a fleet; otherwise it hands the driver id to resolveSubmitResult, which
 * loads the personal detail and maps its review status to a display decision. The companion holds
 * key arrays, char keys and two pairs of rolling counters, which the decoding helpers and
 * logCombinedValue read and rewrite as static state shared by every call. logCombinedValue asks
 * the decoders for each class, field and method name before it invokes that member.
 */
package app.driver

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.garterio.global.driver.common.entity.exception.ApiException
import com.garterio.global.driver.common.entity.exception.HttpException
import com.garterio.global.driver.domain.module_personal_center.PersonalDetailInfo
import com.garterio.global.driver.domain.module_personal_center.SubmitChangeControl
import java.lang.reflect.Method
import kotlin.math.sign
import javax.inject.Inject

/**
 * Holds only its three injected collaborators, so each call to getSubmitChangeControl works from
 * freshly fetched account and detail data.
 */
class PersonalDetailSubmitter @Inject constructor(
    private val remoteConfig: CommonConfigStore,
    private val accountSource: DriverAccountService,
    private val repository: VehicleRepository
) {

    /**
     * Success carries the display decision. Failure separates ApiException and HttpException,
     * which give NetworkFailure, from every other failure, including a missing account, which give
     * UnknownFailure.
     */
    sealed class SubmitResult {
        data class Success(val submitChangeControl: SubmitChangeControl) : SubmitResult()
        sealed class Failure : SubmitResult() {
            object NetworkFailure : Failure()
            object UnknownFailure : Failure()
        }
    }

    /**
     * A null account ends the call with UnknownFailure before any config check or repository call
     * is made.
     */
    suspend fun getSubmitChangeControl(): SubmitResult {
        val account = accountSource.getAccountInfo()
            ?: return SubmitResult.Failure.UnknownFailure

        // Only fleet enabled together with fleetId == 0 goes on to the repository; fleet disabled,
        // or any nonzero fleetId, hides the entry at once.
        if (!remoteConfig.isFleetEnabled() || account.fleetId != 0) {
            return SubmitResult.Success(SubmitChangeControl.NOT_DISPLAY)
        }

        return resolveSubmitResult(account.driverId)
    }

    private suspend fun resolveSubmitResult(driverId: Int): SubmitResult {
        // getOrElse yields the detail on success. On failure, the return inside the lambda leaves
        // resolveSubmitResult itself, so the code below always has a loaded detail. For example,
        // an HttpException becomes NetworkFailure and an IllegalStateException becomes
        // UnknownFailure.
        val detail = repository.getPersonalDetail().getOrElse { e ->
            return when (e) {
                is ApiException, is HttpException -> SubmitResult.Failure.NetworkFailure
                else -> SubmitResult.Failure.UnknownFailure
            }
        }

        // For every status except PENDING_REVIEW, a vehicle update with -1 and false is submitted
        // before the decision is returned, even when the result will be NOT_DISPLAY.
        if (detail.status != PersonalDetailInfo.Status.PENDING_REVIEW) {
            repository.submitVehicleUpdate(driverId, -1, false)
        }

        // The when covers all four statuses without an else, so a new enum value will not compile
        // until it gets a branch. The three settled statuses show DISPLAY_ALLOW only when
        // isVehicleChangeEnabled is true: REJECTED with the flag set displays, while APPROVED with
        // it cleared hides.
        return when (detail.status) {
            PersonalDetailInfo.Status.PENDING_REVIEW ->
                SubmitResult.Success(SubmitChangeControl.NOT_DISPLAY)

            PersonalDetailInfo.Status.NO_CHANGE_RECORD,
            PersonalDetailInfo.Status.APPROVED,
            PersonalDetailInfo.Status.REJECTED ->
                if (detail.isVehicleChangeEnabled)
                    SubmitResult.Success(SubmitChangeControl.DISPLAY_ALLOW)
                else
                    SubmitResult.Success(SubmitChangeControl.NOT_DISPLAY)
        }
    }

    companion object {
        /**
         * decodeMethodName steps through these key bytes, starting at index rotation * 4 + 4.
         */
        private val methodNameKey: ByteArray = byteArrayOf()
        private val methodNameKeySeed = 184
        /**
         * Each update of these counters is modulo 128 and reads the other counter, so the two
         * values chain from one update to the next inside decodeString.
         */
        private var cipherCounter: Int = 0
        private var cipherCounterNext: Int = 1
        private val classNameKey: ByteArray = byteArrayOf()
        private val classNameKeySeed = 231
        /**
         * logCombinedValue uses the parity of flowCounter + 99 and of flowCounter + 73 to choose
         * which of two paths runs.
         */
        private var flowCounter: Int = 0
        private var flowCounterNext: Int = 1

        /**
         * Each decodeString round mixes in these keys: C and D in the first half-step, A and B in
         * the second.
         */
        private var charKeyA: Char = '\u14b0'
        private var charKeyB: Char = '\ubf96'
        private var charKeyC: Char = '\ua8bc'
        private var charKeyD: Char = '\ub310'

        // Builds a class name from the class name key bytes.
        private fun decodeClassName(seed: Int, offset: Short, quarterLength: Short, out: Array<Any?>) {
            // The output has quarterLength * 4 + 5 bytes, so quarterLength 1 gives 9. The first
            // byte is the starting keyByte. Each later byte is the previous byte minus the key
            // byte at the advancing keyIndex, minus 2; reads start at offset + 5.
            var keyByte = 111 - seed * 4
            val scaled = quarterLength * 4
            val encoded = classNameKey
            var keyIndex = offset + 4
            val bytes = ByteArray(scaled + 5)
            val lastIndex = scaled + 4
            var byteIndex = -1
            if (encoded == null) {
                keyByte = keyIndex + -keyByte - 2
                byteIndex = -1
            }
            while (true) {
                byteIndex++
                bytes[byteIndex] = keyByte.toByte()
                keyIndex += 1
                if (byteIndex == lastIndex) {
                    // ISO_8859_1 maps each byte to exactly one char, so every byte value reaches
                    // the string unchanged.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                keyByte = keyByte + -encoded[keyIndex] - 2
            }
        }

        // Builds a method name from the method name key bytes.
        private fun decodeMethodName(index: Int, length: Byte, rotation: Int): String {
            // The result has length * 2 + 1 bytes and starts with index * 2 + 113. Each later byte
            // subtracts the next key byte from the running value.
            var keyByte = index * 2 + 113
            val byteCount = length * 2 + 1
            val encoded = methodNameKey
            var keyIndex = rotation * 4 + 4
            val bytes = ByteArray(byteCount)
            var step: Int
            var byteIndex: Int
            if (encoded == null) {
                step = byteCount
                byteIndex = 0
            } else {
                byteIndex = 1
                bytes[0] = keyByte.toByte()
                // This only holds when length is 0, and in that case the single byte is returned
                // without reading any key byte.
                if (byteIndex == byteCount) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                step = encoded[keyIndex].toInt()
            }
            while (true) {
                keyIndex += 1
                keyByte += -step
                bytes[byteIndex++] = keyByte.toByte()
                if (byteIndex == byteCount) break
                step = encoded[keyIndex].toInt()
            }
            return String(bytes, Charsets.ISO_8859_1)
        }

        // Decrypts the chars pairwise in 16 rounds, each step done by a reflectively loaded method.
        private fun decodeString(length: Int, encoded: CharArray, out: Array<Any?>) {
            // The loop reads encoded two chars at a time, so encoded needs an even size, because
            // position + 1 is read.
            val state = DecodeState()
            val decoded = CharArray(encoded.size)
            state.position = 0
            val pair = CharArray(2)

            while (state.position < encoded.size) {
                cipherCounter = (cipherCounterNext + 61) % 128
                pair[0] = encoded[state.position]
                pair[1] = encoded[state.position + 1]
                cipherCounterNext = (cipherCounter + 111) % 128
                // hash starts at 58224 and drops by 40503 after each of the 16 rounds, so round
                // two uses 17721. Int arithmetic lets it go negative in later rounds.
                var hash = 58224
                var round = 0

                while (round < 16) {
                    cipherCounterNext = (cipherCounter + 105) % 128
                    val high = pair[1]
                    val low = pair[0]
                    // The first argument XORs low + hash with (low shl 4) plus a char taken from
                    // charKeyC. The reflected method also gets the high half, low ushr 5 and
                    // charKeyD, and its char result becomes pair[1].
                    val firstArg = (low.code + hash) xor
                        ((low.code shl 4) + (charKeyC.code.toLong() xor 0x317c300682d1ceffL).toInt().toChar().code)
                    val shiftedLow = low.code ushr 5
                    val secondArg = charKeyD
                    val decodedValue = try {
                        val args = arrayOf<Any?>(high.code, firstArg, shiftedLow, secondArg.code)
                        // The method is looked up once and cached under 832784640, so later rounds
                        // and pairs skip class loading. Both half-steps use this key and therefore
                        // share one method.
                        var method = ReflectionCache.cache.get(832784640)
                        if (method == null) {
                            val classKey = (49970 - TextUtils.getTrimmedLength("")).toChar()
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val cipherClass = ReflectionCache.loadClass(
                                classKey,
                                6 - elapsedRealtime.sign,
                                144 - android.os.Process.getGidForName("")
                            ) as Class<*>
                            val nameSeed: Byte = 0
                            method = cipherClass.getMethod(
                                decodeMethodName(nameSeed.toInt(), nameSeed, nameSeed.toInt()),
                                Int::class.java,
                                Int::class.java,
                                Int::class.java,
                                Int::class.java
                            )
                            ReflectionCache.cache.put(832784640, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // InvocationTargetException wraps what the invoked method threw, so
                        // rethrowing its cause brings up that exception; failures with no cause
                        // are rethrown unchanged.
                        throw e.cause ?: e
                    }
                    pair[1] = decodedValue

                    val first = pair[0]
                    // The second half-step mirrors the first, with the halves swapped and keys A
                    // and B. Its input is the pair[1] value just updated, so the two half-steps
                    // must stay in this order.
                    val mainArg = (decodedValue.code + hash) xor
                        ((decodedValue.code shl 4) + (charKeyA.code.toLong() xor 0x317c300682d1ceffL).toInt().toChar().code)
                    val shiftedHigh = decodedValue.code ushr 5
                    val mainKey = charKeyB
                    val decodedValue2 = try {
                        val args = arrayOf<Any?>(first.code, mainArg, shiftedHigh, mainKey.code)
                        var method = ReflectionCache.cache.get(832784640)
                        if (method == null) {
                            val classKey = (49970 - KeyEvent.keyCodeFromString("")).toChar()
                            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                            val cipherClass = ReflectionCache.loadClass(
                                classKey,
                                packedPosition.sign + 6,
                                145 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                            ) as Class<*>
                            val nameSeed: Byte = 0
                            method = cipherClass.getMethod(
                                decodeMethodName(nameSeed.toInt(), nameSeed, nameSeed.toInt()),
                                Int::class.java,
                                Int::class.java,
                                Int::class.java,
                                Int::class.java
                            )
                            ReflectionCache.cache.put(832784640, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = decodedValue2
                    // hash changes only after both half-steps, so both use the same hash within a
                    // round.
                    hash -= 40503
                    round++
                }

                // After 16 rounds, the pair is written back at the same two positions it was read
                // from.
                decoded[state.position] = pair[0]
                decoded[state.position + 1] = pair[1]
                try {
                    val scratch = arrayOf<Any?>(state, state)
                    // Nothing else in this loop changes state.position, so this cached step call,
                    // which gets state twice, has to move it forward or the outer loop never ends.
                    var method = ReflectionCache.cache.get(92351656)
                    if (method == null) {
                        val stepClass = ReflectionCache.loadClass(
                            Color.argb(0, 0, 0, 0).toChar(),
                            TextUtils.lastIndexOf("", '0', 0) + 6,
                            View.MeasureSpec.getMode(0) + 180
                        ) as Class<*>
                        val nameSeed: Byte = 1
                        val nameLength = (nameSeed - 1).toByte()
                        method = stepClass.getMethod(
                            decodeMethodName(nameSeed.toInt(), nameLength, nameLength.toInt()),
                            Any::class.java,
                            Any::class.java
                        )
                        ReflectionCache.cache.put(92351656, method)
                    }
                    (method as Method).invoke(null, *scratch)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // Only the first length chars are kept; a length larger than encoded.size would throw.
            out[0] = String(decoded, 0, length)
        }

        // Logs the value built from both halves through the app logger, all by reflection.
        @JvmStatic
        fun logCombinedValue(low: Long, high: Long) {
            // high fills the upper 32 bits and low is XORed in, so high = 1 and low = 5 give
            // 0x100000005. A negative low is sign-extended and also flips the upper bits.
            val combined = (high shl 32) xor low
            // One key byte supplies the seed, offset and quarter-length passed to decodeClassName.
            val classSeed = classNameKey[6]
            val tag: String = run {
                val decoded = arrayOfNulls<Any>(1)
                decodeClassName(
                    (classSeed + 1).toByte().toInt(),
                    classSeed.toShort(),
                    (classSeed + 1).toByte().toShort(),
                    decoded
                )
                decoded[0] as String
            }
            // The decoded class is loaded and one of its static fields is read. The field's value
            // is not kept.
            val logTagClass = Class.forName(tag)
            val logTagField: String = run {
                val decoded = arrayOfNulls<Any>(1)
                decodeString(Color.argb(0, 0, 0, 0) + 9, CharArray(0), decoded)
                decoded[0] as String
            }
            logTagClass.getField(logTagField).get(null)

            // loggerObj is what a no-argument static method, found by decoded name, returns from
            // the tracking class.
            val loggerObj = try {
                val decoded = arrayOfNulls<Any>(1)
                decodeString(12 - Color.red(0), CharArray(0), decoded)
                Class.forName("com.garterio.lib_common.tracking.AppLoggerGlobalKt")
                    .getMethod(decoded[0] as String)
                    .invoke(null)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            val append: String = run {
                val decoded = arrayOfNulls<Any>(1)
                decodeString(16 - View.resolveSize(0, 0), CharArray(0), decoded)
                decoded[0] as String
            }
            // The builder starts with the decoded prefix. Next, combined is appended through a
            // StringBuilder method that takes a Long and is looked up by decoded name.
            val builder = try {
                StringBuilder::class.java.getDeclaredConstructor(String::class.java).newInstance(append)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // flowCounter is recomputed here, before both parity checks below read it.
            flowCounter = (flowCounterNext + 75) % 128

            try {
                val decoded = arrayOfNulls<Any>(1)
                decodeString(6 - Color.green(0), CharArray(0), decoded)
                StringBuilder::class.java.getMethod(decoded[0] as String, Long::class.java).invoke(builder, combined)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            val tail: String = run {
                val decoded = arrayOfNulls<Any>(1)
                decodeString(17 - (ViewConfiguration.getPressedStateDuration() shr 16), CharArray(0), decoded)
                decoded[0] as String
            }
            // Both branches look up a no-argument StringBuilder method by decoded name; only the
            // decoded length differs between them.
            val methodBranch = flowCounter + 99
            flowCounterNext = methodBranch % 128
            val message = try {
                val method = if (methodBranch % 2 == 0) {
                    val decoded = arrayOfNulls<Any>(1)
                    decodeString(127 ushr View.MeasureSpec.getSize(1), CharArray(0), decoded)
                    StringBuilder::class.java.getMethod(decoded[0] as String)
                } else {
                    val decoded = arrayOfNulls<Any>(1)
                    decodeString(View.MeasureSpec.getSize(0) + 8, CharArray(0), decoded)
                    StringBuilder::class.java.getMethod(decoded[0] as String)
                }
                method.invoke(builder)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // Both paths call a DriverLogger method looked up on loggerObj, passing the decoded
            // tail first and the built message second.
            val logBranch = flowCounter + 73
            flowCounterNext = logBranch % 128
            try {
                if (logBranch % 2 == 0) {
                    val args = arrayOfNulls<Any>(5)
                    args[1] = message
                    args[0] = tail
                    val paramTypes = arrayOfNulls<Class<*>>(3)
                    paramTypes[1] = String::class.java
                    paramTypes[0] = String::class.java
                    DriverLogger::class.java.getMethod("", *paramTypes).invoke(loggerObj, *args)
                } else {
                    DriverLogger::class.java.getMethod("", String::class.java, String::class.java)
                        .invoke(loggerObj, tail, message)
                }
            } catch (e: Throwable) {
                // Any failure in the logging call reaches the caller of logCombinedValue, after
                // the cause is unwrapped.
                throw e.cause ?: e
            }
        }
    }
}
