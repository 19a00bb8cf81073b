package app.driver

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.garterio.common_android.apppushnotificationhandling.dialogresult.OrderEditByUserDialogExtraData
import com.garterio.global.driver.domain.driver_fleet.NotificationQueue
import com.garterio.global.driver.domain.notification.GeneralNotification
import com.garterio.global.driver.domain.notification.NotificationDialogContent
import com.garterio.global.driver.domain.notification.PushNotificationType
import java.lang.reflect.Proxy
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

/**
 * The order-edit-by-user dialog's answer, through the handler and notifier the activity component's
 * factories build: a dismissed edit consumes its queued push and tells the order screens the
 * confirmation is over; an accepted dialog leaves the push queued.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OrderEditByUserPushHandlerTest {

    class Listener {
        val finished = mutableListOf<String>()

        @Subscriber(tag = "push_order_edit_confirmation_finish")
        fun onFinish(orderUuid: String) {
            finished += orderUuid
        }
    }

    private val listener = Listener().also { EventBus.getDefault().register(it) }

    @After
    fun tearDown() = EventBus.getDefault().unregister(listener)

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

    @Test
    fun aDismissedEditConsumesThePushAndEndsTheConfirmation() = runBlocking {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().get()
        val logger = quiet<DriverLogger>()
        val notifier = OrderEditByUserNotifierFactory.create(
            Provider { logger },
            Provider { LocationCheckResultLauncher(activity) },
            Provider { quiet<EventSink>() },
            Provider { activity },
        )
        val handler = OrderEditByUserHandlerFactory.create(
            Provider { ConsumeOrderPushNotificationUseCase(repository, logger) },
            notifier,
        ).get()
        val dismissed = OrderEditByUserDialogExtraData.ForNegativeTapped(
            "push-1", "order-1", OrderEditByUserDialogExtraData.NegativeTappedType.DISMISS
        )

        handler.handle(DialogResultData(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, DialogResult.Accepted, dismissed))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, queue.notifications.size)
        assertEquals(emptyList<String>(), listener.finished)

        handler.handle(DialogResultData(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, DialogResult.Declined, dismissed))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, queue.notifications.size)
        assertEquals(listOf("order-1"), listener.finished)
    }
}
