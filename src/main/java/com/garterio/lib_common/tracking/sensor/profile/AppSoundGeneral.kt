/*
 * Reports the chosen general-order sound as a text event whose payload is just the sound name.
 */
package com.garterio.lib_common.tracking.sensor.profile

import app.driver.TextEvent

data class AppSoundGeneral(
    private val soundName: String
) : TextEvent(
    name = "status_app_sound_order_general"
) {
    override val data: String = soundName
}
