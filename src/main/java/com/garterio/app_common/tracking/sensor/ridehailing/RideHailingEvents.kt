/*
 * Describes ride-hailing onboarding analytics with two events, apply-entry and training, each
 * carrying a screen name, an action and a status. Both build eventData with the same three keys,
 * so consumers can read them alike. Only the event name and the allowed Status values differ
 * between them.
 */
package com.garterio.app_common.tracking.sensor.ridehailing

import app.driver.EventDescriptor

sealed class RideHailingEvents(override val eventName: String) : EventDescriptor {

    companion object {

        const val RIDE_APPLY_ENTRY = "ride_apply_entry"
        const val RIDE_TRAINING = "ride_training"

    }

    data class RideApplyEntry(
        val screenName: String,
        val action: Action,
        val status: Status
    ) : RideHailingEvents(eventName = RIDE_APPLY_ENTRY) {

        /**
         * Built once at construction. For example, RideApplyEntry("home", Action.CLICK,
         * Status.DOC_REJECT) gives screen_name "home", action "click" and status "doc_reject".
         */
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screenName,
            "action" to action.value,
            "status" to status.value
        )

        enum class Action(val value: String) {
            VIEW("view"),
            CLICK("click")
        }

        enum class Status(val value: String) {
            APPLY("apply"),
            UNDER_REVIEW("under_review"),
            DOC_REJECT("doc_reject")
        }

    }

    data class RideTraining(
        val screenName: String,
        val action: Action,
        val status: Status
    ) : RideHailingEvents(eventName = RIDE_TRAINING) {

        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screenName,
            "action" to action.value,
            "status" to status.value
        )

        enum class Action(val value: String) {
            VIEW("view"),
            CLICK("click")
        }

        /**
         * These statuses are separate from RideApplyEntry.Status, so a value such as "pending" can
         * only travel with RIDE_TRAINING.
         */
        enum class Status(val value: String) {
            PENDING("pending"),
            FAILED("failed"),
            COMPLETED("completed")
        }

    }
}
