/*
 * Five singleton tracking states; as OrderMarkers they can serve as a stop's status.
 */
package app.driver

sealed class TrackingState : OrderMarker {
    object Pending : TrackingState()
    object Assigned : TrackingState()
    object PickedUp : TrackingState()
    object Delivered : TrackingState()
    object Cancelled : TrackingState()
}
