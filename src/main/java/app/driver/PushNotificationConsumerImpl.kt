package app.driver

import androidx.fragment.app.FragmentActivity
import com.garterio.global.driver.domain.notification.PushNotificationType
import dagger.internal.Factory
import javax.inject.Inject
import javax.inject.Provider

/**
 * The screen's push observer that ActivityComponents builds: the first commit's DialogPushHandler.
 * The queue takes the id of each accepted push, the filter is the screen's push settings.
 */
class PushNotificationConsumerImpl @Inject constructor(
    displayManager: NotificationDisplayManager,
    presenter: ActivityNotificationPresenter,
    queue: NotificationQueue,
    filter: PushNotificationSettings,
    handlers: Map<PushNotificationType, @JvmSuppressWildcards NotificationHandler>,
    activity: FragmentActivity,
    logger: DriverLogger,
) : PushNotificationConsumer,
    NotificationObserver by DialogPushHandler(displayManager, presenter, queue, filter, handlers, activity, logger)

/** Builds a new PushNotificationConsumerImpl per get(), in the constructor's order. */
object PushNotificationConsumerImplFactory {
    @JvmStatic
    fun create(
        displayManager: Provider<NotificationDisplayManager>,
        presenter: Provider<ActivityNotificationPresenter>,
        queue: Provider<NotificationQueue>,
        filter: Provider<PushNotificationSettings>,
        handlers: Provider<Map<PushNotificationType, @JvmSuppressWildcards NotificationHandler>>,
        activity: Provider<FragmentActivity>,
        logger: Provider<DriverLogger>,
    ): Factory<PushNotificationConsumerImpl> = Factory {
        PushNotificationConsumerImpl(
            displayManager.get(), presenter.get(), queue.get(), filter.get(), handlers.get(), activity.get(), logger.get()
        )
    }
}
