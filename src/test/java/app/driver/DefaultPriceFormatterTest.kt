package app.driver

import com.garterio.global.driver.domain.price.PriceType
import java.lang.reflect.Proxy
import java.math.BigDecimal
import java.math.RoundingMode
import org.junit.Assert.assertEquals
import org.junit.Test

/** Prices shown to the driver in the market's currency: marks, grouping, places, sign and limits. */
class DefaultPriceFormatterTest {

    private val market = CurrencyFormatConfig(
        code = "IDR", symbol = "Rp", standardUnit = "", rate = 100, segLen = 3, segMark = ".", decimalMark = ",",
        precisionLen = 1, precisionLenCommission = 3, priceRate = 1,
    )
    private val currencies = Proxy.newProxyInstance(
        CurrencyConfigSource::class.java.classLoader, arrayOf(CurrencyConfigSource::class.java)
    ) { _, method, _ -> if (method.name == "getCurrencyConfig") market else null } as CurrencyConfigSource

    private val prices: PriceTransformer = DefaultPriceFormatter(currencies)

    @Test
    fun minorUnitsAreShownWithTheMarketsMarksAndSymbol() {
        assertEquals("Rp1.234,56", prices.formatDisplayWithSymbol(123_456L))
        assertEquals("-Rp1.234,56", prices.formatDisplayWithSymbol(-123_456L))
        assertEquals("1234,56", prices.formatDisplay(123_456L))
        assertEquals("1.234,560", prices.formatMinorUnits(123_456L, PriceType.COMMISSION, RoundingMode.HALF_EVEN))
    }

    @Test
    fun typedAmountsAreReadBackAndOversizedOnesCapped() {
        assertEquals(BigDecimal("12.50"), prices.parseDisplay("12,5", PriceType.NORMAL, RoundingMode.HALF_EVEN))
        assertEquals(124L, prices.toMinorUnits(BigDecimal("1.235")))
        assertEquals("9.999.999.999,99", prices.formatPrice(BigDecimal("1e15"), PriceType.NORMAL, RoundingMode.DOWN))
    }
}
