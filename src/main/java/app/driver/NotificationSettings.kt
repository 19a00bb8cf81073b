/*
 * Keeps the subscribed notification types in memory for one activity scope and returns them on
 * request. Until setSubscribedTypes is called, it falls back to the full list from
 * PushNotificationTypes.
 */
package app.driver

import com.garterio.global.driver.domain.notification.PushNotificationType
import com.garterio.lib_common.di.scope.ActivityScope
import javax.inject.Inject

@ActivityScope
class NotificationSettings @Inject constructor(): NotificationSettingsSource,
    PushNotificationProxy,
    NotificationTypeSubscriber {
    private var enabledTypes: Set<PushNotificationType>? = null
    private var counts: Map<String, Int>? = null

    override fun getEnabledTypes(): Set<PushNotificationType> {
        return enabledTypes
            ?: PushNotificationTypes.getNotificationTypes()
    }

    override fun getCategoryCodes(): Map<String, Int>? {
        return counts
    }

    override fun setSubscribedTypes(types: Set<PushNotificationType>) {
        // An empty set is stored as given rather than treated as unset, so it disables every type
        // instead of restoring the default.
        enabledTypes = types
    }
}
