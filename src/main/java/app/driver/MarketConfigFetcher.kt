/*
 * Fetches market config from MarketConfigSource and maps it to the domain MarketConfig, turning
 * any exception from the fetch or the mapping into Result.failure.
 */
package app.driver

import com.garterio.global.driver.domain.launch.MarketConfig
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class MarketConfigFetcher @Inject constructor(
    private val marketConfigSource: MarketConfigSource,
) : MarketConfigRepository {

    override suspend fun fetchMarketConfig(): Result<MarketConfig> {
        return runCatching {
            marketConfigSource.fetchMarketConfig()
                .toMarketConfig()
        }
    }
}
