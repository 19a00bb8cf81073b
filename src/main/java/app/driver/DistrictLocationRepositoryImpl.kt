package app.driver

import com.garterio.global.driver.domain.filter.DistrictData
import com.garterio.global.driver.domain.filter.ProvinceData
import com.garterio.global.driver.domain.filter.Section
import javax.inject.Inject

/**
 * The district filter's sections: each province of the filter areas with its districts. The
 * first successful fetch is kept until clearCache; callers get copies, so a selection made on
 * them does not change the kept list.
 */
class DistrictLocationRepositoryImpl @Inject constructor(
    private val remote: DriverSettingsApi,
) : FilterSectionsRepository {

    @Volatile
    private var cached: List<Section<ProvinceData, DistrictData>>? = null

    override fun clearCache() {
        cached = null
    }

    override suspend fun fetchSections(): Result<List<Section<ProvinceData, DistrictData>>> {
        cached?.let { return Result.success(it.map { section -> section.clone() }) }
        return runCatching { remote.fetchSettings().toSections() }.onSuccess { cached = it }
            .map { sections -> sections.map { it.clone() } }
    }

    private fun DistrictLocationResponse.toSections(): List<Section<ProvinceData, DistrictData>> =
        districtLocationList.map { province ->
            Section(
                ProvinceData(province.districtId, province.districtName),
                province.districtList.map { DistrictData(listOf(it.districtId), it.districtName) },
            )
        }
}
