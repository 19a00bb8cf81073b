/*
 * Wraps one AFg1mSDK.e call in a function object and, in its companion, runs a static routine that
 * checks hex digests against hashes of entries reached through reflective calls that start from a
 * Context. An AFLogger$3 instance stores seven values when it is built and hands them, unchanged,
 * to the SDK object passed to invoke. OOoO parses each digest into a LongBuffer and first sends
 * the 64-digit ones to a reflected batch method. It then hashes each entry and compares the hash
 * with each digest. Most exits return a three-slot array of one-element IntArrays holding seed, a
 * status derived from seed, and an Int from a reflected (token, n, value) method. The string
 * helpers b, c, $$e and a either return their result or write it into out[0]; lookups share
 * ReflectionCache.methods, and most methods advance the companion counters modulo 128.
 */
package com.appsflyer

import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.appsflyer.internal.AFg1hSDK
import com.appsflyer.internal.AFg1mSDK
import app.driver.CipherState
import app.driver.IndexHolder
import app.driver.ReflectionCache
import java.lang.reflect.Method
import java.math.BigInteger
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.LongBuffer
import java.util.Locale
import kotlin.jvm.internal.Lambda

/**
 * Holds the arguments of one logging call and replays them later. The constructor captures an
 * AFg1hSDK, a String, an optional Throwable and four Booleans, and each invocation passes them to
 * the AFg1mSDK it receives, unchanged and in the same order. Extending Lambda with arity 1 and
 * implementing Function1 lets the object go to code that expects a plain (AFg1mSDK) -> Unit
 * function.
 */
class `AFLogger$3` internal constructor(
    private val `$$AFKeystoreWrapper`: AFg1hSDK,
    private val `$$AFInAppEventType`: String,
    private val `$$values`: Throwable?,
    private val `$$valueOf`: Boolean,
    private val `$$AFInAppEventParameterName`: Boolean,
    private val `$$AFLogger`: Boolean,
    private val `$$unregisterClient`: Boolean,
) : Lambda<Unit>(1), Function1<AFg1mSDK, Unit> {

    /**
     * Implements Function1: a call such as fn(sdk) arrives here, advances the $OoOO/$OOoO counters
     * and forwards sdk to AFKeystoreWrapper. It returns Unit, so callers get nothing back, and any
     * exception thrown by sdk.e leaves invoke unchanged.
     */
    override fun invoke(p1: AFg1mSDK) {
        // Adds 83 to $OoOO and stores the result modulo 128 in $OOoO, so for nonnegative counters
        // the stored value stays in 0..127. With $OoOO = 1 the step is 84, $OOoO becomes 84 and
        // the parity is 0.
        val step = `$OoOO` + 83
        `$OOoO` = step % 128
        val parity = step % 2
        // The forwarding call comes before the parity test, so the SDK receives the captured
        // values whichever branch follows.
        AFKeystoreWrapper(p1)
        if (parity != 0) {
            93 / 0
        }
    }

    /**
     * Does the real work of invoke and can also be called directly; it passes the seven captured
     * fields to sdk.e. The arguments are positional and four Booleans sit next to each other at
     * the end, so reordering the constructor parameters or this call swaps flags silently instead
     * of failing to compile.
     */
    fun AFKeystoreWrapper(sdk: AFg1mSDK) {
        // Reads $OoOO and writes $OOoO modulo 128; step itself is used for nothing else here, and
        // only the stored counter changes.
        val step = `$OoOO` + 23
        `$OOoO` = step % 128
        sdk.e(
            `$$AFKeystoreWrapper`,
            `$$AFInAppEventType`,
            `$$values`,
            `$$valueOf`,
            `$$AFInAppEventParameterName`,
            `$$AFLogger`,
            `$$unregisterClient`
        )
        // After the call the direction reverses: $OOoO plus 65 goes back into $OoOO modulo 128, so
        // each pass through this method moves both counters. With $OOoO = 84 the sum is 149 and
        // $OoOO becomes 21.
        val next = `$OOoO` + 65
        `$OoOO` = next % 128
        if (next % 2 == 0) {
            60 / 0
        }
    }

    /**
     * Static state and helpers shared by every AFLogger$3 instance and by callers of OOoO: byte
     * tables read by $$e and a, a char source and a Long seed for b, a char map and a key for c,
     * and two counter pairs. Because these are companion properties, every caller reads and writes
     * the same counter values.
     */
    companion object {
        /**
         * Delta table read by $$e. Each byte taken from it is added to the running value that
         * forms the next output byte.
         */
        private val `$$c` = byteArrayOf()
        private val `$$d` = 122
        /**
         * $10 and $11 form the counter pair that b and c advance. Each update stores a sum,
         * reduced modulo 128, into one of the two.
         */
        private var `$10` = 0
        private var `$11` = 1
        /**
         * Delta table read by a. Its element at index 4 supplies the arguments from which OOoO
         * builds the names of its reflected (Int, Int, Int) method and of its batch method.
         */
        private val `$$a` = byteArrayOf()
        private val `$$b` = 164
        /**
         * $OOoO and $OoOO form the counter pair that invoke, AFKeystoreWrapper and OOoO advance.
         * Each of these methods reads one of the pair and writes a modulo-128 sum into the other.
         */
        private var `$OOoO` = 0
        private var `$OoOO` = 1
        /**
         * Source characters for b. Output position i of a call starting at offset reads
         * OOoo[offset + i], so offset plus length must stay within this array.
         */
        private var OOoo = charArrayOf()
        /**
         * Long seed passed to the second reflected transform in b for every character, together
         * with the position and the key char; changing it changes every string b produces.
         */
        private var OOO0 = 2091051389792196970L
        /**
         * Char map for c. c maps each entry through a reflected (Int) -> Char method into a fresh
         * array and does its lookups there, so this field itself is never changed.
         */
        private var OOOO: CharArray? = charArrayOf()
        /**
         * Key char for c. Its code goes through the same reflected mapping as the char map, and
         * the mapped char's code becomes the table width used in every row and column computation.
         */
        private var OOOo = '\u99d9'

        /**
         * Builds a String of length characters and stores it in out[0]. The first loop turns each
         * source char into a Long through two cached reflected calls, with the position kept in an
         * IndexHolder. The second loop narrows each Long to a Char. A length of 0 skips both loops
         * and yields an empty String.
         */
        private fun b(key: Char, length: Int, offset: Int, out: Array<Any?>) {
            // The position lives in an object rather than a local Int so that the reflected
            // advance call, which receives the holder, can change it. Neither loop increments
            // holder.index itself; both rely on that call to move forward.
            val holder = IndexHolder()
            // One Long per output character, filled by position in the first loop and read in the
            // same order by the second.
            val values = LongArray(length)
            holder.index = 0
            while (holder.index < length) {
                // Adds 39 to $11 and keeps the result modulo 128 in $10. The parity of step
                // chooses between two copies of the per-character work.
                val step = `$11` + 39
                `$10` = step % 128
                if (step % 2 != 0) {
                    val position = holder.index
                    val source = OOoo[offset / holder.index]
                    val mixed = try {
                        val args = arrayOf<Any?>(source.code)
                        var method = ReflectionCache.methods.get(-67548756)
                        if (method == null) {
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            method = (ReflectionCache.loadClass(
                                (6576 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)).toChar(),
                                (ViewConfiguration.getJumpTapTimeout() shr 16) + 5,
                                (ViewConfiguration.getPressedStateDuration() shr 16) + 30
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(-67548756, method)
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val indexValue = holder.index.toLong()
                    val seed = OOO0
                    val decoded = try {
                        val args = arrayOf<Any?>(mixed, indexValue, seed, key.code)
                        var method = ReflectionCache.methods.get(374547079)
                        if (method == null) {
                            val slop = (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            method = (ReflectionCache.loadClass(
                                slop,
                                6 - threadTime.compareTo(-1L),
                                TextUtils.lastIndexOf("", '0') + 46
                            ) as Class<*>).getMethod(
                                "",
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methods.put(374547079, method)
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    values[position] = decoded
                    try {
                        val args = arrayOf<Any?>(holder, holder)
                        var method = ReflectionCache.methods.get(-1258911107)
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                ((ViewConfiguration.getFadingEdgeLength() shr 16) + 27911).toChar(),
                                (ViewConfiguration.getJumpTapTimeout() shr 16) + 5,
                                49 - MotionEvent.axisFromString("")
                            ) as Class<*>
                            val zero: Byte = 0
                            method = type.getMethod(
                                `$$e`(zero.toInt(), zero.toInt(), (zero + 1).toByte()),
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionCache.methods.put(-1258911107, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    continue
                }
                // Main per-character path. The source char sits at offset plus the current
                // position, so with offset 3 the third output character (position 2) reads
                // OOoo[5].
                val position = holder.index
                val source = OOoo[offset + holder.index]
                // First transform: the char's code goes to a static (Int) -> Long method fetched
                // from ReflectionCache.methods under its integer key. After the first successful
                // lookup, later calls reuse the stored Method.
                val mixed = try {
                    val args = arrayOf<Any?>(source.code)
                    var method = ReflectionCache.methods.get(-67548756)
                    if (method == null) {
                        // On a cache miss, the class comes from ReflectionCache.loadClass with a
                        // char and two ints computed from platform calls. The Method is then
                        // stored under the same key used for the lookup; the two uses of the key
                        // must stay identical or the cache never hits.
                        method = (ReflectionCache.loadClass(
                            (6575 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                            4 - TextUtils.indexOf("", '0', 0, 0),
                            TextUtils.lastIndexOf("", '0', 0, 0) + 31
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(-67548756, method)
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps an exception thrown by the target in
                    // InvocationTargetException. Rethrowing its cause hands the caller the
                    // original exception, or the Throwable itself when it has no cause.
                    throw e.cause ?: e
                }
                // The position is widened to Long because the second transform takes three Longs
                // and an Int. The position, the seed OOO0 and the key char's code therefore all
                // take part in each result.
                val indexValue = holder.index.toLong()
                val seed = OOO0
                val decoded = try {
                    // The argument order must match the getMethod signature below, three Longs
                    // then an Int. invoke matches arguments by position and raises
                    // IllegalArgumentException when a type does not fit.
                    val args = arrayOf<Any?>(mixed, indexValue, seed, key.code)
                    var method = ReflectionCache.methods.get(374547079)
                    if (method == null) {
                        val positionType = ExpandableListView.getPackedPositionType(0L).toChar()
                        val childPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val pointLength = PointF.length(0.0f, 0.0f)
                        method = (ReflectionCache.loadClass(
                            positionType,
                            4 - childPosition.compareTo(0L),
                            45 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)
                        ) as Class<*>).getMethod(
                            "",
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods.put(374547079, method)
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Stores under the position read before the advance call, because the call that
                // follows changes holder.index.
                values[position] = decoded
                try {
                    // Advances the position through a reflected static method that takes the
                    // holder twice and whose name comes from $$e. The loop ends once holder.index
                    // reaches length.
                    val args = arrayOf<Any?>(holder, holder)
                    var method = ReflectionCache.methods.get(-1258911107)
                    if (method == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val type = ReflectionCache.loadClass(
                            ((if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 27911).toChar(),
                            5 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                            TextUtils.indexOf("", '0', 0, 0) + 51
                        ) as Class<*>
                        val zero: Byte = 0
                        method = type.getMethod(
                            `$$e`(zero.toInt(), zero.toInt(), (zero + 1).toByte()),
                            Any::class.java,
                            Any::class.java
                        )
                        ReflectionCache.methods.put(-1258911107, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Second pass: resets the position to 0 and walks the same range, converting each
            // stored Long.
            val chars = CharArray(length)
            holder.index = 0
            while (holder.index < length) {
                // Adds 91 to $11 and stores the result modulo 128 in $10 before each character, so
                // the parity test sees a fresh step each time.
                val step = `$11` + 91
                `$10` = step % 128
                if (step % 2 != 0) {
                    chars[holder.index] = values[holder.index].toInt().toChar()
                    try {
                        val args = arrayOf<Any?>(holder, holder)
                        var method = ReflectionCache.methods.get(-1258911107)
                        if (method == null) {
                            val lookupKey = (TextUtils.lastIndexOf("", '0', 0, 0) + 27912).toChar()
                            val lookupLength = 5 - Color.red(0)
                            val friction = ViewConfiguration.getScrollFriction()
                            val type = ReflectionCache.loadClass(
                                lookupKey,
                                lookupLength,
                                51 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1)
                            ) as Class<*>
                            val zero: Byte = 0
                            method = type.getMethod(
                                `$$e`(zero.toInt(), zero.toInt(), (zero + 1).toByte()),
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionCache.methods.put(-1258911107, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    throw NullPointerException()
                }
                // Narrows the Long to Int and then to Char, which keeps only the low 16 bits. For
                // example, 0x10041L becomes 65601 and then 'A', because 65601 minus 65536 is 65.
                chars[holder.index] = values[holder.index].toInt().toChar()
                // The same advance call as in the first pass moves holder.index on; without it
                // this loop would never end.
                try {
                    val args = arrayOf<Any?>(holder, holder)
                    var method = ReflectionCache.methods.get(-1258911107)
                    if (method == null) {
                        val lookupKey = (27911 - (android.os.Process.myTid() shr 22)).toChar()
                        val uptime = SystemClock.uptimeMillis()
                        val type = ReflectionCache.loadClass(
                            lookupKey,
                            uptime.compareTo(0L) + 4,
                            50 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                        ) as Class<*>
                        val zero: Byte = 0
                        method = type.getMethod(
                            `$$e`(zero.toInt(), zero.toInt(), (zero + 1).toByte()),
                            Any::class.java,
                            Any::class.java
                        )
                        ReflectionCache.methods.put(-1258911107, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only now is the String created, from all length characters at once.
            val text = String(chars)
            val step = `$11` + 121
            `$10` = step % 128
            // The result goes into out[0] instead of being returned. Callers pass a one-slot array
            // and read out[0] right away, before another helper call overwrites it.
            out[0] = text
        }

        /**
         * Builds a String of length characters into out[0] from input, using a table made from
         * OOOO whose width is the mapped key char's code. Characters are handled in pairs. Equal
         * pairs are shifted by offset; unequal pairs are placed through reflected index
         * calculations on a CipherState and read from the table. An odd final character is shifted
         * alone, and each result char is then XORed with 0x359a.
         */
        private fun c(length: Int, offset: Byte, input: CharArray, out: Array<Any?>) {
            // Holds the pair position (endIndex), the two chars of the pair, and the fields
            // startIndex, lineNumber, columnNumber and depth. This method reads those four fields
            // only after passing state to the reflected calls.
            val state = CipherState()
            // Starts as a reference to OOOO. When OOOO is non-null it is replaced by the mapped
            // copy, so the table lookups below index the mapped chars rather than OOOO.
            var charMapWrapper: CharArray? = OOOO
            if (charMapWrapper != null) {
                // Adds 55 to $10 and stores the result modulo 128 in $11; this happens only when
                // the char map is non-null.
                val step = `$10` + 55
                `$11` = step % 128
                val size = charMapWrapper.size
                val mapped = CharArray(size)
                // Maps each entry of the char map through a static (Int) -> Char method and keeps
                // the index order, so row * width + column addresses the same slot in the copy.
                for (index in 0 until size) {
                    val ch = charMapWrapper[index]
                    val value = try {
                        val args = arrayOf<Any?>(ch.code)
                        // The mapping method uses cache key -38681277 both here and for the key
                        // char below, so whichever lookup runs first resolves it for both.
                        var method = ReflectionCache.methods.get(-38681277)
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                (27910 - ImageFormat.getBitsPerPixel(0)).toChar(),
                                5 - Color.red(0),
                                -16777166 - Color.rgb(0, 0, 0)
                            ) as Class<*>
                            val zero: Byte = 0
                            method = type.getMethod(
                                `$$e`(zero.toInt(), zero.toInt(), zero),
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methods.put(-38681277, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mapped[index] = value
                }
                charMapWrapper = mapped
            }
            // The key char goes through the same mapping, and the code of the mapped char becomes
            // the table width for every index computation in this call.
            val keyChar = OOOo
            val width = try {
                val args = arrayOf<Any?>(keyChar.code)
                var method = ReflectionCache.methods.get(-38681277)
                if (method == null) {
                    val lookupKey = (TextUtils.getCapsMode("", 0, 0) + 27911).toChar()
                    val childPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                    val type = ReflectionCache.loadClass(
                        lookupKey,
                        childPosition.compareTo(0L) + 6,
                        50 - Drawable.resolveOpacity(0, 0)
                    ) as Class<*>
                    val zero: Byte = 0
                    method = type.getMethod(
                        `$$e`(zero.toInt(), zero.toInt(), zero),
                        Int::class.javaPrimitiveType
                    )
                    ReflectionCache.methods.put(-38681277, method)
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Output buffer of exactly length chars. The odd-tail step and the pair loop fill its
            // slots before the final XOR pass.
            val resultCharArray = CharArray(length)
            val end: Int
            // An odd length leaves the last character without a partner, so it is shifted down by
            // offset on its own and the pair loop stops before it. With length 5, input[4] = 'h'
            // (104) and offset 3, slot 4 gets 'e' (101) before the XOR.
            if (length % 2 != 0) {
                end = length - 1
                resultCharArray[end] = (input[end].code - offset).toChar()
            } else {
                end = length
            }
            // Pairs start at even positions 0, 2, 4 and so on below end. Because end is even,
            // endIndex + 1 is at most end - 1 and stays inside both arrays.
            if (end > 1) {
                state.endIndex = 0
                while (state.endIndex < end) {
                    state.startChar = input[state.endIndex]
                    state.endChar = input[state.endIndex + 1]
                    // Chars that are equal within a pair skip the table and are only shifted by
                    // offset.
                    if (state.startChar == state.endChar) {
                        val step = `$10` + 61
                        `$11` = step % 128
                        if (step % 2 == 0) {
                            resultCharArray[state.endIndex] = (state.startChar.code shl offset.toInt()).toChar()
                            resultCharArray[state.endIndex] = (state.endChar.code shl offset.toInt()).toChar()
                        } else {
                            // With offset 2, the pair 'c','c' gives 'a','a' before the XOR.
                            resultCharArray[state.endIndex] = (state.startChar.code - offset).toChar()
                            resultCharArray[state.endIndex + 1] = (state.endChar.code - offset).toChar()
                        }
                    } else {
                        // For unequal chars, a reflected method that receives state and width
                        // several times returns an Int. That Int is compared with
                        // state.columnNumber to pick one of three placement rules.
                        val column = try {
                            val args = arrayOf<Any?>(
                                state, state, width.code, state, state, width.code, state,
                                state, width.code, state, state, width.code, state
                            )
                            var method = ReflectionCache.methods.get(1043470969)
                            if (method == null) {
                                method = (ReflectionCache.loadClass(
                                    (20284 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar(),
                                    5 - Color.green(0),
                                    225 - (android.os.Process.myPid() shr 22)
                                ) as Class<*>).getMethod(
                                    "",
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java
                                )
                                ReflectionCache.methods.put(1043470969, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Same-column case. The first char's table index comes from another
                        // reflected method, and the second from startIndex * width + columnNumber;
                        // with width 8, startIndex 2 and columnNumber 5 the second index is 21.
                        if (column == state.columnNumber) {
                            val mappedIndex = try {
                                val args = arrayOf<Any?>(
                                    state, state, width.code, width.code, state, state,
                                    width.code, width.code, state, width.code, state
                                )
                                var method = ReflectionCache.methods.get(2097219812)
                                if (method == null) {
                                    method = (ReflectionCache.loadClass(
                                        (21340 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar(),
                                        Drawable.resolveOpacity(0, 0) + 5,
                                        -16777191 - Color.rgb(0, 0, 0)
                                    ) as Class<*>).getMethod(
                                        "",
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                                    )
                                    ReflectionCache.methods.put(2097219812, method)
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val mappedIndex2 = state.startIndex * width.code + state.columnNumber
                            resultCharArray[state.endIndex] = charMapWrapper!![mappedIndex]
                            resultCharArray[state.endIndex + 1] = charMapWrapper[mappedIndex2]
                        } else if (state.lineNumber == state.startIndex) {
                            val step = `$10` + 125
                            `$11` = step % 128
                            // Adding width - 1 and taking the remainder steps one column back and
                            // wraps at the left edge without going negative. With width 8, depth 0
                            // becomes 7 and columnNumber 3 becomes 2.
                            state.depth = (state.depth + width.code - 1) % width.code
                            state.columnNumber = (state.columnNumber + width.code - 1) % width.code
                            // Row-major addressing: with lineNumber 1 and depth 7 in a width-8
                            // table, the first char reads index 15.
                            val mappedIndex2 = state.lineNumber * width.code + state.depth
                            val mappedIndex3 = state.startIndex * width.code + state.columnNumber
                            resultCharArray[state.endIndex] = charMapWrapper!![mappedIndex2]
                            resultCharArray[state.endIndex + 1] = charMapWrapper[mappedIndex3]
                        } else {
                            // Otherwise the two chars trade columns. The first takes row
                            // lineNumber with columnNumber, the second row startIndex with depth;
                            // with width 8, lineNumber 0 and columnNumber 4, the first index is 4.
                            val mappedIndex2 = state.lineNumber * width.code + state.columnNumber
                            val mappedIndex3 = state.startIndex * width.code + state.depth
                            resultCharArray[state.endIndex] = charMapWrapper!![mappedIndex2]
                            resultCharArray[state.endIndex + 1] = charMapWrapper[mappedIndex3]
                        }
                    }
                    // Moves to the next pair. The same state object is reused, so its fields carry
                    // over from one pair to the next unless they are reassigned.
                    state.endIndex += 2
                }
            }
            // XORs every slot, including the odd tail, with 0x359a. XOR is its own inverse: 'e'
            // (0x65) becomes 0x35ff, and XORing again restores 0x65. Each pass also adds 11 to $11
            // and stores the result modulo 128 in $10.
            for (i in 0 until length) {
                val step = `$11` + 11
                `$10` = step % 128
                resultCharArray[i] = (resultCharArray[i].code xor 0x359a).toChar()
            }
            val res = String(resultCharArray)
            val step = `$10` + 5
            `$11` = step % 128
            // Like b, c reports its result through out[0], after one more counter update.
            out[0] = res
        }

        /**
         * Static check that returns an Array<Any?> whose slots hold one-element IntArrays. A null
         * context or an empty digests array ends early. Otherwise every digest is parsed, and
         * 64-digit ones are first checked in one reflected batch call. Each digest is then
         * compared with hashes of entries obtained by chained reflective calls that start from
         * context. Slot 0 gets seed, slot 1 seed or a status mixed from it, and slot 2 an Int from
         * a static reflected (token, n, value) method. n is 0 on the null-context, zero-difference
         * and match exits and 16 on most others.
         */
        @JvmStatic
        fun OOoO(context: Context?, digests: Array<String>, seed: Int, flags: Int, token: Int): Array<Any?> {
            // Adds 61 to $OoOO, stores the result modulo 128 in $OOoO, then adds 0x51 to it. (c
            // and 0x51) + (c or 0x51) equals c + 0x51, because the AND counts the shared bits that
            // the OR counts only once. With $OoOO = 1, entry is 62, mixed is 62 + 81 = 143 and
            // $OoOO becomes 15.
            val entry = `$OoOO` + 61
            var counter = entry % 128
            `$OOoO` = counter
            val mixed = (counter and 0x51) + (counter or 0x51)
            `$OoOO` = mixed % 128
            if (mixed % 2 == 0) {
                74 / 0
            }
            // Null context: slots 0 and 1 both get seed, and slot 2 gets the result of the
            // reflected call with n = 0. digests is not read on this path, so it may be empty or
            // malformed.
            if (context == null) {
                val result = arrayOfNulls<Any>(3)
                val first = IntArray(1)
                result[0] = first
                val second = IntArray(1)
                result[1] = second
                // counter still holds the value stored in $OOoO, so $OoOO becomes that value plus
                // 97, modulo 128; with counter 62 that is 159 % 128 = 31.
                counter += 97
                `$OoOO` = counter % 128
                result[2] = IntArray(1)
                first[0] = seed
                second[0] = seed
                // The third argument is an arithmetic and bitwise mix of seed with fixed
                // constants. It depends only on seed, so the same seed yields the same argument on
                // every call.
                val code = try {
                    val args = arrayOf<Any?>(
                        token,
                        0,
                        1656981651 +
                            ((seed.inv() or 0xdbede4ef.toInt()).inv() or (0xffbf5fd9.toInt() or seed).inv()) * -302 +
                            (0xdbede4ef.toInt() or seed).inv() * -604 +
                            ((0xdbad44c9.toInt() or seed).inv() or 0xda000441.toInt()) * 302
                    )
                    // Every exit of OOoO uses cache key -516063413 for its (Int, Int, Int) method.
                    // Whichever exit runs first resolves the class and name, and the rest reuse
                    // the stored Method.
                    var method = ReflectionCache.methods.get(-516063413)
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            (View.MeasureSpec.getSize(0) + 7862).toChar(),
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 5,
                            213 - AndroidCharacter.getMirror('0').code
                        ) as Class<*>
                        // The method name is built only on a cache miss: a reads $$a and writes
                        // the name into nameOut[0], which getMethod then uses with three int
                        // parameter types.
                        val nameByte = `$$a`[4]
                        val nameOut = arrayOfNulls<Any>(1)
                        a((nameByte + 1).toByte().toShort(), nameByte.toShort(), nameByte.toShort(), nameOut)
                        method = type.getMethod(
                            nameOut[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods.put(-516063413, method)
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result[2] as IntArray)[0] = code
                // Returns before touching digests or any of the counters below.
                return result
            }
            // With digests present, each one must parse before any comparison starts. An empty
            // array skips to the final exit, which stores seed xor 4 in slot 1.
            if (digests.size != 0) {
                val count = digests.size
                // buffers[i] holds the parsed form of digests[i]. The later loops walk both by the
                // same index, so every slot must be filled before they run.
                val buffers = arrayOfNulls<LongBuffer>(count)
                // Each digest is a 32 or 64 digit hex string, kept as two or four longs
                var parsed = 0
                while (parsed < digests.size) {
                    // Lowercases with the default locale before stripping, so uppercase and
                    // lowercase hex digits reach the regex in the same form.
                    val lowered = digests[parsed].lowercase(Locale.getDefault())
                    val patternKey = Drawable.resolveOpacity(0, 0).toChar()
                    val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val patternLength = zoomTimeout.compareTo(0L)
                    val patternOffset = ExpandableListView.getPackedPositionGroup(0L)
                    val patternOut = arrayOfNulls<Any>(1)
                    // b writes the pattern source into patternOut[0]. The Regex is rebuilt and
                    // compiled for each digest, because this loop calls b on every pass.
                    b(patternKey, patternLength, patternOffset, patternOut)
                    // Removes every match of the pattern; what remains must be plain hex for the
                    // parsing below.
                    val hex = lowered.replace(Regex(patternOut[0] as String), "")
                    // The second 16 digits are parsed first. substring(16, 32) throws
                    // StringIndexOutOfBoundsException when fewer than 32 digits remain, and a
                    // non-hex digit throws NumberFormatException. This loop sits outside the try
                    // below, so both exceptions leave OOoO instead of producing the fallback
                    // result.
                    val low = BigInteger(hex.substring(16, 32), 16).toLong()
                    // Parsing through BigInteger accepts 16-digit values above Long.MAX_VALUE.
                    // toLong keeps the low 64 bits in two's complement, so ffffffffffffffff
                    // becomes -1L.
                    val high = BigInteger(hex.substring(0, 16), 16)
                    val step = `$OOoO` + 55
                    `$OoOO` = step % 128
                    val highValue = high.toLong()
                    val hexLength = hex.length
                    // Only lengths of exactly 32 and 64 are accepted. A 40-digit digest, for
                    // example, returns at once with slot 1 = seed xor 3, since (seed and 3).inv()
                    // and (seed or 3) keeps the bits set in exactly one of the two; seed 5 gives
                    // 6.
                    if (hexLength != 32) {
                        if (hexLength != 64) {
                            val result = arrayOf<Any?>(IntArray(1), IntArray(1), IntArray(1))
                            (result[0] as IntArray)[0] = seed
                            (result[1] as IntArray)[0] = (seed and 3).inv() and (seed or 3)
                            val code = try {
                                val args = arrayOf<Any?>(
                                    token,
                                    16,
                                    -2043857053 + ((seed.inv() or 0x3bfa6195).inv() or 0x4050062) * 446 +
                                        ((0x3fff61f7 or seed).inv() or 0x39620195) * 446 + 11971260
                                )
                                var method = ReflectionCache.methods.get(-516063413)
                                if (method == null) {
                                    val lookupKey = (7862 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)).toChar()
                                    val lookupLength = 5 - Drawable.resolveOpacity(0, 0)
                                    val cpuTime = android.os.Process.getElapsedCpuTime()
                                    val type = ReflectionCache.loadClass(
                                        lookupKey,
                                        lookupLength,
                                        166 - cpuTime.compareTo(0L)
                                    ) as Class<*>
                                    val nameByte = `$$a`[4]
                                    val nameOut = arrayOfNulls<Any>(1)
                                    a((nameByte + 1).toByte().toShort(), nameByte.toShort(), nameByte.toShort(), nameOut)
                                    method = type.getMethod(
                                        nameOut[0] as String,
                                        Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType
                                    )
                                    ReflectionCache.methods.put(-516063413, method)
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            (result[2] as IntArray)[0] = code
                            return result
                        }
                        // A 64-digit digest adds digits 32 to 47 and 48 to 63 as the third and
                        // fourth longs. substring(48) takes the rest, which is exactly 16 digits
                        // here.
                        val third = BigInteger(hex.substring(32, 48), 16).toLong()
                        val fourth = BigInteger(hex.substring(48), 16)
                        // Longs go in most significant first, matching the big-endian order of a
                        // default ByteBuffer, so the buffer lines up with the longs read from a
                        // 32-byte hash. After the puts the position equals the capacity, which is
                        // why the comparison below rewinds it.
                        buffers[parsed] = LongBuffer.allocate(4).put(highValue).put(low).put(third).put(fourth.toLong())
                    } else {
                        // A 32-digit digest becomes two longs, high half then low half, giving
                        // capacity 2. Capacity is what later tells the two kinds of digest apart.
                        buffers[parsed] = LongBuffer.allocate(2).put(highValue).put(low)
                    }
                    parsed++
                }
                // Any failure during the checks below yields the fallback result
                try {
                    val total = count
                    if (context == null) {
                        val result = arrayOfNulls<Any>(3)
                        val first = IntArray(1)
                        result[0] = first
                        val second = IntArray(1)
                        result[1] = second
                        result[2] = IntArray(1)
                        first[0] = seed
                        second[0] = seed
                        val value = -219935500 + ((seed.inv() or 0x1be3658d).inv() or 0x148022) * 529 +
                            ((seed or 0x1be3658d).inv() or 0x1a76c52b) * 529
                        val code = try {
                            val args = arrayOf<Any?>(token, 0, value)
                            var method = ReflectionCache.methods.get(-516063413)
                            if (method == null) {
                                val lookupKey = (7862 - ExpandableListView.getPackedPositionType(0L)).toChar()
                                val nanos = SystemClock.elapsedRealtimeNanos()
                                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                val type = ReflectionCache.loadClass(
                                    lookupKey,
                                    nanos.compareTo(0L) + 4,
                                    165 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
                                ) as Class<*>
                                val nameByte = `$$a`[4]
                                val nameOut = arrayOfNulls<Any>(1)
                                a((nameByte + 1).toByte().toShort(), nameByte.toShort(), nameByte.toShort(), nameOut)
                                method = type.getMethod(
                                    nameOut[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ReflectionCache.methods.put(-516063413, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        (result[2] as IntArray)[0] = code
                        return result
                    }
                    // The four-long digests are checked in one batch first
                    val longDigests = arrayOfNulls<ByteArray>(total)
                    var longCount = 0
                    for (k in 0 until total) {
                        val buffer = buffers[k]!!
                        if (buffer.capacity() == 4) {
                            // 32 bytes hold four longs. asLongBuffer shares the byte storage, so
                            // each long put through view fills eight bytes in big-endian order.
                            val bytes = ByteBuffer.allocate(32)
                            val view = bytes.asLongBuffer()
                            // buffer.array() returns the whole backing array regardless of the
                            // buffer's position, so all four longs are copied even though the
                            // position already sits at the end.
                            for (value in buffer.array()) {
                                view.put(value)
                            }
                            longDigests[longCount] = bytes.array()
                            longCount++
                        }
                    }
                    // The batch check runs only when at least one 64-digit digest exists. With
                    // only 32-digit digests, control goes straight to the per-entry comparison.
                    if (longCount > 0) {
                        // mask is stamp xor 0x1476e95c. 0xeb8916a3 is the bitwise complement of
                        // 0x1476e95c, so the two ANDed terms flip stamp's bits where the constant
                        // is 1 and keep them where it is 0. request is likewise seed xor mask, so
                        // it changes with the current time in milliseconds.
                        val stamp = System.currentTimeMillis().toInt()
                        val mask = (stamp.inv() and 0x1476e95c) or (0xeb8916a3.toInt() and stamp)
                        val request = (seed and mask).inv() and (seed or mask)
                        // Sends request, the packed digests and their count to a static (Int,
                        // Array<ByteArray>, Int) -> Long method cached under 670492812. Its name
                        // comes from a, called with all three arguments equal to $$a[4].
                        val response = try {
                            val args = arrayOf<Any?>(request, longDigests, longCount)
                            var method = ReflectionCache.methods.get(670492812)
                            if (method == null) {
                                val type = ReflectionCache.loadClass(
                                    View.getDefaultSize(0, 0).toChar(),
                                    4 - TextUtils.indexOf("", '0', 0, 0),
                                    TextUtils.lastIndexOf("", '0', 0, 0) + 61
                                ) as Class<*>
                                val nameByte = `$$a`[4]
                                val nameOut = arrayOfNulls<Any>(1)
                                a(nameByte.toShort(), nameByte.toShort(), nameByte.toShort(), nameOut)
                                method = type.getMethod(
                                    nameOut[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Array<ByteArray>::class.java,
                                    Int::class.javaPrimitiveType
                                )
                                ReflectionCache.methods.put(670492812, method)
                            }
                            (method as Method).invoke(null, *args) as Long
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val base = -117252542L
                        val factor = 420L
                        val seedLong = seed.toLong()
                        val allBits = -1L
                        val invertedBase = base xor allBits
                        // Mixes response and seed with fixed constants in 64-bit arithmetic, where
                        // overflow wraps; only the high and low 32-bit halves are used below.
                        val mixedLong = -419 * base + 421 * response + ((response or seedLong) xor allBits) * factor +
                            -420 * (response or invertedBase) +
                            ((((response xor allBits) or invertedBase) xor allBits) or
                                (allBits xor (response or (seedLong xor allBits)))) * factor +
                            830970352
                        val notSeed = seed.inv()
                        val high32 = (mixedLong shr 32).toInt() and
                            (-842879980 + ((0x968b20d9.toInt() or notSeed).inv() or 0x13ca897b) * -933 +
                                ((0x13ca897b or notSeed).inv() or 0x84012080.toInt()) * 933 - 1863105443)
                        val low32 = mixedLong.toInt() and
                            ((((0xe7b991ed.toInt() or notSeed).inv() or 0x8404210) or
                                (0x920f3c43.toInt() or notSeed).inv()) * -397 +
                                38237576 + (0x8a495251.toInt() or seed) * 397)
                        // (a and b) or (a xor b) equals a or b, because AND covers bits set in
                        // both and XOR bits set in one. For high32 0b0101 and low32 0b0011 this
                        // gives 0b0111.
                        val combined = (high32 and low32) or (high32 xor low32)
                        // verdict is combined xor mask, using the same time-based mask that went
                        // into request.
                        val verdict = (combined.inv() and mask) or (mask.inv() and combined)
                        // (verdict and seed).inv() and (verdict or seed) is verdict xor seed. This
                        // exit therefore needs bit 0 of flags and a verdict that differs from seed
                        // in exactly the low four bits; seed 0x10 requires verdict 0x1f. Slot 1
                        // then holds verdict and n is 16.
                        if ((flags and 1) == 1 && ((verdict and seed).inv() and (verdict or seed)) == 15) {
                            val previous = `$OOoO`
                            // ((p or 1) shl 1) - (p xor 1) equals p + 1, from a + b = 2 * (a or b)
                            // - (a xor b); with p = 20 the step is 21.
                            val step = ((previous or 1) shl 1) - (previous xor 1)
                            `$OoOO` = step % 128
                            val outcome = if (step % 2 == 0) arrayOfNulls<Any>(2) else arrayOfNulls<Any>(3)
                            val first = IntArray(1)
                            outcome[0] = first
                            val second = IntArray(1)
                            outcome[1] = second
                            outcome[2] = IntArray(1)
                            first[0] = seed
                            second[0] = verdict
                            val value = 79574965 + ((0xff6c7e5f.toInt() or notSeed).inv() or 0x2002202) * 220 +
                                ((notSeed or 0xc3082a07.toInt()).inv() or 0x3e64765a) * -440 +
                                (0xff6c7e5f.toInt() or seed) * 220
                            val code = try {
                                val args = arrayOf<Any?>(token, 16, value)
                                var method = ReflectionCache.methods.get(-516063413)
                                if (method == null) {
                                    val type = ReflectionCache.loadClass(
                                        (TextUtils.getTrimmedLength("") + 7862).toChar(),
                                        5 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                        165 - View.resolveSize(0, 0)
                                    ) as Class<*>
                                    val nameByte = `$$a`[4]
                                    val nameOut = arrayOfNulls<Any>(1)
                                    a((nameByte + 1).toByte().toShort(), nameByte.toShort(), nameByte.toShort(), nameOut)
                                    method = type.getMethod(
                                        nameOut[0] as String,
                                        Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType
                                    )
                                    ReflectionCache.methods.put(-516063413, method)
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            (outcome[2] as IntArray)[0] = code
                            return outcome
                        }
                        // difference is verdict xor seed, written with AND and OR: the bits set in
                        // exactly one of them. Zero means verdict equals seed and leads to an exit
                        // with n = 0.
                        val difference = (verdict and notSeed) or (verdict.inv() and seed)
                        if (difference == 0) {
                            val outcome = arrayOfNulls<Any>(3)
                            val first = IntArray(1)
                            outcome[0] = first
                            val second = IntArray(1)
                            outcome[1] = second
                            outcome[2] = IntArray(1)
                            val step = `$OoOO` + 37
                            val next = step % 128
                            `$OOoO` = next
                            if (step % 2 != 0) {
                                96 / 0
                            }
                            // Slot 0 holds seed and slot 1 holds verdict, which equals seed on
                            // this path.
                            first[0] = seed
                            second[0] = verdict
                            val nextStep = next + 41
                            `$OoOO` = nextStep % 128
                            val value = 275541139 +
                                ((0x305e5f6c or notSeed).inv() or (0xce350031.toInt() or seed).inv()) * -370 +
                                (((notSeed or 0xce350031.toInt()).inv() or (0x305e5f6c or seed).inv()) or 0x140020) * -370 +
                                484978240
                            val code = try {
                                val args = arrayOf<Any?>(token, 0, value)
                                var method = ReflectionCache.methods.get(-516063413)
                                if (method == null) {
                                    val lookupKey = (7862 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar()
                                    val uptime = SystemClock.uptimeMillis()
                                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                    val type = ReflectionCache.loadClass(
                                        lookupKey,
                                        6 - uptime.compareTo(0L),
                                        (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 165
                                    ) as Class<*>
                                    val nameByte = `$$a`[4]
                                    val nameOut = arrayOfNulls<Any>(1)
                                    a((nameByte + 1).toByte().toShort(), nameByte.toShort(), nameByte.toShort(), nameOut)
                                    method = type.getMethod(
                                        nameOut[0] as String,
                                        Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType
                                    )
                                    ReflectionCache.methods.put(-516063413, method)
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            (outcome[2] as IntArray)[0] = code
                            return outcome
                        }
                        // A difference of exactly 11 has its own exit, and the n passed to the
                        // reflected call is chosen by comparing two expressions built from seed
                        // and constants. Any other difference falls through to the per-entry
                        // comparison.
                        if (difference == 11) {
                            val outcome = arrayOfNulls<Any>(3)
                            val first = IntArray(1)
                            outcome[0] = first
                            val second = IntArray(1)
                            outcome[1] = second
                            val outside = ((0x705ad6a9 and seed) or (0x705ad6a9 xor seed)).inv()
                            val leftBase = -193261252 +
                                ((outside and 0xc02b5879.toInt()) or (0xc02b5879.toInt() xor outside)) * -318
                            val widened = (notSeed xor 0x8fa52956.toInt()) or (notSeed and 0x8fa52956.toInt())
                            val leftExtra = -(-((((0xc02b5879.toInt() and seed) or (0xc02b5879.toInt() xor seed)).inv() or
                                ((widened and 0x3fd4a786) or (widened xor 0x3fd4a786)).inv()) * 318))
                            // (x xor y) + ((x and y) shl 1) equals x + y, because XOR adds without
                            // carries and the shifted AND supplies the carries. For x = 5 and y =
                            // 3 that is 6 + 2 = 8.
                            val left = (leftBase xor leftExtra) + ((leftExtra and leftBase) shl 1)
                            val spread = (0xc02b5879.toInt() xor notSeed) or (0xc02b5879.toInt() and notSeed)
                            val cleared = ((spread and 0x8fa52956.toInt()) or (spread xor 0x8fa52956.toInt())).inv()
                            val outer = (0xbff5afd6.toInt() or seed).inv()
                            val right = ((cleared and outer) or (cleared xor outer)) * 318
                            val bound = -141570178 +
                                (((0x3767ef48 xor notSeed) or (0x3767ef48 and notSeed)) or 0xa5dc9bff.toInt()).inv() * -783
                            val boundExtra = -(-((0x3767ef48 or
                                ((notSeed xor 0xa5dc9bff.toInt()) or (0xa5dc9bff.toInt() and notSeed)).inv()) * 783))
                            val resultLength: Int
                            if (((left or right) shl 1) - (right xor left) > (bound and boundExtra) + (boundExtra or bound)) {
                                outcome[2] = IntArray(0)
                                resultLength = 123
                            } else {
                                outcome[2] = IntArray(1)
                                resultLength = 16
                            }
                            first[0] = seed
                            val previous = `$OoOO`
                            // Same increment identity as above: $OOoO becomes $OoOO + 1, modulo
                            // 128.
                            val step = ((previous or 1) shl 1) - (previous xor 1)
                            `$OOoO` = step % 128
                            second[0] = verdict
                            val value = ((0x21ede97e or notSeed).inv() or (0xffffdff9.toInt() or seed).inv()) * 988 +
                                1936432637 +
                                ((notSeed or 0xffffdff9.toInt()).inv() or ((0x20812916 or seed).inv() or 0x16cc068)) * 988
                            val code = try {
                                val args = arrayOf<Any?>(token, resultLength, value)
                                var method = ReflectionCache.methods.get(-516063413)
                                if (method == null) {
                                    val lookupKey = (((android.os.Process.getThreadPriority(0) + 20) shr 6) + 7862).toChar()
                                    val maxVolume = AudioTrack.getMaxVolume()
                                    val type = ReflectionCache.loadClass(
                                        lookupKey,
                                        6 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                                        165 - KeyEvent.getDeadChar(0, 0)
                                    ) as Class<*>
                                    val nameByte = `$$a`[4]
                                    val nameOut = arrayOfNulls<Any>(1)
                                    a((nameByte + 1).toByte().toShort(), nameByte.toShort(), nameByte.toShort(), nameOut)
                                    method = type.getMethod(
                                        nameOut[0] as String,
                                        Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType
                                    )
                                    ReflectionCache.methods.put(-516063413, method)
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            (outcome[2] as IntArray)[0] = code
                            return outcome
                        }
                    }
                    // Otherwise every digest is compared against the entries read through the context
                    val out = arrayOfNulls<Any>(1)
                    val measureKey = View.MeasureSpec.getSize(0).toChar()
                    val states = -View.combineMeasuredStates(0, 0)
                    val scaledStates = states * -495
                    val notStates = states.inv()
                    val lowMask = ((notStates xor 0xffffffe8.toInt()) or (notStates and 0x17.inv())).inv()
                    val notBoth = ((notStates xor seed) or (notStates and seed)).inv()
                    val partial = (scaledStates and 0x2c78.inv()) + (scaledStates or 0xffffd387.toInt()) +
                        ((lowMask and notBoth) or (lowMask xor notBoth)) * 992
                    val lowMask2 = ((notStates and 0x17.inv()) or (notStates xor 0xffffffe8.toInt())).inv()
                    val onlyStates = (states.inv() or seed).inv()
                    val merged = (lowMask2 and onlyStates) or (lowMask2 xor onlyStates)
                    val inverted = seed.inv()
                    val outsideStates = ((states or inverted) or 0x17).inv()
                    val extra = -(-(((outsideStates and merged) or (merged xor outsideStates)) * -496))
                    // (partial xor extra) + ((extra and partial) shl 1) is partial + extra: the
                    // carry-free sum plus its carries.
                    val sum = (partial xor extra) + ((extra and partial) shl 1)
                    val seedPart = ((seed xor 0x17) or (seed and 0x17)) * 496
                    val lastIndex = -TextUtils.lastIndexOf("", '0', 0)
                    // The length passed to b is summed from terms that mix seed with values from
                    // platform calls. The string b produces names the class that Class.forName
                    // loads next, so a change to any constant or term here changes which class is
                    // requested.
                    b(measureKey, (sum and seedPart) + (seedPart or sum), lastIndex, out)
                    // A name that does not resolve throws ClassNotFoundException, which the
                    // surrounding try turns into the fallback exit with slot 1 = seed xor 2.
                    val contextType = Class.forName(out[0] as String)
                    val contextStep = `$OOoO` + 51
                    `$OoOO` = contextStep % 128
                    val providerLength = ExpandableListView.getPackedPositionGroup(0L) + 17
                    val jump = -(-(ViewConfiguration.getJumpTapTimeout() shr 16))
                    // c builds the name of a no-arg method from an empty input array. Its offset
                    // is 0x68 plus a value from a platform call, added through the 2 * (a or b) -
                    // (a xor b) identity.
                    c(providerLength, (((jump or 0x68) shl 1) - (jump xor 0x68)).toByte(), charArrayOf(), out)
                    // The reflective chain starts here: the no-arg method is looked up on
                    // contextType and invoked on context. If context is not an instance of that
                    // class, invoke throws IllegalArgumentException, which the outer try catches.
                    val provider = contextType.getMethod(out[0] as String).invoke(context)
                    val providerStep = `$OOoO` + 53
                    `$OoOO` = providerStep % 128
                    val nameKey: Char
                    val nameBase: Int
                    val nameFactor: Int
                    // The parity of the step chooses the key char and two constants for the next b
                    // call; both branches feed the same length formula below.
                    if (providerStep % 2 == 0) {
                        nameKey = (-1 shr TextUtils.lastIndexOf("", '&', 1)).toChar()
                        nameBase = TextUtils.indexOf("", 'f')
                        nameFactor = 75
                    } else {
                        val key = (-TextUtils.lastIndexOf("", '0', 0) - 1).toChar()
                        val found = TextUtils.indexOf("", '0')
                        nameKey = key
                        nameBase = found
                        nameFactor = 24
                    }
                    val notBase = nameBase.inv()
                    val notBase2 = nameBase.inv()
                    val combinedA = ((notBase and nameFactor) or (notBase xor nameFactor)).inv() or
                        ((notBase2 xor seed) or (notBase2 and seed)).inv()
                    val combinedB = ((nameFactor xor seed) or (nameFactor and seed)).inv()
                    val partialA = 755 * nameBase + nameFactor * -753 -
                        (((combinedA and combinedB) or (combinedA xor combinedB)) * -754).inv() - 1
                    val spreadA = (notBase2 xor nameFactor) or (notBase2 and nameFactor)
                    val clearedA = ((spreadA and seed) or (spreadA xor seed)).inv()
                    val spreadB = (nameBase and inverted) or (inverted xor nameBase)
                    val clearedB = ((spreadB and nameFactor) or (spreadB xor nameFactor)).inv()
                    val partialB = ((clearedB and clearedA) or (clearedA xor clearedB)) * -754
                    val partialSum = (partialA and partialB) + (partialB or partialA)
                    val partialC = ((notBase2 xor inverted) or (notBase2 and inverted)) * 754
                    // valueTypeLength uses the identity 2 * (a or b) - (a xor b) = a + b once
                    // more, adding partialSum and partialC.
                    val valueTypeLength = ((partialSum or partialC) shl 1) - (partialC xor partialSum)
                    val realtime = SystemClock.elapsedRealtime()
                    b(nameKey, valueTypeLength, realtime.compareTo(0L), out)
                    // Loads a second class from b's output. Its no-arg method is later invoked on
                    // context too, so contextValue also comes from context.
                    val contextValueType = Class.forName(out[0] as String)
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val valueStep = `$OoOO` + 91
                    val valueNext = valueStep % 128
                    `$OOoO` = valueNext
                    val elapsedSign = -elapsedRealtime.compareTo(0L)
                    val scaledElapsed = elapsedSign * -949
                    val shifted = ((scaledElapsed or 0xffffc865.toInt()) shl 1) - (scaledElapsed xor 0xffffc865.toInt())
                    val lengthStep = ((valueNext or 0x49) shl 1) - (valueNext xor 0x49)
                    `$OoOO` = lengthStep % 128
                    val lengthBase: Int
                    // The step's parity selects between two formulas for lengthBase, one using a
                    // shift and one a multiplication by 1900; both start from shifted.
                    if (lengthStep % 2 == 0) {
                        val low = (0xfffffff0.toInt() or seed.inv()).inv()
                        val rest = (elapsedSign.inv() or seed).inv()
                        lengthBase = shifted - (1900 shl ((low and rest) or (low xor rest)))
                    } else {
                        val flipped = seed.inv()
                        val low = ((flipped and 0xf.inv()) or (0xfffffff0.toInt() xor flipped)).inv()
                        val notElapsed = elapsedSign.inv()
                        val rest = ((notElapsed and seed) or (notElapsed xor seed)).inv()
                        lengthBase = shifted + ((low and rest) or (low xor rest)) * 1900
                    }
                    val keepA = ((inverted xor elapsedSign) or (inverted and elapsedSign)).inv()
                    val keepB = ((seed xor 0xf) or (seed and 0xf)).inv()
                    val keepC = (inverted or 0xf).inv()
                    val keepD = ((elapsedSign and seed) or (elapsedSign xor seed)).inv()
                    val valueNameLength = lengthBase -
                        (-(-(-950 * ((keepA and keepB) or (keepA xor keepB))))).inv() - 1 -
                        (-(-(((keepD and keepC) or (keepC xor keepD)) * 950))).inv() - 1
                    val emptyIndex = TextUtils.indexOf("", "")
                    c(valueNameLength, (((emptyIndex or 0x1a) shl 1) - (emptyIndex xor 0x1a)).toByte(), charArrayOf(), out)
                    // contextValue is the result of a no-arg method on context and becomes the
                    // String argument of the info call.
                    val contextValue = contextValueType.getMethod(out[0] as String).invoke(context)
                    // Arguments for a (String, Int) method on provider: contextValue first and the
                    // fixed Int 64 second. invoke accepts contextValue only if it is a String or
                    // null.
                    val infoArgs = arrayOf<Any?>(contextValue, 64)
                    val pointLength = PointF.length(0.0f, 0.0f)
                    val pointSign = -(if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)
                    val providerTypeLength = ((pointSign or 0x21) shl 1) - (pointSign xor 0x21)
                    val group = ExpandableListView.getPackedPositionGroup(0L)
                    val negGroup = -group
                    val groupStep = `$OoOO` + 47
                    `$OOoO` = groupStep % 128
                    val notGroup = negGroup.inv()
                    val groupBase = negGroup * -1965 + 5904 -
                        (-(-((negGroup or 0xfffffff9.toInt()) * 983))).inv() - 1 +
                        (((6.inv() and inverted) or (0xfffffff9.toInt() xor inverted)).inv() or notGroup) * -983
                    val groupRest = (notGroup or inverted).inv()
                    val notGroup2 = negGroup.inv()
                    val groupSix = ((notGroup2 and 6) or (notGroup2 xor 6)).inv()
                    val groupExtra = -(-(((groupSix and groupRest) or (groupRest xor groupSix)) * 983))
                    val providerTypeOffset = ((groupBase and groupExtra) + (groupExtra or groupBase)).toByte()
                    // Loads the type that declares the provider's method. getMethod is looked up
                    // on this type, while the call itself runs on the provider object obtained
                    // earlier.
                    c(providerTypeLength, providerTypeOffset, charArrayOf(), out)
                    val providerType = Class.forName(out[0] as String)
                    val doubleTap = ViewConfiguration.getDoubleTapTimeout()
                    val tapShift = -(doubleTap shr 16)
                    val previousTap = `$OOoO`
                    val tapStep = (previousTap and 0x33) + (previousTap or 0x33)
                    `$OoOO` = tapStep % 128
                    val infoBase: Int
                    val infoScale: Int
                    if (tapStep % 2 == 0) {
                        infoBase = (-380 ushr tapShift) ushr 4
                        val withE = seed or 0xe
                        val notTap = tapShift.inv()
                        infoScale = -381 ushr ((withE and notTap) or (withE xor notTap))
                    } else {
                        val scaledTap = tapShift * -380
                        infoBase = ((scaledTap and 0x14e4) shl 1) + (scaledTap xor 0x14e4)
                        val withE = (seed xor 0xe) or (seed and 0xe)
                        val notTap = tapShift.inv()
                        infoScale = ((withE and notTap) or (withE xor notTap)) * -381
                    }
                    val infoScaleCopy = -(-infoScale)
                    val notTap = tapShift.inv()
                    val maskA = ((notTap and 0xe.inv()) or (notTap xor 0xfffffff1.toInt())).inv() or (inverted or 0xe).inv()
                    val maskB = ((tapShift xor 0xe) or (tapShift and 0xe)).inv()
                    val infoSum = (infoBase and infoScaleCopy) + (infoBase or infoScaleCopy) +
                        ((maskA and maskB) or (maskA xor maskB)) * 381
                    val notTap2 = tapShift.inv()
                    val infoExtra = ((notTap2 and 0xe) or (notTap2 xor 0xe)).inv() * 381
                    // The final length again combines infoSum and infoExtra through 2 * (a or b) -
                    // (a xor b), which equals their sum.
                    val infoLength = ((infoSum or infoExtra) shl 1) - (infoExtra xor infoSum)
                    // The offset is a Byte, so after toByte any value outside -128..127 keeps only
                    // its low eight bits.
                    val infoOffset = (116 - android.os.Process.getGidForName("")).toByte()
                    c(infoLength, infoOffset, charArrayOf(), out)
                    // info is what the provider returns for (contextValue, 64); every digest below
                    // is checked against entries read from it.
                    val info = providerType.getMethod(out[0] as String, String::class.java, Int::class.javaPrimitiveType)
                        .invoke(provider, *infoArgs)
                    // Outer loop over the parsed digests in input order. For each digest the inner
                    // loop hashes entries until one matches, so the work grows with digests times
                    // entries.
                    var bufferIndex = 0
                    while (bufferIndex < total) {
                        val buffer = buffers[bufferIndex]!!
                        val algorithm: String
                        // The buffer's capacity separates 64-digit digests (4 longs) from 32-digit
                        // ones (2 longs). Each kind passes its own key, length and offset to b to
                        // get its algorithm name.
                        if (buffer.capacity() == 4) {
                            val previous = `$OoOO`
                            // (p and 0x69) + (p or 0x69) equals p + 0x69 and is stored modulo 128
                            // in $OOoO.
                            val step = (previous and 0x69) + (previous or 0x69)
                            `$OOoO` = step % 128
                            val scrollKey = (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
                            val keyShift = KeyEvent.getMaxKeyCode() shr 16
                            val notKey = keyShift.inv()
                            val sevenOut = ((notKey xor 7) or (notKey and 7)).inv()
                            val keyOnly = (keyShift.inv() or seed).inv()
                            val seedOut = ((notKey xor seed) or (notKey and seed)).inv()
                            val sevenSeed = ((0xfffffff8.toInt() xor seed) or (7.inv() and seed)).inv()
                            val lengthPart = keyShift * 141 - 973 -
                                (((sevenOut xor keyOnly) or (sevenOut and keyOnly)) * -280).inv() - 1 -
                                (-(-(((seedOut xor sevenSeed) or (seedOut and sevenSeed)) * 140))).inv() - 1
                            val notKeySpread = (notKey xor 0xfffffff8.toInt()) or (notKey and 7.inv())
                            val keySeedOut = ((notKeySpread and seed) or (notKeySpread xor seed)).inv()
                            val seedFlip = seed.inv()
                            val keyFlip = (notKey xor seedFlip) or (notKey and seedFlip)
                            val keyFlipOut = ((keyFlip and 7) or (keyFlip xor 7)).inv()
                            val joined = (keyFlipOut and keySeedOut) or (keySeedOut xor keyFlipOut)
                            val highMask = 0xfffffff8.toInt() or inverted
                            val keyMaskOut = ((keyShift and highMask) or (highMask xor keyShift)).inv()
                            val lengthExtra = -(-(((keyMaskOut and joined) or (joined xor keyMaskOut)) * 140))
                            // algorithmLength adds lengthPart and lengthExtra through (a and b) +
                            // (a or b), another form of a + b.
                            val algorithmLength = (lengthPart and lengthExtra) + (lengthPart or lengthExtra)
                            val slop = -(ViewConfiguration.getTouchSlop() shr 8)
                            val notSlop = slop.inv()
                            val slopSpread = (notSlop and 0x18.inv()) or (notSlop xor 0xffffffe7.toInt())
                            val slopOut = ((slopSpread and inverted) or (slopSpread xor inverted)).inv()
                            val seedSlopOut = ((seed xor 0x18) or (seed and 0x18)).inv()
                            val offsetBase = slop * -519 + 12504 +
                                ((slopOut xor seedSlopOut) or (slopOut and seedSlopOut)) * 520
                            val invertedOut = ((0xffffffe7.toInt() xor inverted) or (0x18.inv() and inverted)).inv()
                            val slopSeed = (slop xor seed) or (slop and seed)
                            val slopSeedOut = slopSeed.inv()
                            val offsetExtra = -(-(((invertedOut xor slopSeedOut) or (slopSeedOut and invertedOut)) * -1040))
                            val notSlop2 = slop.inv()
                            val slopMask = ((0xffffffe7.toInt() xor slop) or (slop and 0x18.inv())).inv() or
                                ((notSlop2 and inverted) or (notSlop2 xor inverted)).inv()
                            val slopSeedOut2 = slopSeed.inv()
                            b(
                                scrollKey,
                                algorithmLength,
                                ((offsetBase or offsetExtra) shl 1) - (offsetBase xor offsetExtra) +
                                    ((slopMask and slopSeedOut2) or (slopMask xor slopSeedOut2)) * 520,
                                out
                            )
                            algorithm = out[0] as String
                        } else {
                            val deadKey = KeyEvent.getDeadChar(0, 0).toChar()
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val degreeSign = -(-(if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1))
                            val uptime = SystemClock.elapsedRealtime()
                            val algorithmOffset = 31 - (-(uptime.compareTo(0L))).inv()
                            // (degreeSign xor 3) + ((degreeSign and 3) shl 1) is degreeSign + 3,
                            // so the name length moves with the sign of the converted degrees
                            // value.
                            b(deadKey, (degreeSign xor 3) + ((degreeSign and 3) shl 1), algorithmOffset, out)
                            algorithm = out[0] as String
                        }
                        val resolved = View.resolveSizeAndState(0, 0, 0)
                        val resolvedScaled = resolved * 141
                        val keyBase = (resolvedScaled xor 0xff9a5e29.toInt()) + ((resolvedScaled and 0x65a1d6.inv()) shl 1) +
                            ((seed xor 0x5d41) or (seed and 0x5d41)) * 140
                        val notResolved = resolved.inv()
                        val resolvedSpread = (notResolved and 0x5d41) or (notResolved xor 0x5d41)
                        val keyExtra = -(-((resolvedSpread.inv() or
                            ((inverted xor 0x5d41) or (inverted and 0x5d41)).inv()) * -280))
                        val keySum = (keyBase and keyExtra) + (keyExtra or keyBase)
                        val resolvedOut = (0xffffa2be.toInt() or resolved).inv()
                        val resolvedSeedOut = (resolved or inverted).inv()
                        val resolvedJoined = (resolvedSeedOut and resolvedOut) or (resolvedOut xor resolvedSeedOut)
                        val spreadSeedOut = (resolvedSpread or seed).inv()
                        val keyTail = ((spreadSeedOut and resolvedJoined) or (resolvedJoined xor spreadSeedOut)) * 140
                        val complexValue = TypedValue.complexToFloat(0)
                        val complexSign = if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1
                        val keyCode = -KeyEvent.keyCodeFromString("")
                        // b builds the name of the type that declares the entries field. The key
                        // char is keySum + keyTail narrowed to a Char, and both the length and the
                        // offset use the carry form of addition.
                        b(
                            ((keySum and keyTail) + (keyTail or keySum)).toChar(),
                            (complexSign xor 0x1e) + ((complexSign and 0x1e) shl 1),
                            (keyCode xor 0x22) + ((keyCode and 0x22) shl 1),
                            out
                        )
                        // infoType is looked up by name, independent of info's runtime class;
                        // getField below reads a public field of that name from info.
                        val infoType = Class.forName(out[0] as String)
                        val fieldLength = 9 - (-(-(ViewConfiguration.getDoubleTapTimeout() shr 16))).inv()
                        val rgb = Color.rgb(0, 0, 0)
                        val previousField = `$OOoO`
                        val fieldStep = previousField + 89
                        `$OoOO` = fieldStep % 128
                        val fieldBase: Int
                        if (fieldStep % 2 == 0) {
                            val negRgb = -rgb
                            val rgbBase = ((negRgb xor 0xfffffc4d.toInt()) + ((negRgb and 0x3b2.inv()) shl 1)) % -16776344
                            val notRgb = rgb.inv()
                            val seedOut = (0xfeffffb2.toInt() or seed).inv()
                            fieldBase = rgbBase ushr (((notRgb xor seedOut) or (seedOut and notRgb)) * -948)
                        } else {
                            val scaledRgb = rgb * -947
                            val notRgb = rgb.inv()
                            val seedOut = ((0xfeffffb2.toInt() xor seed) or (0xfeffffb2.toInt() and seed)).inv()
                            fieldBase = ((notRgb xor seedOut) or (notRgb and seedOut)) * -948 +
                                ((scaledRgb xor 0xb5011d71.toInt()) + ((scaledRgb and 0xb5011d71.toInt()) shl 1))
                        }
                        val notRgb = rgb.inv()
                        val rgbExtra = (((notRgb xor 0xfeffffb2.toInt()) or (notRgb and 0xfeffffb2.toInt())) or inverted).inv() * -948
                        val fieldSum = ((fieldBase or rgbExtra) shl 1) - (fieldBase xor rgbExtra)
                        val rgbTail = ((0xfeffffb2.toInt() and rgb) or (rgb xor 0xfeffffb2.toInt())) * 948
                        val tailStep = (previousField xor 0x4f) + ((previousField and 0x4f) shl 1)
                        `$OoOO` = tailStep % 128
                        val rgbTailCopy = -(-rgbTail)
                        c(fieldLength, (((fieldSum or rgbTailCopy) shl 1) - (rgbTailCopy xor fieldSum)).toByte(), charArrayOf(), out)
                        // Reads the named field from info and casts it to an array of entries. A
                        // field of another type throws ClassCastException, which the outer try
                        // handles.
                        val entries = infoType.getField(out[0] as String).get(info) as Array<Any?>
                        var entryIndex = 0
                        // Inner loop: each entry is encoded, hashed and compared with the current
                        // buffer, and the first match returns immediately.
                        while (entryIndex < entries.size) {
                            val entryValue = entries[entryIndex]
                            val previousEntry = `$OOoO`
                            // (p xor 0x31) + ((p and 0x31) shl 1) is p + 0x31; the parity of the
                            // result picks how the hasher is obtained.
                            val entryStep = (previousEntry xor 0x31) + ((previousEntry and 0x31) shl 1)
                            `$OoOO` = entryStep % 128
                            val hasherArgs: Array<Any?>
                            val hasherType: Class<*>
                            val hasherFactor: Int
                            if (entryStep % 2 == 0) {
                                val holder = arrayOfNulls<Any>(0)
                                holder[1] = algorithm
                                hasherArgs = holder
                                val typeLength = MotionEvent.axisFromString("") * 7
                                val typeOffset = (Color.blue(0) * 106).toByte()
                                c(typeLength, typeOffset, charArrayOf(), out)
                                hasherType = Class.forName(out[0] as String)
                                hasherFactor = 69
                            } else {
                                // hasherArgs carries only the algorithm name, the single String
                                // argument of the static method found below.
                                hasherArgs = arrayOf<Any?>(algorithm)
                                val typeLength = 26 - MotionEvent.axisFromString("")
                                val blue = -(-Color.blue(0))
                                c(typeLength, (((blue or 0xe) shl 1) - (blue xor 0xe)).toByte(), charArrayOf(), out)
                                hasherType = Class.forName(out[0] as String)
                                hasherFactor = 10
                            }
                            val hasherStep = `$OoOO` + 69
                            `$OOoO` = hasherStep % 128
                            val lastZero = -TextUtils.lastIndexOf("", '0', 0, 0)
                            val scaledZero = lastZero * -300
                            val scaledFactor = hasherFactor * 302
                            val zeroFactor = (lastZero xor hasherFactor) or (lastZero and hasherFactor)
                            val instanceBase = ((scaledZero or scaledFactor) shl 1) - (scaledZero xor scaledFactor) +
                                ((zeroFactor and seed) or (zeroFactor xor seed)).inv() * -301
                            val notFactor = hasherFactor.inv()
                            val factorOut = ((notFactor and seed) or (notFactor xor seed)).inv()
                            val zeroOut = (inverted or lastZero).inv()
                            val instanceExtra = -(-(((factorOut xor zeroOut) or (factorOut and zeroOut)) * -301))
                            val notFactor2 = hasherFactor.inv()
                            val notZero = lastZero.inv()
                            val zeroSeedOut = ((notZero and seed) or (notZero xor seed)).inv()
                            // instanceLength is instanceBase + instanceExtra plus a masked seed
                            // term, and fixes how many characters c produces for that static
                            // method's name.
                            val instanceLength = (instanceBase and instanceExtra) + (instanceBase or instanceExtra) +
                                ((notFactor2 and zeroSeedOut) or (notFactor2 xor zeroSeedOut)) * 301
                            val green = -Color.green(0)
                            val scaledGreen = green * -496
                            val greenBase = ((scaledGreen or 0xffff4bd0.toInt()) shl 1) - (scaledGreen xor 0xffff4bd0.toInt())
                            val notGreen = green.inv()
                            val greenExtra = -(-(((notGreen and 0x5d.inv()) or (notGreen xor 0xffffffa2.toInt())).inv() * 497))
                            val notGreen2 = green.inv()
                            val greenMask = notGreen2 or 0xffffffa2.toInt()
                            val greenSeedOut = ((greenMask xor seed) or (greenMask and seed)).inv()
                            val invertedSpread = (0xffffffa2.toInt() xor inverted) or (0x5d.inv() and inverted)
                            val spreadGreenOut = ((invertedSpread xor green) or (invertedSpread and green)).inv()
                            val offsetSum = (greenBase xor greenExtra) + ((greenBase and greenExtra) shl 1) +
                                ((greenSeedOut xor spreadGreenOut) or (spreadGreenOut and greenSeedOut)) * 497
                            val greenInvertedOut = (notGreen2 or inverted).inv()
                            val greenOut = ((notGreen2 and 0x5d) or (notGreen2 xor 0x5d)).inv()
                            val greenJoined = (greenInvertedOut and greenOut) or (greenInvertedOut xor greenOut)
                            val greenSeedOut2 = (((0x5d.inv() and green) or (0xffffffa2.toInt() xor green)) or seed).inv()
                            val offsetTail = ((greenJoined and greenSeedOut2) or (greenJoined xor greenSeedOut2)) * 497
                            c(instanceLength, (((offsetSum or offsetTail) shl 1) - (offsetTail xor offsetSum)).toByte(), charArrayOf(), out)
                            // Invokes a static method taking one String on hasherType with the
                            // algorithm name. The returned object is the receiver of the hashing
                            // call further down.
                            val hasher = hasherType.getMethod(out[0] as String, String::class.java).invoke(null, *hasherArgs)
                            val groupKey = ExpandableListView.getPackedPositionGroup(0L).toChar()
                            val zoom = ViewConfiguration.getZoomControlsTimeout()
                            val zoomSign = zoom.compareTo(0L)
                            val scaledZoom = zoomSign * 592
                            val zoomBase = (scaledZoom and 0x3e39.inv()) + (scaledZoom or 0xffffc1c6.toInt())
                            val notZoom = zoomSign.inv()
                            val zoomExtra = -(-(((notZoom xor 0x1b) or (notZoom and 0x1b)).inv() * -1182))
                            val zoomMask = zoomSign.inv() or 0xffffffe4.toInt()
                            val zoomInvertedOut = ((zoomMask and inverted) or (zoomMask xor inverted)).inv()
                            val zoomOut = (zoomSign or 0x1b).inv()
                            val zoomSeed = (notZoom and seed) or (seed xor notZoom)
                            val indexZero = -TextUtils.indexOf("", '0', 0, 0)
                            val scaledIndex = indexZero * 477
                            val indexBase = (scaledIndex xor 0xffff8b1b.toInt()) + ((scaledIndex and 0x74e4.inv()) shl 1)
                            val notIndex = indexZero.inv()
                            val indexSpread = (0xffffffc0.toInt() xor indexZero) or (0x3f.inv() and indexZero)
                            val indexExtra = (((notIndex and 0x3f) or (notIndex xor 0x3f)).inv() or
                                ((indexSpread xor seed) or (indexSpread and seed)).inv()) * -476
                            val indexSpread2 = (0x3f.inv() and indexZero) or (0xffffffc0.toInt() xor indexZero)
                            b(
                                groupKey,
                                (zoomBase xor zoomExtra) + ((zoomBase and zoomExtra) shl 1) -
                                    (((zoomInvertedOut and zoomOut) or (zoomInvertedOut xor zoomOut)) * -591).inv() - 1 +
                                    ((zoomSeed and 0x1b.inv()) or (zoomSeed xor 0xffffffe4.toInt())) * 591,
                                (indexBase and indexExtra) + (indexExtra or indexBase) -
                                    (-(-(((indexSpread2 and seed) or (indexSpread2 xor seed)).inv() * 952))).inv() - 1 +
                                    (indexZero or ((0xffffffc0.toInt() xor inverted) or (0x3f.inv() and inverted))).inv() * 476,
                                out
                            )
                            // entryType names the type whose no-arg method turns an entry into the
                            // bytes that get hashed.
                            val entryType = Class.forName(out[0] as String)
                            val fade = -(-(ViewConfiguration.getFadingEdgeLength() shr 16))
                            val bytesLength = (fade and 0xb) + (fade or 0xb)
                            val realtime2 = SystemClock.elapsedRealtime()
                            val realtimeSign = -realtime2.compareTo(0L)
                            val scaledRealtime = realtimeSign * -496
                            val realtimeBase = (scaledRealtime xor 0xffff87e0.toInt()) + ((scaledRealtime and 0x781f.inv()) shl 1)
                            val notRealtime = realtimeSign.inv()
                            val realtimeExtra = -(-(((notRealtime xor 0xffffffc1.toInt()) or (notRealtime and 0x3e.inv())).inv() * 497))
                            val realtimeSpread = (notRealtime xor 0xffffffc1.toInt()) or (notRealtime and 0x3e.inv())
                            val realtimeSeedOut = ((realtimeSpread and seed) or (realtimeSpread xor seed)).inv()
                            val realtimeInvertedOut = (((0x3e.inv() and inverted) or (0xffffffc1.toInt() xor inverted)) or realtimeSign).inv()
                            val bytesBase = (realtimeBase xor realtimeExtra) + ((realtimeExtra and realtimeBase) shl 1) -
                                (-(-(((realtimeSeedOut and realtimeInvertedOut) or (realtimeSeedOut xor realtimeInvertedOut)) * 497))).inv() - 1
                            val notRealtime2 = realtimeSign.inv()
                            val realtimeInvOut = ((notRealtime2 and inverted) or (notRealtime2 xor inverted)).inv()
                            val realtimeOut = ((notRealtime xor 0x3e) or (notRealtime and 0x3e)).inv()
                            val realtimeJoined = (realtimeInvOut and realtimeOut) or (realtimeInvOut xor realtimeOut)
                            val realtimeSpread2 = (0x3e.inv() and realtimeSign) or (0xffffffc1.toInt() xor realtimeSign)
                            val realtimeSeedOut2 = ((realtimeSpread2 and seed) or (realtimeSpread2 xor seed)).inv()
                            val bytesTail = -(-(((realtimeJoined and realtimeSeedOut2) or (realtimeJoined xor realtimeSeedOut2)) * 497))
                            // bytesLength is fade + 0xb written as (a and b) + (a or b); c turns
                            // it into the name of the entry's encoding method.
                            c(bytesLength, (((bytesBase or bytesTail) shl 1) - (bytesBase xor bytesTail)).toByte(), charArrayOf(), out)
                            // encoded must be a ByteArray, or the later (ByteArray) hashing method
                            // rejects it through invoke.
                            val encoded = entryType.getMethod(out[0] as String).invoke(entryValue)
                            val hashInput = arrayOf<Any?>(encoded)
                            val hasherTypeLength = TextUtils.indexOf("", "", 0, 0) + 27
                            val mode = View.MeasureSpec.getMode(0)
                            val scaledMode = mode * -344
                            val notMode = mode.inv()
                            val modeOut = (notMode or 0xfffffff1.toInt()).inv()
                            val modeSeedOut = (mode.inv() or seed).inv()
                            val modeBase = (scaledMode xor 0xffffed30.toInt()) + ((scaledMode and 0x12cf.inv()) shl 1) +
                                ((modeOut and modeSeedOut) or (modeOut xor modeSeedOut)) * 345
                            val modeInvertedOut = (inverted or notMode).inv()
                            val modeLowOut = ((mode and 0xe.inv()) or (0xfffffff1.toInt() xor mode)).inv()
                            val modeExtra = ((modeLowOut and modeInvertedOut) or (modeInvertedOut xor modeLowOut)) * 345
                            val modeSpread = (notMode and 0xe.inv()) or (notMode xor 0xfffffff1.toInt())
                            c(
                                hasherTypeLength,
                                (((modeBase or modeExtra) shl 1) - (modeExtra xor modeBase) +
                                    ((modeSpread and seed) or (modeSpread xor seed)).inv() * 345).toByte(),
                                charArrayOf(),
                                out
                            )
                            // hashingType is the type on which the (ByteArray) -> ByteArray method
                            // is looked up, so the hasher object must be an instance of it.
                            val hashingType = Class.forName(out[0] as String)
                            val zoom2 = ViewConfiguration.getZoomControlsTimeout()
                            val hashKey = (0 - (-(zoom2.compareTo(0L))).inv()).toChar()
                            val gid = -android.os.Process.getGidForName("")
                            val gidBase = gid * 755 - 3765
                            val notGid = gid.inv()
                            val notGid2 = gid.inv()
                            val gidExtra = -(-((((notGid2 xor seed) or (notGid2 and seed)).inv() or (notGid or 5).inv() or
                                ((seed xor 5) or (seed and 5)).inv()) * -754))
                            val gidSpread = (notGid xor 5) or (notGid and 5)
                            val gidInverted = gid or inverted
                            val gidSum = (gidBase and gidExtra) + (gidBase or gidExtra) +
                                (((gidInverted and 5) or (gidInverted xor 5)).inv() or
                                    ((gidSpread and seed) or (gidSpread xor seed)).inv()) * -754
                            val gidTail = -(-(((notGid2 xor inverted) or (notGid2 and inverted)) * 754))
                            val cacheShift = -(ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                            b(hashKey, (gidSum and gidTail) + (gidTail or gidSum), ((cacheShift or 0x5c) shl 1) - (cacheShift xor 0x5c), out)
                            // Hashes the encoded entry: the method named by b is invoked on hasher
                            // with encoded, and the result is cast to ByteArray.
                            val hash = hashingType.getMethod(out[0] as String, ByteArray::class.java)
                                .invoke(hasher, *hashInput) as ByteArray
                            // rewind sets the buffer's position back to 0, because
                            // LongBuffer.equals compares only the remaining elements and the
                            // position still sits at the end. The wrapped hash yields hash.size /
                            // 8 longs, so a 32-byte hash matches a 4-long buffer only when all
                            // four longs are equal. Buffers with different remaining counts never
                            // compare equal.
                            if (!ByteBuffer.wrap(hash).asLongBuffer().equals((buffer as Buffer).rewind())) {
                                // (i xor 0x47) + ((i and 0x47) shl 1) - 70 is i + 71 - 70, which
                                // moves to the next entry; for i = 0 it gives 71 - 70 = 1.
                                entryIndex = (entryIndex xor 0x47) + ((entryIndex and 0x47) shl 1) - 70
                                continue
                            }
                            // A matching hash returns at once. Slots 0 and 1 both hold seed, and
                            // the reflected call gets n = 0, as on the null-context exit.
                            val outcome = arrayOfNulls<Any>(3)
                            val first = IntArray(1)
                            outcome[0] = first
                            val second = IntArray(1)
                            outcome[1] = second
                            outcome[2] = IntArray(1)
                            val previousMatch = `$OOoO`
                            // 2 * (p or 0x1f) - (p xor 0x1f) is p + 0x1f, kept modulo 128 in
                            // $OoOO.
                            val matchStep = ((previousMatch or 0x1f) shl 1) - (previousMatch xor 0x1f)
                            `$OoOO` = matchStep % 128
                            first[0] = seed
                            second[0] = seed
                            val matched = (0xc8d03347.toInt() or seed).inv() or 0x22cc0a8
                            val value = 1056302193 + matched * 992 +
                                (matched or (0xff3fdfb9.toInt() or inverted).inv()) * -496 +
                                (0xca3cd3a9.toInt() or seed) * 496
                            val code = try {
                                val args = arrayOf<Any?>(token, 0, value)
                                var method = ReflectionCache.methods.get(-516063413)
                                if (method == null) {
                                    val type = ReflectionCache.loadClass(
                                        (7861 - ImageFormat.getBitsPerPixel(0)).toChar(),
                                        4 - ExpandableListView.getPackedPositionChild(0L),
                                        165 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                                    ) as Class<*>
                                    val nameByte = `$$a`[4]
                                    val nameOut = arrayOfNulls<Any>(1)
                                    a((nameByte + 1).toByte().toShort(), nameByte.toShort(), nameByte.toShort(), nameOut)
                                    method = type.getMethod(
                                        nameOut[0] as String,
                                        Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType
                                    )
                                    ReflectionCache.methods.put(-516063413, method)
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            (outcome[2] as IntArray)[0] = code
                            return outcome
                        }
                        // 2 * (i or 1) - (i xor 1) is i + 1; it moves to the next digest once
                        // every entry has failed to match the current one.
                        bufferIndex = ((bufferIndex or 1) shl 1) - (bufferIndex xor 1)
                    }
                    // No digest matched any entry
                    val noMatch = (seed and 1.inv()) or (inverted and 1)
                    val outcome = arrayOfNulls<Any>(3)
                    val first = IntArray(1)
                    outcome[0] = first
                    val second = IntArray(1)
                    val noMatchStep = `$OoOO` + 115
                    `$OOoO` = noMatchStep % 128
                    if (noMatchStep % 2 != 0) {
                        outcome[1] = second
                        outcome[3] = IntArray(1)
                    } else {
                        outcome[1] = second
                        outcome[2] = IntArray(1)
                    }
                    // Slot 0 holds seed, as on the other exits, and slot 1 holds the flipped value
                    // computed above.
                    first[0] = seed
                    (outcome[1] as IntArray)[0] = noMatch
                    // The third argument mixes the bits of inverted, the complement of seed, with
                    // constants; n is 16 here.
                    val value = -307288603 + (0xcfb7efe6.toInt() or inverted).inv() * -783 +
                        ((0xcd234e26.toInt() or inverted).inv() or 0xcbb6adc4.toInt()) * 783
                    val code = try {
                        val args = arrayOf<Any?>(token, 16, value)
                        var method = ReflectionCache.methods.get(-516063413)
                        if (method == null) {
                            val lookupKey = (7862 - Color.alpha(0)).toChar()
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val type = ReflectionCache.loadClass(
                                lookupKey,
                                6 - threadTime.compareTo(-1L),
                                165 - Drawable.resolveOpacity(0, 0)
                            ) as Class<*>
                            val nameByte = `$$a`[4]
                            val nameOut = arrayOfNulls<Any>(1)
                            a((nameByte + 1).toByte().toShort(), nameByte.toShort(), nameByte.toShort(), nameOut)
                            method = type.getMethod(
                                nameOut[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methods.put(-516063413, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val finalStep = `$OOoO` + 75
                    `$OoOO` = finalStep % 128
                    if (finalStep % 2 == 0) {
                        (outcome[4] as IntArray)[0] = code
                        return outcome
                    }
                    (outcome[2] as IntArray)[0] = code
                    return outcome
                } catch (e: Throwable) {
                }
                // Reached when anything inside the try throws, such as a missing class or method
                // or a failed cast. Slot 1 gets seed xor 2, so seed 5 stores 7, and n is 16.
                val fallback = seed xor 2
                val result = arrayOf<Any?>(IntArray(1), IntArray(1), IntArray(1))
                (result[0] as IntArray)[0] = seed
                (result[1] as IntArray)[0] = fallback
                val code = try {
                    val flipped = seed.inv()
                    val args = arrayOf<Any?>(
                        token,
                        16,
                        483865341 + ((0xe65fb9 or flipped).inv() or 0x8640a8) * 220 +
                            ((flipped or 0xa65ca8).inv() or 0xc643b9) * -440 + (0xe65fb9 or seed) * 220
                    )
                    var method = ReflectionCache.methods.get(-516063413)
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            (ExpandableListView.getPackedPositionType(0L) + 7862).toChar(),
                            4 - TextUtils.indexOf("", '0', 0, 0),
                            213 - AndroidCharacter.getMirror('0').code
                        ) as Class<*>
                        val nameByte = `$$a`[4]
                        val nameOut = arrayOfNulls<Any>(1)
                        a((nameByte + 1).toByte().toShort(), nameByte.toShort(), nameByte.toShort(), nameOut)
                        method = type.getMethod(
                            nameOut[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods.put(-516063413, method)
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result[2] as IntArray)[0] = code
                // The fallback's reflected call is outside the try, so an exception from it
                // propagates to the caller.
                return result
            }
            // Empty digests: slot 0 holds seed and slot 1 seed xor 4, so seed 5 stores 1. Beyond
            // the earlier null check, context is not used on this path.
            val result = arrayOf<Any?>(IntArray(1), IntArray(1), IntArray(1))
            (result[0] as IntArray)[0] = seed
            (result[1] as IntArray)[0] = seed xor 4
            // Computes the third argument from seed and constants for the reflected call with n =
            // 16. This call is not guarded, so its exceptions reach the caller.
            val code = try {
                val flipped = seed.inv()
                val args = arrayOf<Any?>(
                    token,
                    16,
                    -2007761770 + (seed or 0x31f6d208) * -859 +
                        ((0x31f6d208 or flipped).inv() or (seed or 0xfe8b3df7.toInt()).inv()) * 859 +
                        ((0x308a31a6 or flipped).inv() or 0xce010c51.toInt()) * 859
                )
                var method = ReflectionCache.methods.get(-516063413)
                if (method == null) {
                    val lookupKey = (7862 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar()
                    val lookupLength = 5 - (KeyEvent.getMaxKeyCode() shr 16)
                    val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val type = ReflectionCache.loadClass(
                        lookupKey,
                        lookupLength,
                        zoomTimeout.compareTo(0L) + 164
                    ) as Class<*>
                    val nameByte = `$$a`[4]
                    val nameOut = arrayOfNulls<Any>(1)
                    a((nameByte + 1).toByte().toShort(), nameByte.toShort(), nameByte.toShort(), nameOut)
                    method = type.getMethod(
                        nameOut[0] as String,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ReflectionCache.methods.put(-516063413, method)
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            (result[2] as IntArray)[0] = code
            return result
        }

        /**
         * Builds a String from a start value plus running deltas from $$c. The length is 1 - 2 *
         * lengthKey bytes and the first byte is 105 - 5 * base. Each later byte adds the next
         * table byte to the previous value, reading from index 4 - 3 * offset onward. lengthKey -2
         * gives 5 bytes; a positive lengthKey makes the size negative and throws
         * NegativeArraySizeException.
         */
        private fun `$$e`(offset: Int, lengthKey: Int, base: Byte): String {
            var position = 4 - offset * 3
            val source = `$$c`
            val length = 1 - lengthKey * 2
            // The sum is kept in an Int, and each write stores only its low eight bits through
            // toByte, so values wrap.
            var value = 105 - base * 5
            val bytes = ByteArray(length)
            var index: Int
            if (source == null) {
                position++
                value = length + value
                index = 0
            } else {
                index = 0
            }
            // The loop writes first and reads a delta only when more bytes remain, so a length of
            // 1 returns after one write without reading the table.
            while (true) {
                val next = index + 1
                bytes[index] = value.toByte()
                if (next == length) {
                    // The String(bytes, hibyte) constructor with hibyte 0 maps each byte b to the
                    // char (b and 0xff), so negative bytes give chars 128 to 255 without any
                    // charset decoding.
                    return java.lang.String(bytes, 0).toString()
                }
                val delta = source[position]
                position++
                value += delta
                index = next
            }
        }

        /**
         * Builds a String of 3 * length + 4 bytes into out[0] from $$a. The first byte is 4 * base
         * + 79, and each following byte adds the next table byte to the running value, starting at
         * index 7 - 3 * offset. A length of 2 gives 10 bytes, with last index 9.
         */
        private fun a(offset: Short, base: Short, length: Short, out: Array<Any?>) {
            var position = 6 - offset * 3
            val source = `$$a`
            var value = base * 4 + 79
            val scaled = length * 3
            val bytes = ByteArray(scaled + 4)
            val last = scaled + 3
            var index = -1
            if (source == null) {
                value += last
            }
            while (true) {
                index++
                position++
                bytes[index] = value.toByte()
                // Stops right after writing index last, so the table is read last times in all,
                // once between each pair of writes.
                if (index == last) {
                    // As in $$e, hibyte 0 turns each byte into a char from 0 to 255, and the
                    // result goes to out[0] rather than being returned.
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                value += source[position]
            }
        }
    }
}
