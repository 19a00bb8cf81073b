/*
 * Defines the sameday analytics events as a closed set of immutable value types. Each type fixes
 * its event name in the call to the sealed parent and builds its payload map once, when the
 * instance is constructed. Callers create a subtype from the screen, status and map-visibility
 * values they hold, and code working with EventDescriptor reads eventName and eventData from it.
 * Payload keys come from a small shared set: screen_name, status and is_map_shown. Instances share
 * no state and need no call order.
 */
package app.driver

/**
 * Because the class is sealed, every subtype is declared in this file, so a when over SamedayEvent
 * can be exhaustive without an else branch. Adding a subtype makes such when expressions fail to
 * compile until they handle it.
 */
sealed class SamedayEvent(override val eventName: String) : EventDescriptor {

    /**
     * The companion has no members, but because it exists other code can declare extensions on
     * SamedayEvent.Companion and call them as SamedayEvent.name.
     */
    companion object

    /**
     * Data-class equals, hashCode and copy use only the constructor parameters, and eventData,
     * declared in the body, is left out. Here eventData is derived wholly from those parameters,
     * so two PickUpSlided("a", true) instances are equal and carry equal payloads.
     */
    data class PickUpSlided(val screenName: String, val isMapShown: Boolean) :
        SamedayEvent("sameday_pickup_slided") {
        /**
         * mapOf keeps insertion order, so iterating yields screen_name and then is_map_shown. The
         * Boolean is stored boxed as Any, for example {"screen_name": "x", "is_map_shown": true}.
         */
        override val eventData: Map<String, Any> = mapOf(

            "screen_name" to screenName,
            "is_map_shown" to isMapShown
        )

    }

    data class PickUpCompleted(val screenName: String, val isMapShown: Boolean) :
        SamedayEvent("sameday_pickup_completed") {
        override val eventData: Map<String, Any> = mapOf(

            "screen_name" to screenName,
            "is_map_shown" to isMapShown
        )
    }

    /**
     * status is placed before screen_name, the same order the navigation, contact, live chat and
     * help events use.
     */
    data class SuggestedRouteTapped(val status: String, val screenName: String) :
        SamedayEvent("view_suggested_route_tapped") {
        override val eventData: Map<String, Any> = mapOf(

            "status" to status,
            "screen_name" to screenName
        )

    }

    data class PickUpRetryTapped(val screenName: String, val isMapShown: Boolean) :
        SamedayEvent("sameday_pickup_retry_tapped") {
        override val eventData: Map<String, Any> = mapOf(

            "screen_name" to screenName,
            "is_map_shown" to isMapShown
        )
    }

    data class CallCustomerTapped(val screenName: String, val isMapShown: Boolean) :
        SamedayEvent("sameday_call_customer_tapped") {
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screenName,
            "is_map_shown" to isMapShown
        )
    }

    /**
     * The constructor parameters are activity and df, and the payload reads them through the
     * status and screenName getters. For example, AddressTapped("picked", "home") gives {"status":
     * "picked", "screen_name": "home"}. copy() and the component functions use the names activity
     * and df.
     */
    data class AddressTapped(val activity: String, val df: String) :
        SamedayEvent("sameday_address_tapped") {
        /**
         * This getter has no backing field and simply returns activity. It is read when eventData
         * is initialised, and by then the constructor has already set activity.
         */
        val status: String get() = activity
        val screenName: String get() = df
        override val eventData: Map<String, Any> = mapOf(

            "status" to status,
            "screen_name" to screenName
        )
    }

    /**
     * Carries all three keys, with status first. NavigationPickup and ContactPickup differ only in
     * their event name.
     */
    data class NavigationPickup(val status: String, val screenName: String, val isMapShown: Boolean
        ) :
        SamedayEvent("sameday_navigation_pickup") {
        override val eventData: Map<String, Any> = mapOf(

            "status" to status,
            "screen_name" to screenName,
            "is_map_shown" to isMapShown
        )

    }

    data class ContactPickup(val status: String, val screenName: String, val isMapShown: Boolean) :
        SamedayEvent("sameday_contact_pickup") {
        override val eventData: Map<String, Any> = mapOf(

            "status" to status,
            "screen_name" to screenName,
            "is_map_shown" to isMapShown
        )

    }

    data class DropOffSlided(val screenName: String, val isMapShown: Boolean) :
        SamedayEvent("sameday_dropoff_slided") {
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screenName,
            "is_map_shown" to isMapShown
        )
    }

    data class DropOffCompleted(val screenName: String, val isMapShown: Boolean) :
        SamedayEvent("sameday_dropoff_completed") {
        override val eventData: Map<String, Any> = mapOf(

            "screen_name" to screenName,
            "is_map_shown" to isMapShown
        )
    }

    /**
     * Only screen_name is sent. Unlike DropOffSlided and DropOffCompleted, this type takes no
     * isMapShown parameter.
     */
    data class DropOffRetryTapped(val screenName: String) :
        SamedayEvent("sameday_dropoff_retry_tapped") {
        override val eventData: Map<String, Any> = mapOf(

            "screen_name" to screenName
        )
    }


    data class NavigationDropOff(val status: String, val screenName: String, val isMapShown: Boolean
        ) :
        SamedayEvent("sameday_navigation_dropoff") {
        override val eventData: Map<String, Any> = mapOf(

            "status" to status,
            "screen_name" to screenName,
            "is_map_shown" to isMapShown
        )

    }

    data class ContactDropOff(val status: String, val screenName: String, val isMapShown: Boolean) :
        SamedayEvent("sameday_contact_dropoff") {
        override val eventData: Map<String, Any> = mapOf(

            "status" to status,
            "screen_name" to screenName,
            "is_map_shown" to isMapShown
        )

    }

    /**
     * This event and the complete and complete-check events below carry only screen_name and
     * differ only in their event name.
     */
    data class PartialCompleteTapped(val screenName: String) :
        SamedayEvent("sameday_partial_complete_tapped") {
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screenName
        )
    }

    data class CompleteTapped(val screenName: String) : SamedayEvent("sameday_complete_tapped") {
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screenName
        )
    }

    data class CompleteCheckViewed(val screenName: String) :
        SamedayEvent("sameday_complete_check_viewed") {
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screenName
        )
    }

    data class CompleteCheckConfirmed(val screenName: String) :
        SamedayEvent("sameday_complete_check_confirmed") {
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screenName
        )
    }

    data class CompleteCheckCancelled(val screenName: String) :
        SamedayEvent("sameday_complete_check_cancelled") {
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screenName
        )
    }

    /**
     * Here status follows screen_name, the reverse of most status-bearing events. This changes
     * iteration order only; lookups by key are unaffected.
     */
    data class OrderIdCopyClicked(val screenName: String, val status: String) :
        SamedayEvent("sameday_order_id_copy_clicked") {
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screenName,
            "status" to status

        )
    }

    data class OrderRemarkCopyClicked(val screenName: String, val status: String) :
        SamedayEvent("sameday_order_remark_copy_clicked") {
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screenName,
            "status" to status
        )
    }

    /**
     * Uses the same event name as LiveChatTapped, so eventName alone cannot tell the two apart.
     * Only the absence of the status key in eventData marks this variant.
     */
    data class LiveChatTappedWithoutStatus(val screenName: String, val isMapShown: Boolean) :
        SamedayEvent("sameday_live_chat_tapped") {
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screenName,
            "is_map_shown" to isMapShown
        )
    }

    data class LiveChatTapped(val status: String, val screenName: String, val isMapShown: Boolean
        ) :
        SamedayEvent("sameday_live_chat_tapped") {
        /**
         * Same name as LiveChatTappedWithoutStatus, but status is added ahead of screen_name and
         * is_map_shown.
         */
        override val eventData: Map<String, Any> = mapOf(

            "status" to status,
            "screen_name" to screenName,
            "is_map_shown" to isMapShown
        )
    }

    /**
     * Shares the name sameday_help_tapped with HelpTappedWithoutStatus. Only this variant puts a
     * status key in eventData.
     */
    data class HelpTapped(val status: String, val screenName: String, val isMapShown: Boolean) :
        SamedayEvent("sameday_help_tapped") {
        override val eventData: Map<String, Any> = mapOf(

            "status" to status,
            "screen_name" to screenName,
            "is_map_shown" to isMapShown
        )
    }

    /**
     * The payload has just screen_name and is_map_shown. A consumer can tell it apart from
     * HelpTapped only by the missing status key.
     */
    data class HelpTappedWithoutStatus(val screenName: String, val isMapShown: Boolean) :
        SamedayEvent("sameday_help_tapped") {
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screenName,
            "is_map_shown" to isMapShown
        )
    }

    // pooled order
    data class PackageImageSwipes(val isMapShown: Boolean) :
        SamedayEvent("sameday_package_image_swipes") {
        /**
         * screen_name is fixed to pooled_order_detail_page for this event and the three after it,
         * so callers pass only isMapShown. For example, PackageImageSwipes(false) gives
         * {"screen_name": "pooled_order_detail_page", "is_map_shown": false}.
         */
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to "pooled_order_detail_page",
            "is_map_shown" to isMapShown
        )
    }

    data class PackageImageTapped(val isMapShown: Boolean) :
        SamedayEvent("sameday_package_image_tapped") {
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to "pooled_order_detail_page",
            "is_map_shown" to isMapShown
        )
    }

    data class MultiplePackageSizes(val isMapShown: Boolean) :
        SamedayEvent("sameday_multiple_package_sizes") {
        /**
         * Takes no package count or sizes. The payload records only the fixed screen and whether
         * the map is shown.
         */
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to "pooled_order_detail_page",
            "is_map_shown" to isMapShown
        )
    }

    data class LongRemarkIsTapped(val isMapShown: Boolean) :
        SamedayEvent("sameday_long_remarks_tapped") {
        /**
         * The event name string is sameday_long_remarks_tapped, which is what reaches eventName,
         * whatever the class name says.
         */
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to "pooled_order_detail_page",
            "is_map_shown" to isMapShown
        )
    }
}
