/*
 * Declares how to set which push notification types are subscribed to.
 */
package app.driver

import com.garterio.global.driver.domain.notification.PushNotificationType

interface NotificationTypeSubscriber {
    fun setSubscribedTypes(types: Set<PushNotificationType>)
}
