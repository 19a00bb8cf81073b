/*
 * Fetches currency settings from DriverBackendApi and converts the reply's data with
 * CurrencyRawResponseMapper. The params argument is not read.
 */
package app.driver

import javax.inject.Inject

class CurrencyRepositoryImpl @Inject constructor(
    private val apiService: DriverBackendApi
) : Fetcher {
    override suspend fun fetch(params: CurrencyParams): CurrencyConfig {
        val currencyRawResponse = apiService.getCurrencyInfo()
        return CurrencyRawResponseMapper.toCurrencyConfig(currencyRawResponse.data)
    }
}
