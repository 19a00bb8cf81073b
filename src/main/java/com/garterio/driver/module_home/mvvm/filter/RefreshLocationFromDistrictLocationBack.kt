package com.garterio.driver.module_home.mvvm.filter

internal suspend fun OrderDistrictFilterViewModel.refreshLocationFromDistrictLocationBack(
    type: Int,
    locationData: List<String>,
) {
    // A failed fetch or an empty list leaves the existing locations unchanged.
    val result = sectionsUseCase.fetchSections()
    // Locations are only touched when a non-empty section list came back.
    if (result.isSuccess) {
        val sections = result.getOrThrow()
        if (sections.isNotEmpty()) {
            // Removal precedes applying, so the given entries are replaced rather than duplicated.
            removeLocations(type, locationData)
            applyLocations(type, sections)
        }
    }
}
