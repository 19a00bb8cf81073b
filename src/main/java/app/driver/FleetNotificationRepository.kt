package app.driver

import com.garterio.global.driver.domain.driver_fleet.NotificationQueue
import com.garterio.global.driver.domain.notification.GeneralNotification
import io.reactivex.Single
import kotlinx.coroutines.flow.StateFlow

/**
 * Notification Repository Service
 */
interface FleetNotificationRepository {
    /** Stream of notifications. */
    val notificationStream: StateFlow<GeneralNotification?>

    /** Fetches the current notification queue. */
    suspend fun fetchNotificationQueue(): ApiResult<NotificationQueue>

    /** Saves the given notification queue. */
    suspend fun saveNotificationQueue(queue: NotificationQueue)

    /** Enables or disables polling. */
    fun setPollingEnabled(enabled: Boolean)

    /** Marks whether an order push is still waiting to be consumed. */
    fun setOrderPushPending(pending: Boolean)

    /** RxJava fetch */
    fun fetchNotificationQueueRx(): Single<ApiResult<NotificationQueue>>
}

/** [NotificationQueue.notifications] for the callers that read it as a call. */
fun NotificationQueue.getNotifications(): MutableList<GeneralNotification> = notifications
