package app.driver

import com.garterio.global.driver.domain.price.PriceType
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Converts between decimal amounts and minor-unit longs and renders them as display text, with the
 * rounding mode chosen per call.
 */
interface PriceTransformer {
    fun toMinorUnits(amount: BigDecimal): Long
    fun formatPrice(amount: BigDecimal, priceType: PriceType, roundingMode: RoundingMode): String
    fun getDefaultAmount(priceType: PriceType): BigDecimal
    fun formatMinorUnits(minorUnits: Long, priceType: PriceType, roundingMode: RoundingMode): String
    fun formatDisplay(minorUnits: Long, priceType: PriceType = PriceType.NORMAL, roundingMode: RoundingMode = RoundingMode.HALF_EVEN): String
    /**
     * Throws NumberFormatException when the text cannot be read as an amount.
     */
    @Throws(NumberFormatException::class)
    fun parseDisplay(text: String, priceType: PriceType, roundingMode: RoundingMode): BigDecimal
    fun formatDecimal(amount: BigDecimal, priceType: PriceType, roundingMode: RoundingMode): String
    fun toDecimal(minorUnits: Long): BigDecimal

    /** The display text of an amount in minor units at the default type and rounding (HomePresenter's name). */
    fun format(minorUnits: Long): String = formatDisplay(minorUnits)
    fun formatDisplayWithSymbol(minorUnits: Long, priceType: PriceType = PriceType.NORMAL, roundingMode: RoundingMode = RoundingMode.HALF_EVEN): String
    fun formatDisplayWithSymbol(amount: BigDecimal, priceType: PriceType = PriceType.NORMAL, roundingMode: RoundingMode = RoundingMode.HALF_EVEN): String
}
