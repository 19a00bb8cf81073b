/*
 * Sends an emergency location report as a JSON string built from an optional position, an optional
 * address and a type. Every JSON key except address comes from decode at run time. decode feeds
 * each character through two methods found by reflection, caches those Method objects in
 * ReflectionCache.methodCache, and keeps its progress in a CipherState. methodName builds the
 * names used for those lookups.
 */
package app.driver

import android.graphics.Color
import app.driver.CipherState as StringCipherState
import app.driver.ReflectionCache as StringCipherLoader
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import com.garterio.global.driver.common.entity.LatLng

import java.lang.reflect.Method

import javax.inject.Inject

import org.json.JSONObject

class LocationUploadServiceImpl @Inject constructor(
    private val locationApi: ReportEmergencyApi
) : LocationReportApi {
    override suspend fun reportLocation(
        location: LatLng?,
        address: String?,
        type: String?
    ) {
        // The type entry is always present, even when type is null; the other entries are added
        // only for non-null arguments.
        val params = mutableMapOf<String, Any?>(
            decode(Color.rgb(0, 0, 0) + 16833633, charArrayOf()) to type
        )

        if (location != null) {
            // Latitude and longitude are grouped in their own map under one key, and the map is
            // left out entirely when location is null.
            val coordinates = mapOf(
                decode(TextUtils.indexOf("", '0') + 34124, charArrayOf()) to location.latitude,
                decode((android.os.Process.myTid() shr 22) + 35023, charArrayOf()) to location.longitude
            )
            params[decode(64661 - View.resolveSizeAndState(0, 0, 0), charArrayOf())] = coordinates
        }
        if (address != null) {
            params["address"] = address
        }

        locationApi.reportEmergency(JSONObject(params).toString())
    }

    companion object {
        private const val CIPHER_KEY = 8679721585231686866L
        private val nameBytes = byteArrayOf()

        // Decodes an obfuscated string through the reflectively loaded cipher methods.
        private fun decode(seed: Int, chars: CharArray): String {
            // The first loop turns every character into a Long and the second turns those Longs
            // into characters, so all values are computed before any character is produced.
            try {
                val state = StringCipherState()
                state.seed = seed
                val length = chars.size
                val decoded = LongArray(length)
                state.index = 0
                // The loop ends only because the advance method updates state.index; the code here
                // never increments it.
                while (state.index < chars.size) {
                    val position = state.index
                    val ch = chars[state.index]
                    // A cached Method is reused, so loadClass and getMethod run only on the first
                    // lookup for each cache key.
                    var transform = StringCipherLoader.methodCache[-1257539990]
                    if (transform == null) {
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        val cipherClass = StringCipherLoader.loadClass(
                            View.resolveSizeAndState(0, 0, 0).toChar(),
                            Color.blue(0) + 5,
                            161 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)
                        ) as Class<*>
                        val first: Byte = 0
                        val second = (first + 1).toByte()
                        transform = cipherClass.getMethod(
                            methodName(first, second, second - 1),
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java
                        )
                        StringCipherLoader.methodCache[-1257539990] = transform
                    }
                    val value = (transform as Method).invoke(null, ch.code, state, state) as Long
                    // Every transformed value is masked with the same constant, CIPHER_KEY xor the
                    // second literal.
                    decoded[position] = value xor (CIPHER_KEY xor 0xe481c42d411d33a0uL.toLong())

                    var advance = StringCipherLoader.methodCache[359500501]
                    if (advance == null) {
                        val cipherClass = StringCipherLoader.loadClass(
                            (Drawable.resolveOpacity(0, 0) + 35622).toChar(),
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 5,
                            View.resolveSize(0, 0) + 135
                        ) as Class<*>
                        val first: Byte = 0
                        advance = cipherClass.getMethod(
                            methodName(first, first, first.toInt()),
                            Any::class.java,
                            Any::class.java
                        )
                        StringCipherLoader.methodCache[359500501] = advance
                    }
                    (advance as Method).invoke(null, state, state)
                }

                val result = CharArray(length)
                // index is reset to 0 because the first loop left it at or beyond the end of the
                // array.
                state.index = 0
                while (state.index < chars.size) {
                    // Only the low 16 bits of each Long survive the Int and Char conversions.
                    result[state.index] = decoded[state.index].toInt().toChar()
                    var advance = StringCipherLoader.methodCache[359500501]
                    if (advance == null) {
                        val cipherClass = StringCipherLoader.loadClass(
                            (35622 - KeyEvent.keyCodeFromString("")).toChar(),
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 5,
                            View.MeasureSpec.getSize(0) + 135
                        ) as Class<*>
                        val first: Byte = 0
                        advance = cipherClass.getMethod(
                            methodName(first, first, first.toInt()),
                            Any::class.java,
                            Any::class.java
                        )
                        StringCipherLoader.methodCache[359500501] = advance
                    }
                    (advance as Method).invoke(null, state, state)
                }
                // Interning makes repeated decodes of equal text return one String instance.
                return String(result).intern()
            } catch (e: Throwable) {
                // Method.invoke wraps errors thrown by the target in InvocationTargetException.
                // Rethrowing the cause surfaces the original error, and failures without a cause
                // are rethrown unchanged.
                throw e.cause ?: e
            }
        }

        /**
         * Builds b * 4 + 1 characters. The first character code is b1 + 109, and each later code
         * adds the next nameBytes byte, starting at offset i * 4 + 4. Every call here passes b =
         * 0, so one character is returned and nameBytes is never read.
         */
        private fun methodName(b: Byte, b1: Byte, i: Int): String {
            val bytes = nameBytes
            var offset = i * 4 + 4
            val last = b * 4
            var current = b1 + 109
            val result = ByteArray(last + 1)
            var position = 0
            while (true) {
                result[position] = current.toByte()
                if (position == last) {
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                position++
                current += bytes[offset]
                offset++
            }
        }
    }
}
