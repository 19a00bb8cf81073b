/*
 * Hides all but the first and last VISIBLE_CHARS characters with "*", keeping
 * provider.paymentMethod unchanged when the value starts with it. Values too short to hide
 * anything are returned as is.
 */
package app.driver

import javax.inject.Inject
import kotlin.text.startsWith

class StringMasker @Inject constructor(
    private val provider: DriverTripInfo
) {

    companion object {
        private const val VISIBLE_CHARS = 2
    }

    fun maskString(value: String): String {
        var mutableValue = value
        var prefix = provider.paymentMethod

        when {
            // With prefix "AB", "AB12345678" is longer than 2 + 4, so the rest "12345678" gets a
            // 4-star mask and becomes "AB12****78".
            mutableValue.startsWith(prefix) && mutableValue.length > prefix.length + VISIBLE_CHARS * 2 -> {
                mutableValue = mutableValue.substring(prefix.length)

                val maskLength = mutableValue.length - VISIBLE_CHARS * 2
                val maskedPart = "*".repeat(maskLength)

                mutableValue =
                    "$prefix${mutableValue.take(VISIBLE_CHARS)}$maskedPart${
                        mutableValue.takeLast(VISIBLE_CHARS)
                    }"
            }

            // A prefixed value too short for the first branch also fails this check and stays
            // unchanged.
            !mutableValue.startsWith(prefix) && mutableValue.length > VISIBLE_CHARS * 2 -> {
                val maskLength =
                    mutableValue.length - VISIBLE_CHARS * 2
                val maskedPart = "*".repeat(maskLength)
                mutableValue =
                    "${mutableValue.take(VISIBLE_CHARS)}$maskedPart${
                        mutableValue.takeLast(VISIBLE_CHARS)
                    }"
            }
        }

        return mutableValue
    }

}
