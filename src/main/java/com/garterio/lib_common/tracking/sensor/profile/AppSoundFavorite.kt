/*
 * Reports the chosen favourite-order sound as a text event whose payload is just the sound name.
 */
package com.garterio.lib_common.tracking.sensor.profile

import app.driver.TextEvent

data class AppSoundFavorite(
    private val soundName: String
) : TextEvent(
    name = "status_app_sound_order_fav"
) {
    override val data: String = soundName
}
