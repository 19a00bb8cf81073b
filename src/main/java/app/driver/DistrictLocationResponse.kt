package app.driver

/**
 * The filter areas as the app uses them: each province with the districts it holds.
 */
data class DistrictLocationResponse(
    val districtLocationList: List<DistrictLocationData>,
) {
    data class DistrictLocationData(
        val districtId: String,
        val districtName: String,
        val districtList: List<ChildrenData>,
    )

    data class ChildrenData(
        val districtId: String,
        val districtName: String,
    )
}
