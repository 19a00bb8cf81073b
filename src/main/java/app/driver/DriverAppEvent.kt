/*
 * Defines the driver-app analytics events as a closed set of subclasses. Each one passes a fixed
 * event name to the superclass constructor and builds a key-value map from its own fields. Because
 * the class is sealed, a when over DriverAppEvent must cover every subclass listed here.
 */
package app.driver

sealed class DriverAppEvent(override val eventName: String) : EventDescriptor {

    data class DepositWithdrawalRevokeDriverAppear(
        val screenName: String,
        val pageName: String,
    ) : DriverAppEvent("deposit_withdrawal_revoke_driver") {

        /**
         * The map is built once, at construction, and its keys differ from the property names:
         * pageName is sent as page. A copy() with new values creates a new instance with its own
         * map.
         */
        override val eventData: Map<String, Any> = mapOf(
                "screen_name" to screenName,
                "page" to pageName,
            )
    }

    data class RestrictAccountBannerAppear(
        val screenName: String,
        val pageName: String,
    ) : DriverAppEvent("restricted_account_setup") {

        override val eventData: Map<String, Any> = mapOf(
                "screen_name" to screenName,
                "page" to pageName,
            )
    }

    data class PickupTapped(
        val screenName: String,
    ) : DriverAppEvent("pickup_tapped") {

        override val eventData: Map<String, Any> = mapOf(
                "screen_name" to screenName,
            )
    }

    data class OrderExposed(
        val screenName: String,
        val isHighPrice: Boolean,
        val isReturn: Boolean,
        val serviceType: String?,
        val latitude: String,
        val longitude: String,
    ) : DriverAppEvent("order_exposed") {

        /**
         * A null serviceType is sent as an empty string, because the map's values are typed Any
         * and cannot hold null. Latitude and longitude are passed on as the strings they arrive
         * as.
         */
        override val eventData: Map<String, Any> = mapOf(
                "screen_name" to screenName,
                "is_high_price" to isHighPrice,
                "is_return" to isReturn,
                "service_type" to (serviceType ?: ""),
                "driver_lat" to latitude,
                "driver_long" to longitude,
            )
    }

    data class TopUpViewed(
        val screenName: String,
    ) : DriverAppEvent("top_up_viewed") {

        override val eventData: Map<String, Any> = mapOf(
                "screen_name" to screenName,
            )
    }

    data class OrderHallOpen(
        val isOnDuty: Boolean,
    ) : DriverAppEvent("order_hall_open") {

        override val eventData: Map<String, Any> = mapOf(
                "onduty_toggle" to isOnDuty,
            )
    }

    data class NewOrderFabEvents(
        val screenName: String,
        val isTapped: Boolean,
    ) : DriverAppEvent("tab_new_order_snackbar") {

        /**
         * Unlike the Boolean fields of the other events, isTapped is sent as the string yes or no.
         */
        override val eventData: Map<String, Any> = mapOf(
                "screen_name" to screenName,
                "tab_new_order_snackbar_check" to if (isTapped) "yes" else "no",
            )
    }
}
