/*
 * Defines the vehicle-change analytics events. Each subclass fixes its event name from the
 * companion constants and exposes its payload as eventData. Events that record a user choice carry
 * a nested Action enum, and that enum's string value is stored under the "action" key. The tap and
 * reject events carry an empty payload. Because the class is sealed, a when over VehicleEvents can
 * be exhaustive.
 */
package com.garterio.app_common.tracking.sensor

import app.driver.EventDescriptor

sealed class VehicleEvents(override val eventName: String) : EventDescriptor {

    companion object {

        const val VEHICLE_CHANGE_TAP = "vehicle_change_tap"
        const val VEHICLE_CHANGE_ENTRANCE_DIALOGUE = "vehicle_change_entrance_dialogue"
        /**
         * This payload key is shared by all three events that carry an action, not only by the
         * entrance dialogue.
         */
        const val VEHICLE_CHANGE_ENTRANCE_ACTION = "action"
        const val VEHICLE_CHANGE_APPROVED_DIALOGUE = "vehicle_change_approved_dialogue"
        const val VEHICLE_CHANGE_REJECT_DIALOGUE = "vehicle_change_reject_dialogue"
        const val OFFBOARDING_REDIRECT_TO_VEHICLE_CHANGE = "offboard_redirect_to_vehicle_change"
    }

    /**
     * The name defaults to VEHICLE_CHANGE_TAP, but a caller may pass another name, and that name
     * also goes to the parent constructor.
     */
    data class VehicleChangeTap(
        override val eventName: String = VEHICLE_CHANGE_TAP
    ) : VehicleEvents(eventName = eventName) {

        override val eventData: Map<String, Any> = mutableMapOf()
    }

    data class VehicleChangeEntranceDialogue(val action: Action) : VehicleEvents(
        eventName = VEHICLE_CHANGE_ENTRANCE_DIALOGUE
    ) {
        /**
         * For example, VehicleChangeEntranceDialogue(Action.CANCEL) yields eventData {"action" to
         * "cancel"}.
         */
        override val eventData: Map<String, Any> = mapOf(VEHICLE_CHANGE_ENTRANCE_ACTION to action.value)

        enum class Action(val value: String) {
            CHANGE("change"),
            CANCEL("cancel"),
            DISMISS("dismiss")
        }

    }

    data class VehicleChangeApprovedDialogue(val action: Action) : VehicleEvents(
        eventName = VEHICLE_CHANGE_APPROVED_DIALOGUE
    ) {
        override val eventData: Map<String, Any> = mapOf(VEHICLE_CHANGE_ENTRANCE_ACTION to action.value)

        /**
         * The payload gets the value strings, not the enum names, so VIEW_DETAILS is sent as
         * "view_detail".
         */
        enum class Action(val value: String) {
            DISMISS("dismiss"),
            VIEW_DETAILS("view_detail")
        }

    }

    /**
     * Like the tap event, the name can be overridden and the payload stays empty.
     */
    data class VehicleChangeRejectDialogue(override val eventName: String = VEHICLE_CHANGE_REJECT_DIALOGUE) :
        VehicleEvents(eventName = eventName) {
        override val eventData: Map<String, Any> = mutableMapOf()
    }

    data class VehicleChangeOffBoardingRedirect(val action: Action) : VehicleEvents(
        eventName = OFFBOARDING_REDIRECT_TO_VEHICLE_CHANGE
    ) {
        override val eventData: Map<String, Any> = mapOf(VEHICLE_CHANGE_ENTRANCE_ACTION to action.value)

        enum class Action(val value: String) {
            DISMISS("dismiss"),
            CHANGE("change")
        }

    }

}
