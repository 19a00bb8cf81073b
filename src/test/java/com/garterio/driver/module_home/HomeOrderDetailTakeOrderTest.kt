package com.garterio.driver.module_home

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.SavedStateHandle
import app.driver.DaggerHomeOrderDetailComponent
import app.driver.DriverOrderApi
import app.driver.OrderApiService
import app.driver.OrderInfoMapper
import app.driver.OrderRepositoryFactory
import app.driver.RemoteOrderDataSourceImpl
import app.driver.RequestProvider
import app.driver.Triple3Holder
import app.driver.ViewState
import app.driver.ViewStateSource
import app.driver.mapOrderInfo
import com.garterio.common_android.di.ActivityModule
import com.garterio.driver.module_home.customview.CustomStaticInfoView
import com.garterio.driver.module_home.customview.PickUpStaticInfoUI
import com.garterio.driver.module_home.mvp.ui.activity.HomeOrderDetailActivity
import com.garterio.driver.module_home.mvvm.viewmodel.HomeOrderDetailViewModel
import com.garterio.global.driver.common.entity.OrderInfo
import com.garterio.global.driver.common.entity.exception.ApiException
import com.garterio.global.driver.remote.dapi.DapiResponse
import com.garterio.global.driver.remote.dapi.order.OrderInfoRawResponse.AddressRawInfo
import com.garterio.global.driver.remote.dapi.order.OrderDetailRawResponse
import com.garterio.global.driver.remote.dapi.order.OrderInfoRawResponse
import com.garterio.lib_common.TestApp
import com.garterio.lib_common.base.App
import com.garterio.lib_common.di.AppComponent
import com.google.gson.JsonParser
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J14/J16/J15 the order hall's order detail, its view model as the screen's component
 * (DaggerHomeOrderDetailComponent) builds it over the order API: the slide takes the order through
 * the pickup endpoint (a refusal shows as the screen's dialog event and resets the slider), and
 * the loaded order's stop rows open the route preview at the tapped stop, its price row the
 * breakdown. The screen itself stops in attachBaseContext at the locale's hidden string.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class HomeOrderDetailTakeOrderTest {
    private val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
    private val calls = mutableListOf<Pair<String, String>>()
    private var refusal: ApiException? = null

    private val recorded = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DriverOrderApi::class.java)) { _, m, a ->
        calls += m.name to a!![0].toString()
        when (m.name) {
            "getOrderDetail" -> OrderDetailRawResponse(data = OrderDetailRawResponse.RawData(OrderInfoRawResponse(uuid = "o-9",
                addrInfo = listOf(AddressRawInfo(), AddressRawInfo(), AddressRawInfo()))))
            else -> DapiResponse.EmptyData()
        }
    } as DriverOrderApi

    /** The order API: it records each call; the pickup is refused with [refusal] when one is set. */
    private val api = object : DriverOrderApi by recorded {
        override suspend fun pickUp(args: String): DapiResponse.EmptyData =
            recorded.pickUp(args).also { refusal?.let { throw it } }
    }

    /** The real graph with the order API's repository and the view check; a member it can only build over Retrofit is an empty stand-in (its texts empty, its numbers zero). */
    private fun viewModel(order: OrderInfo): HomeOrderDetailViewModel {
        val real = (RuntimeEnvironment.getApplication() as App).appComponent
        val dispatchers = Triple3Holder(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
        val orders: OrderApiService = OrderRepositoryFactory.newInstance(
            RemoteOrderDataSourceImpl.create({ api }, { dispatchers }, RequestProvider.getInstance()).get(),
            none(), CoroutineScope(Dispatchers.Unconfined), none(), none(), none())
        val allowed = object : ViewStateSource {
            override suspend fun fetchViewState(orderUuid: String) = Result.success<ViewState>(ViewState.Allowed)
        }
        val graph = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppComponent::class.java)) { _, method, args ->
            when (method.name) {
                "orderRepository" -> orders
                "canViewOrderRepository" -> allowed
                else -> try {
                    method.invoke(real, *(args ?: emptyArray()))
                } catch (e: InvocationTargetException) {
                    if (method.returnType.isInterface) Proxy.newProxyInstance(javaClass.classLoader, arrayOf(method.returnType)) { _, m, _ ->
                        when (m.returnType) {
                            Flow::class.java -> emptyFlow<Any>()
                            String::class.java -> ""
                            Long::class.javaPrimitiveType -> 0L
                            Boolean::class.javaPrimitiveType -> false
                            else -> null
                        }
                    }
                    else unsafe.allocateInstance(method.returnType)
                }
            }
        } as AppComponent
        // The distance helper the factory makes injects itself from the application's graph: it is this one.
        TestApp::class.java.getDeclaredField("component").apply { isAccessible = true }.set(RuntimeEnvironment.getApplication(), graph)
        val activity = HomeOrderDetailActivity()
        DaggerHomeOrderDetailComponent.builder().appComponent(graph).activityModule(ActivityModule(activity)).build().inject(activity)
        return activity.viewModelFactory.createViewModel(SavedStateHandle(mapOf("order_info" to order))) as HomeOrderDetailViewModel
    }

    private inline fun <reified T> none(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    private fun order() = OrderInfoMapper.toOrderInfo(OrderInfoRawResponse(uuid = "o-9", vehicleId = 4).mapOrderInfo())

    private fun <T> collect(flow: Flow<T>): MutableList<T> = mutableListOf<T>().also { into ->
        CoroutineScope(Dispatchers.Unconfined).launch { flow.collect { into += it } }
    }

    private fun idleUntil(done: () -> Boolean) {
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun theSlideTakesTheOrderThroughThePickUpEndpoint_aRefusalShowsItsDialog() {
        val viewModel = viewModel(order())
        val taken = collect(viewModel.detailStateFlow)
        val errors = collect(viewModel.errorFlow)
        val slider = collect(viewModel.buttonStateFlow)

        viewModel.updateLocation(1.5, 2.5)
        idleUntil { taken.isNotEmpty() }
        val (endpoint, json) = calls.single()
        assertEquals("pickUp", endpoint)
        val args = JsonParser.parseString(json).asJsonObject
        assertEquals("o-9", args["order_uuid"].asString)
        assertEquals(1.5, args["latlng"].asJsonObject["lat"].asDouble, 0.0)
        assertEquals(4, args["order_vehicle_id"].asInt)
        assertEquals("o-9", (taken.single() as HomeOrderDetailViewModel.OrderInfoUpdate.Completed).id)

        // 20013: another order of the driver's conflicts with this one.
        refusal = ApiException(200, 20013, "conflict", "{}")
        viewModel.updateLocation(1.5, 2.5)
        idleUntil { errors.isNotEmpty() }
        assertEquals(listOf(HomeOrderDetailViewModel.ExpireEvent.OrderConflict), errors)
        assertEquals(listOf(HomeOrderDetailViewModel.ButtonStateEvent.Reset), slider)
        assertEquals(1, taken.size)
    }

    @Test
    fun aStopRowTapOpensTheRoutePreview_thePriceRowTheBreakdown() {
        val viewModel = viewModel(order())
        val routes = collect(viewModel.routeFlow)
        val prices = collect(viewModel.priceDetailFlow)
        viewModel.loadOrderDetail()
        idleUntil { viewModel.uiState.value is HomeOrderDetailViewModel.UiState.Loaded }
        val items = (viewModel.uiState.value as HomeOrderDetailViewModel.UiState.Loaded).items

        val card = CustomStaticInfoView(RuntimeEnvironment.getApplication())
        card.setOrderTakingData(items.filterIsInstance<PickUpStaticInfoUI.AddressCardData>())
        val rows = card.findViewById<ViewGroup>(R.id.addressList)
        assertEquals(3, rows.childCount)
        rows.getChildAt(2).performClick()
        idleUntil { routes.isNotEmpty() }
        assertEquals(2, routes.single().addressIndex)
        assertEquals("o-9", routes.single().orderInfo.uuid)

        items.filterIsInstance<PickUpStaticInfoUI.OrderPriceData>().single().onClick()
        assertEquals("o-9", prices.single().uuid)
        assertTrue(items.any { it is PickUpStaticInfoUI.SpecReqPriceData })
    }
}
