/*
 * Defines the tracking events for the app-update flow. All of them are reported under one shared
 * event name and are told apart by the event_type value: cancel, alert or click. Each subclass
 * builds its eventData map from the update type's string value and the revision bounds. The click
 * event also adds the supported markets and the installer package.
 */
package com.garterio.app_common.tracking.sensor

import app.driver.TrackingEvent

sealed class AppUpdateEvent : TrackingEvent {
    override val eventName: String
        get() = "drappupdate"

    /**
     * The value string, not the enum constant's name, is what goes into every event's update_type
     * field.
     */
    enum class UpdateType(val value: String) {
        UNKNOWN(""),
        FORCE("Force update"),
        MANUAL("Manual update");

        companion object
    }

    data class CancelEvent(
        private val updateType: UpdateType,
        private val minRevision: Int,
        private val maxRevision: Int
    ) : AppUpdateEvent() {
        /**
         * This is a property initializer, so the map is built once when the event is constructed,
         * from vals that cannot change afterwards.
         */
        override val eventData = mapOf(
            "event_type" to "cancel",
            "update_type" to updateType.value,
            "min_revision" to minRevision,
            "max_revision" to maxRevision
        )
    }

    data class PromptReminderEvent(
        private val updateType: UpdateType,
        private val minRevision: Int,
        private val maxRevision: Int
    ) : AppUpdateEvent() {
        override val eventData = mapOf(
            "event_type" to "alert",
            "update_type" to updateType.value,
            "min_revision" to minRevision,
            "max_revision" to maxRevision
        )
    }

    data class UpdateEventEvent(
        private val updateType: UpdateType,
        private val minRevision: Int,
        private val maxRevision: Int,
        private val supportMarket: List<String>,
        private val installerPackage: String?
    ) : AppUpdateEvent() {
        /**
         * A null installer package is sent as an empty string, so none of this map's values is
         * null.
         */
        override val eventData = mapOf(
            "event_type" to "click",
            "update_type" to updateType.value,
            "min_revision" to minRevision,
            "max_revision" to maxRevision,
            "support_market" to supportMarket,
            "installer_package" to (installerPackage ?: "")
        )
    }
}
