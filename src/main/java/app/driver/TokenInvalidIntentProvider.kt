/*
 * Supplies the intent used when a token becomes invalid, with its action and class name decoded at
 * call time. The companion first runs each char of a key table through a reflectively loaded
 * helper and derives a shift from a seed. It then reads characters from an index array back to
 * front and subtracts the shift from each. Reflected methods are cached by numeric key in
 * ReflectionCache, so lookups after the first reuse the cached Method. The companion's counters
 * are shared mutable state that each decode rewrites without synchronization.
 */
package app.driver

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.garterio.common_android.TokenInvalidReceiver
import com.garterio.lib_common.bridging.ITokenInvalidIntentProvider
import java.lang.reflect.Method
import javax.inject.Inject

class TokenInvalidIntentProvider @Inject constructor(
    private val context: Context
) : ITokenInvalidIntentProvider {
    companion object {
        /**
         * decodeName walks this byte table to build method names, and it reads the table with !!
         * after the first byte.
         */
        private val nameBytes: ByteArray? = byteArrayOf()
        private val nameSeed: Int = 247
        /**
         * readCounter and writeCounter are rewritten from each other plus a constant mod 128, so
         * they stay in 0..127 and only feed parity tests.
         */
        private var readCounter: Int = 0
        private var writeCounter: Int = 1
        private var counterB: Int = 0
        private var counterA: Int = 1
        /**
         * Key table: each char passes through a reflective call, and decoded characters are then
         * picked from the transformed copy by index.
         */
        private var keyChars: CharArray? = charArrayOf()
        /**
         * This seed goes to a reflective int-to-int method, whose result is the shift subtracted
         * from every picked character.
         */
        private var keySeed: Int = 1762102625
        /**
         * These flags choose the index array decryptString reads: useDirectOrder picks
         * byteIndices, otherwise useReverseOrder picks charIndices, else intIndices.
         */
        private var useReverseOrder: Boolean = true
        private var useDirectOrder: Boolean = true

        /**
         * Decodes an obfuscated string and stores it in result[0].
         */
        private fun decryptString(
            offset: Int, intIndices: IntArray?, byteIndices: ByteArray?, charIndices: CharArray?,
            result: Array<Any?>
        ) {
            val remainder = 2 % 2
            // state holds the length and the cursor position, and it is passed to the reflective
            // helper calls below.
            val state = DecodeState()
            var array: CharArray? = keyChars
            // A null key table skips the transform and leaves array null, so the later array!!
            // reads throw.
            if (array != null) {
                val keyStep = writeCounter + 87
                readCounter = keyStep % 128
                val length = array.size
                // The transformed chars go into a new array, so keyChars itself is never modified.
                val charArray = CharArray(length)
                for (index in 0 until length) {
                    val step = readCounter + 45
                    writeCounter = step % 128
                    val parity = step % 2
                    val keyChar = array[index]
                    val charValue = try {
                        val args = arrayOf<Any?>(keyChar.code)
                        // The Method is cached under a fixed int key: the first call loads the
                        // class and resolves the method, and later calls reuse it.
                        var method = ReflectionCache.methodCache[303706686]
                        if (method == null) {
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            // The three arguments are computed from platform calls on first use,
                            // and the class that is loaded depends on their results.
                            val decoderClass = ReflectionCache.loadClass(
                                (1 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toChar(),
                                Color.alpha(0) + 5,
                                Drawable.resolveOpacity(0, 0) + 90
                            ) as Class<*>
                            val first: Byte = -1
                            val second = (first + 1).toByte()
                            // The method name comes from decodeName, and invoke(null) requires a
                            // static method that takes a primitive int.
                            method = decoderClass.getMethod(
                                decodeName(first.toInt(), second.toInt(), second),
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methodCache[303706686] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // When the throwable has a cause, the cause is rethrown, so an
                        // InvocationTargetException surfaces the exception the helper itself
                        // threw.
                        throw e.cause ?: e
                    }
                    charArray[index] = charValue
                }
                array = charArray
            }
            val seed = keySeed
            // readHeader is the shift for this decode, and every picked character is reduced by
            // it.
            val readHeader = try {
                val args = arrayOf<Any?>(seed)
                var method = ReflectionCache.methodCache[-297445903]
                if (method == null) {
                    method = (ReflectionCache.loadClass(
                        ((ViewConfiguration.getPressedStateDuration() shr 16) + 8380).toChar(),
                        5 - TextUtils.indexOf("", "", 0, 0),
                        View.resolveSizeAndState(0, 0, 0) + 15
                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache[-297445903] = method
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // With both flags at their initial true, the byteIndices path below is taken.
            if (!useDirectOrder) {
                if (useReverseOrder) {
                    state.length = charIndices!!.size
                    val lowerBound = CharArray(state.length)
                    state.position = 0
                    while (state.position < state.length) {
                        // Characters are read back to front, so with length 3, position 0 uses
                        // charIndices[2]. That index minus offset selects the key char, and
                        // readHeader is then subtracted.
                        lowerBound[state.position] =
                            (array!![charIndices[state.length - 1 - state.position].code - offset].code - readHeader).toChar()
                        // Nothing else in this loop advances state.position, so the loop ends only
                        // if this reflective call moves it forward.
                        try {
                            val args = arrayOf<Any?>(state, state)
                            var method = ReflectionCache.methodCache[-637941636]
                            if (method == null) {
                                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                val complexToFloat = TypedValue.complexToFloat(0)
                                val decoderClass = ReflectionCache.loadClass(
                                    ((if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) - 1).toChar(),
                                    5 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                                    180 - (ViewConfiguration.getPressedStateDuration() shr 16)
                                ) as Class<*>
                                val first: Byte = -1
                                val second = (-first).toByte()
                                method = decoderClass.getMethod(
                                    decodeName(first.toInt(), second.toInt(), (second - 1).toByte()),
                                    Any::class.java, Any::class.java
                                )
                                ReflectionCache.methodCache[-637941636] = method
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    val decoded = String(lowerBound)
                    val step = writeCounter + 113
                    readCounter = step % 128
                    if (step % 2 != 0) {
                        throw NullPointerException()
                    }
                    result[0] = decoded
                    return
                }
                state.length = intIndices!!.size
                val cArr3 = CharArray(state.length)
                state.position = 0
                while (state.position < state.length) {
                    // This is the same reverse read as the char path, but with int indices and an
                    // explicit increment of position.
                    cArr3[state.position] =
                        (array!![intIndices[state.length - 1 - state.position] - offset].code - readHeader).toChar()
                    state.position++
                }
                result[0] = String(cArr3)
                return
            }
            state.length = byteIndices!!.size
            val lowerBound = CharArray(state.length)
            state.position = 0
            // The loop leaves only through this length check, which stores the decoded string in
            // result[0].
            while (true) {
                if (state.position >= state.length) {
                    result[0] = String(lowerBound)
                    return
                }
                // The parity of readCounter+1 picks the branch for each character, and
                // writeCounter is updated at the same time.
                val step = readCounter + 1
                writeCounter = step % 128
                if (step % 2 == 0) {
                    lowerBound[state.position] =
                        (array!![byteIndices[state.length / 0 % state.position] / offset].code shr readHeader).toChar()
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = ReflectionCache.methodCache[-637941636]
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val decoderClass = ReflectionCache.loadClass(
                                (1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
                                5 - TextUtils.indexOf("", ""),
                                180 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                            ) as Class<*>
                            val first: Byte = -1
                            val second = (-first).toByte()
                            method = decoderClass.getMethod(
                                decodeName(first.toInt(), second.toInt(), (second - 1).toByte()),
                                Any::class.java, Any::class.java
                            )
                            ReflectionCache.methodCache[-637941636] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    // This branch reads byteIndices back to front, adds offset to the index
                    // instead of subtracting it, then subtracts readHeader.
                    lowerBound[state.position] =
                        (array!![byteIndices[state.length - 1 - state.position] + offset].code - readHeader).toChar()
                    // As in the other loops, only this reflective call can advance state.position.
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = ReflectionCache.methodCache[-637941636]
                        if (method == null) {
                            val decoderClass = ReflectionCache.loadClass(
                                Gravity.getAbsoluteGravity(0, 0).toChar(),
                                5 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                ExpandableListView.getPackedPositionChild(0L) + 181
                            ) as Class<*>
                            val first: Byte = -1
                            val second = (-first).toByte()
                            method = decoderClass.getMethod(
                                decodeName(first.toInt(), second.toInt(), (second - 1).toByte()),
                                Any::class.java, Any::class.java
                            )
                            ReflectionCache.methodCache[-637941636] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
        }

        /**
         * Builds a Latin-1 string of size*4+1 bytes. The first byte is seed*5+66, and each later
         * byte is the previous running value minus nameBytes at the next index, starting from
         * start+5. For example, size 2 gives 9 bytes and reads nameBytes[start+5] through
         * nameBytes[start+12].
         */
        private fun decodeName(start: Int, seed: Int, size: Byte): String {
            var value = seed * 5 + 66
            val length = size * 4 + 1
            var index = start + 4
            val source = nameBytes
            val bytes = ByteArray(length)
            var position: Int
            // When nameBytes is null the first value is negated and offset by the length, and any
            // length above 1 then throws at source!!.
            if (source == null) {
                value = -value + length
                position = 0
            } else {
                position = 0
            }
            while (true) {
                val next = position + 1
                index++
                bytes[position] = value.toByte()
                if (next == length) {
                    // Each byte maps to the char with the same low 8 bits.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                // The subtraction accumulates in an Int, and toByte keeps only its low 8 bits.
                value = -source!![index] + value
                position = next
            }
        }
    }

    /**
     * Decodes the action, targets TokenInvalidReceiver, then decodes a class name for
     * setClassName. setClassName replaces the component set just before, so the decoded class name
     * decides the final target within the context's package.
     */
    override fun getTokenInvalidIntent(): Intent {
        val i = 2 % 2
        val action = Intent().apply {
            val actionResult = arrayOfNulls<Any>(1)
            // Each decode writes into a one-element array that is read back and cast, and a null
            // result throws at !!.
            decryptString(
                126 - TextUtils.lastIndexOf("", '0', 0), null, byteArrayOf(), null,
                actionResult
            )
            // intern() returns the pooled canonical instance of the decoded action.
            this.action = (actionResult[0] as String?)!!.intern()
            setComponent(ComponentName(context, TokenInvalidReceiver::class.java))
            val classNameResult = arrayOfNulls<Any>(1)
            // The class name decode computes its own offset from a different platform call.
            decryptString(
                126 - MotionEvent.axisFromString(""), null, byteArrayOf(), null,
                classNameResult
            )
            setClassName(context, (classNameResult[0] as String?)!!.intern())
        }
        val step = counterB + 99
        counterA = step % 128
        val parity = step % 2
        return action
    }
}
