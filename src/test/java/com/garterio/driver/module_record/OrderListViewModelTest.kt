package com.garterio.driver.module_record

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.paging.PagingSource
import app.driver.AppSettings
import app.driver.EventDescriptor
import app.driver.EventTracker
import app.driver.UserProperty
import app.driver.OrderApiService
import app.driver.OrderInfoMapper
import app.driver.OrderListViewModelFactory
import app.driver.OrderRecordListResult
import app.driver.OrderRecordPagingSource
import app.driver.TimeProvider
import app.driver.mapOrderInfo
import com.garterio.driver.module_record.mvvm.recordorderlist.Filter
import com.garterio.global.driver.common.entity.OrderInfo
import com.garterio.global.driver.domain.order.OrderRecordListArgs
import com.garterio.global.driver.remote.dapi.order.OrderInfoRawResponse
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.simple.eventbus.EventBus

/** The order record list pages through the records, follows order pushes and polls while an ongoing order is ahead. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderListViewModelTest {

    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as T

    private val sent = mutableListOf<EventDescriptor>()
    private val tracker = object : EventTracker {
        override fun sendEventName(name: String) {}
        override fun setValue(value: Any, idempotent: Boolean) {}
        override fun flush() {}
        override fun sendEvent(event: UserProperty) {}
        override fun sendDescribedEvent(desc: EventDescriptor) {
            sent += desc
        }
    }
    private val asked = mutableListOf<OrderRecordListArgs>()
    private var answer: Result<OrderRecordListResult> = Result.success(OrderRecordListResult(emptyList(), 0))
    private val orders = object : OrderApiService by unused() {
        override suspend fun fetchOrderRecordList(args: OrderRecordListArgs): Result<OrderRecordListResult> {
            asked += args
            return answer
        }
    }
    private val nowSeconds = 1_000_000L
    private val clock = object : TimeProvider by unused() {
        override val uptimeMillis: Long get() = nowSeconds * 1000
    }
    private val settings = object : AppSettings {
        override val pollingWindow: Long = 300
    }

    private fun viewModel(filter: Filter) =
        OrderListViewModelFactory(orders, settings, EventBus(), tracker, clock)
            .create(SavedStateHandle(mapOf("filter" to filter)))

    private fun order(uuid: String, startsInSeconds: Long): OrderInfo =
        OrderInfoMapper.toOrderInfo(OrderInfoRawResponse(uuid = uuid).mapOrderInfo())
            .copy(orderTime = nowSeconds + startsInSeconds)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun pagesAreNumberedFromOneAndAShortPageIsTheLast() = runBlocking {
        val source = OrderRecordPagingSource(orders, Filter.COMPLETED, tracker)
        answer = Result.success(OrderRecordListResult(List(20) { order("o-$it", 0) }, 25))
        val first = source.load(PagingSource.LoadParams.Refresh(null, 20, false)) as PagingSource.LoadResult.Page
        assertNull(first.prevKey)
        assertEquals(2, first.nextKey)

        answer = Result.success(OrderRecordListResult(List(5) { order("p-$it", 0) }, 25))
        val second = source.load(PagingSource.LoadParams.Append(2, 20, false)) as PagingSource.LoadResult.Page
        assertEquals(1, second.prevKey)
        assertNull(second.nextKey)
        assertEquals(listOf(1, 2), asked.map { it.pageNo })
        assertEquals(listOf(2, 2), sent.map { it.eventData["order_status"] })
    }

    @Test
    fun onlyPushesForTheShownListReachIt() {
        val completed = viewModel(Filter.COMPLETED)
        completed.message.observeForever { }
        completed.onPushOrderCancel("c-1")
        completed.onPickupSuccess("p-1")
        idle()
        assertNull(completed.message.value)
        completed.onPushOrderComplete("d-1")
        idle()
        assertEquals("d-1", completed.message.value?.value)
        completed.onCleared()
    }

    @Test
    fun theOngoingListPollsOnlyWhileAnOrderStartsBeyondTheWindow() {
        val ongoing = viewModel(Filter.ON_GOING)
        ongoing.refresh.observeForever { }
        ongoing.updatePolling(listOf(order("soon", 100)))
        Thread.sleep(300)
        idle()
        assertNull(ongoing.refresh.value)

        ongoing.updatePolling(listOf(order("soon", 100), order("later", 3_600)))
        val deadline = System.currentTimeMillis() + 5_000
        while (ongoing.refresh.value == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            idle()
        }
        assertTrue(ongoing.refresh.value != null)
        ongoing.stopPolling()
        ongoing.onCleared()
    }
}
