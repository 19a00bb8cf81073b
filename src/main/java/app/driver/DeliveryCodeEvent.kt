/*
 * Models delivery-code entry screen events. Every subclass passes a fixed name to the sealed
 * parent and carries only screen_name, in a payload map built once at construction.
 */
package app.driver

sealed class DeliveryCodeEvent(
    override val eventName: String
) : EventDescriptor {
    data class DeliveryCodePageViewed constructor(
        private val screenName: String
    ) : DeliveryCodeEvent("delivery_code_entry_view") {
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screenName
        )
    }

    data class DeliveryCodeInformUsTapped constructor(
        private val screenName: String
    ) : DeliveryCodeEvent("delivery_code_entry_livechat") {
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screenName
        )
    }

    data class DeliveryCodePageBackTapped constructor(
        private val screenName: String
    ) : DeliveryCodeEvent("delivery_code_entry_back") {
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screenName
        )
    }

    /**
     * Unlike its siblings, this event name has no delivery_code prefix, so only the screen_name
     * value ties it to this screen.
     */
    data class DeliveryCodeHelpTapped constructor(
        private val screenName: String
    ) : DeliveryCodeEvent("help_tapped") {
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screenName
        )
    }

    /**
     * No reason or entered code is passed in, so the payload records only which screen the failed
     * check happened on.
     */
    data class DeliveryCodeVerifyFailed constructor(
        private val screenName: String
    ) : DeliveryCodeEvent("delivery_code_entry_invalid") {
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screenName
        )
    }
}
