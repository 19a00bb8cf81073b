/*
 * A single suspending fetch of market configuration, returned wrapped in a Kotlin Result.
 */
package app.driver

import com.garterio.global.driver.domain.launch.MarketConfig

interface MarketConfigRepository {
    suspend fun fetchMarketConfig(): Result<MarketConfig>
}
