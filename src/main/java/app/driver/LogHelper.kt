/*
 * Writes log entries at four levels by merging two long arguments into one number, appending it to
 * a decoded prefix, and handing a decoded tag plus the built text to an AppLogger instance. The
 * logger comes from a static no-argument method on AppLoggerGlobalKt. The StringBuilder
 * constructor and its methods and the AppLogger method are all looked up through reflection at
 * call time. Their names and texts come from decodeString, which runs each char through two
 * helpers that are resolved once, kept in ReflectionCache and mixed with xorKey. The companion's
 * init block sets xorKey before any log call, and the counter and index fields are shared by every
 * call.
 */
package app.driver

import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

class LogHelper {
    companion object {
        /**
         * Mask that decodeString combines with a fixed constant for every decoded char; it stays 0
         * until initKey runs from the init block.
         */
        private var xorKey: Long = 0L
        /**
         * Table that decodeText reads from offset+5 onward, one entry for each output byte after
         * the first.
         */
        private val encodedData: ByteArray = byteArrayOf()
        private val decodeSeed: Int = 214
        /**
         * counterA and counterB are stepped only inside decodeString and kept in 0..127 by mod
         * 128; no returned text depends on them.
         */
        private var counterA: Int = 0
        private var counterB: Int = 1
        /**
         * Stepped by the log methods and kept in 0..127; starting from indexA 0, init sets indexB
         * to 77, then logInfo gives indexA = 104 and indexB = (104+29)%128 = 5.
         */
        private var indexA: Int = 0
        private var indexB: Int = 1

        /**
         * Runs once when the companion is first used, so xorKey already holds its value when the
         * first log call decodes text.
         */
        init {
            initKey()
            val i = indexA + 77
            indexB = i % 128
        }

        @JvmStatic
        fun initKey() {
            // Calling initKey again only stores the same value, but every decodeString result
            // depends on it.
            xorKey = 2149549448789182958L
        }

        // Builds a short name from the encoded byte table
        private fun decodeText(
            offset: Short,
            len: Byte,
            seed: Short
        ): String {
            val bArr = encodedData
            // The output is seed*3+1 bytes: the first is 110 minus len, and each later byte is the
            // previous one minus the next table entry, cut to a byte; seed 2 gives 7 bytes and
            // reads entries offset+5 through offset+10.
            val last = seed * 3
            var i1 = 110 - len
            var i2 = offset + 4
            val bArr2 = ByteArray(last + 1)
            var i4 = -1

            if (bArr == null) {
                i1 = -i1 + last
                i4 = -1
            }
            while (true) {
                i2++
                i4++
                bArr2[i4] = i1.toByte()
                if (i4 == last) {
                    // ISO-8859-1 maps each byte to exactly one char, so the string has last+1
                    // chars.
                    return String(bArr2, Charsets.ISO_8859_1)
                }
                i1 = -bArr[i2] + i1
            }
        }

        @JvmStatic
        fun logInfo(part2: Long, data: Long) {
            // data fills the upper 32 bits and part2 is xored over it; part2 = 5 with data = 1
            // gives 4294967296 xor 5 = 4294967301.
            val combined = part2 xor (data shl 32)
            val i1 = indexB + 27
            indexA = i1 % 128
            // A null receiver works because the method is static on a file-level Kotlin class;
            // when CPU time is positive, compareTo returns 1, so the selector is 10111.
            val logger = try {
                Class.forName("com.garterio.lib_common.tracking.AppLoggerGlobalKt")
                    .getMethod(decodeString(10112 - Process.getElapsedCpuTime().compareTo(0L), CharArray(0)))
                    .invoke(null)
            } catch (e: Throwable) {
                // Reflective invoke wraps failures, so the cause is rethrown when one exists;
                // otherwise the throwable itself is rethrown, and callers see the underlying
                // exception.
                throw e.cause ?: e
            }
            // Thread priorities run from -20 to 19, so adding 20 gives 0..39 and shifting right by
            // 6 always gives 0, leaving the selector at 45691.
            val prefix = decodeString(((Process.getThreadPriority(0) + 20) shr 6) + 45691, CharArray(0))
            val sb = try {
                // The builder starts with the decoded prefix, and the method found next takes a
                // primitive long (Long::class.java), which is why combined passes through invoke
                // unboxed.
                val sbConstructor = StringBuilder::class.java.getDeclaredConstructor(String::class.java).newInstance(prefix)
                StringBuilder::class.java.getMethod(decodeString(Gravity.getAbsoluteGravity(0, 0) + 4463, CharArray(0)), Long::class.java)
                    .invoke(sbConstructor, combined)
                sbConstructor
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The fade duration is shifted right by 16, so any duration below 65536 ms leaves the
            // selector at 16183.
            val tag = decodeString(16183 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), CharArray(0))
            val i5 = indexA + 29
            indexB = i5 % 128
            try {
                val message = StringBuilder::class.java.getMethod(decodeString(54982 - MotionEvent.axisFromString(""), CharArray(0)))
                    .invoke(sb)
                // The decoded tag and the built text go to the logger instance as two String
                // arguments.
                AppLogger::class.java.getMethod("", String::class.java, String::class.java).invoke(logger, tag, message)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /**
         * Follows the same path as logInfo but builds and fills the StringBuilder in separate try
         * blocks; PointF.length(0,0) is 0, so the logger selector is 10111.
         */
        @JvmStatic
        fun logWarning(part2: Long, data: Long) {
            val combined = part2 xor (data shl 32)
            val logger = try {
                val length = PointF.length(0.0f, 0.0f)
                Class.forName("com.garterio.lib_common.tracking.AppLoggerGlobalKt")
                    .getMethod(decodeString(10111 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1), CharArray(0)))
                    .invoke(null)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val prefix = decodeString(9157 - TextUtils.getOffsetAfter("", 0), CharArray(0))
            val sb = try {
                StringBuilder::class.java.getDeclaredConstructor(String::class.java).newInstance(prefix)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val i2 = indexA + 49
            indexB = i2 % 128
            try {
                StringBuilder::class.java.getMethod(decodeString(View.getDefaultSize(0, 0) + 4463, CharArray(0)), Long::class.java)
                    .invoke(sb, combined)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // '0' has no mirror character, so getMirror returns code 48 and the tag selector is 48
            // + 16135 = 16183, the same as in logInfo.
            val tag = decodeString(AndroidCharacter.getMirror('0').code + 16135, CharArray(0))
            val i5 = indexB + 75
            indexA = i5 % 128
            try {
                // combineMeasuredStates(0,0) is 0, giving selector 54983.
                val message = StringBuilder::class.java.getMethod(decodeString(View.combineMeasuredStates(0, 0) + 54983, CharArray(0)))
                    .invoke(sb)
                AppLogger::class.java.getMethod("", String::class.java, String::class.java).invoke(logger, tag, message)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val i7 = indexA + 59
            indexB = i7 % 128
        }

        /**
         * Uses the same steps as the other levels, but also checks the parity of the updated
         * indexes to choose between two code paths for building the StringBuilder and for calling
         * the logger.
         */
        @JvmStatic
        fun logDebug(part2: Long, data: Long) {
            val combined = part2 xor (data shl 32)
            val i1 = indexB + 25
            indexA = i1 % 128
            val logger = try {
                Class.forName("com.garterio.lib_common.tracking.AppLoggerGlobalKt")
                    .getMethod(decodeString(10111 - Color.alpha(0), CharArray(0)))
                    .invoke(null)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val prefix = decodeString(7759 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), CharArray(0))
            val i4 = indexB + 97
            indexA = i4 % 128
            val i5 = i4 % 2
            val sb = try {
                if (i5 != 0) {
                    val paramTypes = arrayOfNulls<Class<*>>(0)
                    paramTypes[1] = String::class.java
                    StringBuilder::class.java.getDeclaredConstructor(*paramTypes).newInstance(prefix)
                } else {
                    // When i5 is 0, the constructor is found by its single String parameter, as in
                    // the other log methods.
                    StringBuilder::class.java.getDeclaredConstructor(String::class.java).newInstance(prefix)
                }
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val i6 = indexA + 65
            indexB = i6 % 128
            try {
                StringBuilder::class.java.getMethod(decodeString(4464 - Process.getElapsedCpuTime().compareTo(0L), CharArray(0)), Long::class.java)
                    .invoke(sb, combined)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // currentThreadTimeMillis is never below 0, so compareTo(-1) is 1 and the tag selector
            // is 16183.
            val tag = decodeString(SystemClock.currentThreadTimeMillis().compareTo(-1L) + 16182, CharArray(0))
            val i8 = indexB + 79
            indexA = i8 % 128
            val message = try {
                // A touch slop below 256 shifts down to 0, giving selector 54983.
                StringBuilder::class.java.getMethod(decodeString((ViewConfiguration.getWindowTouchSlop() shr 8) + 54983, CharArray(0)))
                    .invoke(sb)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val i10 = indexA + 91
            indexB = i10 % 128
            val i11 = i10 % 2
            try {
                if (i11 == 0) {
                    val args = arrayOfNulls<Any>(2)
                    args[0] = message
                    args[0] = tag
                    val paramTypes = arrayOfNulls<Class<*>>(2)
                    paramTypes[1] = String::class.java
                    paramTypes[1] = String::class.java
                    AppLogger::class.java.getMethod("", *paramTypes).invoke(logger, *args)
                    return
                }
                // When i11 is nonzero, this call matches the final step of logInfo.
                AppLogger::class.java.getMethod("", String::class.java, String::class.java).invoke(logger, tag, message)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /**
         * Same path as logWarning; KeyEvent.normalizeMetaState(0) is 0, so the tag selector is
         * 16183.
         */
        @JvmStatic
        fun logError(part2: Long, data: Long) {
            val combined = part2 xor (data shl 32)
            val logger = try {
                Class.forName("com.garterio.lib_common.tracking.AppLoggerGlobalKt")
                    .getMethod(decodeString(10110 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L), CharArray(0)))
                    .invoke(null)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val prefix = decodeString(23531 - Gravity.getAbsoluteGravity(0, 0), CharArray(0))
            val i2 = indexA + 59
            indexB = i2 % 128
            val sb = try {
                StringBuilder::class.java.getDeclaredConstructor(String::class.java).newInstance(prefix)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val i4 = indexA + 45
            indexB = i4 % 128
            try {
                StringBuilder::class.java.getMethod(decodeString((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 4463, CharArray(0)), Long::class.java)
                    .invoke(sb, combined)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val tag = decodeString(KeyEvent.normalizeMetaState(0) + 16183, CharArray(0))
            val message = try {
                StringBuilder::class.java.getMethod(decodeString(ExpandableListView.getPackedPositionType(0L) + 54983, CharArray(0)))
                    .invoke(sb)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val i7 = indexA + 109
            indexB = i7 % 128
            try {
                AppLogger::class.java.getMethod("", String::class.java, String::class.java).invoke(logger, tag, message)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Decodes an obfuscated string through reflectively resolved helpers
        private fun decodeString(end: Int, chars: CharArray): String {
            // Each input char is passed, with one shared DecodeState3, to a cached static helper;
            // the long it returns is masked and stored in copy, and a second cached helper then
            // receives the same state. Neither loop increments state.start here, so progress
            // depends on the helpers advancing it. An empty array skips both loops.
            val state = DecodeState3()
            state.end = end
            val length = chars.size
            val copy = LongArray(length)
            state.start = 0
            val i2 = counterB + 75
            counterA = i2 % 128
            while (state.start < chars.size) {
                val i3 = counterA + 47
                counterB = i3 % 128
                val index = state.start
                val charVal = chars[state.start]
                val value = try {
                    // On a cache miss the class is resolved through ReflectionCache.resolveClass
                    // and the method name through decodeText, then stored, so later calls skip the
                    // lookup; convertQuartSecToDecDegrees(0) is 0.0, so the first argument is char
                    // 0.
                    var method = ReflectionCache.cache.get(-1257539990)
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val clazz = ReflectionCache.resolveClass(
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar(),
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 5,
                            View.MeasureSpec.getMode(0) + 160
                        ) as Class<*>
                        val b: Byte = -1
                        val b1 = (b + 1).toByte()
                        method = clazz.getMethod(decodeText(b.toShort(), b1, b1.toShort()), Int::class.java, Any::class.java, Any::class.java)
                        ReflectionCache.cache.put(-1257539990, method)
                    }
                    (method as Method).invoke(null, charVal.code, state, state) as Long
                } catch (th: Throwable) {
                    throw th.cause ?: th
                }
                // The helper's result is masked with xorKey and a fixed constant, so decoding
                // depends on initKey having run.
                copy[index] = value xor (xorKey xor 0xE481C42D411D33A0uL.toLong())
                try {
                    // The second loop uses the same cache key, so whichever lookup runs first
                    // serves both loops.
                    var method = ReflectionCache.cache.get(359500501)
                    if (method == null) {
                        val mirrored = (AndroidCharacter.getMirror('0').code + 35574).toChar()
                        val pointLength = PointF.length(0.0f, 0.0f)
                        // With getMirror('0') = 48 the char is 35622, the size is 5 and a
                        // long-press timeout below 65536 gives 135; the second loop's lookup
                        // produces the same three values when CPU time is positive.
                        val clazz = ReflectionCache.resolveClass(
                            mirrored,
                            5 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 135
                        ) as Class<*>
                        val b: Byte = -1
                        val b1 = (-b).toByte()
                        method = clazz.getMethod(decodeText(b.toShort(), b1, (b1 - 1).toByte().toShort()), Any::class.java, Any::class.java)
                        ReflectionCache.cache.put(359500501, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (th: Throwable) {
                    throw th.cause ?: th
                }
                val i6 = counterB + 121
                counterA = i6 % 128
            }
            val charArr = CharArray(length)
            state.start = 0
            while (state.start < chars.size) {
                val i3 = counterA + 33
                counterB = i3 % 128
                // toInt().toChar() keeps only the low 16 bits, so a stored 65601 becomes char 65.
                charArr[state.start] = copy[state.start].toInt().toChar()
                try {
                    var method = ReflectionCache.cache.get(359500501)
                    if (method == null) {
                        val charCode = (35623 - Process.getElapsedCpuTime().compareTo(0L)).toChar()
                        val size = 5 - View.resolveSize(0, 0)
                        val clazz = ReflectionCache.resolveClass(
                            charCode,
                            size,
                            SystemClock.currentThreadTimeMillis().compareTo(-1L) + 134
                        ) as Class<*>
                        val b: Byte = -1
                        val b1 = (-b).toByte()
                        method = clazz.getMethod(decodeText(b.toShort(), b1, (b1 - 1).toByte().toShort()), Any::class.java, Any::class.java)
                        ReflectionCache.cache.put(359500501, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (th2: Throwable) {
                    throw th2.cause ?: th2
                }
            }
            // The result has exactly chars.size characters, one for each decoded entry in copy.
            return String(charArr)
        }
    }
}
