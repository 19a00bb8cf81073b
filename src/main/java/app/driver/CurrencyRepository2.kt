package app.driver

import com.garterio.global.driver.domain.launch.CurrencyRequestArgs
import kotlinx.coroutines.flow.Flow

interface CurrencyRepository2 {
    /**
     * One config comes out for each args emission.
     */
    fun observeCurrencyConfig(args: Flow<CurrencyRequestArgs>): Flow<CurrencyConfig2?>
    val currencyConfig: CurrencyConfig2?
    suspend fun fetchCurrencyConfig(args: CurrencyRequestArgs): ApiResult<CurrencyConfig2>
    suspend fun clearCache()
}
