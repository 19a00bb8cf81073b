/*
 * Defines advertising analytics events. Each pairs a fixed event name with a field map for the
 * shared EventDescriptor contract, and the one concrete case reports an ad's resource position.
 */
package app.driver

sealed class AdvertiseEvent private constructor(override val eventName: String) : EventDescriptor {

    data class AdvertiseResourcePosition constructor(
        val adId: String,
        val adTitle: String?,
        val eventType: String,
        val moduleName: String,
        val rank: String?,
        val page: String? = null
    ) : AdvertiseEvent("advertise_resource_position") {

        /**
         * Built once at construction, so trigger_time records when the object was created. Null
         * title, rank or page become empty strings because the map holds only non-null values.
         */
        override val eventData: Map<String, Any> =
            mapOf(
                "ad_id" to adId,
                "ad_title" to (adTitle ?: ""),
                "event_type" to eventType,
                "module_name" to moduleName,
                "rank" to (rank ?: ""),
                "page" to (page ?: ""),
                "trigger_time" to TimeProviderAccess.getCurrentTimeProvider().getCurrentTimeMillis()
            )

        override fun toString(): String =
            "OOOO(OOOO=" + adId + ", OOoO=" + adTitle + ", OOoo=" + eventType + ", OOO0=" + moduleName +
                ", OO0O=" + rank + ", OO0o=" + page + ")"

    }

    companion object
}
