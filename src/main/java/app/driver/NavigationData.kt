package app.driver

/**
 * Navigation target given by a place id and coordinates.
 */
data class NavigationData(
    val placeId: String?,
    val lat: Double,
    val lng: Double
) {
    /**
     * Returns placeId only if it's valid (not null, not blank, not "here:" prefix).
     */
    val validPlaceId: String?
        get() = placeId?.takeIf { it.isNotBlank() && !it.startsWith("here:") }
}
