/*
 * Collects the notification feed in the given scope and shows each non-null notification whose
 * type is enabled, using the displayer registered for that type and the activity's
 * FragmentManager. An optional callback sees each notification first and can stop it from being
 * shown. Because the feed is a SharedFlow, collect never returns normally; it ends only when the
 * scope is cancelled.
 */
package app.driver

import androidx.fragment.app.FragmentManager
import com.garterio.global.driver.domain.notification.GeneralNotification
import com.garterio.global.driver.domain.notification.PushNotificationType
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

internal class NotificationPresenter @Inject constructor(
    private val dialogFilter: NotificationFeed,
    private val filter: PushNotificationSettings,
    private val dialogHandlers: Map<PushNotificationType, @JvmSuppressWildcards NotificationDisplayer>,
    private val logger: DriverLogger,
    private val fragmentManager: FragmentManager,
) : NotificationConsumer {

    override suspend fun consumeNotification(
        scope: CoroutineScope,
        preNotificationProcessAction: ((notification: GeneralNotification) -> Boolean)?
    ) {
        // Each call builds a new shared flow tied to this scope.
        dialogFilter.observe(scope)
            .collect { notification ->
                if (notification != null &&
                    filter.isEnabled(notification.notificationType)
                ) {
                    // Only an explicit false skips the notification; a null callback or a true
                    // result lets it through. return@collect skips this item only and keeps
                    // collecting.
                    if (preNotificationProcessAction?.invoke(notification) == false) return@collect
                    val dialogShowHandler = dialogHandlers[notification.notificationType]
                    if (dialogShowHandler != null) {
                        dialogShowHandler.showNotification(
                            fragmentManager,
                            notification,
                            filter.getCategoryCodes().orEmpty(),
                        )
                    } else {
                        logger.error(
                            "Push",
                            "No dialog show handler for ${notification.notificationType}"
                        )
                    }
                }
            }
    }
}
