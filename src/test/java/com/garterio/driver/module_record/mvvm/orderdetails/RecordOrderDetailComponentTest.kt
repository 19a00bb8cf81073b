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
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.driver.CampaignEventTrackerHandler
import app.driver.DriverTripInfo
import app.driver.DriverKitCheckTrigger
import com.garterio.common_android.view.OtpCodeInputText
import com.garterio.common_android.view.VerificationCodeInput
import com.garterio.driver.module_record.mvvm.deliverycode.DeliveryCodeFragment
import com.garterio.global.driver.common.entity.AddressInfo
import com.garterio.lib_common.UncaughtExceptionRule
import org.junit.Assert.assertNull
import org.junit.Rule
import org.robolectric.Robolectric
import org.robolectric.util.ReflectionHelpers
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

    @get:Rule
    val crashes = UncaughtExceptionRule()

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

    /** J30: a stop with a pending code asks for that stop's code (another is refused), and the next stop asks for its own. */
    @Test
    fun eachStopWithAPendingCodeAsksForItsOwnCode() {
        val activity = injectedDetailScreen()
        // The code page injects itself over the app's graph; the NTP clock it reads stops at a hidden string, so the graph here has a stand-in.
        TestApp::class.java.getDeclaredField("component").apply { isAccessible = true }.set(RuntimeEnvironment.getApplication(), appComponent())
        val raw = OrderInfoMapper.toOrderInfo(OrderInfoRawResponse(uuid = "o-1", addrInfo = List(3) { OrderInfoRawResponse.AddressRawInfo() }).mapOrderInfo())
        val stops = raw.addrInfo.mapIndexed { i, stop ->
            stop.copy(node = i, deliveryCodeInfo = AddressInfo.DeliveryCode("${i}${i}${i}${i}", AddressInfo.DeliveryCodeState.PENDING))
        }
        fun unloadingAt(node: Int) = raw.copy(status = OrderInfo.Status.ORDER_ON_UNLOADING, isDeliveryCodeRequired = true, addrInfo = stops, inNode = node)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val answers = mutableListOf<DeliveryCodeFragment.FragmentResultAction?>()
        host.supportFragmentManager.setFragmentResultListener("DELIVERY_CODE_REQUEST_KEY", host) { _, bundle -> answers += bundle.getParcelable<DeliveryCodeFragment.FragmentResultAction>("DELIVERY_CODE_RESULT_KEY") }
        fun type(page: DeliveryCodeFragment, code: String) {
            val input = page.requireView().findViewWithTag<VerificationCodeInput>("TAG_VERIFICATION_UI_COMPONENT")
            code.forEachIndexed { i, c -> input.findViewById<OtpCodeInputText>(i + 1).input.setText(c.toString()) }
            shadowOf(Looper.getMainLooper()).idle()
        }
        fun show(page: DeliveryCodeFragment) {
            host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).addToBackStack(null).commit()
            shadowOf(Looper.getMainLooper()).idle()
        }

        val first = activity.deliveryCodePage(unloadingAt(1))!!
        show(first)
        type(first, "2222")
        type(first, "1111")
        assertEquals(listOf(DeliveryCodeFragment.FragmentResultAction.View, DeliveryCodeFragment.FragmentResultAction.Failed,
            DeliveryCodeFragment.FragmentResultAction.Success("o-1")), answers)
        // Entered: the same stop goes on to its completion without asking again.
        assertNull(activity.deliveryCodePage(unloadingAt(1)))

        answers.clear()
        val next = activity.deliveryCodePage(unloadingAt(2))!!
        show(next)
        type(next, "2222")
        assertEquals(DeliveryCodeFragment.FragmentResultAction.Success("o-1"), answers.last())
    }

    /** J23: the navigate action lists the map apps that can open the stop, and the one chosen opens on it. */
    @Test
    fun theNavigateActionListsTheMapsAndAChoiceOpensIt() {
        val app = RuntimeEnvironment.getApplication()
        listOf("com.google.android.apps.maps", "com.waze").forEach { pkg ->
            val map = ComponentName(pkg, "$pkg.Map")
            shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = ApplicationInfo().apply { packageName = pkg } })
            shadowOf(app.packageManager).addActivityIfNotPresent(map)
            shadowOf(app.packageManager).addIntentFilterForActivity(map, IntentFilter(Intent.ACTION_VIEW).apply { addDataScheme("geo") })
        }
        val raw = OrderInfoMapper.toOrderInfo(OrderInfoRawResponse(uuid = "o-1", addrInfo = listOf(OrderInfoRawResponse.AddressRawInfo())).mapOrderInfo())
        val order = raw.copy(addrInfo = raw.addrInfo.map { it.copy(latLng = LatLng(52.25, 21.0)) })
        val orders = object : OrderApiService by stub() {
            override suspend fun fetchOrderInfo(uuid: String, status: Int) = Result.success(order)
        }
        val activity = injectedDetailScreen(mapOf("orderRepository" to orders))
        // The screen stops in attachBaseContext (the locale's hidden-string decode) before the app is attached; its view model needs it.
        ReflectionHelpers.setField(activity, "mApplication", app)
        activity.detailViewModel.loadOrder("o-1")
        repeat(100) { if (activity.detailViewModel.orderInfo.value == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }

        val options = activity.mapOptionsAdapter()
        assertEquals(listOf("com.google.android.apps.maps", "com.waze"), options.currentList.map { it.key })
        val list = RecyclerView(app).apply { layoutManager = LinearLayoutManager(app) }
        val row = options.createViewHolder(list, 0).also { options.bindViewHolder(it, 1) }
        row.itemView.performClick()

        val opened = shadowOf(app).nextStartedActivity
        assertEquals("https://waze.com/ul?navigate=yes&ll=52.25%2C21.0", opened.dataString)
    }

    /** A completion held by a far-location warning goes on once the driver confirms the warning: the driver-kit check is asked. */
    @Test
    fun aConfirmedFarLocationWarningSendsTheCompletionOn() {
        val sent = mutableListOf<Any>()
        val order = OrderInfoMapper.toOrderInfo(OrderInfoRawResponse(uuid = "o-1", addrInfo = listOf(OrderInfoRawResponse.AddressRawInfo())).mapOrderInfo())
            .copy(status = OrderInfo.Status.ORDER_ON_UNLOADING)
        val orders = object : OrderApiService by stub() {
            override suspend fun fetchOrderInfo(uuid: String, status: Int) = Result.success(order)
            override suspend fun fetchNearbyOrders(orderNo: String, lastLoc: LatLng, hasNoStop2: Boolean, forParking: Boolean): Result<OrderCompleteResult> {
                sent += "complete $orderNo"
                return Result.success(OrderCompleteResult(isDriverKitCheckEnabled = true, driverKitCheckTrigger = "", hasFarLocationWarning = true))
            }
            override suspend fun fetchOrderDeposit(uuid: String): Result<DriverKitCheckTrigger> {
                sent += "driver-kit check $uuid"
                return Result.failure(IllegalStateException("no check"))
            }
        }
        // The completion reads the vehicle from the device info (it stops at a hidden string) and reports to the campaign
        // trackers (AppsFlyer starts with the app, not here): stand-ins.
        val vehicle = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DriverTripInfo::class.java)) { _, m, _ -> if (m.returnType == String::class.java) "" else null }
        val viewModel = injectedDetailScreen(mapOf("orderRepository" to orders, "appConfigProvider" to vehicle, "campaignEventTrackerHandler" to stub<CampaignEventTrackerHandler>()))
            .viewModelFactory.create(RecordOrderDetailNewViewModel::class.java)
        fun settle(done: () -> Boolean) = repeat(100) { if (!done()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }

        viewModel.loadOrder("o-1")
        settle { viewModel.orderInfo.value != null }
        viewModel.onSlideButtonActivated(hasLocationPermission = true, isMapShown = false)
        // The completed order is shown (the warning waits); the driver-kit check waits for the confirm.
        settle { viewModel.orderInfo.value?.status == OrderInfo.Status.DRIVER_COMPLETED }
        assertEquals(listOf("complete o-1"), sent)

        viewModel.confirmFarLocation()
        settle { sent.size > 1 }
        assertEquals(listOf("complete o-1", "driver-kit check complete"), sent)
    }

    private inline fun <reified T> stub(): T = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T
}
