/*
 * Builds Android configurations for a requested locale, reads stored locale codes from DataHelper,
 * and converts between Locale objects and "language_COUNTRY" strings. The lookup keys for the
 * stored codes are not literals: decodeString builds them at runtime into a one-element array. It
 * first passes a character table through a reflectively found method. It then decodes input
 * characters in pairs using row and column arithmetic on a shared CipherState. Reflected methods
 * are resolved once per integer key and kept in ReflectionCache.methodCache. The LocaleUtil object
 * exposes static wrappers for Java callers.
 */
@file:JvmName("LocaleUtilKt")

package com.garterio.lib_common.utils

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import app.driver.CipherState
import app.driver.LocaleListFactory
import app.driver.ReflectionCache
import java.lang.reflect.Method
import java.util.Locale

/**
 * When the requested locale equals defaultLocale, the context's own configuration object is
 * returned. Otherwise the result is a new Configuration that copies only fontScale and uiMode and
 * adds the locale and layout direction, so every other field keeps Configuration defaults.
 */
fun Context.setConfigurationWithLocale(locale: Locale): Configuration {
    val currentLocale = resources.configuration

    if (locale == defaultLocale) {
        return currentLocale
    } else {
        val updatedConfiguration =
            Configuration().apply {
                fontScale = currentLocale.fontScale
                uiMode = currentLocale.uiMode
                // On API 24 and later the list is also made the process-wide default through
                // LocaleList.setDefault, a side effect beyond the returned object.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    LocaleListFactory.ensureLoaded()
                    val localeList = LocaleListFactory.createLocaleList(arrayOf(locale))
                    LocaleList.setDefault(localeList)
                    this.setLocales(localeList)
                } else {
                    this.locale = locale
                }
                // Sets right-to-left or left-to-right layout direction from the locale's script.
                setLayoutDirection(locale)
            }
        return updatedConfiguration
    }
}

/**
 * On API 24 and later this is the first entry of the configured locale list. Older versions use
 * the single locale field.
 */
val Context.defaultLocale: Locale
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        resources.configuration.locales[0]
    } else {
        resources.configuration.locale
    }

/**
 * For example, Locale("en", "US") gives "en_US", and a locale without a country gives "en_".
 */
fun Locale.toLocaleCode(): String =
    "${language.lowercase(Locale.ENGLISH)}_${country.uppercase(Locale.ENGLISH)}"

/**
 * Destructuring needs at least one underscore, otherwise component2 throws. Parts after the second
 * are ignored, so "fr_CA" and "fr_CA_x" both give Locale("fr", "CA").
 */
fun String.toLocale(): Locale {
    val (language, country) = split("_")
    return Locale(language.lowercase(Locale.ENGLISH), country.uppercase(Locale.ENGLISH))
}

/**
 * A null or empty stored value falls back to getSystemDefaultLocale. A non-empty value must be in
 * the underscore form that toLocale accepts.
 */
fun getPreferredLocale(context: Context): Locale {
    val keyHolder = arrayOfNulls<Any>(1)
    // decodeString returns nothing and writes the key string into keyHolder[0], which is then cast
    // and interned.
    decodeString(charArrayOf(), 12, 100.toByte(), keyHolder)
    val localeCode = DataHelper.getStringSF(context, (keyHolder[0] as String).intern())

    return if (localeCode.isNullOrEmpty()) {
        getSystemDefaultLocale(context)
    } else {
        localeCode.toLocale()
    }
}

/**
 * Same pattern with a different decoded key. When nothing is stored, it falls back to the locale
 * configured on the context.
 */
fun getSystemDefaultLocale(context: Context): Locale {
    val keyHolder = arrayOfNulls<Any>(1)
    decodeString(charArrayOf(), 25, 24.toByte(), keyHolder)
    val localeCode = DataHelper.getStringSF(context, (keyHolder[0] as String).intern())

    return if (localeCode.isNullOrEmpty()) {
        context.defaultLocale
    } else {
        localeCode.toLocale()
    }
}

/**
 * decodeMethodName reads these bytes as successive deltas, and the first element also seeds it.
 */
private val encodedBytes: ByteArray = byteArrayOf()

/**
 * Source character table. Each entry goes through the reflected transform before lookups.
 */
private val encodedChars: CharArray = charArrayOf()
/**
 * Passed through the same reflected transform, and the code of the result becomes the table width.
 */
private val tableKey: Char = '\u99db'

// Rethrows the cause of a failed reflective call, or the failure itself
private inline fun <T> unwrapInvocation(block: () -> T): T =
    try {
        // Method.invoke wraps exceptions thrown by the target in InvocationTargetException.
        // Rethrowing the cause surfaces the original exception, and a failure without a cause is
        // rethrown unchanged.
        block()
    } catch (e: Throwable) {
        throw e.cause ?: e
    }

// Looks up (and caches) the runtime transform applied to single characters
private fun charTransformMethod(): Method {
    // The first call resolves the class and a method taking one int parameter. Later calls reuse
    // the entry stored under this key.
    var method = ReflectionCache.methodCache.get(-38681277)
    if (method == null) {
        val type = ReflectionCache.findClass(27911.toChar(), 5, 50) as Class<*>
        val nameSeed = (encodedBytes[0] - 1).toByte()
        method = type.getMethod(
            decodeMethodName(nameSeed, nameSeed.toShort(), nameSeed.toInt()),
            Int::class.javaPrimitiveType
        )
        ReflectionCache.methodCache.put(-38681277, method)
    }
    return method as Method
}

// Decodes an encoded string constant of the given length into result[0]
private fun decodeString(input: CharArray, count: Int, shift: Byte, result: Array<Any?>) {
    // The loop position, the current pair and the fields second to fifth all live in this object.
    // The reflected calls that follow receive it as arguments.
    val state = CipherState()
    val objectType = Any::class.java
    val intType = Int::class.javaPrimitiveType

    // The whole table is transformed again on every decodeString call.
    val transformedTable = CharArray(encodedChars.size)
    for (i in encodedChars.indices) {
        transformedTable[i] = unwrapInvocation {
            charTransformMethod().invoke(null, encodedChars[i].code) as Char
        }
    }

    // Width of the character table used to turn row/column pairs into indices
    val tableWidth = unwrapInvocation {
        charTransformMethod().invoke(null, tableKey.code) as Char
    }.code

    val decoded = CharArray(count)
    // With an odd count, the last character is decoded alone by subtracting shift, so the pairs
    // cover an even prefix. For count 5, decoded[4] comes from input[4] and pairs (0,1) and (2,3)
    // follow.
    val pairedCount = if (count % 2 != 0) {
        val last = count - 1
        decoded[last] = (input[last].code - shift).toChar()
        last
    } else count

    // A count of 0 or 1 leaves nothing to pair, so the loop is skipped.
    if (pairedCount > 1) {
        state.first = 0
        while (state.first < pairedCount) {
            state.firstChar = input[state.first]
            state.secondChar = input[state.first + 1]

            // A pair of identical characters is decoded by subtracting shift from both, without
            // touching the table.
            if (state.firstChar == state.secondChar) {
                decoded[state.first] = (state.firstChar.code - shift).toChar()
                decoded[state.first + 1] = (state.secondChar.code - shift).toChar()
            } else {
                // The int returned here is compared with state.fifth to choose among the three
                // index rules below.
                val columnCheck = unwrapInvocation {
                    var method = ReflectionCache.methodCache.get(1043470969)
                    if (method == null) {
                        method = (ReflectionCache.findClass(20284.toChar(), 5, 225) as Class<*>).getMethod(
                            "",
                            objectType, objectType, intType, objectType, objectType, intType, objectType,
                            objectType, intType, objectType, objectType, intType, objectType
                        )
                        ReflectionCache.methodCache.put(1043470969, method)
                    }
                    (method as Method).invoke(
                        null,
                        state, state, tableWidth, state, state, tableWidth, state,
                        state, tableWidth, state, state, tableWidth, state
                    ) as Int
                }

                when {
                    columnCheck == state.fifth -> {
                        val firstIndex = unwrapInvocation {
                            var method = ReflectionCache.methodCache.get(2097219812)
                            if (method == null) {
                                method = (ReflectionCache.findClass(21340.toChar(), 5, 25) as Class<*>).getMethod(
                                    "",
                                    objectType, objectType, intType, intType, objectType, objectType,
                                    intType, intType, objectType, intType, objectType
                                )
                                ReflectionCache.methodCache.put(2097219812, method)
                            }
                            (method as Method).invoke(
                                null,
                                state, state, tableWidth, tableWidth, state, state,
                                tableWidth, tableWidth, state, tableWidth, state
                            ) as Int
                        }
                        // Table positions are row times width plus column, here with row fourth
                        // and column fifth.
                        val secondIndex = state.fourth * tableWidth + state.fifth

                        decoded[state.first] = transformedTable[firstIndex]
                        decoded[state.first + 1] = transformedTable[secondIndex]
                    }

                    state.second == state.fourth -> {
                        // Adding tableWidth - 1 before the modulo moves one column left without
                        // going negative. With width 5, column 0 becomes (0 + 4) % 5 = 4.
                        state.third = (state.third + tableWidth - 1) % tableWidth
                        state.fifth = (state.fifth + tableWidth - 1) % tableWidth

                        val firstIndex = state.second * tableWidth + state.third
                        val secondIndex = state.fourth * tableWidth + state.fifth

                        decoded[state.first] = transformedTable[firstIndex]
                        decoded[state.first + 1] = transformedTable[secondIndex]
                    }

                    else -> {
                        // Each character takes the other character's column. With width 5, rows
                        // and columns (1,2) and (3,0) give indices 1*5+0 = 5 and 3*5+2 = 17.
                        val firstIndex = state.second * tableWidth + state.fifth
                        val secondIndex = state.fourth * tableWidth + state.third

                        decoded[state.first] = transformedTable[firstIndex]
                        decoded[state.first + 1] = transformedTable[secondIndex]
                    }
                }
            }
            // Advances to the next pair. The loop stops once first reaches pairedCount.
            state.first += 2
        }
    }

    // Every character, including the trailing odd one and identical pairs, is finally XORed with
    // the same constant.
    repeat(count) { i -> decoded[i] = (decoded[i].code xor 13722).toChar() }
    result[0] = String(decoded)
}

// Decodes a reflected method name from the encoded byte deltas
private fun decodeMethodName(seed: Byte, start: Short, count: Int): String {
    // The first byte is start*4+105 truncated to a byte. Each later byte subtracts encodedBytes at
    // an offset starting at 4 - 2*seed and rising by one. The result has count*2+1 bytes, read as
    // ISO-8859-1 so each byte maps to one character.
    var value = start * 4 + 105
    var offset = 3 - seed * 2
    val lastIndex = count * 2
    val decoded = ByteArray(lastIndex + 1)
    var index = -1
    while (true) {
        index++
        offset++
        decoded[index] = value.toByte()
        if (index == lastIndex) {
            return String(decoded, Charsets.ISO_8859_1)
        }
        value = -encodedBytes[offset] + value
    }
}

/** The functions above under the name their Java and Kotlin callers use. */
object LocaleUtil {
    /**
     * JvmStatic lets Java call LocaleUtil.setConfigurationWithLocale directly, without INSTANCE.
     */
    @JvmStatic
    fun setConfigurationWithLocale(context: Context, locale: Locale): Configuration =
        context.setConfigurationWithLocale(locale)

    @JvmStatic
    fun getPreferredLocale(context: Context): Locale =
        com.garterio.lib_common.utils.getPreferredLocale(context)

    /**
     * Returns the locale configured on the context, not getSystemDefaultLocale, so any stored
     * value is ignored.
     */
    @JvmStatic
    fun getDefaultLocale(context: Context): Locale = context.defaultLocale

    /**
     * Only four functions are wrapped here. toLocale and getSystemDefaultLocale remain reachable
     * from Java as static members of LocaleUtilKt.
     */
    @JvmStatic
    fun toLocaleCode(locale: Locale): String = locale.toLocaleCode()
}
