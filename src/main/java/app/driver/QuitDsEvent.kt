/*
 * Fixed quit_ds tracking events declared as singleton objects, since none takes constructor data.
 */
package app.driver

sealed class QuitDsEvent(
    override val eventName: String
) : TrackingEvent {

    /**
     * Sends an empty map, as QuitDsReminder does.
     */
    object QuitDsSchedule :
        QuitDsEvent("quit_ds_schedule") {
        override val eventData = mutableMapOf<String, Any>()
    }

    /**
     * Shares its event name with QuitDsDismissScheduleOrderHall; only the click value, maybe_later
     * or order_hall, differs.
     */
    object QuitDsDismissScheduleMaybeLater :
        QuitDsEvent("quit_ds_dismiss_schedule") {
        /**
         * Inferred as Map<String, String>, which still overrides Map<String, Any> because Map's
         * value type is covariant.
         */
        override val eventData =
            mapOf(
                "quit_ds_dismiss_schedule_click" to "maybe_later"
            )
    }

    object QuitDsReminder :
        QuitDsEvent("quit_ds_reminder") {
        override val eventData =
            mutableMapOf<String, Any>()
    }

    object QuitDsDismissScheduleOrderHall :
        QuitDsEvent("quit_ds_dismiss_schedule") {
        override val eventData =
            mapOf(
                "quit_ds_dismiss_schedule_click" to "order_hall"
            )
    }
}
