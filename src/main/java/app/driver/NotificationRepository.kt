/*
 * Keeps a notification queue as JSON in the session token store and publishes the queue's first
 * notification through a state flow. At construction a coroutine on the provided context decodes
 * any stored queue and emits its head. Saving overwrites the stored JSON and then emits the new
 * head. Fetching decodes the stored queue and falls back to an empty queue, with an Rx wrapper
 * offering the same fetch as a Single.
 */
package app.driver

import com.garterio.global.driver.domain.driver_fleet.NotificationQueue
import com.garterio.global.driver.domain.notification.GeneralNotification
import javax.inject.Inject
import javax.inject.Singleton
import io.reactivex.Single
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.rxSingle
import kotlinx.serialization.json.Json

@Singleton
class NotificationRepository @Inject constructor(
    private val store: SessionTokenStore,
    private val config: CoroutineContextProvider,
) : FleetNotificationRepository {

    /**
     * Starts at null and returns to null whenever an emitted queue has no notifications.
     */
    private val notificationsFlow = MutableStateFlow<GeneralNotification?>(null)
    override val notificationStream: StateFlow<GeneralNotification?> = notificationsFlow.asStateFlow()
    private var enabled: Boolean = false
    private var orderPushPending: Boolean = false

    init {
        GlobalScope.launch(config.context) {
            // A missing or undecodable stored string gives null here, so nothing is emitted and
            // the flow keeps its current value.
            loadCurrentQueue()?.let { emitFirstNotification(it) }
        }
    }

    override fun setPollingEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    override fun setOrderPushPending(pending: Boolean) {
        orderPushPending = pending
    }

    override fun fetchNotificationQueueRx(): Single<ApiResult<NotificationQueue>> = rxSingle { fetchNotificationQueue() }

    override suspend fun saveNotificationQueue(notificationQueue: NotificationQueue) {
        val json = Json.encodeToString(NotificationQueue.serializer(), notificationQueue)
        // The stored JSON is written before emitting, so a fetch triggered by the new value
        // already decodes this queue.
        store.token = json
        emitFirstNotification(notificationQueue)
    }

    override suspend fun fetchNotificationQueue(): ApiResult<NotificationQueue> = try {
        // Decode errors are caught inside loadQueueByKey, so a corrupt stored string yields a
        // successful empty queue rather than ApiError.
        val queue = loadCurrentQueue() ?: NotificationQueue(ArrayList())
        ApiResult.ApiSuccess(queue)
    } catch (ex: Exception) {
        ApiResult.ApiError(ex)
    }

    private fun loadQueueByKey(key: String): NotificationQueue? {
        return try {
            Json.decodeFromString(NotificationQueue.serializer(), key)
        } catch (e: Exception) {
            null
        }
    }

    private fun loadCurrentQueue(): NotificationQueue? = store.token?.let { loadQueueByKey(it) }

    private suspend fun emitFirstNotification(queue: NotificationQueue) {
        notificationsFlow.emit(queue.notifications.firstOrNull())
    }

}
