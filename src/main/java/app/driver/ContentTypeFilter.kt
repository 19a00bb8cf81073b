/*
 * Decides whether OkHttp requests and responses are skipped by comparing their body content types
 * with two sets: form types for requests and text types for responses. The text set holds JSON and
 * HTML. The form set holds a fixed url-encoded type plus one string that decode builds in init
 * from the key fields that initKeys sets. decode and methodName load reflective helpers through
 * ReflectionCache and cache each Method under an int key, so class loading happens once per key.
 */
package app.driver

import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.math.sign
import okhttp3.Request
import okhttp3.Response
import app.driver.ReflectionCache

object ContentTypeFilter {
    /**
     * Every use widens a value to Long, xors it with this mask, and narrows the result back with
     * toInt.
     */
    private val XOR_KEY: Long = 0xf83cb7e9a7446a30uL.toLong()
    private val nameBytes: ByteArray = byteArrayOf()

    /**
     * These key fields are read by decode, so initKeys must have set them before decode runs.
     */
    private var offsetKey: Int = 0
    private var seedKey: Int = 0
    private var appendKey: Int = 0
    private var byteTable: ByteArray? = null
    private var shortTable: ShortArray? = null

    /**
     * CopyOnWriteArraySet lets callers iterate while another thread adds entries, and a duplicate
     * add has no effect.
     */
    private val formContentTypes: CopyOnWriteArraySet<String> = CopyOnWriteArraySet()
    private val textContentTypes: CopyOnWriteArraySet<String> = CopyOnWriteArraySet()

    init {
        // This must run first because decode reads offsetKey, seedKey, appendKey and byteTable.
        initKeys()
        // This is a one-element holder, and decode writes its result string into index 0.
        val result = arrayOfNulls<Any>(1)
        decode(
            -113 - TextUtils.indexOf("", '0'),
            (25 - (ViewConfiguration.getScrollBarSize() shr 8)).toByte(),
            -1752377421 - MotionEvent.axisFromString(""),
            ExpandableListView.getPackedPositionChild(0L) - 445986775,
            (ViewConfiguration.getMinimumFlingVelocity() shr 16).toShort(),
            result
        )
        formContentTypes.add((result[0] as String).intern())
        formContentTypes.add("application/x-www-form-urlencoded; charset=utf-8")
        textContentTypes.add("application/json")
        textContentTypes.add("text/html")
    }

    /**
     * The live set is returned, so any entries a caller adds change later shouldSkipRequest
     * results.
     */
    fun getFormContentTypes(): CopyOnWriteArraySet<String> = formContentTypes

    fun getTextContentTypes(): CopyOnWriteArraySet<String> = textContentTypes

    /**
     * A request is skipped when it has no body or no body content type, or when its main type
     * equals that of any form type. For example, "application/x-www-form-urlencoded" matches the
     * fixed entry and returns true.
     */
    fun shouldSkipRequest(request: Request): Boolean {
        val file = request.body?.contentType() ?: return true
        return getFormContentTypes().any {
            MediaTypeMatcher.matchesMediaType(it, file)
        }
    }

    /**
     * A response is skipped when it lacks a body content type or matches no text type.
     * "application/json; charset=utf-8" matches "application/json", so it returns false.
     */
    fun shouldSkipResponse(response: Response): Boolean {
        val file = response.body?.contentType() ?: return true
        return !getTextContentTypes().any {
            MediaTypeMatcher.matchesMediaType(it, file)
        }
    }

    // Rethrows the cause of a failed reflective call, or the failure itself.
    private inline fun <T> unwrapping(block: () -> T): T =
        try {
            block()
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

    // Rebuilds an encoded string from the key tables and stores it in out[0].
    private fun decode(
        seed: Int,
        mask: Byte,
        offset: Int,
        appendArg: Int,
        shift: Short,
        out: Array<Any?>
    ) {
        // state carries index, current, previous and position through the character loop below.
        val state = CipherState()
        val builder = StringBuilder()
        val currentSeedKey = seedKey
        // The length comes from a reflective call with seed and seedKey. The Method is cached
        // under -825910431 and shared with the index lookup further down.
        var length: Int = unwrapping {
            var method = ReflectionCache.methodCache.get(-825910431)
            if (method == null) {
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val cls = ReflectionCache.loadClass(
                    (39966 - elapsedRealtime.sign).toChar(),
                    5 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                    ExpandableListView.getPackedPositionType(0L) + 125
                ) as Class<*>
                method = cls.getMethod(
                    methodName(0, 0, 0),
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType
                )
                ReflectionCache.methodCache.put(-825910431, method)
            }
            (method as Method).invoke(null, seed, currentSeedKey) as Int
        }
        // flag is 1 only when length is -1. In that case the length is read from a table instead,
        // and flag adds one to the start index.
        val flag = if (length == -1) 1 else 0
        if (flag != 0) {
            var bytes = byteTable
            if (bytes != null) {
                // Only whether bytes is null is used after this loop; the table entries are read
                // from byteTable itself.
                val copy = ByteArray(bytes.size)
                for (k in bytes.indices) {
                    val value = bytes[k]
                    copy[k] = unwrapping {
                        var method = ReflectionCache.methodCache.get(534378399)
                        if (method == null) {
                            val cls = ReflectionCache.loadClass(
                                ((Process.getThreadPriority(0) + 20) shr 6).toChar(),
                                View.resolveSizeAndState(0, 0, 0) + 5,
                                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 160
                            ) as Class<*>
                            method = cls.getMethod(methodName(0, 1, 0), Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(534378399, method)
                        }
                        (method as Method).invoke(null, value.toInt()) as Byte
                    }
                }
                bytes = copy
            }
            // With a byte table, the length is the entry at a reflectively computed index,
            // adjusted by seedKey. Otherwise it comes from shortTable at offset plus the unmasked
            // offsetKey.
            length = if (bytes != null) {
                val table = byteTable!!
                val currentOffsetKey = offsetKey
                val index: Int = unwrapping {
                    var method = ReflectionCache.methodCache.get(-825910431)
                    if (method == null) {
                        val cls = ReflectionCache.loadClass(
                            (39965 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar(),
                            5 - TextUtils.getTrimmedLength(""),
                            125 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                        ) as Class<*>
                        method = cls.getMethod(
                            methodName(0, 0, 0),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methodCache.put(-825910431, method)
                    }
                    (method as Method).invoke(null, offset, currentOffsetKey) as Int
                }
                ((table[index].toLong() xor XOR_KEY).toInt().toByte() +
                        (seedKey.toLong() xor XOR_KEY).toInt()).toByte().toInt()
            } else {
                ((shortTable!![offset + (offsetKey.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY)
                    .toInt().toShort() + (seedKey.toLong() xor XOR_KEY).toInt()).toShort().toInt()
            }
        }
        // When length is zero or negative, no characters are appended, so out[0] receives an empty
        // builder's text.
        if (length > 0) {
            // The index points at the last entry to read, and the loop below walks it backwards.
            state.index = offset + length - 2 + (offsetKey.toLong() xor XOR_KEY).toInt() + flag
            val currentAppendKey = appendKey
            // The reflective call receives state, appendArg, appendKey and builder, and it returns
            // the builder that state.current is appended to as the first character.
            val target = unwrapping {
                var method = ReflectionCache.methodCache.get(-599722445)
                if (method == null) {
                    method = (ReflectionCache.loadClass(
                        ((KeyEvent.getMaxKeyCode() shr 16) + 8380).toChar(),
                        5 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                        15 - Gravity.getAbsoluteGravity(0, 0)
                    ) as Class<*>).getMethod(
                        "",
                        Any::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Any::class.java
                    )
                    ReflectionCache.methodCache.put(-599722445, method)
                }
                (method as Method).invoke(null, state, appendArg, currentAppendKey, builder)
            }
            (target as StringBuilder).append(state.current)
            state.previous = state.current
            var bytes = byteTable
            if (bytes != null) {
                val copy = ByteArray(bytes.size)
                for (k in bytes.indices) {
                    copy[k] = (bytes[k].toLong() xor XOR_KEY).toInt().toByte()
                }
                bytes = copy
            }
            // bytes is non-null exactly when byteTable is, so the loop reads whichever table
            // exists.
            val useBytes = bytes != null
            state.position = 1
            // position starts at 1 because the first character is already appended, giving length
            // characters in total. Each new character is the previous char code plus ((entry +
            // shift) xor mask). For example, previous 97 with (entry + shift) of 3 and mask 0
            // gives 100.
            while (state.position < length) {
                if (useBytes) {
                    val value = (byteTable!![state.index--].toLong() xor XOR_KEY).toInt().toByte()
                    state.current =
                        (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                } else {
                    val value = (shortTable!![state.index--].toLong() xor XOR_KEY).toInt().toShort()
                    state.current =
                        (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                }
                builder.append(state.current)
                state.previous = state.current
                state.position++
            }
        }
        out[0] = builder.toString()
    }

    /**
     * byteTable is set to a non-null array while shortTable stays null, so decode takes its
     * byte-table branches.
     */
    internal fun initKeys() {
        offsetKey = -818462084
        seedKey = -1488688545
        appendKey = -1110355447
        byteTable = byteArrayOf()
    }

    // Builds a reflective method name from nameBytes.
    private fun methodName(count: Byte, seed: Byte, start: Short): String {
        var value = seed * 3 + 118
        var position = 4 - start * 4
        val last = count * 4
        val source = nameBytes
        val result = ByteArray(last + 1)
        var i = 0
        while (true) {
            result[i] = value.toByte()
            if (i == last) {
                // Masking with 0xff maps negative bytes to chars 128..255.
                return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
            }
            i++
            value = -source[position] + value
            position++
        }
    }
}
