package app.driver

import com.garterio.global.driver.domain.notification.PushNotificationType

/** The push types a screen shows unless it narrows them: every known type but the vehicle-change results, which the main screen adds. */
object PushNotificationTypes {
    @JvmStatic
    val types: Set<PushNotificationType> = PushNotificationType.values().toSet() -
        setOf(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED)

    @JvmStatic
    fun getNotificationTypes(): Set<PushNotificationType> = types
}
