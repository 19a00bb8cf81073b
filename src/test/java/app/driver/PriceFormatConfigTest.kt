package app.driver

import com.garterio.global.driver.domain.launch.CurrencyRequestArgs
import com.garterio.global.driver.domain.price.PriceType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The amount-input pattern follows the currency's decimal mark and the decimals of each price type. */
class PriceFormatConfigTest {

    private class Repo(override val currencyConfig: CurrencyFormatConfig) : CurrencyConfigSource {
        override fun observeCurrencyConfig(args: Flow<CurrencyRequestArgs>): Flow<CurrencyFormatConfig> = emptyFlow()
        override suspend fun fetchCurrencyConfig(args: CurrencyRequestArgs): ApiResult<CurrencyFormatConfig> =
            ApiResult.ApiSuccess(currencyConfig)
        override suspend fun clearCache() = Unit
    }

    private val config = PriceFormatConfig(
        Repo(CurrencyFormatConfig("brl", "R$", "real", 1, 3, ".", ",", 2, 0, 100))
    )

    @Test
    fun normalPricesTakeTwoDecimalsAfterTheCurrencyMark() {
        val pattern = Regex(config.formatPrice(PriceType.NORMAL))
        assertTrue(pattern.matches("1234,56"))
        assertTrue(pattern.matches("0,5"))
        assertFalse(pattern.matches("12,345"))
        assertFalse(pattern.matches("1234.56"))
        assertFalse(pattern.matches("007"))
        assertEquals("BRL", config.getCurrencyCode())
        assertEquals(".", config.getGroupSeparator())
    }

    @Test
    fun commissionWithoutDecimalsAcceptsWholeNumbersOnly() {
        val pattern = Regex(config.formatPrice(PriceType.COMMISSION))
        assertEquals(0, config.getDecimalPlaces(PriceType.COMMISSION))
        assertTrue(pattern.matches("123456789012"))
        assertFalse(pattern.matches("1234567890123"))
        assertFalse(pattern.matches("12,5"))
    }
}
