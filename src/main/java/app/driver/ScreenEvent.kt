package app.driver

/**
 * Unlike the pod and target events, the event name comes from the caller, so one subclass can
 * cover back taps on any screen.
 */
sealed class ScreenEvent(override val eventName: String) : EventDescriptor {

    /**
     * Back button tap on a screen.
     *
     * @property eventName Name of the tracked event.
     * @property screen Screen name sent as the `screen` property.
     */
    data class BackBtnTapped(
        override val eventName: String,
        val screen: String,
    ) : ScreenEvent(eventName) {

        /**
         * The key here is "screen", not the "screen_name" used by pod events.
         */
        override val eventData: Map<String, Any?> = mapOf("screen" to screen)
    }
}
