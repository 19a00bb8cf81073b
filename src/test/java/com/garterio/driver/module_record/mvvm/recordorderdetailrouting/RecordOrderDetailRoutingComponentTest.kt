package com.garterio.driver.module_record.mvvm.recordorderdetailrouting

import android.os.Looper
import app.driver.OrderApiService
import app.driver.OrderInfoMapper
import app.driver.RecordOrderDetailRoutingComponents
import app.driver.mapOrderInfo
import com.garterio.driver.module_record.mvvm.recordorderdetailrouting.ui.RecordOrderDetailRoutingActivity
import com.garterio.driver.module_record.mvvm.recordorderdetailrouting.viewmodel.RecordOrderDetailRoutingViewModel
import com.garterio.driver.module_record.mvvm.recordorderdetailrouting.viewmodel.data.OrderTypeRouting
import com.garterio.global.driver.common.entity.OrderInfo
import com.garterio.global.driver.remote.dapi.order.OrderInfoRawResponse
import com.garterio.lib_common.TestApp
import com.garterio.lib_common.base.App
import com.garterio.lib_common.di.AppComponent
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Open an order: the routing screen injected by its component over the app's graph (made, not started: it stops at
 * the locale's hidden-string decode); the injected factory's view model looks the order up and sends a pooled order to
 * the pooled screen. The order service answers from the test, since the real one goes to the network.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class RecordOrderDetailRoutingComponentTest {

    private val unused = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(OrderApiService::class.java)) { _, m, _ ->
        throw UnsupportedOperationException(m.name)
    } as OrderApiService

    private val orders = object : OrderApiService by unused {
        override suspend fun fetchOrderInfoCached(uuid: String, status: Int): Result<OrderInfo> =
            Result.success(OrderInfoMapper.toOrderInfo(OrderInfoRawResponse(uuid = uuid, orderFlowType = 2).mapOrderInfo()))
    }

    @Test
    fun aPooledOrderIsRoutedToThePooledScreen() {
        val real = (RuntimeEnvironment.getApplication() as App).appComponent
        val app = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppComponent::class.java)) { _, m, args ->
            if (m.name == "orderRepository") orders else m.invoke(real, *(args ?: emptyArray()))
        } as AppComponent
        val activity = RecordOrderDetailRoutingActivity()
        RecordOrderDetailRoutingComponents.builder().bindAppComponent(app).build().inject(activity)

        val viewModel = activity.viewModelFactory.create(RecordOrderDetailRoutingViewModel::class.java)
        viewModel.triggerLoadingDisplay("o-1")
        // The app's dispatchers run the lookup off the main thread.
        repeat(100) { if (viewModel.routingResult().value == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }

        assertEquals(OrderTypeRouting.POOLED_ORDER, viewModel.routingResult().value!!.getOrThrow())
    }
}
