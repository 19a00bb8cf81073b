package app.driver

import com.garterio.global.driver.domain.notification.PushNotificationType

/** The push types a screen shows unless it narrows them: every known type. */
object PushNotificationTypes {
    @JvmStatic
    val types: Set<PushNotificationType> = PushNotificationType.values().toSet()

    @JvmStatic
    fun getNotificationTypes(): Set<PushNotificationType> = types
}
