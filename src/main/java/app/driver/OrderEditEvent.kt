/*
 * Defines a closed set of order-edit events, each pairing a fixed event name with a map of the
 * values it was built with. The base class receives the name through its constructor, and each
 * subclass builds its eventData map from its own properties when it is created. Every event except
 * the summary view carries a screen name. Most of them add updatedCategoryNumber, and the page
 * view, cancel and accept events also add ongoingOrderNumber.
 */
package app.driver

import kotlin.collections.mapOf

/**
 * Because the class is sealed, a `when` over OrderEditEvent can list every subtype without an else
 * branch. The eventName given by each subclass satisfies EventDescriptor's abstract name.
 */
sealed class OrderEditEvent(override val eventName: String) : EventDescriptor {

    /**
     * eventData is declared in the body and not in the primary constructor, so data-class equals,
     * hashCode, toString and copy consider only the constructor fields.
     */
    data class OrderEditPageView(
        val screenName: String,
        val ongoingOrderNumber: Int,
        val updatedCategoryNumber: Int,
        val itemPhotoChange: Boolean,
        val addressChange: Boolean,
        val reviewNeeded: Boolean,
    ) : OrderEditEvent(eventName = "order_edit_page_view") {
        /**
         * The map is built once, when the object is constructed, and holds the values at that
         * moment. A call to copy builds a fresh map for the new instance. Boolean and Int values
         * are boxed into Any.
         */
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screenName,
            "ongoing_order_number" to ongoingOrderNumber,
            "updated_category_number" to updatedCategoryNumber,
            "itemphoto_change" to itemPhotoChange,
            "address_change" to addressChange,
            "review_needed" to reviewNeeded,
        )
    }

    data class OrderEditOngoingOrderTapped(
        val screenName: String,
    ) : OrderEditEvent(eventName = "order_edit_ongoing_order_tapped") {
        /**
         * This holds a single entry, so the event records nothing but the screen it came from.
         */
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screenName,
        )
    }

    data class OrderEditDetailBannerDismiss(
        val screenName: String,
        val updatedCategoryNumber: Int,
    ) : OrderEditEvent(eventName = "order_edit_detail_banner_dismiss") {
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screenName,
            "updated_category_number" to updatedCategoryNumber,
        )
    }

    data class OrderEditBannerTapped(
        val screenName: String,
        val updatedCategoryNumber: Int,
    ) : OrderEditEvent(eventName = "order_edit_banner_tapped") {
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screenName,
            "updated_category_number" to updatedCategoryNumber,
        )
    }

    data class OrderEditPageInfoTapped(
        val screenName: String,
    ) : OrderEditEvent(eventName = "order_edit_page_info_tapped") {
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screenName,
        )
    }

    /**
     * Cancel and accept (next class) carry the same three fields and differ only in eventName.
     */
    data class OrderEditCancelOrder(
        val screenName: String,
        val ongoingOrderNumber: Int,
        val updatedCategoryNumber: Int,
    ) : OrderEditEvent(eventName = "order_edit_cancel_order") {
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screenName,
            "ongoing_order_number" to ongoingOrderNumber,
            "updated_category_number" to updatedCategoryNumber,
        )
    }

    data class OrderEditAcceptUpdate(
        val screenName: String,
        val ongoingOrderNumber: Int,
        val updatedCategoryNumber: Int,
    ) : OrderEditEvent(eventName = "order_edit_accept_update") {
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screenName,
            "ongoing_order_number" to ongoingOrderNumber,
            "updated_category_number" to updatedCategoryNumber,
        )
    }

    data class OrderEditDetailChatTapped(
        val screenName: String,
        val updatedCategoryNumber: Int,
    ) : OrderEditEvent(eventName = "order_edit_detail_chat_tapped") {
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screenName,
            "updated_category_number" to updatedCategoryNumber,
        )
    }

    data class OrderEditDetailCallTapped(
        val screenName: String,
        val updatedCategoryNumber: Int,
    ) : OrderEditEvent(eventName = "order_edit_detail_call_tapped") {
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screenName,
            "updated_category_number" to updatedCategoryNumber,
        )
    }

    data class OrderEditDetailAddressTapped(
        val screenName: String,
        val updatedCategoryNumber: Int,
    ) : OrderEditEvent(eventName = "order_edit_detail_address_tapped") {
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screenName,
            "updated_category_number" to updatedCategoryNumber,
        )
    }

    data class OrderEditDetailItemPhotoTapped(
        val screenName: String,
        val updatedCategoryNumber: Int,
    ) : OrderEditEvent(eventName = "order_edit_detail_itemphoto_tapped") {
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screenName,
            "updated_category_number" to updatedCategoryNumber,
        )
    }

    data class OrderEditDetailNavigationPickupTapped(
        val screenName: String,
        val updatedCategoryNumber: Int,
    ) : OrderEditEvent(eventName = "order_edit_detail_navigation_pickup_tapped") {
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screenName,
            "updated_category_number" to updatedCategoryNumber,
        )
    }

    data class OrderEditDetailNavigationDropoffTapped(
        val screenName: String,
        val updatedCategoryNumber: Int,
    ) : OrderEditEvent(eventName = "order_edit_detail_navigation_dropoff_tapped") {
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screenName,
            "updated_category_number" to updatedCategoryNumber,
        )
    }

    /**
     * This is the only event here without a "screen_name" key. Its map holds just the updated
     * category count.
     */
    data class OrderEditSummaryView(
        val updatedCategoryNumber: Int,
    ) : OrderEditEvent(eventName = "order_edit_summary_view") {
        override val eventData: Map<String, Any> = mapOf(
            "updated_category_number" to updatedCategoryNumber,
        )
    }

    companion object
}
