/*
 * Resolves notification sound strings from a key, the session store and the package name.
 * getSoundName returns a URI string: the silent raw resource while the store reports offline,
 * otherwise a stored value or the bundled notification_sound resource chosen by key group, and the
 * silent resource for anything unmatched. getSoundUri maps keys to notification names, appending
 * the store's retry count to new-order names, and sends other keys to a fallback string built by
 * the companion's decodeChars. decodeChars gets its helper methods by reflection and caches them
 * in ReflectionCache, and the companion's mutable fields are shared by every instance in the
 * process.
 */
package app.driver

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import javax.inject.Inject
import javax.inject.Named

/**
 * Resolves notification audio URIs from the user's sound preferences and online state.
 */
class NotificationSoundResolver @Inject constructor(
    private val settings: DriverSessionStore,
    @Named("packageName") private val packageName: String
) : NotificationSoundProvider {
    /**
     * Resolves a notification sound URI based on the sound key; silent while not online.
     */
    override fun getSoundName(key: String?): String {
        // The online check comes before any key matching, so even a recognized key yields the
        // silent sound while isOnline() returns false.
        if (!settings.isOnline()) {
            return silentSoundUri()
        }
        // Each case label must equal the hashCode of the literal it tests, and the equality check
        // then rules out other strings with the same hash; a null key skips matching entirely.
        if (key != null) {
            // Matched by hash code first, then by value, like a string switch.
            when (key.hashCode()) {
                -1635435596 -> if (key == "") return defaultNewOrderSoundUri()
                -1485694789 -> if (key == "notification_sound") return defaultNewOrderSoundUri()
                -256779281 -> if (key == "new_order") return defaultNewOrderSoundUri()
                -81920617 -> if (key == "notification_sound_fav") return defaultFavOrderSoundUri()
                1200357221 -> if (key == "") return defaultFavOrderSoundUri()
                // While online, "new_order_fav" and "notification_sound_fav" both return
                // getDriverId() when it is non-null, otherwise the bundled notification_sound URI.
                1268844235 -> if (key == "new_order_fav") return defaultFavOrderSoundUri()
            }
        }
        // This is reached by unknown keys, by null keys and by keys whose hash matches a label but
        // whose value differs.
        return silentSoundUri()
    }

    /**
     * Maps a sound key to its notification name; unknown or null keys get a decoded fallback.
     */
    override fun getSoundUri(key: String?): String {
        // A null key skips the switch and goes straight to the decoded fallback below.
        if (key != null) {
            // Matched by hash code first, then by value, like a string switch.
            when (key.hashCode()) {
                -1635435596 -> if (key == "") return "new_order${settings.getRetryCount()}"
                -1485694789 -> if (key == "notification_sound") return "new_order${settings.getRetryCount()}"
                -902327211 -> if (key == "silent") return "silent_notification"
                -81920617 -> if (key == "notification_sound_fav") return "new_order_fav${settings.getRetryCount()}"
                // "silence.caf" and "silent" map to the same notification name.
                118760699 -> if (key == "silence.caf") return "silent_notification"
                // With a retry count of 2, "notification_sound_fav" returns "new_order_fav2".
                1200357221 -> if (key == "") return "new_order_fav${settings.getRetryCount()}"
            }
        }
        // decodeChars returns nothing, so this single-slot array carries its result back out.
        val outHolder = arrayOfNulls<Any?>(1)
        // Only byteKeys is supplied, which fits the byte-key branch that decodeChars takes while
        // useByteKeys is true; the offset is 127 added to KeyEvent.getDeadChar(0, 0).
        decodeChars(KeyEvent.getDeadChar(0, 0) + 127, null, byteArrayOf(), null, outHolder)
        // Each path through decodeChars that returns normally writes slot 0, so the cast sees a
        // String unless decodeChars threw.
        return (outHolder[0] as String).intern()
    }

    /**
     * Returns the silent sound resource URI.
     */
    private fun silentSoundUri(): String = "android.resource://$packageName/raw/silent"

    /**
     * Returns the configured new order sound, falling back to the bundled notification sound.
     */
    private fun defaultNewOrderSoundUri(): String {
        // A non-null getToken() value is returned unchanged as the URI string; only null falls
        // back to the bundled resource.
        return settings.getToken() ?: "android.resource://$packageName/raw/notification_sound"
    }

    /**
     * Returns the configured favorite order sound, falling back to the bundled notification sound.
     */
    private fun defaultFavOrderSoundUri(): String {
        // As with the new-order sound, a non-null getDriverId() is used directly as the URI
        // string.
        return settings.getDriverId() ?: "android.resource://$packageName/raw/notification_sound"
    }

    private companion object {
        /**
         * Table that decodeChars indexes into; each call maps a copy through a reflective method
         * and leaves this field unchanged.
         */
        private var CHARS: CharArray? = charArrayOf()

        /**
         * This value is never subtracted directly; it is passed through a reflective method, and
         * that result is subtracted from every decoded char.
         */
        private var decodeKey = 1762102765

        private var useCharKeys = true

        /**
         * Byte keys are checked first, so char keys are used only when useByteKeys is false, and
         * int keys only when both flags are false.
         */
        private var useByteKeys = true

        @JvmStatic
        private val DEFAULT_BYTE_ARRAY = ByteArray(0)

        /**
         * Decodes a string from one of the key arrays and writes it to outHolder[0].
         */
        @JvmStatic
        private fun decodeChars(
            offset: Int,
            intKeys: IntArray?,
            byteKeys: ByteArray?,
            charKeys: CharArray?,
            outHolder: Array<Any?>
        ) {
            // index and length live in a shared object so that the reflectively invoked method can
            // advance the loop counter.
            val state = DecodeState()
            var chars = CHARS
            if (chars != null) {
                val mapped = CharArray(chars.size)
                for (index in chars.indices) {
                    try {
                        // The method is resolved once under a fixed id and then reused from
                        // ReflectionCache by later iterations and calls.
                        var method = ReflectionCache.methods.get(303706686)
                        if (method == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            val minVolume1 = AudioTrack.getMinVolume()
                            val owner = ReflectionCache.loadClass(
                                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(),
                                (if (minVolume1 > 0.0f) 1 else if (minVolume1 == 0.0f) 0 else -1) + 5,
                                Color.blue(0) + 90
                            ) as Class<*>
                            method = owner.getMethod(decryptString(0, 0, 0), Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(303706686, method)
                        }
                        mapped[index] = (method as Method).invoke(null, chars[index].code) as Char
                    } catch (e: Throwable) {
                        // Reflective calls wrap failures, so the underlying cause is rethrown when
                        // there is one.
                        throw e.cause ?: e
                    }
                }
                // Only the local reference changes; CHARS keeps its unmapped contents.
                chars = mapped
            }
            // The key is computed once per call and applied to every position.
            val key = try {
                var method = ReflectionCache.methods.get(-297445903)
                if (method == null) {
                    val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                    method = (ReflectionCache.loadClass(
                        (8379 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)).toChar(),
                        5 - View.combineMeasuredStates(0, 0),
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 15
                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                    ReflectionCache.methods.put(-297445903, method)
                }
                (method as Method).invoke(null, decodeKey) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            if (useByteKeys) {
                state.length = byteKeys!!.size
                val decoded = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    // Keys are read in reverse: with length 3, position 0 reads byteKeys[2]; that
                    // byte plus offset indexes chars, and key is subtracted from the char found.
                    decoded[state.index] =
                        (chars!![byteKeys[state.length - 1 - state.index] + offset].code - key).toChar()
                    try {
                        var method = ReflectionCache.methods.get(-637941636)
                        if (method == null) {
                            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            method = (ReflectionCache.loadClass(
                                TextUtils.indexOf("", "", 0, 0).toChar(),
                                5 - TextUtils.getCapsMode("", 0, 0),
                                180 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)
                            ) as Class<*>).getMethod(decryptString(1, 0, 0), Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(-637941636, method)
                        }
                        // Advances state.index.
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // With zero keys the loop body never runs, and an empty result is stored.
                outHolder[0] = String(decoded)
                return
            }
            if (useCharKeys) {
                state.length = charKeys!!.size
                val decoded = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    decoded[state.index] =
                        (chars!![charKeys[state.length - 1 - state.index].code - offset].code - key).toChar()
                    try {
                        var method = ReflectionCache.methods.get(-637941636)
                        if (method == null) {
                            method = (ReflectionCache.loadClass(
                                (TextUtils.indexOf("", '0', 0) + 1).toChar(),
                                TextUtils.getTrimmedLength("") + 5,
                                Drawable.resolveOpacity(0, 0) + 180
                            ) as Class<*>).getMethod(decryptString(1, 0, 0), Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(-637941636, method)
                        }
                        // Advances state.index.
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                outHolder[0] = String(decoded)
                return
            }
            state.length = intKeys!!.size
            val decoded = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                // For int keys [4, 9] and offset 1, position 0 reads chars[8] and position 1 reads
                // chars[3], each minus key.
                decoded[state.index] = (chars!![intKeys[state.length - 1 - state.index] - offset].code - key).toChar()
                state.index++
            }
            outHolder[0] = String(decoded)
        }

        @JvmStatic
        private fun decryptString(b: Byte, i: Int, s: Short): String {
            val source = DEFAULT_BYTE_ARRAY
            // The read index starts at 3 - 2s and is incremented before every write.
            var sourceIndex = 3 - s * 2
            val scaled = i * 3
            var value = b * 5 + 66
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position = 0
            while (true) {
                sourceIndex++
                result[position] = value.toByte()
                val next = position + 1
                if (position == last) {
                    // Each byte becomes one char with a zero high byte.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                value += source[sourceIndex]
                position = next
            }
        }
    }
}
