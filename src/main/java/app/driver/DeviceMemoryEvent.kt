/*
 * Two memory-related tracking events, each with a fixed event name and no properties.
 */
package app.driver

sealed class DeviceMemoryEvent(override val eventName: String) : DevTrackingEvent {

    private companion object

    class DevLowMemoryRecord: DeviceMemoryEvent(eventName = "dev_low_memory_record") {
        /**
         * Nothing ever adds to this map, so eventData always returns an empty map for this event.
         */
        private val eventProperties: Map<String, Any> = mutableMapOf()

        override val eventData: Map<String, Any>
            get() = eventProperties
    }

    class DevTrimMemoryComplete: DeviceMemoryEvent(eventName = "dev_trim_memory_complete") {
        /**
         * Like the low-memory record, this map stays empty for the event's lifetime.
         */
        private val eventProperties: Map<String, Any> = mutableMapOf()

        override val eventData: Map<String, Any>
            get() = eventProperties
    }
}
