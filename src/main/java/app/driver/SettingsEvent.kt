/*
 * Defines the settings analytics events as a sealed TrackingEvent hierarchy. Each data class
 * passes a fixed snake_case name to the base constructor and builds its eventData map once, at
 * construction. Most events carry only "screen_name", while the language and sound events add one
 * more entry.
 */
package app.driver

sealed class SettingsEvent(override val eventName: String): TrackingEvent {

    /**
     * As a data class, equality and hashCode depend only on screenName, because eventData is not a
     * primary constructor property.
     */
    data class AboutTapped(val screenName: String) : SettingsEvent("about_tapped") {
        override val eventData: Map<String, Any?> = mapOf(
            "screen_name" to screenName
        )
    }

    data class ChangeMobileNumberTapped(val screenName: String) : SettingsEvent("change_mobile_number_tapped") {
        override val eventData: Map<String, Any?> = mapOf(
            "screen_name" to screenName
        )
    }

    data class LanguageChangeTapped(val screenName: String) : SettingsEvent("language_change_tapped") {
        override val eventData: Map<String, Any?> = mapOf(
            "screen_name" to screenName
        )
    }

    data class LanguageOptionsSelected(val language: String, val screenName: String) :
        SettingsEvent("language_options_selected") {
        /**
         * The language value is reported under "Language_code" with a capital L, unlike the other
         * lowercase keys, so anything matching keys must use this exact spelling.
         */
        override val eventData: Map<String, Any?> = mapOf(
            "Language_code" to language,
            "screen_name" to screenName
        )
    }

    data class PricingDetailsTapped(val screenName: String) : SettingsEvent("pricing_details_tapped") {
        override val eventData: Map<String, Any?> = mapOf(
            "screen_name" to screenName
        )
    }

    data class PrivacyTapped(val screenName: String) : SettingsEvent("privacy_tapped") {
        override val eventData: Map<String, Any?> = mapOf(
            "screen_name" to screenName
        )
    }

    data class SettingsTapped(val screenName: String) : SettingsEvent("settings_tapped") {
        override val eventData: Map<String, Any?> = mapOf(
            "screen_name" to screenName
        )
    }

    data class SoundNotificationUpdated(val switchType: Boolean, val screenName: String) :
        SettingsEvent("sound_notification_updated") {
        override val eventData: Map<String, Any?> = mapOf(
            "sound_notification_updated_status" to if(switchType) "Turn on" else "Turn off",
            "screen_name" to screenName
        )
    }

    data class TermsDetailsTapped(val screenName: String) : SettingsEvent("terms_details_tapped") {
        override val eventData: Map<String, Any?> = mapOf(
            "screen_name" to screenName
        )
    }
}
