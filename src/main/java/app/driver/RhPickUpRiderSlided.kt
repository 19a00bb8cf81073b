/*
 * Event "pickup_rider_slided" carries the screen name and map visibility, both non-null values.
 */
package app.driver

internal data class RhPickUpRiderSlided(
    val screenName: String,
    val isMapShown: Boolean): EventDescriptor {
    override val eventName: String ="pickup_rider_slided"
    override val eventData: Map<String, Any> = mapOf(
        "screen_name" to screenName,
        "is_map_shown" to isMapShown
    )
}
