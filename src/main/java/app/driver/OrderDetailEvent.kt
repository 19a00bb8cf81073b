/*
 * Order detail screen events are modelled as a sealed hierarchy of named events, each with a
 * parameter map. Every subtype passes its fixed event name to the superclass constructor and
 * supplies only eventData. The data classes build that map from caller values: a screen name, plus
 * a status for the two switch-stop events. The four singleton objects hard-code the screen name
 * "individual_order_detail_page". Each map is built once, when its event instance is created.
 */
package app.driver

/**
 * eventName comes from this constructor argument, so renaming an event means changing only the
 * string each subtype passes here.
 */
internal sealed class OrderDetailEvent(override val eventName: String) : EventDescriptor {

    /**
     * eventData sits in the class body, not the primary constructor, so data-class equals,
     * hashCode and copy ignore it. A copy still rebuilds the map from the new arguments.
     */
    data class SwitchStopGoTapped(
        val status: String,
        val screenName: String
    ) : OrderDetailEvent("switch_stop_go_tapped") {
        /**
         * The map is mutable but exposed as the read-only Map type. Keys are snake_case:
         * SwitchStopGoTapped("x", "y") gives {"status"="x", "screen_name"="y"}.
         */
        override val eventData: Map<String, Any?> = mutableMapOf(
            "status" to status,
            "screen_name" to screenName,
        )
    }

    /**
     * Same fields and keys as SwitchStopGoTapped; only the event name differs.
     */
    data class SwitchStopRetryTapped(
        val status: String,
        val screenName: String
    ) : OrderDetailEvent("switch_stop_retry_tapped") {
        override val eventData: Map<String, Any?> = mutableMapOf(
            "status" to status,
            "screen_name" to screenName,
        )
    }

    /**
     * From here through OrderIdCopyClicked each event carries only "screen_name", taken from the
     * caller.
     */
    data class OrderContactTapped(
        val screenName: String
    ) : OrderDetailEvent("sameday_order_contact_tapped") {
        override val eventData: Map<String, Any?> = mutableMapOf(
            "screen_name" to screenName,
        )
    }

    data class BackButtonTapped(
        val screenName: String
    ) : OrderDetailEvent("sameday_back_button_tapped") {
        override val eventData: Map<String, Any?> = mutableMapOf(
            "screen_name" to screenName,
        )
    }

    data class OrderRemarkCopyClicked(
        val screenName: String
    ) : OrderDetailEvent("sameday_order_remark_copy_clicked") {
        override val eventData: Map<String, Any?> = mutableMapOf(
            "screen_name" to screenName,
        )
    }

    data class ContactReturnTapped(
        val screenName: String
    ) : OrderDetailEvent("sameday_order_contact_return_tapped") {
        override val eventData: Map<String, Any?> = mutableMapOf(
            "screen_name" to screenName,
        )
    }

    data class ContactListSenderTapped(
        val screenName: String
    ) : OrderDetailEvent("sameday_order_contact_list_sender_tapped") {
        override val eventData: Map<String, Any?> = mutableMapOf(
            "screen_name" to screenName,
        )
    }

    data class ContactListRecipientTapped(
        val screenName: String
    ) : OrderDetailEvent("sameday_order_contact_list_recipient_tapped") {
        override val eventData: Map<String, Any?> = mutableMapOf(
            "screen_name" to screenName,
        )
    }

    data class ContactListContactTapped(
        val screenName: String
    ) : OrderDetailEvent("sameday_order_contact_list_contact_tapped") {
        override val eventData: Map<String, Any?> = mutableMapOf(
            "screen_name" to screenName,
        )
    }

    data class OrderIdCopyClicked(
        val screenName: String
    ) : OrderDetailEvent("sameday_order_id_copy_clicked") {
        override val eventData: Map<String, Any?> = mutableMapOf(
            "screen_name" to screenName,
        )
    }

    /**
     * A singleton object, so its map is created once and shared by every use of this event.
     */
    object PackageImageSwipes : OrderDetailEvent("sameday_package_image_swipes") {
        override val eventData: Map<String, Any?> = mutableMapOf(
            "screen_name" to "individual_order_detail_page",
        )
    }

    object PackageImageTapped : OrderDetailEvent("sameday_package_image_tapped") {
        override val eventData: Map<String, Any?> = mutableMapOf(
            "screen_name" to "individual_order_detail_page",
        )
    }

    object LongRemarksTapped : OrderDetailEvent("sameday_long_remarks_tapped") {
        override val eventData: Map<String, Any?> = mutableMapOf(
            "screen_name" to "individual_order_detail_page",
        )
    }

    /**
     * Unlike its neighbours, the event name does not end in "_tapped", though the screen name is
     * the same fixed string.
     */
    object MultiplePackageSizesTapped : OrderDetailEvent("sameday_multiple_package_sizes") {
        override val eventData: Map<String, Any?> = mutableMapOf(
            "screen_name" to "individual_order_detail_page",
        )
    }

    /**
     * An empty companion object gives companion-level extension functions a place to attach.
     */
    companion object

}
