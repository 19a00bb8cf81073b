/*
 * FAQ tap tracking events; each subclass passes a fixed event name to the sealed parent and builds
 * eventData from its constructor values.
 */
package app.driver

sealed class DriverFaqEvent(
    override val eventName: String
) : TrackingEvent {
    /** Holds the photo screen's argument names (RecordCallForms.kt). */
    companion object {}

    data class DriverFaqTapped(
        val screenName: String,
        val isMapShown: Boolean,
        val bizLine: String
    ) : DriverFaqEvent("driver_faq_tapped") {
        /**
         * Built once at construction, mapping each field to its snake_case key.
         */
        override val eventData: Map<String, Any> = mutableMapOf(
            "screen_name" to screenName,
            "is_map_shown" to isMapShown,
            "biz_line" to bizLine
        )

    }
}
