package app.driver

import com.garterio.global.driver.domain.driver_fleet.NotificationQueue
import com.garterio.global.driver.domain.module_personal_center.PersonalDetailInfo
import com.garterio.global.driver.domain.notification.GeneralNotification
import com.garterio.global.driver.domain.notification.NotificationDialogContent
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The push use cases queue the dialog a push asks for, once per order, in the stored queue. */
class ReceiveNotificationUseCasesTest {

    private val queue = NotificationQueue(mutableListOf())

    private val repository = object : FleetNotificationRepository {
        override val notificationStream = MutableStateFlow<GeneralNotification?>(null)
        override suspend fun fetchNotificationQueue(): ApiResult<NotificationQueue> = ApiResult.ApiSuccess(queue)
        override suspend fun saveNotificationQueue(queue: NotificationQueue) = Unit
        override fun setPollingEnabled(enabled: Boolean) = Unit
        override fun setOrderPushPending(pending: Boolean) = Unit
        override fun fetchNotificationQueueRx() = throw UnsupportedOperationException()
    }

    private val time = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TimeProvider::class.java)) { _, m, _ ->
        if (m.returnType == Long::class.javaPrimitiveType) 5000L else null
    } as TimeProvider

    private inline fun <reified T> quiet(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    @Test
    fun orderCancelIsQueuedOncePerOrder() = runBlocking {
        val useCase = ReceiveOrderCancelNotificationUseCase(repository, time, quiet())
        val input = ReceiveOrderCancelNotificationUseCase.Input("Cancelled", "Order 7 was cancelled", "OK", "Later", "order-7")
        useCase(input)
        useCase(input)

        val push = queue.notifications.single() as GeneralNotification.OrderCancelPush
        assertEquals("order-7", push.orderUuid)
        assertEquals("Order 7 was cancelled", push.content.message())
        assertEquals("Later", push.content.negativeButton())
    }

    @Test
    fun urgentOrderEditComesFromCustomerService() = runBlocking {
        ReceiveOrderEditPushUseCase(repository, time, quiet())(
            ReceiveOrderEditPushUseCase.EditOrderInput("Edited", "Stops changed", "View", "Close", "order-3", fromCs = true, urgent = true)
        )
        val push = queue.notifications.single() as GeneralNotification.EditOrderPush.EditOrderByCs
        assertEquals("order-3", push.orderUuid)
        assertEquals(5000L, push.receivedLocalTimeStamp)
    }

    @Test
    fun pairedCancelKeepsOnlyTheLatestAndYieldsToAnOrderCancel() = runBlocking {
        val useCase = ReceivePairedOrderCancelNotificationUseCase(repository, time, quiet())
        useCase.receivePairedOrderCancel(ReceivePairedOrderCancelNotificationUseCase.Input("t", "c", "ok", "no", "order-1", "ongoing-1"))
        useCase.receivePairedOrderCancel(ReceivePairedOrderCancelNotificationUseCase.Input("t", "c", "ok", "no", "order-2", "ongoing-2"))
        val push = queue.notifications.single() as GeneralNotification.PairedOrderCancelPush
        assertEquals("order-2", push.orderUuid)
        assertEquals("ongoing-2", push.ongoingOrderUuid)

        queue.notifications.clear()
        queue.notifications.add(GeneralNotification.OrderCancelPush(NotificationDialogContent(), "u", "order-4", 1L))
        useCase.receivePairedOrderCancel(ReceivePairedOrderCancelNotificationUseCase.Input("t", "c", "ok", "no", "order-4", "ongoing-4"))
        assertTrue(queue.notifications.none { it is GeneralNotification.PairedOrderCancelPush })
    }

    @Test
    fun bundleCancelReplacesTheEarlierOneOfItsOrder() = runBlocking {
        val useCase = ReceiveBundleOrderCancelNotificationUseCase(repository, time, quiet())
        useCase.execute(ReceiveBundleOrderCancelNotificationUseCase.BundleOrderCancelArgs("t", "m", "Got it", "pooled-1", "bundle-1"))
        useCase.execute(ReceiveBundleOrderCancelNotificationUseCase.BundleOrderCancelArgs("t", "m", "Got it", "pooled-2", "bundle-1"))

        val push = queue.notifications.single() as GeneralNotification.BundleOrderCancelPush
        assertEquals("pooled-2", push.orderUuid)
        assertEquals("bundle-1", push.bundleOrderUuid)
        assertEquals("Got it", push.content.buttonText)
    }

    @Test
    fun fleetStatusIsQueuedOncePerRequest() = runBlocking {
        val dispatchers = Triple3Holder(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
        val useCase = ReceiveDriverFleetStatusNotificationUseCase(repository, time, dispatchers, quiet())
        useCase.execute(ReceiveDriverFleetStatusNotificationUseCase.FleetNotificationInput("Fleet", "Assigned", "OK", "req-1"))
        useCase.execute(ReceiveDriverFleetStatusNotificationUseCase.FleetNotificationInput("Fleet", "Assigned", "OK", "req-1"))

        val push = queue.notifications.single() as GeneralNotification.DriverFleetPush
        assertEquals("req-1", push.orderUuid)
        assertEquals("OK", push.content.positiveButton())
    }

    @Test
    fun accountStatusNoticeReplacesTheEarlierOne() = runBlocking {
        val useCase = ReceiveSBCAccountStatusChangeNotificationUseCase(repository, time, quiet())
        useCase(ReceiveSBCAccountStatusChangeNotificationUseCase.SBCAccountStatusChangeInput("Account", "Suspended", "Close", "op-1"))
        useCase(ReceiveSBCAccountStatusChangeNotificationUseCase.SBCAccountStatusChangeInput("Account", "Active again", "Close", "op-2"))

        val push = queue.notifications.single() as GeneralNotification.SBCAccountStatusChanged
        assertEquals("op-2", push.operationUuid)
        assertEquals("", push.content.positiveButton())
        assertTrue(push.content.isShowCloseButton)
    }

    @Test
    fun approvedVehicleChangeFillsTheMessageTemplate() = runBlocking {
        val useCase = CreateVehicleChangeReviewResultNotificationUseCase(repository, quiet(), quiet(), time, quiet())
        useCase.createNotification(
            CreateVehicleChangeReviewResultNotificationUseCase.ReviewNotificationPayload(
                approvedContent = NotificationDialogContent(title = "Approved", message = "Your %s %s is approved"),
                rejectedContent = NotificationDialogContent(title = "Rejected", message = "Rejected: %s"),
                data = CreateVehicleChangeReviewResultNotificationUseCase.ReviewNotificationPayload.NotificationData(
                    "Van", "B 1234", null, PersonalDetailInfo.Status.APPROVED
                ),
            )
        )
        val push = queue.notifications.single() as GeneralNotification.VehicleChangeApproved
        assertEquals("Your Van B 1234 is approved", push.content.message())
    }
}
