/*
 * Models driver on/off-duty and mailbox taps as tracking events. Each subclass passes its fixed
 * event name to the sealed parent and supplies the eventData that EventDescriptor requires.
 */
package app.driver

import com.garterio.app_common.tracking.SensorsDataAction

sealed class OnOffDutyEvent(
    override val eventName: String
) : EventDescriptor {

    data class OnDutyTapped(
        val source: SensorsDataAction.OnOffDutySource
    ) : OnOffDutyEvent("onduty_tapped") {
        /**
         * The map is empty, so the source passed in is kept only as a data class property and is
         * not sent in eventData; the same holds for the next two events.
         */
        override val eventData: Map<String, Any> = mutableMapOf<String, Any>()
    }

    data class OffDutyTapped(
        val source: SensorsDataAction.OnOffDutySource
    ) : OnOffDutyEvent("offduty_tapped") {
        override val eventData: Map<String, Any> = mutableMapOf<String, Any>()
    }

    data class SetTargetTapped(
        val source: SensorsDataAction.OnOffDutySource
    ) : OnOffDutyEvent("set_target_tapped") {
        override val eventData: Map<String, Any> = mutableMapOf<String, Any>()
    }

    data class MailBoxTapped(
        val screen: String,
        val source: SensorsDataAction.OnOffDutySource
    ) : OnOffDutyEvent("mailbox_tapped") {
        /**
         * Only this event fills eventData, taking the screen as screen_name; its source is not
         * included.
         */
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screen
        )
    }
}
