/*
 * Wraps an event whose name and payload arrive at runtime instead of being fixed per subclass.
 */
package app.driver

sealed class CommonJsEvent(
    open override val eventName: String
) : EventDescriptor {
    data class CommonJsTapped constructor(
        override val eventName: String,
        private val data: Map<String, String>
    ) : CommonJsEvent(eventName) {

        /**
         * toMap copies the caller's map, so later changes to a mutable source do not alter the
         * recorded payload.
         */
        override val eventData: Map<String, Any> = data.toMap()

        companion object {
            /** The argument names GracePeriodDocWebViewModel passes. */
            operator fun invoke(sensorTrackEventId: String, eventOptions: Map<String, String>) =
                CommonJsTapped(sensorTrackEventId, eventOptions)
        }

    }
}
