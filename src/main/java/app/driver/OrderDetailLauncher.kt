/*
 * Opens the order detail screen through an ARouter route, first popping the back stack when the
 * bundle-order fragment is present. The key of the extra that carries the order id is built at run
 * time by decodeString. It slices a char table and reshapes it with mask, rotation, reversal and
 * shift steps. Each char transformation is a static method found by reflection: invokeCipher
 * resolves its class through ReflectionCache, names it with methodName, and caches the Method
 * under an integer key.
 */
package app.driver

import com.alibaba.android.arouter.launcher.ARouter
import javax.inject.Inject

import androidx.fragment.app.FragmentManager
import java.lang.reflect.Method
import app.driver.ReflectionCache

class OrderDetailLauncher @Inject constructor(
    private val fragmentManager: FragmentManager,
) {
    fun openOrderDetail(orderId: String) {
        // popBackStack removes only the top back-stack entry and is applied asynchronously, so the
        // route below is started before the pop takes effect.
        if (hasBundleOrderFragment(fragmentManager)) {
            fragmentManager.popBackStack()
        }

        // Besides the order id, the extras mark the launch as coming from a dialog and name this
        // class, by simpleName, as the launch source.
        ARouter.getInstance()
            .build("/record/RecordOrderDetailRoutingActivity")
            .withString(decodeString(intArrayOf(), null, true).intern(), orderId)
            .withBoolean("order_detail_launch_from_dialog", true)
            .withString(
                "ORDER_ROUTING_ACTIVITY_LAUNCH_SOURCE",
                this::class.java.simpleName,
            )
            .navigation()
    }

    private fun hasBundleOrderFragment(fm: FragmentManager): Boolean {
        return fm.findFragmentByTag("BundleOrderViewFragment") != null
    }

    private companion object {
        /**
         * Only its low three bits are used, as the first byte handed to methodName when the char
         * table is mapped.
         */
        private const val METHOD_NAME_SEED = 49

        /**
         * Table that decodeString slices by offset and length; when non-null, each of its chars is
         * first passed through a cipher method.
         */
        private val cipherChars: CharArray? = charArrayOf()

        /**
         * Deltas that methodName adds one per step to build each following name byte.
         */
        private val methodNameBytes = byteArrayOf()

        // Rebuilds an encoded string: spec holds offset, length, shift and rotation.
        private fun decodeString(spec: IntArray, mask: ByteArray?, reverse: Boolean): String {
            // One cursor object is shared by every pass below, so each pass resets its index to
            // zero before starting.
            val cursor = CipherCursor()
            val offset = spec[0]
            val length = spec[1]
            val shift = spec[2]
            val rotation = spec[3]
            var source = cipherChars
            if (source != null) {
                // The whole table is mapped again on every call before the requested slice is
                // copied out.
                val mapped = CharArray(source.size)
                val nameFirst = (METHOD_NAME_SEED and 7).toByte()
                val nameStep = (nameFirst - 1).toByte()
                for (i in source.indices) {
                    mapped[i] = invokeCipher(
                        476464695,
                        39965.toChar(),
                        5,
                        125,
                        nameFirst,
                        nameStep,
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!),
                        source[i].code,
                    ) as Char
                }
                source = mapped
            }
            // Copies the chars from offset up to offset + length; a range past the end of the
            // table makes System.arraycopy throw.
            var chars = CharArray(length)
            System.arraycopy(source, offset, chars, 0, length)
            if (mask != null) {
                val masked = CharArray(length)
                cursor.index = 0
                var previous = '\u0000'
                // Each output char depends on the previous output char, so positions must be
                // handled in order. A mask byte equal to 1 selects one cipher method and any other
                // value selects the other.
                while (cursor.index < length) {
                    val position = cursor.index
                    masked[position] = if (mask[cursor.index].toInt() == 1) {
                        invokeCipher(
                            178618949,
                            37443.toChar(),
                            5,
                            110,
                            0,
                            0,
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!),
                            chars[position].code,
                            previous.code,
                        ) as Char
                    } else {
                        invokeCipher(
                            -133339430,
                            7862.toChar(),
                            5,
                            165,
                            6,
                            0,
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!),
                            chars[position].code,
                            previous.code,
                        ) as Char
                    }
                    previous = masked[cursor.index]
                    // Advances the cursor.
                    invokeCipher(
                        -1808832943,
                        0.toChar(),
                        5,
                        130,
                        5,
                        0,
                        arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        cursor,
                        cursor,
                    )
                }
                chars = masked
            }
            // Moves the first rotation chars to the end. For "abcde" with rotation 2, split is 3,
            // so copy[0..2) lands at index 3 and copy[2..5) at index 0, giving "cdeab". A rotation
            // larger than length makes split negative.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Reversal runs after rotation, so swapping these steps would change the result.
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    reversed[cursor.index] = chars[length - cursor.index - 1]
                    cursor.index++
                }
                chars = reversed
            }
            if (shift > 0) {
                cursor.index = 0
                while (cursor.index < length) {
                    // Subtracts spec[2], the same value as shift: with shift 3, 'e' (101) becomes
                    // 'b' (98).
                    chars[cursor.index] = (chars[cursor.index].code - spec[2]).toChar()
                    cursor.index++
                }
            }
            return String(chars)
        }

        // Looks up (and caches) a static cipher method and calls it.
        private fun invokeCipher(
            cacheKey: Int,
            classKey: Char,
            classLength: Int,
            classOffset: Int,
            nameFirst: Byte,
            nameStep: Byte,
            parameterTypes: Array<Class<*>>,
            vararg args: Any?,
        ): Any? {
            try {
                // The cache is keyed by the int alone, so two call sites that share a key also
                // share one Method.
                var method = ReflectionCache.methodCache.get(cacheKey)
                if (method == null) {
                    val cipherClass = ReflectionCache.resolveClass(classKey, classLength, classOffset) as Class<*>
                    // getMethod finds only public methods that match the given parameter types
                    // exactly.
                    method = cipherClass.getMethod(
                        methodName(nameFirst, nameStep.toShort(), nameStep.toInt()),
                        *parameterTypes,
                    )
                    ReflectionCache.methodCache.put(cacheKey, method)
                }
                // The null receiver means the cached method must be static; callers cast the
                // returned value themselves.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Reflection wraps the cipher's own failure; surface the original one.
                throw e.cause ?: e
            }
        }

        private fun methodName(first: Byte, step: Short, lengthFactor: Int): String {
            // index is incremented before each delta is read, so the first delta used is
            // methodNameBytes[4 - 3 × step].
            var index = 3 - step * 3
            var value = first + 98
            val scaled = lengthFactor * 3
            // The array holds 1 - 3 × lengthFactor bytes, so a lengthFactor of 0 gives one byte
            // and -1 gives four; last is the final index.
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position = 0
            // Builds the name as a running sum: the first byte is first + 98, and each later byte
            // is the previous value plus the next delta, truncated by toByte.
            while (true) {
                index++
                result[position] = value.toByte()
                if (position == last) {
                    // ISO-8859-1 maps each byte to exactly one char of the same value.
                    return String(result, Charsets.ISO_8859_1)
                }
                position++
                value += methodNameBytes[index]
            }
        }
    }
}
