package app.driver

/**
 * The route screen's forms of the map-restriction events: its argument names stand, in order, for the
 * events' fields (trigger = the order status, color = the road ids, tappedElement = the geofence id;
 * restrictedItem = the api type, errorMessage = the error type).
 */
fun MapRestrictionEvent.data.MapRestrictionTapped(
    screenName: String,
    trigger: Int,
    color: String,
    tappedElement: String,
): MapRestrictionEvent = MapRestrictionEvent.MapRestrictionTapped(screenName, trigger, color, tappedElement)

fun MapRestrictionEvent.data.MapRestrictionError(
    screenName: String,
    restrictedItem: String,
    errorMessage: String,
): MapRestrictionEvent = MapRestrictionEvent.MapRestrictionErrorEvent(screenName, restrictedItem, errorMessage)
