package app.driver

import com.garterio.common_android.push.IPushHandler
import com.garterio.common_android.push.data.PushObject
import com.garterio.global.driver.domain.driver_fleet.NotificationQueue
import com.garterio.global.driver.domain.notification.GeneralNotification
import com.garterio.global.driver.domain.notification.NotificationDialogContent
import io.reactivex.Single
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * An order auto-complete push received in the foreground queues an auto-complete notice for its
 * order, unless the order's cancel notice is already queued; in the background it queues nothing.
 */
class NewOrderAutoCompletePushHandlerTest {

    private class QueueStore(vararg queued: GeneralNotification) : FleetNotificationRepository {
        val saved = mutableListOf<NotificationQueue>()
        private val queue = NotificationQueue(queued.toMutableList())
        override val notificationStream = MutableStateFlow<GeneralNotification?>(null)
        override suspend fun fetchNotificationQueue(): ApiResult<NotificationQueue> = ApiResult.ApiSuccess(queue)
        override suspend fun saveNotificationQueue(queue: NotificationQueue) { saved += queue }
        override fun setPollingEnabled(enabled: Boolean) = Unit
        override fun setOrderPushPending(pending: Boolean) = Unit
        override fun fetchNotificationQueueRx(): Single<ApiResult<NotificationQueue>> = Single.just(ApiResult.ApiSuccess(queue))
    }

    private inline fun <reified T> quiet(): T = Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)
    ) { _, method, _ -> if (method.returnType == java.lang.Long.TYPE) 5L else null } as T

    private val push = Json.decodeFromString(
        PushObject.serializer(),
        """{"data":{"type":"order_auto_completed","category":"order-9","order_display_id":7}}"""
    )

    private fun receive(store: QueueStore, handleType: IPushHandler.HandleType) {
        val dispatchers = object : CoroutineContextProvider(Dispatchers.Unconfined, Dispatchers.Unconfined) {}
        NewOrderAutoCompletePushHandler(
            quiet<DriverLogger>(),
            AddOrderAutoCompleteNotificationUseCase(store, quiet<TimeProvider>()),
            dispatchers,
            CoroutineScope(Dispatchers.Unconfined),
        ).onPushReceived(push, handleType, "mqtt")
    }

    @Test
    fun aForegroundPushQueuesTheAutoCompleteUnlessTheOrderWasCancelled() {
        val store = QueueStore()
        receive(store, IPushHandler.HandleType.ForegroundReceived)
        val added = store.saved.single().notifications.single() as GeneralNotification.OrderAutoComplete
        assertEquals("order-9", added.orderUuid)
        assertEquals("7", added.orderDisplayId)

        val background = QueueStore()
        receive(background, IPushHandler.HandleType.BackgroundReceived)
        assertEquals(0, background.saved.size)

        val cancelled = QueueStore(GeneralNotification.OrderCancelPush(NotificationDialogContent(), "u1", "order-9", 1L))
        receive(cancelled, IPushHandler.HandleType.ForegroundReceived)
        assertEquals(0, cancelled.saved.size)
    }
}
