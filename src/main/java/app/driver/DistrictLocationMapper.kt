/*
 * Converts the raw filter-area response into DistrictLocationResponse, turning each top-level item
 * and its children into two nested levels of district entries in their original order. An empty
 * data list yields an empty list.
 */
package app.driver

import com.garterio.global.driver.remote.dapi.filter.DistrictLocationRawResponse

fun mapDistrictLocations(
    response: DistrictLocationRawResponse,
): DistrictLocationResponse {
    val mappedProvinceDistrictList =
        response.data.map { provinceDistrictListItem ->
            DistrictLocationResponse.DistrictLocationData(
                    districtId = provinceDistrictListItem.id,
                    districtName = provinceDistrictListItem.provinceName,
                    districtList = provinceDistrictListItem.children.map {
                        DistrictLocationResponse.ChildrenData(
                            districtId = it.districtIds,
                            districtName = it.areaName
                        )
                    }
                )
        }
    return DistrictLocationResponse(
        districtLocationList = mappedProvinceDistrictList
    )
}
