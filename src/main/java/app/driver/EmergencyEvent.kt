package app.driver

/**
 * Event definition for emergency call button.
 */
sealed class EmergencyEvent private constructor(private val name: String) : EventDescriptor {
    /**
     * Emergency call slided event.
     */
    object EmergencyCallSlidedEvent : EmergencyEvent("emergency_call_slided") {
        /**
         * The screen name is fixed and the map is kept, so the SOS screen can fill in the order's
         * fields before sending.
         */
        override val eventData: Map<String, Any?> = mutableMapOf(
            "screen_name" to "emergency_page"
        )
    }

    /**
     * Emergency help tapped event.
     */
    object EmergencyHelpTappedEvent : EmergencyEvent("emergency_help_tapped") {
        /**
         * Builds a new map on each call. The content never changes.
         */
        override val eventData: Map<String, Any?> get() = mapOf(
            "screen_name" to "help_bottom_sheet"
        )
    }

    /**
     * The private constructor keeps these two objects as the only instances.
     */
    override val eventName: String get() = name
}
