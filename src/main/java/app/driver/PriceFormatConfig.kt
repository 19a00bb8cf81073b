/*
 * Exposes currency formatting settings from the injected source, or fixed defaults when it has
 * none, and builds a regex that validates price input, with the decimal count depending on the
 * price type.
 */
package app.driver

import com.garterio.global.driver.domain.price.PriceType
import java.util.Locale
import javax.inject.Inject

class PriceFormatConfig @Inject constructor(currencyRepository: CurrencyConfigSource) :
    PriceFormatter {
    /**
     * Read once at construction; the fallback gives three decimals for normal prices and one for
     * commission.
     */
    private val currencyConfig: CurrencyFormatConfig =
        currencyRepository.currencyConfig ?: CurrencyFormatConfig(
            code = "",
            symbol = "",
            standardUnit = "",
            priceRate = 100,
            precisionLen = 3,
            decimalMark = ",",
            segMark = ".",
            rate = 1,
            segLen = 3,
            precisionLenCommission = 1
        )

    override fun getDecimalSeparator(): String {
        return currencyConfig.decimalMark
    }

    override fun getGroupSeparator(): String {
        return currencyConfig.segMark
    }

    override fun getCurrencyCode(): String {
        return currencyConfig.code.uppercase(Locale.ENGLISH)
    }

    override fun getCurrencySymbol(): String
        = currencyConfig.symbol

    override fun getMaxDecimalDigits(): Int {
        return currencyConfig.priceRate
    }

    override fun formatPrice(priceType: PriceType): String {
        val decimalDigits = getDecimalPlaces(priceType)
        val noLeadingZeros = "(?!^00+)"
        val decimalMark = currencyConfig.decimalMark

        // Whole and fraction digits share a budget of 12: with 2 decimals this is ([0-9]{0,10})?.
        val wholeNumbers = "([0-9]{0," + (12 - decimalDigits) + "})?"

        // The separator is only inserted when decimals are allowed
        val decimalFractionPart =
            "(\\" + (if (decimalDigits != 0) decimalMark else "") + "[0-9]{0," + decimalDigits + "}?)?"

        // The lookahead rejects input starting with 00, so 007 fails but 0.5 passes; for mark .
        // and 2 decimals the result is ^(?!^00+)([0-9]{0,10})?(\.[0-9]{0,2}?)?$.
        return "^$noLeadingZeros$wholeNumbers$decimalFractionPart$"
    }

    override fun getDecimalPlaces(priceType: PriceType): Int {
        return when (priceType) {
            PriceType.NORMAL -> currencyConfig.precisionLen
            PriceType.COMMISSION -> currencyConfig.precisionLenCommission
        }
    }

    companion object
}
