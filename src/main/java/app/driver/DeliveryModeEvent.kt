package app.driver

/**
 * Each subclass fixes its analytics event name in the constructor, so one instance always reports
 * one name; renaming a string splits the event's history under two names.
 */
sealed class DeliveryModeEvent(override val eventName: String) : EventDescriptor {

    class LoggedInCoreModeTapped : DeliveryModeEvent(eventName = "logged_in_core_mode_tapped") {
        /**
         * Every tap event here carries no payload; an empty map is sent rather than null, so
         * callers can read eventData without a check.
         */
        override val eventData: Map<String, Any> = LinkedHashMap()
    }

    class LoggedInDeliveryModeTapped : DeliveryModeEvent(eventName = "logged_in_delivery_mode_tapped") {
        override val eventData: Map<String, Any> = LinkedHashMap()
    }

    class LoggedInPlusModeTapped : DeliveryModeEvent(eventName = "logged_in_plus_mode_tapped") {
        override val eventData: Map<String, Any> = LinkedHashMap()
    }

    /**
     * Same empty-payload rule as the mode taps; only the event name tells these tab and action
     * taps apart.
     */
    class PlusLogoutTapped : DeliveryModeEvent("plus_logout_tapped") {
        override val eventData: Map<String, Any> = LinkedHashMap()
    }

    class PlusDropoffTabTapped : DeliveryModeEvent("plus_dropoff_tab_tapped") {
        override val eventData: Map<String, Any> = LinkedHashMap()
    }

    class PlusPickupTabTapped : DeliveryModeEvent("plus_pickup_tab_tapped") {
        override val eventData: Map<String, Any> = LinkedHashMap()
    }

    class PlusHomeTabTapped : DeliveryModeEvent("plus_home_tab_tapped") {
        override val eventData: Map<String, Any> = LinkedHashMap()
    }

    class PlusWalletTabTapped : DeliveryModeEvent("plus_wallet_tab_tapped") {
        override val eventData: Map<String, Any> = LinkedHashMap()
    }

    class PlusSettingsTabTapped : DeliveryModeEvent("plus_settings_tab_tapped") {
        override val eventData: Map<String, Any> = LinkedHashMap()
    }

    class PlusClearCacheTapped : DeliveryModeEvent("plus_clear_cache_tapped") {
        override val eventData: Map<String, Any> = LinkedHashMap()
    }

    class SwitchToCoreModeTapped : DeliveryModeEvent(eventName = "switch_to_core_mode_tapped") {
        override val eventData: Map<String, Any> = LinkedHashMap()
    }

    /**
     * Unlike the other tap events, this name has no "_tapped" suffix; it is matched by its exact
     * string, so keep it as is.
     */
    class SwitchToPlusMode : DeliveryModeEvent(eventName = "switch_to_plus_mode") {
        override val eventData: Map<String, Any> = LinkedHashMap()
    }
}
