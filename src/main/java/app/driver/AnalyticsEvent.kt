/*
 * Defines analytics log entries that supply a message and a field map through LogPayload, where
 * the message is always the event name given to the sealed parent. The order events use fixed
 * names, while the registration and password events take their name from the caller.
 */
package app.driver

sealed class AnalyticsEvent private constructor(
    private val eventName: String
) : LogPayload {

    override fun getMessage(): String =
        eventName

    data class CampaignRegistrationEvent constructor(
        val event: String,
        val data: Map<String, Any>
    ) : AnalyticsEvent(event) {
        /**
         * Holds a copy of the caller's entries, filled in init, so later changes to the passed map
         * do not reach getFields.
         */
        private val eventData = mutableMapOf<String, Any>()

        init {
            eventData.putAll(data)
        }

        override fun getFields(): Map<String, Any> =
            eventData
    }

    data class FirstTimePasswordSet constructor(
        val event: String,
        val language: String,
        val countryId: String,
        val cityId: String
    ) : AnalyticsEvent(event) {
        override fun getFields() = fieldMap

        /**
         * Device type and screen name are fixed, so only language, country and city vary per
         * instance.
         */
        private val fieldMap = mapOf(
            "device_type" to "android",
            "language" to language,
            "country_id" to countryId,
            "screen_name" to "set_password",
            "city_id" to cityId
        )
    }

    data class OrderTaken constructor(
        val language: String,
        val countryId: String,
        val cityId: String
    ) : AnalyticsEvent("lead_take_order") {
        override fun getFields() = fieldMap

        /**
         * Same fields as OrderCompleted, differing only in the event name.
         */
        private val fieldMap = mapOf(
            "device_type" to "android",
            "language" to language,
            "country_id" to countryId,
            "city_id" to cityId
        )
    }

    data class OrderCompleted constructor(
        val language: String,
        val countryId: String,
        val cityId: String
    ) : AnalyticsEvent("lead_complete_order") {
        override fun getFields() = fieldMap

        private val fieldMap = mapOf(
            "device_type" to "android",
            "language" to language,
            "country_id" to countryId,
            "city_id" to cityId
        )
    }

    companion object

}
