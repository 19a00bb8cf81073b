package app.driver

import com.garterio.global.driver.domain.launch.CurrencyRequestArgs
import kotlinx.coroutines.flow.Flow

interface CurrencyConfigSource {
    /**
     * One config comes out for each args emission.
     */
    fun observeCurrencyConfig(args: Flow<CurrencyRequestArgs>): Flow<CurrencyFormatConfig?>
    val currencyConfig: CurrencyFormatConfig?
    suspend fun fetchCurrencyConfig(args: CurrencyRequestArgs): ApiResult<CurrencyFormatConfig>
    suspend fun clearCache()
}
