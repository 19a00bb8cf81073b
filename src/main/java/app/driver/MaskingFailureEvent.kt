/*
 * Defines the masking-failure dialog analytics events, each with a fixed event name and a map
 * built from its fields.
 */
package app.driver

sealed class MaskingFailureEvent(override val eventName: String) : EventDescriptor {

    object MaskingFailureDialogShow : MaskingFailureEvent("masking_failure_viewed") {
        /**
         * Because this event is an object with no fields, it is a single shared instance whose
         * data map is always empty.
         */
        override val eventData: Map<String, Any> = LinkedHashMap()
    }

    data class DialogDismissed(val screenName: String, val isMapShown: Boolean) : MaskingFailureEvent("masking_failure_dialog_dismissed") {
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screenName,
            "is_map_shown" to isMapShown
        )
    }

    data class DialogChatRoomTapped(val screenName: String, val isMapShown: Boolean) : MaskingFailureEvent("masking_failure_dialog_chat") {
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screenName,
            "is_map_shown" to isMapShown
        )
    }
}
