/*
 * Defines the battery-mode prompt events for viewing the prompt, tapping its setting and
 * dismissing it, each with its own fixed name.
 */
package app.driver

sealed class BatteryModePromptEvent private constructor(
    override val eventName: String
) : EventDescriptor {
    data class Viewed constructor(
        val onDutyToggle: Boolean
    ) : BatteryModePromptEvent("batterymode_prompt_viewed") {
        /**
         * Each case sends a single onduty_toggle flag. The map type allows null values, but this
         * Boolean is never null.
         */
        override val eventData: Map<String, Any?> = mapOf(
            "onduty_toggle" to onDutyToggle
        )
    }

    data class SettingTapped constructor(
        val onDutyToggle: Boolean
    ) : BatteryModePromptEvent("batterymode_prompt_setting_tapped") {
        override val eventData: Map<String, Any?> = mapOf(
            "onduty_toggle" to onDutyToggle
        )
    }

    data class DismissTapped constructor(
        val onDutyToggle: Boolean
    ) : BatteryModePromptEvent("batterymode_prompt_dismiss_tapped") {
        override val eventData: Map<String, Any?> = mapOf(
            "onduty_toggle" to onDutyToggle
        )
    }
}
