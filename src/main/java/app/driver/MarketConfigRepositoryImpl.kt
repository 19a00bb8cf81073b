/*
 * Loads market config from DriverBackendApi and keeps only versionUpdateStrategy from the raw
 * reply, wrapped in MarketConfigResponse.
 */
package app.driver

import com.garterio.global.driver.remote.dapi.market.MarketConfigRawResponse
import javax.inject.Inject

class MarketConfigRepositoryImpl @Inject constructor(private val apiService: DriverBackendApi) :
    MarketConfigSource {
    override suspend fun fetchMarketConfig(): MarketConfigResponse {
        val data = apiService.getMarketConfig()
        return data.toMarketConfig()
    }

    /**
     * Every other field of the raw data is dropped by this conversion.
     */
    private fun MarketConfigRawResponse.toMarketConfig() = MarketConfigResponse(
        this.data.versionUpdateStrategy
    )
}
