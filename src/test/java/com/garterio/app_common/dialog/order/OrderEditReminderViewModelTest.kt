package com.garterio.app_common.dialog.order

import android.app.Application
import app.driver.EventSink
import app.driver.DriverLogger
import app.driver.OrderApiService
import app.driver.OrderEditNotifier
import app.driver.OrderEditUpdateNotifyResult
import app.driver.OrderInfoMapper
import com.garterio.global.driver.remote.dapi.order.OrderInfoRawResponse
import app.driver.TimeProvider
import app.driver.Triple3Holder
import app.driver.mapOrderInfo
import com.garterio.app_common.dialog.order.OrderEditReminderViewModel.DialogEvent
import com.garterio.app_common.dialog.order.OrderEditReminderViewModel.ReminderEvent
import com.garterio.global.driver.common.entity.OrderInfo
import com.garterio.global.driver.common.entity.exception.ApiException
import java.io.IOException
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The order-edit reminder: it opens on an order whose edit is in progress, and the driver's answer goes to the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderEditReminderViewModelTest {

    private inline fun <reified T> nothing(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    private val editing = OrderInfo.EditOrderInfo(
        OrderInfo.EditOrderInfo.Type.CONFIRMATION, true, null, "h", "t", null, null, 1, 0, false, true, true
    )
    private val order = OrderInfoMapper.toOrderInfo(OrderInfoRawResponse(uuid = "o-1").mapOrderInfo())
        .copy(editOrderInfo = editing)

    private class Orders(val result: Result<OrderInfo>) : OrderApiService by (Proxy.newProxyInstance(
        OrderApiService::class.java.classLoader, arrayOf(OrderApiService::class.java)
    ) { _, _, _ -> null } as OrderApiService) {
        override suspend fun fetchOrderInfo(uuid: String, status: Int) = result
    }

    private class Edits(val answer: Result<OrderEditUpdateNotifyResult>) : OrderEditNotifier {
        val calls = mutableListOf<String>()
        override suspend fun getOrderEditUpdate(orderUuid: String) = answer.also { calls += "accept $orderUuid" }
        override suspend fun getOrderEdit(orderUuid: String) = answer.also { calls += "cancel $orderUuid" }
    }

    private var now = 1_000_000L
    private val clock = object : TimeProvider by (Proxy.newProxyInstance(
        TimeProvider::class.java.classLoader, arrayOf(TimeProvider::class.java)
    ) { _, _, _ -> null } as TimeProvider) {
        override val currentTimeMillis: Long get() = now
    }

    private fun model(orders: Result<OrderInfo>, edits: Edits) = OrderEditReminderViewModel(
        Orders(orders), edits, nothing<EventSink>(),
        Triple3Holder(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined), clock, nothing<DriverLogger>(),
    )

    private fun <T> collect(flow: kotlinx.coroutines.flow.Flow<T>): MutableList<T> =
        mutableListOf<T>().also { seen -> CoroutineScope(Dispatchers.Unconfined).launch { flow.collect { seen += it } } }

    @Test
    fun anEditInProgressOpensAndTheAcceptGoesToTheServerAFailedFetchDismisses() {
        val edits = Edits(Result.success(OrderEditUpdateNotifyResult("accepted")))
        val model = model(Result.success(order), edits)
        val reminders = collect(model.reminderEventsFlow)
        model.viewIsInitialized("o-1")
        assertEquals(order, model.orderInfoFlow.value)

        model.acceptUpdate()
        assertEquals(listOf("accept o-1"), edits.calls)
        assertEquals(listOf<ReminderEvent>(ReminderEvent.AcceptUpdate("accepted")), reminders)

        val failed = model(Result.failure(IOException("offline")), edits)
        val dismissed = collect(failed.reminderEventsFlow)
        failed.viewIsInitialized("o-1")
        assertEquals(listOf<ReminderEvent>(ReminderEvent.DismissReminderEvent), dismissed)
    }

    @Test
    fun cancelErrorsCloseTheDialogUntilMoreThanTwoFollowTheFirstWithinAMinute() {
        val edits = Edits(Result.failure(IOException("offline")))
        val model = model(Result.success(order), edits)
        val reminders = collect(model.reminderEventsFlow)
        val dialogs = collect(model.dialogEventsFlow)
        model.viewIsInitialized("o-1")

        repeat(3) { model.cancelOrder(); now += 10_000 }
        assertEquals(3, dialogs.count { it == DialogEvent.HideCancelOrderDialog })
        assertEquals(emptyList<ReminderEvent>(), reminders)
        model.cancelOrder()
        assertEquals(listOf<ReminderEvent>(ReminderEvent.MaxRetriesReachedEvent), reminders)

        now += 61_000
        model.cancelOrder()
        assertEquals(1, reminders.size)
        assertEquals(4, dialogs.count { it == DialogEvent.HideCancelOrderDialog })

        val coded = Edits(Result.failure(ApiException(200, 10008, "server busy", "")))
        val other = model(Result.success(order), coded)
        val codedEvents = collect(other.reminderEventsFlow)
        other.viewIsInitialized("o-1")
        other.cancelOrder()
        assertEquals(listOf("cancel o-1"), coded.calls)
        assertEquals(listOf<ReminderEvent>(ReminderEvent.ServerGenericError("server busy")), codedEvents)
    }
}
