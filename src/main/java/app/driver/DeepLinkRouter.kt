/*
 * Turns a JSON deep-link payload into an MmpDeepLinkInfo case and publishes it on the default
 * EventBus. write parses the string, parseDeepLink picks the case from is_refer_driver and
 * deep_link_value, and write logs the result and posts every case except NoMmpInfo. The
 * registration-resume case first stores its URI under a preference key built by the companion's
 * decrypt routine. decrypt walks its input with one shared DecodeState5 and calls reflectively
 * loaded methods that are cached in ReflectionCache.methodCache. methodName builds those
 * reflective method names from methodNameBytes.
 */
package app.driver

import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.garterio.lib_common.tracking.getAppLogger
import com.garterio.lib_common.utils.DataHelper
import com.garterio.lib_common.utils.GlobalUtils
import com.garterio.lib_common.utils.MmpDeepLinkInfo
import org.json.JSONObject
import org.simple.eventbus.EventBus
import java.lang.reflect.Method

/**
 * Receives each deep-link payload through the LogSink write entry point as a JSON string.
 */
class DeepLinkRouter : LogSink {

    override fun write(data: String) {
        // The org.json constructor throws JSONException when data is not a JSON object, so a
        // malformed payload ends write before anything is logged or posted.
        val jsonObjectString = JSONObject(data)

        val info = parseDeepLink(jsonObjectString)

        getAppLogger().info("AF_LOG", "AppsFlyerDeeplinkRoutingListenerImpl deepLinkHandling dataInString:$data; info: $info")

        // Every branch except NoMmpInfo posts the same info object twice, first as a sticky event
        // and then as a normal one.
        when (info) {
            is MmpDeepLinkInfo.MmpRegistration,
            is MmpDeepLinkInfo.MmpOnBoarding,
            is MmpDeepLinkInfo.MmpDeepLinkPathInfo,
            is MmpDeepLinkInfo.MmpReferralInfo -> {
                EventBus.getDefault().postSticky(info)
                EventBus.getDefault().post(info)
            }

            is MmpDeepLinkInfo.NoMmpInfo -> {
            }

            is MmpDeepLinkInfo.MmpRegistrationResume -> {
                // compareTo(0L) gives 1 for positive CPU time and 0 for zero. For example, 1234 ms
                // gives an offset of -721114429.
                val elapsedCpuTime = Process.getElapsedCpuTime()
                // A one-slot holder that decrypt fills with its output string at index 0.
                val result = arrayOfNulls<Any>(1)
                decrypt(
                    charArrayOf(),
                    -721114428 - elapsedCpuTime.compareTo(0L),
                    charArrayOf(),
                    charArrayOf(),
                    (View.MeasureSpec.getSize(0) + 31834).toChar(),
                    result
                )
                // The decoded string is interned and used as the preference key for
                // info.androidUri. The value is stored before either event is posted.
                DataHelper.setStringSF(GlobalUtils.getContext(), (result[0] as String).intern(), info.androidUri)
                EventBus.getDefault().postSticky(info)
                EventBus.getDefault().post(info)

            }

            is MmpDeepLinkInfo.MmpWebSiteRedirect -> {
                EventBus.getDefault().postSticky(info)
                EventBus.getDefault().post(info)
            }
        }
    }

    /**
     * is_refer_driver takes priority over deep_link_value. optBoolean returns false when the key
     * is absent, so payloads without it take the deep_link_value path.
     */
    private fun parseDeepLink(json: JSONObject): MmpDeepLinkInfo {
        return if (json.optBoolean("is_refer_driver")) {
            // Every field is read with optString, so absent keys become empty strings rather than
            // failing the parse.
            MmpDeepLinkInfo.MmpReferralInfo(
                json.optString("code"),
                json.optString(""),
                json.optString(""),
                json.optString("fromShare"),
                json.optString(""),
                json.optString("ref"),
                json.optString("action"),
                json.optString("")
            )
        } else {
            // An empty or absent deep_link_value maps to NoMmpInfo, and the three known values map
            // to fixed cases.
            json.optString("deep_link_value")?.let { deepLinkVal ->
                when (deepLinkVal) {
                    "" -> MmpDeepLinkInfo.NoMmpInfo
                    "onboarding" -> MmpDeepLinkInfo.MmpOnBoarding
                    "registration" -> MmpDeepLinkInfo.MmpRegistration
                    "registration_resume" -> {
                        // A missing jump_path yields an empty string inside MmpRegistrationResume.
                        val jumpPath = json.optString("jump_path")
                        MmpDeepLinkInfo.MmpRegistrationResume(jumpPath)
                    }

                    else -> return MmpDeepLinkInfo.MmpWebSiteRedirect(json.optString("deep_link_value"), json.optString("action"))
                }
            } ?: MmpDeepLinkInfo.NoMmpInfo
        }
    }

    private companion object {
        /**
         * methodName reads its increments from this array, starting at index start + 5.
         */
        private val methodNameBytes = byteArrayOf()

        /**
         * Each of these three constants is XORed with the same 64-bit value in decrypt's output
         * step. The results join the per-character XOR.
         */
        private val secretKeyLong = 8534452185432935066L

        private val mixKey = -1857467750

        private val mixChar = '\uada8'

        // Decodes an obfuscated string; the decoded value is stored in out[0].
        private fun decrypt(keyChars: CharArray, offset: Int, input: CharArray, table: CharArray, mask: Char, out: Array<Any?>) {
            // Holds the loop index and the char that the reflective steps leave behind. The same
            // instance is passed to every reflective call in the loop.
            val decodeState = DecodeState5()
            val keyLength = keyChars.size
            // Copies are used so that the caller's arrays are never modified. keyChars needs at
            // least four chars because of index % 4, and table needs at least three because of
            // tableCopy[2].
            val keyCopy = CharArray(keyLength)
            val tableLength = table.size
            val tableCopy = CharArray(tableLength)
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength)
            System.arraycopy(table, 0, tableCopy, 0, tableLength)
            // Only the first key char is masked and only the third table char is shifted before
            // the loop starts.
            keyCopy[0] = (keyCopy[0].code xor mask.code).toChar()
            tableCopy[2] = (tableCopy[2].code + offset).toChar()
            val inputLength = input.size
            // The output has the same length as the input, so an empty input produces an empty
            // string.
            val output = CharArray(inputLength)
            decodeState.index = 0
            while (decodeState.index < inputLength) {
                // Each reflective method is looked up once and cached under a fixed int key. Later
                // iterations and calls reuse it without loading the class again.
                val firstIndex = try {
                    var method = ReflectionCache.methodCache[-1475717987]
                    if (method == null) {
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        method = (ReflectionCache.loadClass(
                            Drawable.resolveOpacity(0, 0).toChar(),
                            (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 5,
                            packedPosition.compareTo(0L) + 46
                        ) as Class<*>).getMethod("", Any::class.java)
                        ReflectionCache.methodCache[-1475717987] = method
                    }
                    (method as Method).invoke(null, decodeState) as Int
                } catch (e: Throwable) {
                    // Reflection wraps the target's exception, so the cause is rethrown to surface
                    // the original error.
                    throw e.cause ?: e
                }
                val secondIndex = try {
                    var method = ReflectionCache.methodCache[-2000909203]
                    if (method == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val loadedClass = ReflectionCache.loadClass(
                            (TextUtils.lastIndexOf("", '0') + 7863).toChar(),
                            (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 5,
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 165
                        ) as Class<*>
                        // With count 0, methodName returns after writing one byte, so the name is
                        // a single char with code seed + 107 and methodNameBytes is not read.
                        method = loadedClass.getMethod(methodName((-1).toShort(), 0, 0), Any::class.java)
                        ReflectionCache.methodCache[-2000909203] = method
                    }
                    (method as Method).invoke(null, decodeState) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Reads the key char at index mod 4, so key positions repeat every four input
                // chars.
                val keyProduct = keyCopy[decodeState.index % 4].code * 32718
                val tableChar = tableCopy[firstIndex]
                // The return value of this call is ignored. Its only use is the state it leaves in
                // decodeState, which is read afterwards through the key extension.
                try {
                    var method = ReflectionCache.methodCache[-1281152506]
                    if (method == null) {
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val maxVolume = AudioTrack.getMaxVolume()
                        val loadedClass = ReflectionCache.loadClass(
                            (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1).toChar(),
                            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 5,
                            (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 94
                        ) as Class<*>
                        // The seed here is methodNameBytes.size, which is 0 for the empty array.
                        method = loadedClass.getMethod(
                            methodName((-1).toShort(), 0, methodNameBytes.size.toByte().toInt()),
                            Any::class.java,
                            Int::class.java,
                            Int::class.java
                        )
                        ReflectionCache.methodCache[-1281152506] = method
                    }
                    (method as Method).invoke(null, decodeState, keyProduct, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val secondProduct = keyCopy[secondIndex].code * 32718
                val secondTableChar = tableCopy[firstIndex]
                val mixed = try {
                    var method = ReflectionCache.methodCache[1078885335]
                    if (method == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val loadedClass = ReflectionCache.loadClass(
                            (TextUtils.indexOf("", '0') + 1).toChar(),
                            6 - elapsedRealtime.compareTo(0L),
                            (KeyEvent.getMaxKeyCode() shr 16) + 95
                        ) as Class<*>
                        // Unlike the other three methods, this one takes two ints and returns a
                        // Char directly.
                        method = loadedClass.getMethod(methodName((-1).toShort(), 0, 5), Int::class.java, Int::class.java)
                        ReflectionCache.methodCache[1078885335] = method
                    }
                    (method as Method).invoke(null, secondProduct, secondTableChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Writing back into both copies means later iterations see the mixed table char
                // and the updated key char at secondIndex.
                tableCopy[secondIndex] = mixed
                keyCopy[secondIndex] = decodeState.key
                // The middle two constants are truncated to Int, and the last is truncated to a
                // 16-bit char, before being widened again. The whole XOR is then cut to one 16-bit
                // output char.
                output[decodeState.index] = (input[decodeState.index].code.toLong() xor
                        keyCopy[secondIndex].code.toLong() xor
                        (secretKeyLong xor 0x7670770b91494a9aL) xor
                        (mixKey.toLong() xor 0x7670770b91494a9aL).toInt().toLong() xor
                        (mixChar.code.toLong() xor 0x7670770b91494a9aL).toInt().toChar().code.toLong()).toInt().toChar()
                decodeState.index++
            }
            out[0] = String(output)
        }

        // Rebuilds a reflective method name from methodNameBytes.
        private fun methodName(start: Short, count: Int, seed: Int): String {
            // Produces count * 4 + 1 bytes. The first byte is seed + 107, and each later byte adds
            // the next methodNameBytes entry, wrapping at 8 bits.
            val last = count * 4
            var position = start + 4
            val bytes = methodNameBytes
            var value = seed + 107
            val result = ByteArray(last + 1)
            var index = 0
            while (true) {
                // With start -1, position starts at 3 and is 4 at the first read, so bytes[4] is
                // the first increment.
                position++
                result[index] = value.toByte()
                if (index == last) {
                    // ISO-8859-1 maps each byte to exactly one char, so the name has as many chars
                    // as the bytes written.
                    return String(result, Charsets.ISO_8859_1)
                }
                index++
                value += bytes[position]
            }
        }
    }
}

/** The char that the reflective step leaves in the state, read here as `key`; ParcelSender reads the same field as `value`. */
private val DecodeState5.key: Char get() = value
