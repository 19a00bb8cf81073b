/*
 * The contract for country data, exposed as a flow and a nullable snapshot, plus suspending
 * fetches for region and country data.
 */
package app.driver

import com.garterio.global.driver.domain.launch.CountryData
import com.garterio.global.driver.domain.launch.RegionConfig
import kotlinx.coroutines.flow.Flow

interface RegionRepository {
    fun observeCountries(): Flow<CountryData>
    val countryData: CountryData?
    suspend fun fetchDefaultRegionConfig(): ApiResult<RegionConfig>
    suspend fun fetchRegionConfig(args: RegionConfigArgs): ApiResult<RegionConfig>
    suspend fun fetchCountryData(countryId: Int): ApiResult<CountryData>
    /**
     * Launch-cache clearing runs this first, before the launch repository clears its own cache.
     */
    suspend fun clearCache()
}
