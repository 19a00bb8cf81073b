/*
 * Declares how to observe general notifications from a given lifecycle state, with an optional
 * predicate as a filter.
 */
package app.driver

import androidx.lifecycle.Lifecycle
import com.garterio.global.driver.domain.notification.GeneralNotification

interface NotificationObserver {
    fun observeNotifications(
        minimumState: Lifecycle.State,
        filter: ((GeneralNotification) -> Boolean)?
    )
}
