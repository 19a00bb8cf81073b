/*
 * Connects push dialogs to the activity along two paths. Results from dialogs of the enabled types
 * arrive through the filter callback; each is handled in a coroutine on the activity's lifecycle
 * scope, which passes it to the handler registered for its type. Separately, incoming
 * notifications are consumed through pushHandler only while the activity is at least in the given
 * lifecycle state, and consumption starts again each time the activity returns to that state.
 */
package app.driver

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.garterio.global.driver.domain.notification.GeneralNotification
import com.garterio.global.driver.domain.notification.PushNotificationType
import javax.inject.Inject
import kotlinx.coroutines.launch

internal class DialogPushHandler @Inject constructor(
    private val pushHandler: NotificationConsumer,
    private val notificationBus: NotificationFilter,
    private val dialogRepository: NotificationEventSink,
    private val notificationFilter: PushNotificationSettings,
    private val dialogHandlers: Map<PushNotificationType, @JvmSuppressWildcards NotificationHandler>,
    private val activity: FragmentActivity,
    private val logger: DriverLogger,
) : NotificationObserver {

    override fun observeNotifications(
        state: Lifecycle.State,
        preNotificationProcessAction: ((notification: GeneralNotification) -> Boolean)?
    ) {
        // The enabled types are read once, when this method runs, and passed to the filter.
        notificationBus.filter(notificationFilter.getEnabledTypes()) { result ->
            if (result != null) {
                activity.lifecycleScope.launch {
                    if (result.result is DialogResult.Accepted) {
                        // Only an accepted result emits its notification id, and this happens
                        // before the type-specific handler runs in the same coroutine.
                        dialogRepository.emitEvent(result.extraData.notificationUniqueId)
                    }
                    val dialogResultHandler = dialogHandlers[result.type]
                    if (dialogResultHandler != null) {
                        dialogResultHandler.handle(result)
                    } else {
                        // A type with no registered handler is logged rather than thrown; an
                        // accepted result's event has already been emitted by this point.
                        logger.error(
                            "Push",
                            "No dialog result handler for ${result.type}"
                        )
                    }
                }
            }
        }
        activity.lifecycleScope.launch {
            // repeatOnLifecycle cancels the block when the activity drops below the given state
            // and runs it again on return, so consumeNotification gets a new scope each time.
            activity.repeatOnLifecycle(state) {
                pushHandler.consumeNotification(
                    scope = this,
                    preNotificationProcessAction = preNotificationProcessAction,
                )
            }
        }
    }
}
