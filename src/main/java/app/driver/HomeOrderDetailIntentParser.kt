/*
 * Reads a HomeOrderDetailResult parcelable from an activity result Intent, and returns null unless
 * the result code is RESULT_OK and data is present. The extra's key is built at runtime by
 * decodeInto, which runs a block-cipher decode over an int array and returns the text through a
 * one-slot output array. Helper methods for that decode are resolved by reflection and cached by
 * integer id. On API 33 and later the typed getParcelableExtra overload is used, and below that
 * the deprecated untyped one with a safe cast. If unparcelling throws BadParcelableException,
 * parseFallback logs diagnostics, switches the Intent's extras class loader and retries once.
 */
package app.driver

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.ImageFormat
import android.os.BadParcelableException
import android.os.Build
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.garterio.driver.module_home.data.HomeOrderDetailResult
import java.lang.reflect.Method

object HomeOrderDetailIntentParser {
    @JvmStatic
    fun parseResult(resultCode: Int, data: Intent?, logger: Logger): HomeOrderDetailResult? {
        if (resultCode != Activity.RESULT_OK || data == null) return null
        return try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                val output = arrayOfNulls<Any>(1)
                // The first argument is the number of chars taken from the decoded text; it comes
                // from a platform call result plus a constant rather than a literal.
                decodeInto(packedPosition.compareTo(0L) + 25, intArrayOf(), output)
                // intern() returns the pooled instance of the decoded key; the as? cast yields
                // null instead of throwing when the stored parcelable has another class.
                @Suppress("DEPRECATION") data.getParcelableExtra<Parcelable>((output[0] as String).intern()) as? HomeOrderDetailResult
            } else {
                val output = arrayOfNulls<Any>(1)
                decodeInto(24 - View.getDefaultSize(0, 0), intArrayOf(), output)
                data.getParcelableExtra((output[0] as String).intern(), HomeOrderDetailResult::class.java)
            }
        } catch (e: BadParcelableException) {
            // Only BadParcelableException reaches the fallback, which gets the same Intent so it
            // can change that Intent's class loader before reading again.
            parseFallback(logger, data, e)
        }
    }

    private fun parseFallback(
        logger: Logger,
        data: Intent,
        bad: Exception,
    ): HomeOrderDetailResult? {
        // Logging comes first: the original exception, then the simple name of the extras bundle's
        // current class loader, or a separate entry when there are no extras.
        logger.warn(bad, "Parse bad parcelable home order detail result1")
        data.extras?.let { bundle ->
            logClassLoader(logger, bundle.classLoader?.javaClass?.simpleName)
        } ?: logNullExtra(logger)

        // The class loader that loaded HomeOrderDetailResult is installed on the Intent so the
        // retry unparcels with a loader that can resolve that class; if it is null, the retry runs
        // with the loader unchanged.
        val fallbackLoader = HomeOrderDetailResult::class.java.classLoader
        if (fallbackLoader != null) {
            logger.warn(bad.cause, "Parse bad parcelable home order detail result class loader$fallbackLoader")
            data.setExtrasClassLoader(fallbackLoader)
        }

        // The retry follows the same API split as parseResult; a second BadParcelableException is
        // logged and turned into null rather than rethrown.
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val output = arrayOfNulls<Any>(1)
                // As in parseResult, the count is a platform call result shifted and offset by a
                // constant.
                decodeInto((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 24, intArrayOf(), output)
                data.getParcelableExtra((output[0] as String).intern(), HomeOrderDetailResult::class.java)
            } else {
                val output = arrayOfNulls<Any>(1)
                decodeInto(TextUtils.getOffsetAfter("", 0) + 24, intArrayOf(), output)
                @Suppress("DEPRECATION") data.getParcelableExtra<Parcelable>((output[0] as String).intern()) as? HomeOrderDetailResult
            }
        } catch (rebadParcelable: BadParcelableException) {
            logger.warn(rebadParcelable, "Parse bad parcelable home order detail result failed2")
            null
        }
    }

    /**
     * Source words for the cipher key; each use maps them element by element through a
     * reflectively resolved static int-to-int method, and decodeInto reads the result with !!
     * after that optional mapping.
     */
    private var keyWords: IntArray? = intArrayOf()

    /**
     * Increments read by buildMethodName; since the array is empty, only one-byte names can be
     * built without reading past its end.
     */
    private val emptyBytes = ByteArray(0)

    // Decodes a string with the block cipher; the key words pass through reflectively resolved methods first.
    private fun decodeInto(count: Int, words: IntArray, output: Array<Any?>) {
        // The engine holds the running block index and the two 32-bit halves; it is also passed to
        // reflectively invoked methods, which receive and can act on these same fields.
        val engine = BlockCipher()
        val buffer = CharArray(4)
        // Each input int carries two UTF-16 chars in its high and low 16 bits, so the output holds
        // twice as many chars as there are words.
        val text = CharArray(words.size * 2)
        var key = keyWords
        if (key != null) {
            val transformed = IntArray(key.size)
            for (i in key.indices) {
                transformed[i] = try {
                    // The resolved Method is cached under a fixed integer id, so class loading and
                    // getMethod run only on the first lookup, and later calls invoke it directly.
                    var method = ReflectionCache.methodCache[305196236]
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar(),
                            4 - TextUtils.lastIndexOf("", '0'),
                            TextUtils.lastIndexOf("", '0', 0) + 91,
                        ) as Class<*>
                        method = type.getMethod(buildMethodName(0, 1, 0), Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache[305196236] = method
                    }
                    (method as Method).invoke(null, key[i]) as Int
                } catch (e: Throwable) {
                    // Reflection wraps failures in InvocationTargetException; rethrowing the cause
                    // passes the invoked method's own exception to the caller.
                    throw e.cause ?: e
                }
            }
            key = transformed
        }
        // secret is sized from the first mapping of keyWords and filled from a second, separate
        // mapping, so both passes must yield arrays of the same length or the copy below fails.
        val secret = IntArray(key!!.size)
        var sourceKey = keyWords
        if (sourceKey != null) {
            val transformed = IntArray(sourceKey.size)
            for (i in sourceKey.indices) {
                transformed[i] = try {
                    var method = ReflectionCache.methodCache[305196236]
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar(),
                            Color.alpha(0) + 5,
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 90,
                        ) as Class<*>
                        method = type.getMethod(buildMethodName(0, 1, 0), Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache[305196236] = method
                    }
                    (method as Method).invoke(null, sourceKey[i]) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            sourceKey = transformed
        }
        System.arraycopy(sourceKey!!, 0, secret, 0, secret.size)

        engine.index = 0
        // Each pass consumes words[index] and words[index + 1] and writes four chars. Nothing in
        // the loop body increments engine.index directly; it can change only through the
        // reflective calls that receive the engine.
        while (engine.index < words.size) {
            buffer[0] = (words[engine.index] shr 16).toChar()
            buffer[1] = words[engine.index].toChar()
            buffer[2] = (words[engine.index + 1] shr 16).toChar()
            buffer[3] = words[engine.index + 1].toChar()
            // Rejoining the two chars restores the 32-bit half. For example, 0x00010002 splits
            // into chars 0x0001 and 0x0002 and rejoins to the same value.
            engine.left = (buffer[0].code shl 16) + buffer[1].code
            engine.right = (buffer[2].code shl 16) + buffer[3].code
            // The key schedule is expanded before each block and again after it.
            BlockCipher.expandKey(secret)

            // Sixteen Feistel rounds: the left half is XORed with round key secret[round] and
            // passed through BlockCipher.mix, the reflective call supplies the new right half, and
            // the old right half becomes the left.
            for (decodeRound in 0 until 16) {
                engine.left = engine.left xor secret[decodeRound]
                val mixed = BlockCipher.mix(engine.left)
                val decodedRight = try {
                    var method = ReflectionCache.methodCache[317662098]
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            (ImageFormat.getBitsPerPixel(0) + 1).toChar(),
                            4 - TextUtils.lastIndexOf("", '0', 0),
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 10,
                        ) as Class<*>).getMethod(
                            "",
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java,
                        )
                        ReflectionCache.methodCache[317662098] = method
                    }
                    (method as Method).invoke(null, engine, mixed, engine, engine) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                engine.left = engine.right
                engine.right = decodedRight
            }
            // Reverses the last round's half swap before the output whitening.
            run {
                val swapped = engine.left
                engine.left = engine.right
                engine.right = swapped
            }
            // The last two schedule words, secret[16] and secret[17], whiten the halves, so secret
            // must hold at least 18 entries.
            engine.right = engine.right xor secret[16]
            engine.left = engine.left xor secret[17]
            buffer[0] = (engine.left ushr 16).toChar()
            buffer[1] = engine.left.toChar()
            buffer[2] = (engine.right ushr 16).toChar()
            buffer[3] = engine.right.toChar()

            BlockCipher.expandKey(secret)
            // Chars are written from index * 2 onward, so index counts ints consumed and each
            // block fills four consecutive char slots.
            text[engine.index * 2] = buffer[0]
            text[engine.index * 2 + 1] = buffer[1]
            text[engine.index * 2 + 2] = buffer[2]
            text[engine.index * 2 + 3] = buffer[3]
            try {
                var method = ReflectionCache.methodCache[990770463]
                if (method == null) {
                    val type = ReflectionCache.loadClass(
                        TextUtils.getOffsetAfter("", 0).toChar(),
                        Color.blue(0) + 5,
                        ExpandableListView.getPackedPositionType(0L) + 95,
                    ) as Class<*>
                    method = type.getMethod(buildMethodName(0, 0, 0), Any::class.java, Any::class.java)
                    ReflectionCache.methodCache[990770463] = method
                }
                (method as Method).invoke(null, engine, engine)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Only the first count chars become the result, so any trailing chars are dropped; count
        // above text.size makes the String constructor throw.
        output[0] = String(text, 0, count)
    }

    /**
     * Builds a string of extra * 4 + 1 bytes. The first byte is 120 - salt * 4, and each later
     * byte adds bytes[offset], with the start shifted by 3 per index step. ISO-8859-1 maps each
     * byte to one char; with extra 0 the loop returns after one byte and never reads bytes.
     */
    private fun buildMethodName(index: Int, salt: Short, extra: Byte): String {
        var offset = 3 - index * 3
        val bytes = emptyBytes
        val size = extra * 4 + 1
        var current = 120 - salt * 4
        val result = ByteArray(size)
        if (bytes == null) {
            current += offset
        }
        var i = 0
        while (true) {
            result[i] = current.toByte()
            i++
            offset++
            if (i == size) {
                return String(result, Charsets.ISO_8859_1)
            }
            current += bytes[offset]
        }
    }
}
