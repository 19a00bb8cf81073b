/*
 * Turns a map of notification channel ids to enabled flags into a profile event. The event has one
 * status entry for each tracked channel key.
 */
package com.garterio.lib_common.tracking.sensor.profile

import app.driver.MapEvent

data class NotificationChannelProfile(
    val notificationChannelMap: Map<String, Boolean>
) : MapEvent() {
    /**
     * Every tracked key starts as "null", so a channel missing from the input still appears in the
     * event as unknown.
     */
    override val data: Map<String, String> = mutableMapOf(
        "status_notification_sounds_bglocation" to EnableStatus.NULL.value,
        "status_notification_sounds_mqtt" to EnableStatus.NULL.value,
        "status_notification_sounds_general" to EnableStatus.NULL.value,
        "status_notification_sounds_silent_notification" to EnableStatus.NULL.value,
        "status_notification_sounds_new_order" to EnableStatus.NULL.value,
        "status_notification_sounds_new_order_favourite" to EnableStatus.NULL.value,
        "status_notification_sounds_order_updated" to EnableStatus.NULL.value,
    ).apply {
        notificationChannelMap.forEach {
            val channelKey = getNotificationChannelKey(it.key)
            // Ids that map to no key, including every id below Android O, fail containsKey and are
            // dropped. When several ids map to the same key, the last one in iteration order wins.
            if (containsKey(channelKey)) {
                put(channelKey!!,it.value.getEnableStatus())
            }
        }
    }
}
