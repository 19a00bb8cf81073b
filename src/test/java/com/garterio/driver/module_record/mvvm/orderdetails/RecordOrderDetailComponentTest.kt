package com.garterio.driver.module_record.mvvm.orderdetails

import app.driver.ARouterInitializer
import app.driver.DeviceInfoProvider2
import app.driver.DialogPushHandler
import app.driver.OrderCompleteResult
import app.driver.NotificationSettings
import app.driver.OrderActionService2
import app.driver.OrderApiService
import app.driver.OrderInfoMapper
import app.driver.OrderPhoneNumberArgs
import app.driver.OrderPhoneNumberResult
import app.driver.mapOrderInfo
import android.os.Looper
import com.garterio.global.driver.remote.dapi.order.OrderInfoRawResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.driver.RecordComponentFactory
import com.alibaba.android.arouter.launcher.ARouter
import com.garterio.common_android.di.ActivityModule
import com.garterio.common_android.monitor.impl.OrderFlowMonitor
import com.garterio.global.driver.common.entity.LatLng
import com.garterio.global.driver.common.entity.OrderInfo
import com.garterio.lib_common.TestApp
import com.garterio.lib_common.base.App
import com.garterio.lib_common.di.AppComponent
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The order-detail screens' component (RecordComponentFactory) injects both screens from the app's
 * graph; the screens are made but not started (they stop at the locale's hidden-string decode).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class RecordOrderDetailComponentTest {

    /** The real graph, except that a service it can only build over Retrofit is an empty stand-in. */
    private val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe

    private fun appComponent(services: Map<String, Any> = emptyMap()): AppComponent {
        val real = (RuntimeEnvironment.getApplication() as App).appComponent
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppComponent::class.java)) { _, method, args ->
            services[method.name]?.let { return@newProxyInstance it }
            try {
                method.invoke(real, *(args ?: emptyArray()))
            } catch (e: InvocationTargetException) {
                if (method.returnType.isInterface) Proxy.newProxyInstance(javaClass.classLoader, arrayOf(method.returnType)) { _, _, _ -> null }
                else unsafe.allocateInstance(method.returnType)
            }
        } as AppComponent
    }

    private fun injectedDetailScreen(services: Map<String, Any> = emptyMap()): RecordOrderDetailNewActivity {
        val activity = RecordOrderDetailNewActivity()
        RecordComponentFactory.builder().bindAppComponent(appComponent(services)).bindActivityModule(ActivityModule(activity))
            .build().injectNew(activity)
        return activity
    }

    /** J23: the taken-order screen gets the in-screen push pair and builds its view model. */
    @Test
    fun componentInjectsTheOrderDetailScreen() {
        val activity = injectedDetailScreen()
        assertTrue(activity.notificationPolicyWriter is NotificationSettings)
        assertTrue(activity.pushNotificationProxy is DialogPushHandler)
        assertTrue(activity.viewModelFactory.create(RecordOrderDetailNewViewModel::class.java) is RecordOrderDetailNewViewModel)
    }

    /** J36: the updated-goods-category page shares the component and gets its event tracker. */
    @Test
    fun componentInjectsTheUpdatedCategoryScreen() {
        val activity = RecordOrderDetailUpdatedCategoryActivity()
        RecordComponentFactory.builder().bindAppComponent(appComponent()).bindActivityModule(ActivityModule(activity))
            .build().injectUpdatedCategory(activity)
        assertNotNull(activity.sensorTrackHandler)
        assertTrue(activity.pushNotificationProxy is DialogPushHandler)
    }

    /**
     * Completing without location counts once against the perfect-delivery record: the first
     * completion records the code and clears the flag, a later one leaves the flag alone.
     */
    @Test
    fun completionWithoutLocationClearsThePerfectRateFlagOnce() = runBlocking {
        val activity = injectedDetailScreen()
        val flag = activity.deliveryPerfectRateRepository
        flag.setFlag(true)

        OrderCompleteAction(activity).run()
        assertTrue(activity.orderPerfectRateMonitor.hasRecorded(OrderFlowMonitor.OrderFlowErrorCode.COMPLETE_LOCATION_NO_PERMISSION))
        assertEquals(false, flag.getFlag())

        flag.setFlag(true)
        RhOrderCompleteAction(activity).run()
        assertEquals(true, flag.getFlag())
    }

    /** The order-edit banner's path opens the updated-category page with the order. */
    @Test
    fun updatedCategoryPathOpensTheCategoryPage() {
        val app = RuntimeEnvironment.getApplication()
        ARouterInitializer(DeviceInfoProvider2(app)).init(app)
        val order = unsafe.allocateInstance(OrderInfo::class.java) as OrderInfo

        ARouter.getInstance().build("/record/RecordOrderDetailUpdatedCategoryActivity").withSerializable("order_info", order).navigation(app)

        val started = shadowOf(app).nextStartedActivity
        assertEquals(RecordOrderDetailUpdatedCategoryActivity::class.java.name, started.component?.className)
        assertTrue(started.getSerializableExtra("order_info") is OrderInfo)
    }

    /** J23: on a ride, the rating goes out through the ride service and the call button dials the number the masking lookup gives. */
    @Test
    fun aRideIsRatedAndTheCallGoesThroughTheMaskedNumber() {
        val sent = mutableListOf<Any>()
        val ride = OrderInfoMapper.toOrderInfo(OrderInfoRawResponse(uuid = "r-1").mapOrderInfo())
            .copy(orderFlowType = OrderInfo.OrderFlowType.RIDE_HAILING, userTel = "600100200")
        val orders = object : OrderApiService by stub() {
            override suspend fun fetchOrderInfo(uuid: String, status: Int) = Result.success(ride)
            override suspend fun fetchOrderPage(args: OrderPhoneNumberArgs): Result<OrderPhoneNumberResult> {
                sent += args.originalPhoneNumber
                return Result.success(OrderPhoneNumberResult("700900900", true, "2030-01-01"))
            }
        }
        val rides = object : OrderActionService2 by stub() {
            override suspend fun reportIssue(orderId: String, issueType: Int, description: String): Result<Unit> {
                sent += Triple(orderId, issueType, description)
                return Result.success(Unit)
            }
        }
        (RuntimeEnvironment.getApplication() as App).appComponent.commonConfigProvider().setRidePhoneNumberMaskingEnabled(true)
        val viewModel = injectedDetailScreen(mapOf("orderRepository" to orders, "rhOrderRepository" to rides))
            .viewModelFactory.create(RecordOrderDetailNewViewModel::class.java)
        val events = mutableListOf<RecordOrderDetailNewViewModel.Event>()
        GlobalScope.launch(Dispatchers.Unconfined) { viewModel.events.collect { events += it } }
        fun settle(done: () -> Boolean) = repeat(100) { if (!done()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }

        viewModel.loadOrder("r-1")
        settle { viewModel.orderInfo.value != null }
        viewModel.rateUser(4f, "kind")
        settle { sent.isNotEmpty() }
        viewModel.callUser()
        settle { events.isNotEmpty() }

        assertEquals(listOf(Triple("r-1", 4, "kind"), "600100200"), sent)
        assertEquals(listOf(RecordOrderDetailNewViewModel.Event.Dial("700900900")), events)
    }

    /** J23/J30: sliding the last stop sends the order's completion, marked code-verified when the order needs the delivery code. */
    @Test
    fun slidingTheLastStopSendsTheCompletion() {
        val sent = mutableListOf<Any>()
        val order = OrderInfoMapper.toOrderInfo(OrderInfoRawResponse(uuid = "o-1", addrInfo = listOf(OrderInfoRawResponse.AddressRawInfo())).mapOrderInfo())
            .copy(status = OrderInfo.Status.ORDER_ON_UNLOADING, isDeliveryCodeRequired = true)
        val orders = object : OrderApiService by stub() {
            override suspend fun fetchOrderInfo(uuid: String, status: Int) = Result.success(order)
            override suspend fun fetchNearbyOrders(orderNo: String, lastLoc: LatLng, hasNoStop2: Boolean, forParking: Boolean): Result<OrderCompleteResult> {
                sent += orderNo to forParking
                return Result.success(OrderCompleteResult(isDriverKitCheckEnabled = false, driverKitCheckTrigger = "", hasFarLocationWarning = false))
            }
        }
        val viewModel = injectedDetailScreen(mapOf("orderRepository" to orders)).viewModelFactory.create(RecordOrderDetailNewViewModel::class.java)
        fun settle(done: () -> Boolean) = repeat(100) { if (!done()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }

        viewModel.loadOrder("o-1")
        settle { viewModel.orderInfo.value != null }
        viewModel.onSlideButtonActivated(hasLocationPermission = true, isMapShown = false)
        settle { sent.isNotEmpty() }

        assertEquals(listOf("o-1" to true), sent)
    }

    private inline fun <reified T> stub(): T = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T
}
