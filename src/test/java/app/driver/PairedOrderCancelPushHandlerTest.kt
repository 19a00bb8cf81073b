package app.driver

import com.garterio.common_android.apppushnotificationhandling.impl.showdialog.DefaultPushDialogExtraData
import com.garterio.global.driver.domain.driver_fleet.NotificationQueue
import com.garterio.global.driver.domain.notification.GeneralNotification
import com.garterio.global.driver.domain.notification.NotificationDialogContent
import com.garterio.global.driver.domain.notification.PushNotificationType
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The paired-order-cancel dialog consumes its queued push only while the dialog is pending. */
class PairedOrderCancelPushHandlerTest {

    private val queue = NotificationQueue(
        mutableListOf(GeneralNotification.DriverFleetPush(NotificationDialogContent(), "order-1", "push-1", 0L))
    )

    private val repository = object : FleetNotificationRepository {
        override val notificationStream = MutableStateFlow<GeneralNotification?>(null)
        override suspend fun fetchNotificationQueue(): ApiResult<NotificationQueue> = ApiResult.ApiSuccess(queue)
        override suspend fun saveNotificationQueue(queue: NotificationQueue) = Unit
        override fun setPollingEnabled(enabled: Boolean) = Unit
        override fun setOrderPushPending(pending: Boolean) = Unit
        override fun fetchNotificationQueueRx() = throw UnsupportedOperationException()
    }

    private inline fun <reified T> quiet(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    private fun handle(result: DialogResult) = runBlocking {
        PairedOrderCancelPushHandler(
            ConsumeOrderPushNotificationUseCase(repository, quiet<DriverLogger>()),
            quiet<EventSink>(),
            RecordOrderNavigator(),
        ).handle(
            DialogResultData(
                PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, result, DefaultPushDialogExtraData("push-1")
            )
        )
    }

    @Test
    fun onlyAPendingDialogConsumesThePush() {
        handle(DialogResult.Declined)
        handle(DialogResult.TimedOut)
        assertEquals(1, queue.notifications.size)

        handle(DialogResult.Pending)
        assertEquals(0, queue.notifications.size)
    }
}
