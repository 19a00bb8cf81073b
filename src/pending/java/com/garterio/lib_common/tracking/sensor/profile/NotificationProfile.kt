package com.garterio.lib_common.tracking.sensor.profile

import app.driver.MapEvent

data class NotificationProfile(
    private val notificationEnabled: Boolean,
    private val notificationSoundEnabled: Boolean,
    private val generalSoundName: String,
    private val favSoundName: String
) : MapEvent() {
    /**
     * Both booleans are sent through getEnableStatus, while sound names go as raw strings.
     */
    override val data: Map<String, Any> = mapOf(
        "status_sys_allow_notification" to notificationEnabled.getEnableStatus(),
        "status_app_sound" to notificationSoundEnabled.getEnableStatus(),
        "status_app_sound_order_general" to generalSoundName,
        "status_app_sound_order_fav" to favSoundName
    )
}
