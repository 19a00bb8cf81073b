package app.driver

import com.garterio.global.driver.domain.notification.GeneralNotification
import kotlinx.coroutines.CoroutineScope

/**
 * Shows a screen's pushes while the given scope runs; the screen's push observer (DialogPushHandler)
 * calls it each time the screen is started. NotificationPresenter is the one.
 */
interface NotificationConsumer {
    suspend fun consumeNotification(
        scope: CoroutineScope,
        preNotificationProcessAction: ((notification: GeneralNotification) -> Boolean)?
    )
}
