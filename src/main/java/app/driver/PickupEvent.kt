/*
 * Defines the pickup_slided and pickup_failed analytics events. Both send only screen_name in
 * their data map and differ only in event name.
 */
package app.driver

sealed class PickupEvent(override val eventName: String) : EventDescriptor {

    data class PickupSlided(
        val screenName: String,
    ) : PickupEvent("pickup_slided") {

        override val eventData: Map<String, Any> = mapOf(
                "screen_name" to screenName,
            )
    }

    data class PickupFailed(
        val screenName: String,
    ) : PickupEvent("pickup_failed") {

        override val eventData: Map<String, Any> = mapOf(
                "screen_name" to screenName,
            )
    }
}
