/*
 * Converts between whole minor-unit amounts and BigDecimal values, and formats or parses prices
 * using the configured symbol, marks, grouping length and decimal places. A Long goes through
 * toDecimal, is capped at getDefaultAmount by clampToMax, and is then rendered by a DecimalFormat
 * built for the PriceType. The sign is written by hand before the digits, and the symbol, if any,
 * goes after the sign. NORMAL and COMMISSION prices differ only in how many decimal places they
 * use.
 */
package app.driver

import com.garterio.global.driver.domain.price.PriceType
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import javax.inject.Inject
import kotlin.math.log10

/**
 * Formats and parses prices using the current currency configuration:
 * currency symbol, grouping and decimal marks, and the number of decimal
 * places for each [PriceType].
 */
class DefaultPriceFormatter @Inject constructor(
    currencyRepository: CurrencyConfigSource
) : PriceTransformer {
    /**
     * Used when the repository has no config: rate 100, "." as the decimal mark and "," as the
     * grouping mark with a grouping length of 1.
     */
    private val config =
        currencyRepository.currencyConfig ?: CurrencyFormatConfig(
            standardUnit = "",
            symbol = "",
            code = "",
            rate = 100,
            priceRate = 3,
            segMark = ",",
            decimalMark = ".",
            segLen = 1,
            precisionLen = 2,
            precisionLenCommission = 1,
        )

    private val multiplier = config.rate
    /**
     * The number of decimal digits in a minor-unit amount. For rate 100, log10 gives 2.0 and scale
     * is 2, so toDecimal(12345) gives 123.45.
     */
    private val scale = log10(multiplier.toDouble()).toInt()

    private val currencySymbol = config.symbol
    private val segment = Segment(config.segLen, config.segMark.firstOrNull())
    /**
     * Both lengths are raised to at least 2, so a configured precisionLenCommission of 1, as in
     * the fallback config, still gives two decimal places.
     */
    private val precision = Precision(
        length = config.precisionLen.coerceAtLeast(2),
        lengthCommission = config.precisionLenCommission.coerceAtLeast(2),
        mark = config.decimalMark.firstOrNull(),
    )

    private data class Segment(val length: Int, val mark: Char?)
    private data class Precision(
        val length: Int,
        val lengthCommission: Int,
        val mark: Char?
    )

    companion object

    /**
     * Starts from US symbols and overrides each mark that is configured; when a configured mark
     * string is empty, firstOrNull gives null and the US mark is kept.
     */
    private val formatSymbols = DecimalFormatSymbols(Locale.US).also { symbols ->
        precision.mark?.let { symbols.decimalSeparator = it}
        segment.mark?.let { symbols.groupingSeparator = it}
    }

    override fun getDefaultAmount(priceType: PriceType): BigDecimal {
        // Unscaled value 999_999_999_999 with 2 decimal places gives 9999999999.99, the cap that
        // clampToMax applies before formatting.
        return BigDecimal.valueOf(999_999_999_999, decimalPlaces(priceType))
    }

    override fun toDecimal(value: Long): BigDecimal = BigDecimal.valueOf(value, scale)

    override fun parseDisplay(value: String, priceType: PriceType, roundingMode: RoundingMode): BigDecimal {
        // With "," as the decimal mark, "12,5" becomes "12.5" and then 12.50 at two places; input
        // that is not a number makes toBigDecimal throw NumberFormatException.
        val raw = precision.mark?.takeIf { it != '.' }?.let { value.replace(it, '.') } ?: value
        return raw.toBigDecimal().setScale(decimalPlaces(priceType), roundingMode)
    }

    /**
     * For rate 100, 123.456 rounds HALF_EVEN to 123.46 and is multiplied to 12346.
     */
    override fun toMinorUnits(value: BigDecimal): Long = value
            .setScale(scale, RoundingMode.HALF_EVEN)
            .multiply(multiplier.toBigDecimal())
            .toLong()

    override fun formatDisplay(value: Long, priceType: PriceType, roundingMode: RoundingMode): String =
        formatDecimal(toDecimal(value), priceType, roundingMode)

    override fun formatDecimal(value: BigDecimal, priceType: PriceType, roundingMode: RoundingMode): String =
        buildString {
            // formatDigits always works on the absolute value, so the minus sign is written here.
            if (value < BigDecimal.ZERO) append("-")
            append(value.abs().formatDigits(priceType, roundingMode, false))
        }

    override fun formatDisplayWithSymbol(value: Long, priceType: PriceType, roundingMode: RoundingMode, ): String = formatDisplayWithSymbol(toDecimal(value), priceType, roundingMode)

    override fun formatDisplayWithSymbol(value: BigDecimal, priceType: PriceType, roundingMode: RoundingMode): String =
        buildString {
            if (value < BigDecimal.ZERO) append("-")
            // The symbol follows the sign, so -1.5 is written as "-", then the symbol, then
            // "1.50".
            append(currencySymbol)
            append(value.abs().formatDigits(priceType, roundingMode, true))
        }

    override fun formatMinorUnits(value: Long, priceType: PriceType, roundingMode: RoundingMode, ): String =
        formatPrice(toDecimal(value), priceType, roundingMode)

    override fun formatPrice(value: BigDecimal, priceType: PriceType, roundingMode: RoundingMode): String =
        buildString {
            // Same output as formatDisplayWithSymbol without the symbol, and with grouping on.
            if (value < 0.toBigDecimal()) append("-")
            append(value.abs().formatDigits(priceType, roundingMode, true))
        }

    private fun BigDecimal.formatDigits(priceType: PriceType, roundingMode: RoundingMode, grouping: Boolean): String =
            createDecimalFormat(priceType, grouping, roundingMode).format(clampToMax(priceType))

    /**
     * A new DecimalFormat is built on each call, so no formatter state is shared between calls.
     */
    private fun BigDecimal.createDecimalFormat(priceType: PriceType, grouping: Boolean, roundingMode: RoundingMode): DecimalFormat {
        val decimalPlaces = decimalPlaces(priceType)

        // e.g. "#,##0.00" for a 3-digit grouping length,
        // "#,0.00" for a 1-digit grouping length,
        // or "#0.00" with grouping disabled
        val pattern = buildString {
            if (grouping) {
                append("#,")
                // A grouping length of 3 adds two '#' characters; for a length of 1 or less,
                // repeat adds nothing and the pattern groups every single digit.
                repeat(segment.length - 1) {
                    append('#')
                }
            } else {
                append('#')
            }
            append('0')
            if (decimalPlaces > 0) {
                append('.')
                repeat(decimalPlaces) {
                    append("0")
                }
            }
        }
        return DecimalFormat(pattern, formatSymbols).apply {
            this.roundingMode = roundingMode
        }
    }

    private fun decimalPlaces(priceType: PriceType): Int = when (priceType) {
        PriceType.NORMAL -> precision.length
        PriceType.COMMISSION -> precision.lengthCommission
    }

    private fun BigDecimal.clampToMax(priceType: PriceType): BigDecimal {
        val maxAmount = getDefaultAmount(priceType)
        // Returns a non-negative value in both branches, because callers write the sign
        // themselves.
        return if (this.abs() > maxAmount) maxAmount.abs() else this.abs()
    }
}
