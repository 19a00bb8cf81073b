/*
 * Serializable wrapper around a mutable list of general notifications, which holders can change in
 * place.
 */
package com.garterio.global.driver.domain.driver_fleet

import com.garterio.global.driver.domain.notification.GeneralNotification
import kotlinx.serialization.Serializable

@Serializable
data class NotificationQueue(
    val notifications: MutableList<GeneralNotification>,
)
