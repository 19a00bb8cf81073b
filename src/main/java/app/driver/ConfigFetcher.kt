/*
 * Looks up the COD-taking status for an order and maps the result into a CodTakingResponse,
 * returning any error as Result.failure. The lookup key is built at runtime by decodeString, a
 * 16-round block routine whose per-round step and cursor advance are static methods found by
 * reflection. decodeName supplies those method names from a byte table. ReflectionCache keeps the
 * found methods so later calls skip the lookup.
 */
package app.driver

import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import java.lang.reflect.Method
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.Result
import kotlin.math.sign
import org.json.JSONObject
import app.driver.ReflectionCache

@Singleton
class ConfigFetcher @Inject constructor(
    private val configSource: LookupService,
) : CodTakingStatusSource {
    override suspend fun fetchCodTakingStatus(args: OrderRestrictionArgs): Result<CodTakingResponse?> {
        return try {
            // The length is the sign of the global action key timeout plus 9, so it is 8, 9 or 10;
            // a positive timeout gives 1 + 9 = 10.
            val jsonKey = decodeString(ViewConfiguration.getGlobalActionKeyTimeout().sign + 9, charArrayOf()).intern()
            // The query is a one-field JSON object mapping the decoded key to the order UUID, sent
            // as text.
            val expression = JSONObject().put(jsonKey, args.orderUuid).toString()
            // A null lookup becomes success(null), not a failure.
            Result.success(configSource.lookup(expression)?.toLaunchConfig())
        } catch (throwable: Throwable) {
            // Every Throwable thrown above, including errors raised while decoding the key, is
            // returned here instead of being thrown.
            Result.failure(throwable)
        }
    }

    companion object {
        // Keys and name table of the runtime string decoder.
        private val nameTable = byteArrayOf()
        private val lowMixKey = '\ue27b'
        private val lowRoundKey = '\u16c3'
        private val highMixKey = '\uf542'
        private val highRoundKey = '\ub8f8'
        /**
         * XOR with a mix key, then toInt().toChar(), keeps only the low 16 bits of the result.
         */
        private const val MIX_MASK = 0x317c300682d1ceffL

        /**
         * Decodes [encoded] two chars at a time over 16 rounds each and keeps the first [length] chars.
         */
        private fun decodeString(length: Int, encoded: CharArray): String {
            val cursor = CipherCursor()
            val decoded = CharArray(encoded.size)
            cursor.index = 0
            val block = CharArray(2)
            // Chars are read in pairs, so encoded must have an even size, or index + 1 runs past
            // the end.
            while (cursor.index < encoded.size) {
                block[0] = encoded[cursor.index]
                block[1] = encoded[cursor.index + 1]
                // sum starts at 58224 and drops by 40503 each round, reaching 58224 − 16 × 40503 =
                // −589824 after the last round, which stays within Int range.
                var sum = 58224
                for (round in 0 until 16) {
                    val high = block[1]
                    val low = block[0]
                    // Each round first updates the high half from the low half and the round sum,
                    // then updates the low half from the new high half.
                    val mixedLow = (low.code + sum) xor
                        ((low.code shl 4) + (highMixKey.code.toLong() xor MIX_MASK).toInt().toChar().code)
                    val newHigh: Char = try {
                        // The looked-up Method is cached under a fixed key. Both half-steps share
                        // that key, so after the first lookup the other reuses it.
                        var method: Any? = ReflectionCache.methodCache.get(832784640)
                        if (method == null) {
                            val cipherClass = ReflectionCache.loadClass(
                                (KeyEvent.getModifierMetaStateMask().toByte() + 49971).toChar(),
                                KeyEvent.normalizeMetaState(0) + 5,
                                TextUtils.lastIndexOf("", '0', 0, 0) + 146
                            ) as Class<*>
                            method = cipherClass.getMethod(
                                decodeName(0, 0, 0),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methodCache.put(832784640, method)
                        }
                        (method as Method).invoke(null, high.code, mixedLow, low.code ushr 5, highRoundKey.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps errors in InvocationTargetException; rethrowing the
                        // cause surfaces the original error.
                        throw e.cause ?: e
                    }
                    block[1] = newHigh
                    val currentLow = block[0]
                    val mixedHigh = (newHigh.code + sum) xor
                        ((newHigh.code shl 4) + (lowMixKey.code.toLong() xor MIX_MASK).toInt().toChar().code)
                    val newLow: Char = try {
                        var method: Any? = ReflectionCache.methodCache.get(832784640)
                        if (method == null) {
                            val cipherClass = ReflectionCache.loadClass(
                                ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 49970).toChar(),
                                5 - (Process.myTid() shr 22),
                                TextUtils.indexOf("", '0') + 146
                            ) as Class<*>
                            method = cipherClass.getMethod(
                                decodeName(0, 0, 0),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methodCache.put(832784640, method)
                        }
                        (method as Method).invoke(null, currentLow.code, mixedHigh, newHigh.code ushr 5, lowRoundKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLow
                    sum -= 40503
                }
                // The two decoded chars go back to the same positions they were read from.
                decoded[cursor.index] = block[0]
                decoded[cursor.index + 1] = block[1]
                // Nothing else in the loop changes cursor.index, so the loop ends only if this
                // reflected call advances it.
                try {
                    var method: Any? = ReflectionCache.methodCache.get(92351656)
                    if (method == null) {
                        val cipherClass = ReflectionCache.loadClass(
                            (SystemClock.elapsedRealtimeNanos().sign - 1).toChar(),
                            5 - (Process.myTid() shr 22),
                            180 - (ViewConfiguration.getLongPressTimeout() shr 16)
                        ) as Class<*>
                        method = cipherClass.getMethod(decodeName(1, 0, 0), Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(92351656, method)
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // length must not exceed encoded.size, or String throws.
            return String(decoded, 0, length)
        }

        /**
         * Builds a reflective method name from [nameTable].
         */
        private fun decodeName(first: Byte, second: Short, third: Int): String {
            // With third 0 the table is read from index 4; each step of third moves the start 3
            // entries on.
            var offset = third * 3 + 4
            val span = second * 3
            var value = first * 2 + 113
            val table = nameTable
            // The array has 1 − 3 × second bytes, so any second above 0 gives a negative size and
            // throws. With (0, 0, 0) the size is 1, no table entry is read, and the loop is
            // skipped.
            val out = ByteArray(1 - span)
            val last = 0 - span
            var pos = 0
            out[pos] = value.toByte()
            // Each further byte is the previous value minus the next table entry, truncated to a
            // byte.
            while (pos != last) {
                pos++
                value += -table[offset]
                offset++
                out[pos] = value.toByte()
            }
            return String(out, Charsets.ISO_8859_1)
        }
    }
}
