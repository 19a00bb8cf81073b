/*
 * Presents the activity-scoped settings source as PushNotificationSettings, holding no state of
 * its own and reading the source again on every call.
 */
package app.driver

import com.garterio.global.driver.domain.notification.PushNotificationType
import com.garterio.lib_common.di.scope.ActivityScope
import javax.inject.Inject

@ActivityScope
internal class NotificationFilterImpl @Inject constructor(
    private val settings: NotificationSettingsSource
) : PushNotificationSettings {
    override fun getEnabledTypes(): Set<PushNotificationType> {
        return settings.getEnabledTypes()
    }

    override fun isEnabled(type: PushNotificationType): Boolean {
        // The full set is fetched for every check, so an empty set makes this false for every
        // type.
        return type in settings.getEnabledTypes()
    }

    override fun getCategoryCodes(): Map<String, Int>? {
        return settings.getCategoryCodes()
    }
}
