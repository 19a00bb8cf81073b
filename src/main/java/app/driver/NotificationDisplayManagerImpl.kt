package app.driver

import androidx.fragment.app.FragmentManager
import com.garterio.global.driver.domain.notification.PushNotificationType
import dagger.internal.Factory
import javax.inject.Inject
import javax.inject.Provider

/**
 * The display manager the screen components build: the first commit's NotificationPresenter, which
 * shows each enabled push of the source through the displayer of its type.
 */
class NotificationDisplayManagerImpl @Inject constructor(
    source: NotificationFeed,
    filter: PushNotificationSettings,
    displayers: Map<PushNotificationType, @JvmSuppressWildcards NotificationDisplayer>,
    logger: DriverLogger,
    fragmentManager: FragmentManager,
) : NotificationDisplayManager,
    NotificationConsumer by NotificationPresenter(source, filter, displayers, logger, fragmentManager)

/**
 * Builds a new NotificationDisplayManagerImpl per get(). The second provider is the screen's
 * push settings filter (PushNotificationSettings), which ActivityComponents keeps as its event channel.
 */
object NotificationDisplayManagerImplFactory {
    @JvmStatic
    fun create(
        source: Provider<NotificationFeed>,
        filter: Provider<PushNotificationSettings>,
        displayers: Provider<Map<PushNotificationType, @JvmSuppressWildcards NotificationDisplayer>>,
        logger: Provider<DriverLogger>,
        fragmentManager: Provider<FragmentManager>,
    ): Factory<NotificationDisplayManagerImpl> = Factory {
        NotificationDisplayManagerImpl(source.get(), filter.get(), displayers.get(), logger.get(), fragmentManager.get())
    }
}
