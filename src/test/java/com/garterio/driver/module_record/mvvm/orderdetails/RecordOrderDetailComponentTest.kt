package com.garterio.driver.module_record.mvvm.orderdetails

import app.driver.ARouterInitializer
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import app.driver.OnSlideActiveListener
import app.driver.LocationCheckDialogHandler
import app.driver.OrderStopInfo
import app.driver.RateDialog
import app.driver.RecordOrderDetailAddressBinding
import app.driver.RecordOrderDetailBindingImpl
import app.driver.SystemTimeProvider
import app.driver.Ticker
import com.garterio.common_android.camera.ui.InAppCameraActivity
import com.garterio.driver.module_record.R
import com.garterio.driver.module_record.mvp.ui.activity.RecordDrivingNavigationSDKActivity
import com.garterio.driver.module_record.mvvm.chat.ChatNewActivity
import com.garterio.driver.module_record.mvvm.driverbagcheck.DriverKitCheckDetailActivity
import com.garterio.driver.module_record.mvvm.orderLoading.RecordOrderLoadingActivity
import com.garterio.driver.module_record.mvvm.pod.orderphoto.RecordOrderPhotoActivity
import com.garterio.driver.module_record.mvvm.sendbill.RecordSendBillActivity
import com.garterio.app_common.web.genesys.CsChatUrlHelper
import com.garterio.app_common.web.genesys.GenesysWebActivity
import com.garterio.app_common.web.helpcenter.HelpCenterWebActivity
import com.garterio.driver.module_record.proof.pod.actionoption.PODActionOptionResult
import com.garterio.driver.module_record.proof.pod.typeoption.PODTypeOptionResult
import com.garterio.global.driver.common.entity.PbDetails
import com.garterio.global.driver.common.enums.DriverKitUiStyle
import com.garterio.lib_common.dialog.GeneralDialogFragment
import com.garterio.lib_common.utils.DataHelper
import org.robolectric.shadows.ShadowDialog
import com.garterio.app_common.entity.EventConstant
import com.garterio.common_android.view.snackbar.CommonSnackBarDialogFragment
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import app.driver.DeviceAppConfig
import app.driver.DialogPushHandler
import app.driver.OrderCompleteResult
import app.driver.NotificationSettings
import app.driver.RideOrderActionService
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
import android.provider.Settings
import java.time.Duration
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
import app.driver.OrderRecordListResult
import com.garterio.driver.module_record.mvvm.recordorderlist.Filter
import com.garterio.driver.module_record.mvvm.recordorderlist.OrderListFragment
import com.garterio.global.driver.domain.order.OrderRecordListArgs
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
 * graph; the screens are made but not started (they stop at the locale's hidden-string decode): the tests that
 * work the taken-order screen open it as [openedScreen] says.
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

    /** The taken-order screen gets the in-screen push pair and builds its view model. */
    @Test
    fun componentInjectsTheOrderDetailScreen() {
        val activity = injectedDetailScreen()
        assertTrue(activity.notificationPolicyWriter is NotificationSettings)
        assertTrue(activity.pushNotificationProxy is DialogPushHandler)
        assertTrue(activity.viewModelFactory.create(RecordOrderDetailNewViewModel::class.java) is RecordOrderDetailNewViewModel)
    }

    /** The updated-goods-category page shares the component and gets its event tracker. */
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
        ARouterInitializer(DeviceAppConfig(app)).init(app)
        val order = unsafe.allocateInstance(OrderInfo::class.java) as OrderInfo

        ARouter.getInstance().build("/record/RecordOrderDetailUpdatedCategoryActivity").withSerializable("order_info", order).navigation(app)

        val started = shadowOf(app).nextStartedActivity
        assertEquals(RecordOrderDetailUpdatedCategoryActivity::class.java.name, started.component?.className)
        assertTrue(started.getSerializableExtra("order_info") is OrderInfo)
    }

    /** On a ride, the rating goes out through the ride service and the call button dials the number the masking lookup gives. */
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
        val rides = object : RideOrderActionService by stub() {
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

    /** Sliding the last stop sends the order's completion, marked code-verified when the order needs the delivery code. */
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

    /** A stop with a pending code asks for that stop's code (another is refused), and the next stop asks for its own. */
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
            DeliveryCodeFragment.FragmentResultAction.Success(raw.displayId)), answers)
        // Entered: the same stop goes on to its completion without asking again.
        assertNull(activity.deliveryCodePage(unloadingAt(1)))

        answers.clear()
        val next = activity.deliveryCodePage(unloadingAt(2))!!
        show(next)
        type(next, "2222")
        assertEquals(DeliveryCodeFragment.FragmentResultAction.Success(raw.displayId), answers.last())
    }

    /** The code page the screen opens hands its help centre the order's display id, not its uuid. */
    @Test
    fun theCodePagesHelpCentreCarriesTheDisplayId() {
        val app = RuntimeEnvironment.getApplication()
        ARouterInitializer(DeviceAppConfig(app)).init(app)
        app.getSharedPreferences("common_config", Context.MODE_PRIVATE).edit().putString("LinkNewFaqDriver", "https://help.example.com/").commit()
        val activity = injectedDetailScreen()
        TestApp::class.java.getDeclaredField("component").apply { isAccessible = true }.set(app, appComponent())
        val unloading = order(OrderInfo.Status.ORDER_ON_UNLOADING).let { o ->
            o.copy(isDeliveryCodeRequired = true, bizLine = "ride", addrInfo = o.addrInfo.map { it.copy(deliveryCodeInfo = AddressInfo.DeliveryCode("1111", AddressInfo.DeliveryCodeState.PENDING)) })
        }
        val page = activity.deliveryCodePage(unloading)!!
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        page.childFragmentManager.setFragmentResult("TAG_BOTTOM_MENU", bundleOf("key_item_tag" to "HELP_CENTER"))
        shadowOf(Looper.getMainLooper()).idle()

        val opened = generateSequence { shadowOf(app).nextStartedActivity }.last()
        assertEquals("https://help.example.com/?order_id=100&=ride", opened.getStringExtra("url"))
    }

    /** The navigate action lists the map apps that can open the stop, and the one chosen opens on it. */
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

    private fun settle(done: () -> Boolean) = repeat(100) { if (!done()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }

    /** A loaded order: [stops] stops, each at node i, the order at [status]. */
    private fun order(status: OrderInfo.Status, stops: Int = 1): OrderInfo {
        val raw = OrderInfoMapper.toOrderInfo(OrderInfoRawResponse(uuid = "o-1", displayId = 100L, userName = "Ann", userTel = "600100200",
            addrInfo = List(stops) { OrderInfoRawResponse.AddressRawInfo() }).mapOrderInfo())
        return raw.copy(status = status, addrInfo = raw.addrInfo.mapIndexed { i, stop -> stop.copy(node = i, name = "Stop $i") })
    }

    /** The order service: [order] is the order fetched, [more] answers the calls a test follows. */
    private fun orders(order: OrderInfo, more: OrderApiService = stub()) = object : OrderApiService by more {
        override suspend fun fetchOrderInfo(uuid: String, status: Int) = Result.success(order)
    }

    /**
     * The screen as the program opens it. Activity.attach stops in attachBaseContext at the locale's hidden string, the
     * base context set, so what attach goes on to set is set here: the application, a window, its component name, the thread and
     * instrumentation that start pages, the manifest's theme, the fragment host; then what onCreate does after its
     * component injects the screen: its own layout through its binding, bound to the view model, its clicks, result
     * listeners and observers, and the order's load; the screen is started.
     */
    private fun openedScreen(orders: OrderApiService, services: Map<String, Any> = emptyMap()): RecordOrderDetailNewActivity {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(android.location.LocationManager::class.java)).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true)
        // The device clock: the graph's reads an NTP list behind a hidden string (the order's summary reads the app's).
        val clock = SystemTimeProvider(object : Ticker { override val timestamp get() = System.currentTimeMillis() })
        val graph = appComponent(mapOf("orderRepository" to orders, "currentTimeProvider" to clock) + services)
        TestApp::class.java.getDeclaredField("component").apply { isAccessible = true }.set(app, graph)
        val screen = RecordOrderDetailNewActivity()
        RecordComponentFactory.builder().bindAppComponent(graph).bindActivityModule(ActivityModule(screen)).build().injectNew(screen)
        runCatching { ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java).apply { isAccessible = true }.invoke(screen, app) }
        val thread = Class.forName("android.app.ActivityThread").getMethod("currentActivityThread").invoke(null)
        val window = Class.forName("com.android.internal.policy.PhoneWindow").getConstructor(Context::class.java).newInstance(screen) as Window
        window.setWindowManager(app.getSystemService(WindowManager::class.java), null, null)
        mapOf("mApplication" to app, "mMainThread" to thread, "mInstrumentation" to ReflectionHelpers.getField(thread, "mInstrumentation"),
            "mWindow" to window, "mWindowManager" to window.windowManager, "mComponent" to ComponentName(app, RecordOrderDetailNewActivity::class.java)).forEach { (field, value) -> ReflectionHelpers.setField(Activity::class.java, screen, field, value) }
        screen.setTheme(app.packageManager.getActivityInfo(ComponentName(app, RecordOrderDetailNewActivity::class.java), 0).themeResource)
        val fragments = FragmentActivity::class.java.getDeclaredField("mFragments").apply { isAccessible = true }.get(screen)
        fragments.javaClass.getMethod("attachHost", Fragment::class.java).invoke(fragments, null)
        screen.priceViewStateMapper = DataBindingUtil.inflate(screen.layoutInflater, R.layout.activity_order_detail_new, null, false)
        screen.priceViewStateMapper.lifecycleOwner = screen
        screen.priceViewStateMapper.bindViewModel(screen.detailViewModel)
        listOf("setupTopBar", "setupClicks", "registerResultListeners", "observeViewModel").forEach {
            RecordOrderDetailNewActivity::class.java.getDeclaredMethod(it).apply { isAccessible = true }.invoke(screen)
        }
        (screen.lifecycle as LifecycleRegistry).currentState = Lifecycle.State.STARTED
        listOf("dispatchCreate", "dispatchActivityCreated", "dispatchStart").forEach { fragments.javaClass.getMethod(it).invoke(fragments) }
        screen.detailViewModel.loadOrder("o-1")
        settle { screen.orderInfo != null || screen.isFinishing }
        return screen
    }

    /** The screen's own layout inflates through its binding (every view the binding and its includes cast) and shows the loaded order. */
    @Test
    fun theLayoutInflatesThroughItsBindingAndShowsTheLoadedOrder() {
        val screen = openedScreen(orders(order(OrderInfo.Status.ON_GOING, stops = 2)))
        val views = screen.priceViewStateMapper

        assertTrue(views is RecordOrderDetailBindingImpl)
        assertEquals(listOf("Ann", "100"), listOf(views.headerInclude.tvClient.text, views.footerInclude.orderDisplayId.text).map { it.toString() })
        assertEquals(listOf("Stop 0", "Stop 1"), (0 until views.pickupLayout.childCount).map {
            DataBindingUtil.getBinding<RecordOrderDetailAddressBinding>(views.pickupLayout.getChildAt(it))!!.tvAddressName.text.toString()
        })
    }

    /** Chat and call open from the contact row's buttons, the rating from the rating row (the binding's fields are not their ids). */
    @Test
    fun chatCallAndRatingOpenFromTheirViews() {
        val app = RuntimeEnvironment.getApplication()
        val screen = openedScreen(orders(order(OrderInfo.Status.ON_GOING).copy(canRate = true)))
        val contact = screen.priceViewStateMapper.headerInclude
        shadowOf(app).clearNextStartedActivities()

        contact.ibChat.getChildAt(0).performClick()
        contact.ibCallPhone.getChildAt(0).performClick()
        screen.priceViewStateMapper.contactLayout.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val opened = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className ?: it.dataString }.toSet()
        assertEquals(setOf(ChatNewActivity::class.java.name, "tel:600100200"), opened)
        assertTrue(ShadowDialog.getLatestDialog() is RateDialog)
    }

    /** The page the screen last opened for its result, answered with [code]; the page's intent. */
    private fun RecordOrderDetailNewActivity.answer(code: Int): Intent {
        val page = shadowOf(this).nextStartedActivityForResult
        activityResultRegistry.dispatchResult(page.requestCode, code, null)
        shadowOf(Looper.getMainLooper()).idle()
        return page.intent
    }

    /** The slide reaches its end, as the slide button calls its listener. */
    private fun RecordOrderDetailNewActivity.slide() {
        ReflectionHelpers.getField<OnSlideActiveListener>(priceViewStateMapper.slideButton, "activeListener").run()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * A photo proof takes the photo first and the proof page gets it (which it uploads and submits) with the stop;
     * the page's retake takes another, the remark it kept going back with it.
     */
    @Test
    fun aTakenPhotoReachesTheProofPageAndARetakeTakesAnother() {
        val app = RuntimeEnvironment.getApplication()
        // FileProvider keeps an authority's roots in a static cache, which an earlier test's data folder may have filled.
        (ReflectionHelpers.getStaticField<MutableMap<*, *>>(androidx.core.content.FileProvider::class.java, "sCache")).clear()
        val screen = openedScreen(orders(order(OrderInfo.Status.ORDER_ON_UNLOADING).copy(isProofOfDeliveryRequired = true)))
        shadowOf(app).clearNextStartedActivities()
        fun takePhoto(): Intent {
            val camera = shadowOf(screen).peekNextStartedActivityForResult().intent
            // The camera writes the temporary file its output names (the provider's descriptors need java.io opened).
            val name = camera.getParcelableExtra<android.net.Uri>("output")!!.lastPathSegment
            listOfNotNull(app.externalCacheDir, app.filesDir).map { java.io.File(it, name!!) }.first { it.exists() }.outputStream().use {
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
            }
            return screen.answer(Activity.RESULT_OK)
        }

        screen.slide()
        screen.supportFragmentManager.setFragmentResult("RECORD_POD_ACTION_DIALOG_FRAGMENT_TAG", bundleOf("action" to PODActionOptionResult.PROOF_SUCCESS_OPTION))
        screen.supportFragmentManager.setFragmentResult("RECORD_POD_TYPE_OPTIONS_DIALOG_FRAGMENT_TAG", bundleOf("action" to PODTypeOptionResult.PHOTO_OPTION))
        assertEquals(InAppCameraActivity::class.java.name, takePhoto().component?.className)
        val page = screen.answer(10008).also { DataHelper.setStringSF(app, "retain_remark", "left at the door") }
        assertEquals(RecordOrderPhotoActivity::class.java.name, page.component?.className)
        assertNotNull(BitmapFactory.decodeFile(page.getStringExtra("KEY_PHOTO_PATH")))
        assertEquals(0, page.getIntExtra("KEY_ORDER_NODE", -1))

        takePhoto()
        val retaken = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals("left at the door", retaken.getStringExtra("KEY_RESTORE_REMARK"))
        assertNotNull(BitmapFactory.decodeFile(retaken.getStringExtra("KEY_PHOTO_PATH")))
    }

    /** Loading an order that needs loading photos opens the loading screen with the order. */
    @Test
    fun aLoadingPhotoOrderOpensTheLoadingScreen() {
        val loading = order(OrderInfo.Status.ORDER_ON_LOADING).copy(orderFlowType = OrderInfo.OrderFlowType.NORMAL_ORDER, isPhotoTakingRequired = true)
        val screen = openedScreen(orders(loading))
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()

        screen.slide()
        settle { shadowOf(screen).peekNextStartedActivityForResult() != null }

        val page = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(RecordOrderLoadingActivity::class.java.name, page.component?.className)
        assertEquals("o-1", (page.getSerializableExtra("order_info") as OrderInfo).uuid)
    }

    /** A stop whose proof was accepted completes on the slide, without asking for proof again. */
    @Test
    fun aProvedStopCompletes() {
        val sent = mutableListOf<Any>()
        val proved = order(OrderInfo.Status.ORDER_ON_UNLOADING).let { o ->
            o.copy(isProofOfDeliveryRequired = true, addrInfo = o.addrInfo.map { it.copy(proof = AddressInfo.Proof(1, null, 1L)) })
        }
        val screen = openedScreen(orders(proved, object : OrderApiService by stub() {
            override suspend fun fetchNearbyOrders(orderNo: String, lastLoc: LatLng, hasNoStop2: Boolean, forParking: Boolean): Result<OrderCompleteResult> {
                sent += "complete $orderNo"
                return Result.success(OrderCompleteResult(isDriverKitCheckEnabled = false, driverKitCheckTrigger = "", hasFarLocationWarning = false))
            }
        }))

        screen.slide()
        settle { sent.isNotEmpty() }

        assertNull(screen.supportFragmentManager.findFragmentByTag("RECORD_POD_ACTION_DIALOG_FRAGMENT_TAG"))
        assertEquals(listOf("complete o-1"), sent)
    }

    /** An order that cannot be loaded leaves with its error as the result the order list hands the main screen. */
    @Test
    fun aClosedOrdersErrorGoesToTheMainScreen() {
        val screen = openedScreen(object : OrderApiService by stub() {
            override suspend fun fetchOrderInfo(uuid: String, status: Int) = Result.failure<OrderInfo>(IllegalStateException("Order closed"))
        })

        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val result = shadowOf(screen).resultIntent
        assertEquals(listOf("RESULT_VALUE_ACTION_NORMAL_ORDER_EXIT_WITH_ERROR", "Order closed"),
            listOf(result.getStringExtra("RESULT_KEY_ACTION"), result.getStringExtra("ORDER_ERROR_MESSAGE")))
    }

    /** Confirming "customer has settled payment" sends bill received for the order. */
    @Test
    fun settledPaymentSendsBillReceived() {
        val sent = mutableListOf<String>()
        val screen = openedScreen(orders(order(OrderInfo.Status.DRIVER_COMPLETED), object : OrderApiService by stub() {
            override suspend fun rejectOrder(orderNo: String) = Result.success(Unit).also { sent += "bill received $orderNo" }
        }))

        screen.supportFragmentManager.setFragmentResult("RECORD_CUSTOMER_HAS_SETTLED_PAYMENT_DIALOG_FRAGMENT_TAG",
            bundleOf(GeneralDialogFragment.KEY_ACTION to GeneralDialogFragment.Action.POSITIVE))
        settle { sent.isNotEmpty() }

        assertEquals(listOf("bill received o-1"), sent)
    }

    /** A completion that asks for the driver-kit check hands the check its AI camera's style, timeout and detect type. */
    @Test
    fun theAiExtrasReachTheKitCheck() {
        val completing = object : OrderApiService by stub() {
            override suspend fun fetchNearbyOrders(orderNo: String, lastLoc: LatLng, hasNoStop2: Boolean, forParking: Boolean) =
                Result.success(OrderCompleteResult(isDriverKitCheckEnabled = true, driverKitCheckTrigger = "", hasFarLocationWarning = false))
            override suspend fun fetchOrderDeposit(uuid: String) =
                Result.success(DriverKitCheckTrigger(true, DriverKitCheckTrigger.RecognitionInfo(true, DriverKitUiStyle.B, 3_000, false)))
        }
        // The completion reads the vehicle from the device info (a hidden string) and reports to the campaign trackers: stand-ins.
        val vehicle = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DriverTripInfo::class.java)) { _, m, _ -> if (m.returnType == String::class.java) "" else null }
        val screen = openedScreen(orders(order(OrderInfo.Status.ORDER_ON_UNLOADING), completing),
            mapOf("appConfigProvider" to vehicle, "campaignEventTrackerHandler" to stub<CampaignEventTrackerHandler>()))

        screen.slide()
        settle { shadowOf(screen).peekNextStartedActivityForResult()?.intent?.component?.className == DriverKitCheckDetailActivity::class.java.name }

        val check = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(listOf(DriverKitUiStyle.B, 3_000L, false), listOf(check.getSerializableExtra("KEY_DRIVERKIT_AI_PAGE_STYLE"),
            check.getLongExtra("KEY_DRIVERKIT_AI_TIMEOUT", 0), check.getBooleanExtra("KEY_DRIVERKIT_AI_DETECT_TYPE", true)))
    }

    /** A completed order's price card shows its earning. */
    @Test
    fun aCompletedOrdersPriceCardIsFilled() {
        val earning = PbDetails(emptyList(), "R 250.00", 25_000, "", 0, "")
        val screen = openedScreen(orders(order(OrderInfo.Status.COMPLETED).copy(pbDetails = earning)))

        val card = screen.priceViewStateMapper.completedPriceView
        assertEquals(View.VISIBLE, card.visibility)
        assertEquals("R 250.00", card.findViewById<TextView>(R.id.priceValue).text.toString())
    }

    /** Tapping a stop row's navigation leaves the slide on the stop being unloaded: the middle stop ends its unloading. */
    @Test
    fun aRowTapKeepsTheActingStop() {
        val sent = mutableListOf<String>()
        val unloading = order(OrderInfo.Status.ORDER_ON_UNLOADING, stops = 3).copy(inNode = 1)
        val screen = openedScreen(orders(unloading, object : OrderApiService by stub() {
            override suspend fun confirmOrder(stopInfo: OrderStopInfo) = Result.success(Unit).also { sent += "complete_unloading ${stopInfo.index}" }
            override suspend fun fetchNearbyOrders(orderNo: String, lastLoc: LatLng, hasNoStop2: Boolean, forParking: Boolean) =
                Result.failure<OrderCompleteResult>(IllegalStateException()).also { sent += "complete" }
        }))
        val rows = screen.priceViewStateMapper.pickupLayout

        DataBindingUtil.getBinding<RecordOrderDetailAddressBinding>(rows.getChildAt(2))!!.ibNavigation.performClick()
        screen.slide()
        settle { sent.isNotEmpty() }

        assertEquals(RecordDrivingNavigationSDKActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component?.className)
        assertEquals(listOf("complete_unloading 1"), sent)
    }

    /**
     * Before the pick-up the slide calls the user (not called yet), or heads to the pick-up (a called
     * user's order): a ride through the ride service, a delivery order through the delivery one (call_user, go_to_loading_place).
     */
    @Test
    fun thePickUpStepsAreSent() {
        val sent = mutableListOf<String>()
        val rides = object : RideOrderActionService by stub() {
            override suspend fun confirmOrder(stopNumber: String, clickedId: String, currentLocation: LatLng) = Result.success(Unit).also { sent += "ride call user $stopNumber" }
            override suspend fun updateOrderStatus(orderNo: String, flags: OrderInfo.Subset, imsi: LatLng) = Result.success(Unit).also { sent += "ride go to loading place $orderNo" }
        }
        val deliveries = object : OrderApiService by stub() {
            override suspend fun acceptOrder(uuid: String) = Result.success(Unit).also { sent += "call user $uuid" }
            override suspend fun startOrder(stopInfo: OrderStopInfo) = Result.success(Unit).also { sent += "go to loading place ${stopInfo.orderUuid}" }
        }
        val ongoing = order(OrderInfo.Status.ON_GOING)
        for (flow in listOf(OrderInfo.OrderFlowType.RIDE_HAILING, OrderInfo.OrderFlowType.NORMAL_ORDER)) {
            for (step in listOf(OrderInfo.BeforeLoadingUIType.HAVE_NOT_CALLED_USER, OrderInfo.BeforeLoadingUIType.CALLED_USER_BUT_NOT_LOADING)) {
                val count = sent.size
                openedScreen(orders(ongoing.copy(orderFlowType = flow, beforeLoadingUiType = step), deliveries), mapOf("rhOrderRepository" to rides)).slide()
                settle { sent.size > count }
            }
        }

        assertEquals(listOf("ride call user o-1", "ride go to loading place o-1", "call user o-1", "go to loading place o-1"), sent)
    }

    /** A driver-completed order to bill opens its bill page; back from it, the screen shows the order, the page not reopened. */
    @Test
    fun backFromTheBillPageLeavesTheOrderShowing() {
        val screen = openedScreen(orders(order(OrderInfo.Status.DRIVER_COMPLETED).copy(userSendBillStatus = 1, addonFeeFlowFlag = true)))
        val bill = shadowOf(screen).nextStartedActivityForResult
        assertEquals(RecordSendBillActivity::class.java.name, bill.intent.component?.className)

        // Back: the screen is stopped under the bill page, gets its answer and starts again.
        val lifecycle = screen.lifecycle as LifecycleRegistry
        lifecycle.currentState = Lifecycle.State.CREATED
        screen.activityResultRegistry.dispatchResult(bill.requestCode, Activity.RESULT_CANCELED, null)
        lifecycle.currentState = Lifecycle.State.STARTED
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(shadowOf(screen).peekNextStartedActivityForResult())
        assertEquals(listOf(false, "100"), listOf(screen.isFinishing, screen.priceViewStateMapper.footerInclude.orderDisplayId.text.toString()))
    }

    /** A closed stop-edit banner of a cash payer stays closed when the order is opened again. */
    @Test
    fun aClosedStopEditBannerStaysClosed() {
        val cashCard = PbDetails.Category(PbDetails.Category.Key.PAID_BY_CASH, "Cash", "", 100, "R 1.00", emptyList())
        val cash = order(OrderInfo.Status.ON_GOING).copy(payType = OrderInfo.PayType.CASH, cashPaymentStopEditHint = "Call us to edit the stops",
            pbDetails = PbDetails(listOf(cashCard), "", 0, "", 0, ""))
        fun banner(screen: RecordOrderDetailNewActivity): View {
            val card = screen.priceViewStateMapper.inProgressPriceView
            settle { card.findViewById<TextView>(R.id.cashValue).text.toString() == "R 1.00" }
            return card.findViewById(R.id.cashPaymentStopEditBanner)
        }
        val first = openedScreen(orders(cash))
        assertEquals(View.VISIBLE, banner(first).visibility)

        first.priceViewStateMapper.inProgressPriceView.findViewById<View>(R.id.cashPaymentStopEditClose).performClick()
        settle { runBlocking { first.cashPayerOrderInfoRepository.fetchValue() } == "o-1" }

        assertEquals(View.GONE, banner(openedScreen(orders(cash))).visibility)
    }

    /**
     * The help menu's live chat and help centre take the order's business line, and an
     * appeal sent from it reloads the order.
     */
    @Test
    fun theHelpMenuTakesTheBusinessLineAndASentAppealReloadsTheOrder() {
        val app = RuntimeEnvironment.getApplication()
        ARouterInitializer(DeviceAppConfig(app)).init(app)
        // The common config's help centre address, as the server sets it.
        app.getSharedPreferences("common_config", Context.MODE_PRIVATE).edit().putString("LinkNewFaqDriver", "https://help.example.com/").commit()
        var fetched = 0
        val ride = order(OrderInfo.Status.ON_GOING).copy(bizLine = "ride")
        val screen = openedScreen(object : OrderApiService by stub() {
            override suspend fun fetchOrderInfo(uuid: String, status: Int) = Result.success(ride).also { fetched++ }
        })
        fun pick(tag: String) {
            screen.supportFragmentManager.setFragmentResult("TAG_BOTTOM_MENU_DIALOG", bundleOf("key_item_tag" to tag, "key_is_clickable" to true))
            shadowOf(Looper.getMainLooper()).idle()
        }
        shadowOf(app).clearNextStartedActivities()

        pick("LIVE_CHAT")
        pick("HELP_CENTER")
        val opened = generateSequence { shadowOf(app).nextStartedActivity }.associateBy { it.component?.className }
        assertEquals(CsChatUrlHelper.CsChatArgs.OrderArgs("100", "ride"), opened[GenesysWebActivity::class.java.name]?.getSerializableExtra("cs_chat_args"))
        assertEquals("https://help.example.com/?order_id=100&=ride", opened[HelpCenterWebActivity::class.java.name]?.getStringExtra("url"))

        pick("CANCELLATION_APPEAL")
        val loads = fetched
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        settle { fetched > loads }
        assertEquals(loads + 1, fetched)
    }

    /** On a two-drop order needing proof, the first drop, its proof given, ends its unloading on the slide. */
    @Test
    fun aProvedMiddleStopEndsItsUnloading() {
        val sent = mutableListOf<String>()
        val unloading = order(OrderInfo.Status.ORDER_ON_UNLOADING, stops = 3).let { o ->
            o.copy(inNode = 1, isProofOfDeliveryRequired = true, addrInfo = o.addrInfo.map { if (it.node == 1) it.copy(proof = AddressInfo.Proof(1, null, 1L)) else it })
        }
        val screen = openedScreen(orders(unloading, object : OrderApiService by stub() {
            override suspend fun confirmOrder(stopInfo: OrderStopInfo) = Result.success(Unit).also { sent += "complete_unloading ${stopInfo.index}" }
        }))

        screen.slide()
        settle { sent.isNotEmpty() }

        assertNull(screen.supportFragmentManager.findFragmentByTag("RECORD_POD_ACTION_DIALOG_FRAGMENT_TAG"))
        assertEquals(listOf("complete_unloading 1"), sent)
    }

    /** Completing an order on its screen tells the ongoing list, which reloads without it. */
    @Test
    fun aCompletedOrderLeavesTheOngoingList() {
        var completed = false
        val unloading = order(OrderInfo.Status.ORDER_ON_UNLOADING)
        val vehicle = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DriverTripInfo::class.java)) { _, m, _ -> if (m.returnType == String::class.java) "" else null }
        val screen = openedScreen(orders(unloading, object : OrderApiService by stub() {
            override suspend fun fetchNearbyOrders(orderNo: String, lastLoc: LatLng, hasNoStop2: Boolean, forParking: Boolean) =
                Result.success(OrderCompleteResult(isDriverKitCheckEnabled = false, driverKitCheckTrigger = "", hasFarLocationWarning = false)).also { completed = true }
            override suspend fun fetchOrderRecordList(args: OrderRecordListArgs) = Result.success(OrderRecordListResult(if (completed) emptyList() else listOf(unloading), 1))
        }), mapOf("appConfigProvider" to vehicle, "campaignEventTrackerHandler" to stub<CampaignEventTrackerHandler>()))
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val list = OrderListFragment.newInstance(Filter.ON_GOING)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, list).commitNow()
        val rows = list.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        settle { rows.adapter?.itemCount == 1 }
        assertEquals(1, rows.adapter?.itemCount)

        screen.slide()
        settle { completed && rows.adapter?.itemCount == 0 }

        assertEquals(0, rows.adapter?.itemCount)
        host.supportFragmentManager.beginTransaction().remove(list).commitNow()
    }

    /** After a step the slide's knob is back at its start, so only a new slide starts the next step. */
    @Test
    fun afterAStepTheKnobIsBackAtItsStart() {
        val ongoing = order(OrderInfo.Status.ON_GOING).copy(orderFlowType = OrderInfo.OrderFlowType.NORMAL_ORDER,
            beforeLoadingUiType = OrderInfo.BeforeLoadingUIType.HAVE_NOT_CALLED_USER)
        val screen = openedScreen(orders(ongoing, object : OrderApiService by stub() {
            override suspend fun acceptOrder(uuid: String) = Result.success(Unit)
        }))
        val slide = screen.priceViewStateMapper.slideButton
        // The shown order's knob reset runs out first; then the driver slides the knob to the end: the user is
        // called and the order shows its next step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        slide.swipeBtn.x = 600f

        screen.slide()
        settle { screen.orderInfo?.beforeLoadingUiType != OrderInfo.BeforeLoadingUIType.HAVE_NOT_CALLED_USER }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

        assertEquals(slide.resources.getDimension(R.dimen.slide_button_padding), slide.swipeBtn.x)
    }

    /** The "turn on location" dialog's button on the order screen opens the location settings. */
    @Test
    fun theLocationDialogsButtonOpensTheLocationSettings() {
        val app = RuntimeEnvironment.getApplication()
        val settings = ComponentName("com.android.settings", "com.android.settings.LocationSettings")
        shadowOf(app.packageManager).addActivityIfNotPresent(settings)
        shadowOf(app.packageManager).addIntentFilterForActivity(settings, IntentFilter(Settings.ACTION_LOCATION_SOURCE_SETTINGS).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        val screen = openedScreen(orders(order(OrderInfo.Status.ON_GOING)))
        shadowOf(app).clearNextStartedActivities()

        screen.supportFragmentManager.setFragmentResult(LocationCheckDialogHandler.LOCATION_ENABLE_DIALOG,
            bundleOf(GeneralDialogFragment.KEY_ACTION to GeneralDialogFragment.Action.POSITIVE))

        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(app).nextStartedActivity?.action)
    }

    /** The orders whose completion the screen posts (EVENT_ORDER_COMPLETE). */
    class Completions {
        val orders = mutableListOf<String>()

        @Subscriber(tag = EventConstant.EVENT_ORDER_COMPLETE)
        fun onComplete(uuid: String) {
            orders += uuid
        }
    }

    /** The far-location warning answered by its close still finishes the completion it held. */
    @Test
    fun aClosedFarLocationWarningStillFinishesTheCompletion() {
        val completions = Completions().also { EventBus.getDefault().register(it) }
        val vehicle = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DriverTripInfo::class.java)) { _, m, _ -> if (m.returnType == String::class.java) "" else null }
        val screen = openedScreen(orders(order(OrderInfo.Status.ORDER_ON_UNLOADING), object : OrderApiService by stub() {
            override suspend fun fetchNearbyOrders(orderNo: String, lastLoc: LatLng, hasNoStop2: Boolean, forParking: Boolean) =
                Result.success(OrderCompleteResult(isDriverKitCheckEnabled = false, driverKitCheckTrigger = "", hasFarLocationWarning = true))
        }), mapOf("appConfigProvider" to vehicle, "campaignEventTrackerHandler" to stub<CampaignEventTrackerHandler>()))
        fun warning() = screen.supportFragmentManager.findFragmentByTag("RECORD_FAR_LOCATION_WARNING_DIALOG_FRAGMENT_TAG") as GeneralDialogFragment?

        screen.slide()
        settle { warning()?.view != null }
        warning()!!.binding.closeButton.performClick()
        settle { completions.orders.isNotEmpty() }
        EventBus.getDefault().unregister(completions)

        assertEquals(listOf("o-1"), completions.orders)
    }

    /** A completion that fails (network) leaves the order as it was: the knob is back at its start and the error shows. */
    @Test
    fun aFailedCompletionPutsTheKnobBackAndShowsTheError() {
        val screen = openedScreen(orders(order(OrderInfo.Status.ORDER_ON_UNLOADING), object : OrderApiService by stub() {
            override suspend fun fetchNearbyOrders(orderNo: String, lastLoc: LatLng, hasNoStop2: Boolean, forParking: Boolean) =
                Result.failure<OrderCompleteResult>(java.io.IOException("offline"))
        }))
        val slide = screen.priceViewStateMapper.slideButton
        // The shown order's knob reset runs out first; then the driver slides the knob to the end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        slide.swipeBtn.x = 600f
        fun snackbar() = screen.supportFragmentManager.findFragmentByTag("CommonSnackBarDialog") as CommonSnackBarDialogFragment?

        screen.slide()
        settle { snackbar() != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

        assertEquals(slide.resources.getDimension(R.dimen.slide_button_padding), slide.swipeBtn.x)
        assertEquals(screen.getString(R.string.app_common_server_error_dialog_description), snackbar()?.data?.description)
    }

    private inline fun <reified T> stub(): T = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T
}
