package com.garterio.driver.module_record

import android.app.Application
import app.driver.EventDescriptor
import app.driver.EventSink
import app.driver.KeyValueStore
import app.driver.MapSdkPreloader
import app.driver.UserProperty
import app.driver.OrderApiService
import app.driver.OrderInfoMapper
import app.driver.Triple3Holder
import app.driver.mapOrderInfo
import com.garterio.driver.module_record.mvvm.recordorderdetailrouting.viewmodel.RecordOrderDetailRoutingViewModel
import com.garterio.driver.module_record.mvvm.recordorderdetailrouting.viewmodel.data.OrderTypeRouting
import com.garterio.global.driver.common.entity.OrderInfo
import com.garterio.global.driver.remote.dapi.order.OrderInfoRawResponse
import java.io.IOException
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Opening an order routes pooled orders to the pooled screen and every other order to the detail screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecordOrderDetailRoutingViewModelTest {

    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as T

    private val requested = mutableListOf<String>()

    private fun route(uuid: String, answer: Result<OrderInfo>): Result<OrderTypeRouting>? {
        val dispatchers = Triple3Holder(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
        val flagsOff = object : KeyValueStore by unused() {
            override fun contains(key: String) = false
        }
        val sink = object : EventSink {
            override fun sendEventName(name: String) {}
            override fun setValue(value: Any, idempotent: Boolean) {}
            override fun flush() {}
            override fun sendEvent(event: UserProperty) {}
            override fun sendDescribedEvent(desc: EventDescriptor) {}
        }
        val orders = object : OrderApiService by unused() {
            override suspend fun fetchOrderInfoCached(uuid: String, status: Int): Result<OrderInfo> {
                requested += uuid
                return answer
            }
        }
        val viewModel = RecordOrderDetailRoutingViewModel(
            MapSdkPreloader(RuntimeEnvironment.getApplication(), dispatchers, flagsOff, sink),
            orders,
            dispatchers
        )
        viewModel.triggerLoadingDisplay(uuid)
        assertFalse(viewModel.loadingState().value)
        return viewModel.routingResult().value
    }

    private fun order(flowType: Int) =
        OrderInfoMapper.toOrderInfo(OrderInfoRawResponse(uuid = "o-1", orderFlowType = flowType).mapOrderInfo())

    @Test
    fun onlyPooledOrdersGoToThePooledScreen() {
        assertEquals(OrderTypeRouting.POOLED_ORDER, route("o-1", Result.success(order(2)))!!.getOrThrow())
        assertEquals(OrderTypeRouting.NORMAL_ORDER, route("o-1", Result.success(order(1)))!!.getOrThrow())
        assertEquals(OrderTypeRouting.NORMAL_ORDER, route("o-1", Result.success(order(3)))!!.getOrThrow())
        assertEquals(OrderTypeRouting.NORMAL_ORDER, route("o-1", Result.success(order(7)))!!.getOrThrow())
        assertEquals(listOf("o-1", "o-1", "o-1", "o-1"), requested)
    }

    @Test
    fun aFailedLookupOrAMissingUuidRoutesNowhere() {
        val failure = IOException("offline")
        assertEquals(failure, route("o-1", Result.failure(failure))!!.exceptionOrNull())
        assertTrue(route("", Result.success(order(1)))!!.exceptionOrNull() is IllegalArgumentException)
        assertEquals(listOf("o-1"), requested)
    }
}
