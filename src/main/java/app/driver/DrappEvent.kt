/*
 * Builds analytics events that each pair a fixed event name with a key-value payload; null ids and
 * push type are sent as empty strings.
 */
package app.driver

sealed class DrappEvent(override val eventName: String) : EventDescriptor {

    data class DrappHomePage19(
            private val uuid: String?,
            private val seqId: String?,
            private val pushType: String?,
            private val latlng: String
    ) : DrappEvent("drapphomepage_19") {

        /**
         * Built once at construction, so receive_time is the creation time in whole seconds:
         * 1700000000999 ms becomes 1700000000.
         */
        override val eventData = mapOf(
                "order_id" to (uuid ?: ""),
                "push_id" to (seqId ?: ""),
                "push_type" to (pushType ?: ""),
                "lat_long" to latlng,
                "receive_time" to getCurrentTimeProvider().currentTimeMillis / 1000
        )
    }

    companion object {}
}
