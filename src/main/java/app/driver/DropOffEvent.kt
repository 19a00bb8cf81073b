/*
 * Defines the drop-off analytics events, each turning its constructor values into an eventData map
 * keyed by inline string literals rather than shared constants.
 */
package app.driver

sealed class DropOffEvent(override val eventName: String) : EventDescriptor {

  data class DropOffFailed(
    private val orderId: String,
    private val orderStatus: Int,
    private val screenName: String
  ) : DropOffEvent("dropoff_failed") {

    /**
     * orderStatus is kept as an Int in the map, not converted to text.
     */
    override val eventData: Map<String, Any> = mapOf(
        "order_id" to orderId,
        "order_status" to orderStatus,
        "screen_name" to screenName
    )
  }

  data class DropOffSlided(
    private val screenName: String
  ) : DropOffEvent("dropoff_slided") {

    override val eventData: Map<String, Any> = mapOf(
        "screen_name" to screenName
    )
  }
}
