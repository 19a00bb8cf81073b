/*
 * Sends analytics events and user-profile updates to the SensorsDataAPI shared instance, fetched
 * again on every call, and logs any JSONException through the injected DriverLogger. The companion
 * holds a reflective reporting routine. It builds class, field and method names at runtime with
 * decodeChars, decodeName and decodeText, and caches the Methods it looks up in ReflectionCache
 * under fixed integer keys. sendReflectiveEvent combines a value with a timestamp, builds a
 * message in a StringBuilder through reflection, and hands a tag and that message to a logger it
 * obtains reflectively. The instance methods share no mutable state apart from the SDK singleton.
 */
package app.driver

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI

import java.lang.reflect.Method

import kotlin.math.sign

import org.json.JSONException
import org.json.JSONObject

/**
 * Sensors Data implementation of SensorTrackerBackend.
 */
class SensorTracker(
    private val logger: DriverLogger,
) : SensorTrackerBackend {

    companion object {

        private val decodeKeyA: Int = 131
        private val decodeKeyB: Int = 248
        /**
         * Shared by every decodeChars call and passed as the second int argument to the cached
         * per-character method, so changing it changes every name built afterwards.
         */
        @JvmStatic
        private var charKey: Int = -1797315718
        private val emptyBytes: ByteArray = byteArrayOf(
        )
        private val encodedNames: ByteArray = byteArrayOf(
        )

        /**
         * Builds a string of length chars and stores it in out[0]. Each char is offset plus the
         * encoded char's code, then passed with charKey through a reflectively found static (int,
         * int) method whose Char result replaces it. If shift is positive the array is rotated
         * left by shift; for example length 5 and shift 2 turn "abcde" into "cdeab". A shift
         * larger than length makes arraycopy throw. If reverse is true the order is then flipped.
         */
        private fun decodeChars(offset: Int, shift: Int, encoded: CharArray, reverse: Boolean, length: Int, out: Array<Any?>) {
            // Holds index, current and shift between steps; this loop never increments index
            // itself, so it ends only because the reflective call below advances state.index.
            val state = DecodeState()
            var decodedChars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = encoded[state.index]
                decodedChars[state.index] = (offset + state.current.code).toChar()
                val index = state.index
                try {
                    val args = arrayOf<Any?>(decodedChars[index].code, charKey)
                    // The Method is looked up and its class loaded only on the first call; later
                    // calls reuse the entry stored under this key.
                    var method: Any? = ReflectionCache.methods.get(1221436444)
                    if (method == null) {
                        val cpuTime = android.os.Process.getElapsedCpuTime()
                        val complexValue = TypedValue.complexToFloat(0)
                        val cls = ReflectionCache.loadClass(
                            (cpuTime.sign - 1).toChar(),
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 5,
                            95 - (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1)
                        ) as Class<*>
                        method = cls.getMethod(decodeText(0, 0, 1), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(1221436444, method)
                    }
                    decodedChars[index] = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Reflection wraps exceptions thrown inside the invoked method, so the cause
                    // is rethrown to let callers see the original exception; a failure with no
                    // cause is rethrown as is.
                    throw e.cause ?: e
                }
                // advances state.index
                try {
                    // The same DecodeState object is passed as both arguments, so the invoked
                    // method changes it in place.
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = ReflectionCache.methods.get(-1817233185)
                    if (method == null) {
                        val cls = ReflectionCache.loadClass(
                            (TextUtils.lastIndexOf("", '0') + 35623).toChar(),
                            Drawable.resolveOpacity(0, 0) + 5,
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 135
                        ) as Class<*>
                        method = cls.getMethod(decodeText(0, 0, 0), Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-1817233185, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Left rotation: the first shift chars move to the tail and the remaining length -
            // shift chars move to the front.
            if (shift > 0) {
                state.shift = shift
                val shiftTemp = CharArray(length)
                System.arraycopy(decodedChars, 0, shiftTemp, 0, length)
                System.arraycopy(shiftTemp, 0, decodedChars, length - state.shift, state.shift)
                System.arraycopy(shiftTemp, state.shift, decodedChars, 0, length - state.shift)
            }
            if (reverse) {
                val swapped = CharArray(length)
                // The first loop left state.index at length, so it must be reset before the
                // reversal pass reuses it.
                state.index = 0
                while (state.index < length) {
                    // swapped[i] takes decodedChars[length - 1 - i]; for length 3 this maps
                    // indices 0, 1 and 2 to 2, 1 and 0.
                    swapped[state.index] = decodedChars[length - state.index - 1]
                    // advances state.index
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method: Any? = ReflectionCache.methods.get(-1817233185)
                        if (method == null) {
                            val cls = ReflectionCache.loadClass(
                                (35621 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                                5 - TextUtils.indexOf("", "", 0, 0),
                                135 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                            ) as Class<*>
                            method = cls.getMethod(decodeText(0, 0, 0), Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(-1817233185, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                decodedChars = swapped
            }
            // out acts as a one-slot result holder because the method returns nothing.
            out[0] = String(decodedChars)
        }

        /**
         * Produces lengthSeed * 3 + 5 bytes; lengthSeed 1 gives 8. The first byte is 111 - seed *
         * 3, and each following byte is the previous value minus the next encodedNames byte minus
         * 2. The source index starts at 3 - offsetSeed * 3 and is incremented before each read.
         * ISO_8859_1 maps each byte to exactly one char, so the string has the same length as the
         * byte array.
         */
        private fun decodeName(seed: Byte, offsetSeed: Int, lengthSeed: Short, out: Array<Any?>) {
            val byteLength = lengthSeed * 3 + 5
            var sourceIndex = 3 - offsetSeed * 3
            var current = 111 - seed * 3
            val encodedBytes = encodedNames
            val decodedBytes = ByteArray(byteLength)
            var index = 0
            while (true) {
                val next = index + 1
                decodedBytes[index] = current.toByte()
                // Checking next against byteLength before reading more input means a length of 1
                // returns after writing only the first byte.
                if (next == byteLength) {
                    out[0] = String(decodedBytes, Charsets.ISO_8859_1)
                    return
                }
                sourceIndex++
                current = current - encodedBytes[sourceIndex] - 2
                index = next
            }
        }

        /**
         * Builds 1 - lengthSeed * 4 bytes. With lengthSeed 0, as every caller here passes, the
         * array holds one byte and the loop returns on its first pass. emptyBytes is then never
         * read, and the single byte depends only on valueSeed.
         */
        private fun decodeText(offsetSeed: Int, lengthSeed: Short, valueSeed: Int): String {
            var current = 119 - valueSeed * 2
            var sourceIndex = 4 - offsetSeed * 2
            val encodedBytes = emptyBytes
            val lengthTerm = lengthSeed * 4
            val decodedBytes = ByteArray(1 - lengthTerm)
            val lastIndex = 0 - lengthTerm
            var index = 0
            while (true) {
                decodedBytes[index] = current.toByte()
                if (index == lastIndex) {
                    return String(decodedBytes, Charsets.ISO_8859_1)
                }
                val step = encodedBytes[sourceIndex]
                index++
                sourceIndex++
                current += step
            }
        }

        /**
         * Looks up a logger reflectively and reports [value] combined with [timestamp] in its high 32 bits.
         */
        @JvmStatic fun sendReflectiveEvent(value: Long, timestamp: Long) {
            // Only the low 32 bits of timestamp survive the shift; value 5 with timestamp 1 gives
            // 0x100000005, and any high bits of value are mixed in by the xor.
            val combinedKey: Long = value xor (timestamp shl 32)
            // One seed derived from encodedNames[6] is reused for all three decodeName arguments.
            val classNameSeed = (encodedNames[6] + 1).toByte()
            val classNameOut = arrayOfNulls<Any>(1)
            decodeName(classNameSeed, classNameSeed.toInt(), classNameSeed.toShort(), classNameOut)
            val reflectiveClass = Class.forName(classNameOut[0] as String)
            val fieldNameOut = arrayOfNulls<Any>(1)
            decodeChars(
                207 - KeyEvent.normalizeMetaState(0),
                5 - View.MeasureSpec.getSize(0),
                charArrayOf(),
                true,
                9 - Gravity.getAbsoluteGravity(0, 0),
                fieldNameOut
            )
            // The field's value is discarded; the call still forces initialization of the loaded
            // class and throws if the field is missing.
            reflectiveClass.getField(fieldNameOut[0] as String).get(null)

            // The no-arg static method is called on a Kotlin file-level class (the Kt suffix), and
            // its return value is the receiver for the final logging call.
            val loggerInstance: Any? = try {
                val nameOut = arrayOfNulls<Any>(1)
                decodeChars(
                    (ViewConfiguration.getKeyRepeatDelay() shr 16) + 205,
                    SystemClock.uptimeMillis().sign + 8,
                    charArrayOf(),
                    true,
                    TextUtils.lastIndexOf("", '0') + 13,
                    nameOut
                )
                Class.forName("com.garterio.lib_common.tracking.AppLoggerGlobalKt")
                    .getMethod(nameOut[0] as String).invoke(null)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            val prefixOut = arrayOfNulls<Any>(1)
            decodeChars(
                200 - Color.blue(0),
                MotionEvent.axisFromString("") + 19,
                charArrayOf(),
                false,
                19 - (ViewConfiguration.getScrollBarSize() shr 8),
                prefixOut
            )
            val prefix = prefixOut[0] as String
            // The builder is typed as Any and created through its String constructor, so every
            // later use also goes through reflection.
            val builder: Any = try {
                StringBuilder::class.java.getDeclaredConstructor(String::class.java).newInstance(prefix)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // A method taking a primitive long is looked up by name and invoked with combinedKey,
            // adding it to the prefix already in the builder.
            try {
                val nameOut = arrayOfNulls<Any>(1)
                val realtimeNanos = SystemClock.elapsedRealtimeNanos()
                decodeChars(
                    209 - KeyEvent.normalizeMetaState(0),
                    ExpandableListView.getPackedPositionGroup(0L) + 3,
                    charArrayOf(),
                    true,
                    7 - realtimeNanos.sign,
                    nameOut
                )
                StringBuilder::class.java.getMethod(nameOut[0] as String, Long::class.javaPrimitiveType)
                    .invoke(builder, combinedKey)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            val scrollFriction = ViewConfiguration.getScrollFriction()
            val tagOut = arrayOfNulls<Any>(1)
            decodeChars(
                (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 205,
                Color.rgb(0, 0, 0) + 16777225,
                charArrayOf(),
                true,
                Color.blue(0) + 17,
                tagOut
            )
            val tag = tagOut[0] as String

            // A no-arg StringBuilder method produces the message object passed on as the second
            // logging argument.
            val message: Any? = try {
                val nameOut = arrayOfNulls<Any>(1)
                decodeChars(
                    211 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                    SystemClock.uptimeMillis().sign + 5,
                    charArrayOf(),
                    false,
                    8 - ExpandableListView.getPackedPositionType(0L),
                    nameOut
                )
                StringBuilder::class.java.getMethod(nameOut[0] as String).invoke(builder)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // Calls a DriverLogger method with two String parameters on the reflectively obtained
            // instance, passing the tag first and the message second.
            try {
                DriverLogger::class.java.getMethod("", String::class.java, String::class.java)
                    .invoke(loggerInstance, tag, message)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
    }

    /**
     * Copies every entry of event.data into a JSONObject and tracks it under event.eventName.
     * org.json's put drops the key when the value is null, so null-valued entries are not sent.
     * Only JSONException is caught and logged; anything else propagates to the coroutine caller.
     */
    override suspend fun sendEvent(event: EventSource) {
        val shiftOffset = 2 % 2
        val dataBundle: Map<String, Any?> = event.data
        try {
            val sensorsJson: JSONObject = JSONObject()
            val bundleIterator: Iterator<Map.Entry<String, Any?>> = dataBundle.entries.iterator()
            while (bundleIterator.hasNext()) {
                val currentEntry: Map.Entry<String, Any?> = bundleIterator.next()
                sensorsJson.put(currentEntry.key, currentEntry.value)
            }
            val sensorsApi: SensorsDataAPI = SensorsDataAPI.sharedInstance()
            sensorsApi.track(event.eventName, sensorsJson)
        } catch (error: JSONException) {
            logger.error(
                "sensor event send error",
                error
            )
        }
    }

    /**
     * Sets a single string profile property; a JSONException is logged with a message naming the
     * string case, and the failed value is not retried.
     */
    override fun setUserProperty(key: String, value: String) {
        val _this = 2 % 2
        try {
            val profile = SensorsDataAPI.sharedInstance()
            profile.profileSet(key, value)
        } catch (e: JSONException) {
            val logger = logger
            val message = "sensor profile set string error"
            logger.error(message, e)
        }
    }

    /**
     * Boolean counterpart of setUserProperty, with the same catch-and-log handling.
     */
    override fun setBoolean(key: String, value: Boolean) {
        val _this = 2 % 2
        try {
            val profile = SensorsDataAPI.sharedInstance()
            profile.profileSet(key, value)
        } catch (e: JSONException) {
            val logger = logger
            val message = "sensor profile set boolean error"
            logger.error(message, e)
        }
    }

    /**
     * Collects all entries into one JSONObject and sends them in a single profileSet call. A null
     * key makes put throw JSONException, which is caught here, so none of the properties are sent
     * for that call; a null value simply removes that key.
     */
    override fun setUserProperties(properties: Map<String?, Any?>) {
        val _this = 2 % 2
        try {
            val profile = JSONObject()
            properties.entries.forEach { entry ->
                profile.put(entry.key, entry.value)
            }
            val sensorsApi = SensorsDataAPI.sharedInstance()
            sensorsApi.profileSet(profile)
        } catch (throwable: JSONException) {
            val logger = logger
            val message = "sensor profile set error"
            logger.error(message, throwable as Throwable)
        }
    }

    /**
     * Goes to profileIncrement, so the value is added to the existing numeric property and
     * repeated calls accumulate.
     */
    override fun setNumber(key: String, value: Number) {
        val _this = 2 % 2
        try {
            val profile = SensorsDataAPI.sharedInstance()
            profile.profileIncrement(key, value)
        } catch (e: JSONException) {
            val logger = logger
            val message = "sensor profile set error"
            logger.error(message, e)
        }
    }

    /**
     * Goes to profileAppend, which adds the set's members to the existing collection property on
     * the profile.
     */
    override fun setSet(key: String, value: Set<String?>) {
        val _this = 2 % 2
        try {
            val profile = SensorsDataAPI.sharedInstance()
            profile.profileAppend(key, value)
        } catch (e: JSONException) {
            val logger = logger
            val message = "sensor profile set error"
            logger.error(message, e)
        }
    }

    override fun setEnabled(value: Boolean) {
        val sensorsApi = SensorsDataAPI.sharedInstance()
        sensorsApi.setDebugMode(SensorsDataAPI.DebugMode.DEBUG_OFF)
    }

    /**
     * Forwards the view and flag unchanged to showUpX5WebView on the shared instance; nothing is
     * caught, so SDK exceptions propagate.
     */
    override fun setFlag(view: Any, value: Boolean) {
        val _this = 2 % 2
        SensorsDataAPI.sharedInstance().showUpX5WebView(view, value)
    }

    override fun setScreen(value: String) {
        val _this = 2 % 2
        SensorsDataAPI.sharedInstance().login(value)
    }

    override fun flush() {
        val _this = 2 % 2
        SensorsDataAPI.sharedInstance().logout()
    }
}
