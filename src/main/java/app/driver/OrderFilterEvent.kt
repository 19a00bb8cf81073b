/*
 * Defines the analytics events for the driver order-filter flow as subclasses of one sealed type.
 * Each subclass pairs an event name, taken from SensorsDataAction.OrderFilterSource, with a
 * property map that it builds from its constructor arguments. A caller creates the subclass that
 * matches a user action, passing in the current filter flags, and then hands the object on as an
 * EventDescriptor. The instances share no state. Each event map is built when its object is
 * constructed and is not rebuilt afterwards.
 */
package app.driver

import com.garterio.app_common.tracking.SensorsDataAction

/**
 * The constructor is private, so only the subclasses nested in this body can supply eventName.
 * Because the class is sealed, a `when` over OrderFilterEvent can list every case without an else
 * branch.
 */
sealed class OrderFilterEvent private constructor(override val eventName: String) :
    EventDescriptor {

    /**
     * This event carries only a screen name, so its map has exactly one entry. With the default
     * screen name the map is {"screen_name" to "order_filter"}.
     */
    data class DriverBagFilterBanner(
        private var screenName: String = "order_filter"
    ) : OrderFilterEvent(SensorsDataAction.OrderFilterSource.DRIVER_BAG_FILTER_BANNER.eventName) {
        /**
         * The initializer runs once, during construction. Calling copy() on the data class creates
         * a new instance, and that instance builds its own map from the copied values.
         */
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screenName
        )
    }

    /**
     * The four district strings default to "", so callers can leave out the districts that do not
     * apply. sortRideOrder has no default and must always be passed.
     */
    data class FilterApply(
        private val screenName: String = "order_filter",
        private var orderTime: String,
        private var sortRideOrder: Boolean,
        private var immediatePickupDistrict: String = "",
        private var immediateDropoffDistrict: String = "",
        private var scheduledPickupDistrict: String = "",
        private var scheduledDropoffDistrict: String = "",
        private var isSticker: Boolean,
        private var isDriverbag: Boolean,
        private var isDriverbagVerified: Boolean
    ) : OrderFilterEvent(SensorsDataAction.OrderFilterSource.FILTER_APPLY.eventName) {
        /**
         * mapOf keeps insertion order, so iterating this map yields the keys in the order written
         * here. For example, FilterApply(orderTime = "now", sortRideOrder = true, isSticker =
         * false, isDriverbag = true, isDriverbagVerified = false) produces 10 entries, and all
         * four district values are "".
         */
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screenName,
            "order_time" to orderTime,
            "sort_ride_order" to sortRideOrder,
            "immediate_pickup_district" to immediatePickupDistrict,
            "immediate_dropoff_district" to immediateDropoffDistrict,
            "scheduled_pickup_district" to scheduledPickupDistrict,
            "scheduled_dropoff_district" to scheduledDropoffDistrict,
            "is_sticker" to isSticker,
            "is_driverbag" to isDriverbag,
            "is_driverbag_verified" to isDriverbagVerified
        )
    }

    /**
     * This event shares FilterApply's fields except for sortRideOrder. Unlike in FilterApply, all
     * four district strings here are required arguments.
     */
    data class FilterExit(
        private var screenName: String = "order_filter",
        private var orderTime: String,
        private var immediatePickupDistrict: String,
        private var immediateDropoffDistrict: String,
        private var scheduledPickupDistrict: String,
        private var scheduledDropoffDistrict: String,
        private var isSticker: Boolean,
        private var isDriverbag: Boolean,
        private var isDriverbagVerified: Boolean
    ) : OrderFilterEvent(SensorsDataAction.OrderFilterSource.FILTER_EXIT.eventName) {
        /**
         * The map holds the same keys as FilterApply's, minus sort_ride_order, but in a different
         * order: is_sticker comes second. This matters only to code that iterates the entries in
         * order. Lookup by key is unaffected.
         */
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screenName,
            "is_sticker" to isSticker,
            "order_time" to orderTime,
            "immediate_pickup_district" to immediatePickupDistrict,
            "immediate_dropoff_district" to immediateDropoffDistrict,
            "scheduled_pickup_district" to scheduledPickupDistrict,
            "scheduled_dropoff_district" to scheduledDropoffDistrict,
            "is_driverbag" to isDriverbag,
            "is_driverbag_verified" to isDriverbagVerified
        )
    }

    /**
     * Most of the remaining events carry the same four-entry shape: screen name plus the sticker,
     * driver-bag and driver-bag-verified flags. What separates them is the OrderFilterSource name
     * passed to the superclass.
     */
    data class ImmediateDropOff(
        private var screenName: String = "order_filter",
        private var isSticker: Boolean,
        private var isDriverbag: Boolean,
        private var isDriverbagVerified: Boolean
    ) : OrderFilterEvent(SensorsDataAction.OrderFilterSource.FILTER_IMMEDIATE_DROP_OFF.eventName) {
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screenName,
            "is_sticker" to isSticker,
            "is_driverbag" to isDriverbag,
            "is_driverbag_verified" to isDriverbagVerified
        )
    }

    /**
     * The reset variants default screenName to "district_location" rather than "order_filter", so
     * their map reports the district screen unless the caller overrides it.
     */
    data class ImmediateDropOffReset(
        private var screenName: String = "district_location",
        private var isSticker: Boolean,
        private var isDriverbag: Boolean,
        private var isDriverbagVerified: Boolean
    ) : OrderFilterEvent(SensorsDataAction.OrderFilterSource.FILTER_IMMEDIATE_DROP_OFF_RESET.eventName) {
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screenName,
            "is_sticker" to isSticker,
            "is_driverbag" to isDriverbag,
            "is_driverbag_verified" to isDriverbagVerified
        )
    }

    /**
     * This has the same default screen and the same four keys as ImmediateDropOffReset. Only the
     * event name passed up differs.
     */
    data class ImmediatePickUpReset(
        private var screenName: String = "district_location",
        private var isSticker: Boolean,
        private var isDriverbag: Boolean,
        private var isDriverbagVerified: Boolean
    ) : OrderFilterEvent(SensorsDataAction.OrderFilterSource.FILTER_IMMEDIATE_PICK_UP_RESET.eventName) {
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screenName,
            "is_sticker" to isSticker,
            "is_driverbag" to isDriverbag,
            "is_driverbag_verified" to isDriverbagVerified
        )
    }

    /**
     * This is the pick-up counterpart of ImmediateDropOff and defaults to the "order_filter"
     * screen.
     */
    data class ImmediatePickUp(
        private var screenName: String = "order_filter",
        private var isSticker: Boolean,
        private var isDriverbag: Boolean,
        private var isDriverbagVerified: Boolean
    ) : OrderFilterEvent(SensorsDataAction.OrderFilterSource.FILTER_IMMEDIATE_PICK_UP.eventName) {
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screenName,
            "is_sticker" to isSticker,
            "is_driverbag" to isDriverbag,
            "is_driverbag_verified" to isDriverbagVerified
        )
    }

    /**
     * This is the scheduled-order version of ImmediatePickUp. Its map entries match; only the
     * OrderFilterSource constant differs.
     */
    data class ScheduledPickUp(
        private var screenName: String = "order_filter",
        private var isSticker: Boolean,
        private var isDriverbag: Boolean,
        private var isDriverbagVerified: Boolean
    ) : OrderFilterEvent(SensorsDataAction.OrderFilterSource.FILTER_SCHEDULED_PICK_UP.eventName) {
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screenName,
            "is_sticker" to isSticker,
            "is_driverbag" to isDriverbag,
            "is_driverbag_verified" to isDriverbagVerified
        )
    }

    /**
     * Like the other reset events, this one defaults to "district_location".
     */
    data class ScheduledPickUpReset(
        private var screenName: String = "district_location",
        private var isSticker: Boolean,
        private var isDriverbag: Boolean,
        private var isDriverbagVerified: Boolean
    ) : OrderFilterEvent(SensorsDataAction.OrderFilterSource.FILTER_SCHEDULED_PICK_UP_RESET.eventName) {
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screenName,
            "is_sticker" to isSticker,
            "is_driverbag" to isDriverbag,
            "is_driverbag_verified" to isDriverbagVerified
        )
    }

    /**
     * The map has four entries with the default screen "order_filter". Only the three Boolean
     * flags come from the caller.
     */
    data class ScheduledDropOff(
        private var screenName: String = "order_filter",
        private var isSticker: Boolean,
        private var isDriverbag: Boolean,
        private var isDriverbagVerified: Boolean
    ) : OrderFilterEvent(SensorsDataAction.OrderFilterSource.FILTER_SCHEDULED_DROP_OFF.eventName) {
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screenName,
            "is_sticker" to isSticker,
            "is_driverbag" to isDriverbag,
            "is_driverbag_verified" to isDriverbagVerified
        )
    }

    /**
     * This is the last of the district reset events. Its default screen and keys match
     * ImmediateDropOffReset.
     */
    data class ScheduledDropOffReset(
        private var screenName: String = "district_location",
        private var isSticker: Boolean,
        private var isDriverbag: Boolean,
        private var isDriverbagVerified: Boolean
    ) : OrderFilterEvent(SensorsDataAction.OrderFilterSource.FILTER_SCHEDULED_DROP_OFF_RESET.eventName) {
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screenName,
            "is_sticker" to isSticker,
            "is_driverbag" to isDriverbag,
            "is_driverbag_verified" to isDriverbagVerified
        )
    }

    /**
     * This event is a reset of the whole filter, not of one district field, so its screen default
     * is "order_filter" rather than "district_location".
     */
    data class FilterReset(
        private var screenName: String = "order_filter",
        private var isSticker: Boolean,
        private var isDriverbag: Boolean,
        private var isDriverbagVerified: Boolean
    ) : OrderFilterEvent(SensorsDataAction.OrderFilterSource.FILTER_RESET.eventName) {
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screenName,
            "is_sticker" to isSticker,
            "is_driverbag" to isDriverbag,
            "is_driverbag_verified" to isDriverbagVerified
        )
    }

    /**
     * screenName has no default here, so every caller must say which screen the filter action came
     * from.
     */
    data class Filter(
        private var screenName: String,
        private var isSticker: Boolean,
        private var isDriverbag: Boolean,
        private var isDriverbagVerified: Boolean
    ) : OrderFilterEvent(SensorsDataAction.OrderFilterSource.FILTER.eventName) {
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screenName,
            "is_sticker" to isSticker,
            "is_driverbag" to isDriverbag,
            "is_driverbag_verified" to isDriverbagVerified
        )
    }

    /**
     * This event and the two that follow carry only the screen name. They differ only in the
     * LEAVE_DIALOG_* name passed to the superclass.
     */
    data class LeaveDialogConfirmed(
        private val screenName: String = "order_filter",
    ) : OrderFilterEvent(SensorsDataAction.OrderFilterSource.LEAVE_DIALOG_CONFIRMED.eventName) {
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screenName
        )
    }

    data class LeaveDialogStay(
        private val screenName: String = "order_filter",
    ) : OrderFilterEvent(SensorsDataAction.OrderFilterSource.LEAVE_DIALOG_STAY.eventName) {
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screenName
        )
    }

    /**
     * Unlike most events here, screenName is a val, so the field cannot be reassigned even within
     * the class.
     */
    data class LeaveDialogViewed(
        private val screenName: String = "order_filter",
    ) : OrderFilterEvent(SensorsDataAction.OrderFilterSource.LEAVE_DIALOG_VIEWED.eventName) {
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screenName
        )
    }

    /**
     * As with Filter, screenName is required, and the map has the same four keys.
     */
    data class RemoveFilter(
        private var screenName: String,
        private var isSticker: Boolean,
        private var isDriverbag: Boolean,
        private var isDriverbagVerified: Boolean
    ) : OrderFilterEvent(SensorsDataAction.OrderFilterSource.REMOVE_FILTER.eventName) {
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screenName,
            "is_sticker" to isSticker,
            "is_driverbag" to isDriverbag,
            "is_driverbag_verified" to isDriverbagVerified
        )
    }

    /**
     * This is a single-entry event like DriverBagFilterBanner. With the default argument its map
     * is {"screen_name" to "order_filter"}.
     */
    data class StickerFilterBanner(
        private var screenName: String = "order_filter"
    ) : OrderFilterEvent(SensorsDataAction.OrderFilterSource.STICKER_FILTER_BANNER.eventName) {
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screenName
        )
    }
}
