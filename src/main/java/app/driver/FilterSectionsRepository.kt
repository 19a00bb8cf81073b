package app.driver

import com.garterio.global.driver.domain.filter.DistrictData
import com.garterio.global.driver.domain.filter.ProvinceData
import com.garterio.global.driver.domain.filter.Section

/**
 * A repository interface for fetching filter sections.
 * This defines the contract for how the data layer should retrieve the filter options.
 */
interface FilterSectionsRepository {
    /**
     * Not suspending, so it cannot wait on I/O.
     */
    fun clearCache()
    /**
     * Fetches the available filter sections from a data source.
     *
     * @return A [Result] with the list of [Section] objects.
     */
    suspend fun fetchSections(): Result<List<Section<ProvinceData, DistrictData>>>
}
