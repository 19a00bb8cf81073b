/*
 * Defines the dialog analytics events as a sealed TrackingEvent hierarchy. Each subclass passes a
 * fixed snake_case event name to the base constructor and builds its eventData map once, at
 * construction, with a single "screen_name" entry. The device permission events default that
 * screen to "Login page" and the privacy events to "Splash screen", so callers may leave it out.
 */
package app.driver

sealed class DialogEvent(override val eventName: String) : TrackingEvent {

    /**
     * The empty companion object lets extension functions be declared on DialogEvent.Companion.
     */
    companion object;

    data class DevicePermissionDialogTapped(@JvmField val screenName: String = "Login page") :
        DialogEvent("device_permission_dialog_tapped") {

        override val eventData: Map<String, Any?> = mapOf(
            "screen_name" to screenName
        )
    }

    data class DevicePermissionDialogViewed(@JvmField val screenName: String = "Login page") :
        DialogEvent("device_permission_dialog_viewed") {

        override val eventData: Map<String, Any?> = mapOf(
            "screen_name" to screenName
        )
    }

    data class PrivacyDialogAgreeTapped(@JvmField val screenName: String = "Splash screen") :
        DialogEvent("privacy_dialog_agree_tapped") {

        override val eventData: Map<String, Any?> = mapOf(
            "screen_name" to screenName
        )
    }

    data class PrivacyDialogViewed(@JvmField val screenName: String = "Splash screen") :
        DialogEvent("privacy_dialog_viewed") {

        override val eventData: Map<String, Any?> = mapOf(
            "screen_name" to screenName
        )
    }
}
