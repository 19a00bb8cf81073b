/*
 * Tap events for logout, keep-on-duty and take-a-break. Each carries only the screen name, stored
 * under "screen_name". Each fixes its event name in its constructor call to the sealed base.
 */
package app.driver

sealed class TapEvent(override val eventName: String) : EventDescriptor {

    data class LogoutTapped(val screen: String) : TapEvent(eventName = "logout_tapped") {
        override val eventData: Map<String, Any?> =
            mapOf(
                "screen_name" to screen
            )
    }

    data class KeepMeOnDutyTapped(val screen: String) :
        TapEvent(eventName = "keep_me_on_duty_tapped") {
        override val eventData: Map<String, Any?> =
            mapOf(
                "screen_name" to screen
            )
    }

    data class TakeABreakTapped(val screen: String) : TapEvent(eventName = "take_a_break_tapped") {
        override val eventData: Map<String, Any?> =
            mapOf(
                "screen_name" to screen
            )
    }
}
