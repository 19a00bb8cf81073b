package com.garterio.driver.module_home

import android.os.Looper
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.SavedStateHandle
import app.driver.ARouterInitializer
import app.driver.DaggerHomeOrderDetailComponent
import app.driver.DefaultPriceFormatter
import app.driver.DeviceInfoProvider2
import app.driver.DriverOrderApi
import app.driver.HomeOrderDetailViewModelFunction
import app.driver.OrderApiService
import app.driver.OrderInfoMapper
import app.driver.OrderRepositoryFactory
import app.driver.RemoteOrderDataSourceImpl
import app.driver.RequestProvider
import app.driver.toSignQuitSuccess
import app.driver.SignQuitResult
import app.driver.SnackBarData
import app.driver.SnackBarManager
import app.driver.Triple3Holder
import app.driver.ViewState
import app.driver.ViewStateSource
import app.driver.mapOrderInfo
import com.components.dialog.CommonDialogFragment
import com.components.dialog.DialogData
import com.garterio.app_common.dialog.topup.TopUpAmountDialogFragment
import com.garterio.app_common.dialog.topup.TopUpScenario
import com.garterio.common_android.data.TopUpResult
import com.garterio.common_android.di.ActivityModule
import com.garterio.driver.module_home.customview.CustomStaticInfoView
import com.garterio.driver.module_home.customview.PickUpStaticInfoUI
import com.garterio.driver.module_home.data.HomeOrderDetailResult
import com.garterio.driver.module_home.mvp.ui.activity.HomeOrderDetailActivity
import com.garterio.driver.module_home.mvvm.viewmodel.HomeOrderDetailViewModel
import com.garterio.global.driver.common.entity.OrderInfo
import com.garterio.global.driver.common.entity.exception.ApiException
import com.garterio.global.driver.remote.dapi.DapiResponse
import com.garterio.global.driver.remote.dapi.order.OrderDetailRawResponse
import com.garterio.global.driver.remote.dapi.order.OrderInfoRawResponse
import com.garterio.global.driver.remote.dapi.order.OrderInfoRawResponse.AddressRawInfo
import com.garterio.global.driver.remote.dapi.order.SignQuitRawResponse
import com.garterio.lib_common.TestApp
import com.garterio.lib_common.UncaughtExceptionRule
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.simple.eventbus.EventBus

/**
 * J14/J16/J15/J20 the order hall's order detail: its view model as the screen's component
 * (DaggerHomeOrderDetailComponent) builds it over the order API, and the screen's own members that
 * take each output. The screen cannot be started (attachBaseContext stops at the locale's hidden
 * string), so each output goes to the member its observer in setUpObservers calls; the screen is
 * made as onCreate makes it up to that stop: injected, its view model set, its fragment host
 * attached and its lifecycle STARTED. It has no window, so its snackbars are read from the
 * screen's lifecycle, where each registers itself.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class HomeOrderDetailTakeOrderTest {
    @get:Rule
    val crashes = UncaughtExceptionRule()

    private val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
    private val calls = mutableListOf<Pair<String, List<Any?>>>()
    private var refusal: ApiException? = null
    private var view: Result<ViewState> = Result.success(ViewState.Allowed)

    private val recorded = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DriverOrderApi::class.java)) { _, m, a ->
        calls += m.name to a!!.dropLast(1)
        when (m.name) {
            "getOrderDetail" -> OrderDetailRawResponse(data = OrderDetailRawResponse.RawData(OrderInfoRawResponse(uuid = "o-9",
                addrInfo = listOf(AddressRawInfo(), AddressRawInfo(), AddressRawInfo()))))
            "signQuit" -> SignQuitRawResponse(rawData = SignQuitRawResponse.RawData(
                SignQuitRawResponse.WinDriverSelectionRecommendation("https://sticker", 3600)))
            else -> DapiResponse.EmptyData()
        }
    } as DriverOrderApi

    /** The order API: it records each call; the pickups are refused with [refusal] when one is set. */
    private val api = object : DriverOrderApi by recorded {
        override suspend fun pickUp(args: String): DapiResponse.EmptyData =
            recorded.pickUp(args).also { refusal?.let { throw it } }

        override suspend fun signPickup(fields: Map<String, Any>) = throw refusal!!
    }

    /** The real graph with the order API's repository and the view check; a member it can only build over Retrofit is an empty stand-in (its texts empty, its numbers zero). */
    private fun graph(): AppComponent {
        val real = (RuntimeEnvironment.getApplication() as App).appComponent
        val dispatchers = Triple3Holder(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
        val orders: OrderApiService = OrderRepositoryFactory.newInstance(
            RemoteOrderDataSourceImpl.create({ api }, { dispatchers }, RequestProvider.getInstance()).get(),
            none(), CoroutineScope(Dispatchers.Unconfined), none(), none(), none())
        val views = object : ViewStateSource {
            override suspend fun fetchViewState(orderUuid: String) = view
        }
        val graph = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppComponent::class.java)) { _, method, args ->
            when (method.name) {
                "orderRepository" -> orders
                "canViewOrderRepository" -> views
                // No currency stored: amounts are hundredths.
                "priceTransformer" -> DefaultPriceFormatter(none())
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
        return graph
    }

    /** The screen as onCreate makes it, up to where a test can go (see the class comment). */
    private fun screen(order: OrderInfo = order()): HomeOrderDetailActivity {
        val app = RuntimeEnvironment.getApplication()
        val graph = graph()
        val screen = HomeOrderDetailActivity()
        // Activity.attach stops in attachBaseContext at the locale's hidden string, the base context set;
        // the application it would set next is set here.
        runCatching { screen.attachBaseContext(app) }
        android.app.Activity::class.java.getDeclaredField("mApplication").apply { isAccessible = true }.set(screen, app)
        DaggerHomeOrderDetailComponent.builder().appComponent(graph).activityModule(ActivityModule(screen)).build().inject(screen)
        val viewModel = screen.viewModelFactory.createViewModel(SavedStateHandle(mapOf("order_info" to order)))
        HomeOrderDetailActivity::class.java.getDeclaredField("viewModel").apply { isAccessible = true }.set(screen, viewModel)
        val fragments = FragmentActivity::class.java.getDeclaredField("mFragments").apply { isAccessible = true }.get(screen)
        fragments.javaClass.getMethod("attachHost", androidx.fragment.app.Fragment::class.java).invoke(fragments, null)
        (screen.lifecycle as LifecycleRegistry).currentState = Lifecycle.State.STARTED
        ARouterInitializer(DeviceInfoProvider2(app)).init(app)
        return screen
    }

    private val HomeOrderDetailActivity.model: HomeOrderDetailViewModel
        get() = HomeOrderDetailActivity::class.java.getDeclaredField("viewModel").apply { isAccessible = true }.get(this) as HomeOrderDetailViewModel

    /** Hands [value] to the screen's [member], as the screen's observer of that output does; returns where the screen stopped, if it did. */
    private fun HomeOrderDetailActivity.take(member: String, value: Any?): Throwable? {
        val method = HomeOrderDetailActivity::class.java.declaredMethods.single { it.name == member && it.parameterCount == 1 }
        val stop = runCatching { method.apply { isAccessible = true }.invoke(this, value) }.exceptionOrNull()
        return stop?.cause ?: runCatching { idle() }.exceptionOrNull()
    }

    /** The snackbars the screen made: each registers on the screen's lifecycle and shows once the screen has a window. */
    private fun HomeOrderDetailActivity.snackBars(): List<SnackBarData> {
        val observers = LifecycleRegistry::class.java.getDeclaredField("observerMap").apply { isAccessible = true }.get(lifecycle)
        return (observers as Iterable<*>).map { (it as Map.Entry<*, *>).key!! }
            .filter { it.javaClass.name.startsWith(SnackBarManager::class.java.name) }
            .map { it.javaClass.getDeclaredField("this$0").apply { isAccessible = true }.get(it) }
            .map { SnackBarManager::class.java.getDeclaredField("snackBarData").apply { isAccessible = true }.get(it) as SnackBarData }
    }

    /** A stop at the code's hidden strings (the first commit's empty name table), inside [member]. */
    private fun assertHiddenStringStopIn(member: String, stop: Throwable?) {
        assertTrue("$stop", stop is IndexOutOfBoundsException && "name table of 0" in stop.message.orEmpty())
        assertTrue(stop!!.stackTrace.any { it.methodName == member })
    }

    private inline fun <reified T> none(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    private fun order(subset: Int = 0) =
        OrderInfoMapper.toOrderInfo(OrderInfoRawResponse(uuid = "o-9", vehicleId = 4, orderSubset = subset).mapOrderInfo())

    private fun <T> collect(flow: Flow<T>): MutableList<T> = mutableListOf<T>().also { into ->
        CoroutineScope(Dispatchers.Unconfined).launch { flow.collect { into += it } }
    }

    private fun <T : Any> collect(observable: io.reactivex.Observable<T>): MutableList<T> =
        mutableListOf<T>().also { into -> observable.subscribe { into += it } }

    private fun idle() = repeat(5) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }

    @Test
    fun theScreenStaysOpenWhileTheOrderLoadsAndTheSlideIsSent() {
        val screen = screen()
        // setUpObservers hands each value of loadingObservable to updateLoadingFlag (key 26 closes the screen on true).
        screen.model.loadingObservable.subscribe { screen.take("updateLoadingFlag", it)?.let { stop -> throw stop } }
        val loading = collect(screen.model.loadingFlow)

        screen.model.loadOrderDetail()
        idle()
        assertTrue(screen.model.uiState.value is HomeOrderDetailViewModel.UiState.Loaded)
        screen.model.updateLocation(1.5, 2.5)
        idle()
        assertEquals("pickUp", calls.last().first)
        assertTrue(true in loading && !loading.last())
        assertFalse(screen.isFinishing)
    }

    @Test
    fun aTakenOrderOpensTheRoutingScreen_aRefusedOneShowsItsDialogAndReadiesTheSlider() {
        val screen = screen()
        val slider = collect(screen.model.buttonStateFlow)
        val errors = collect(screen.model.errorFlow)
        val ready = collect(screen.model.refreshStateObservable)
        val closed = collect(screen.model.detailStateFlow)

        screen.model.updateLocation(1.5, 2.5)
        idle()
        val (endpoint, args) = calls.single()
        assertEquals("pickUp", endpoint)
        val json = JsonParser.parseString(args.single().toString()).asJsonObject
        assertEquals("o-9", json["order_uuid"].asString)
        assertEquals(1.5, json["latlng"].asJsonObject["lat"].asDouble, 0.0)
        assertEquals(4, json["order_vehicle_id"].asInt)
        assertEquals(listOf(HomeOrderDetailViewModel.ButtonStateEvent.Reset), slider)
        assertEquals(emptyList<Any>(), closed + errors + ready)
        // The routing screen's order extra is one of the code's hidden strings: the screen stops there, on its way.
        assertHiddenStringStopIn("navigateToPickupSuccess", screen.take("handleActionEvent", slider.single()))

        // 20013: another order of the driver's conflicts with this one.
        refusal = ApiException(200, 20013, "conflict", "{}")
        screen.model.updateLocation(1.5, 2.5)
        idle()
        assertEquals(listOf(HomeOrderDetailViewModel.ExpireEvent.OrderConflict), errors)
        assertEquals(listOf(true), ready)
        assertEquals(1, slider.size)
        assertEquals(null, screen.take("showOrderDetailError", errors.single()))
        assertTrue(screen.supportFragmentManager.findFragmentByTag("ORDER_CONFLICT_DIALOG_TAG") is CommonDialogFragment)
        assertEquals(null, screen.take("updateRefreshState", ready.single()))
        assertFalse(screen.isFinishing)
    }

    @Test
    fun quittingThePkQueueSendsTheSignQuit_theResultGoesBackToTheHall() {
        val screen = screen(order(subset = 2))
        val results = collect(screen.model.detailStateFlow)

        screen.model.quitPk()
        idle()
        assertEquals("signQuit" to listOf("o-9", 2), calls.single())
        val quit = results.single() as HomeOrderDetailViewModel.OrderInfoUpdate.Completed
        val recommendation = SignQuitResult.WinDriverSelectionStickerRecommendation("https://sticker", 3600)
        assertEquals(HomeOrderDetailViewModel.OrderInfoUpdate.Completed("o-9", SignQuitResult(recommendation)), quit)
        // What the screen puts in its result for the hall (HomeMainFragment reads SignQuitSuccess), under
        // an extra name that is one of the code's hidden strings: the screen stops there.
        assertEquals(HomeOrderDetailResult.SignQuitSuccess("o-9", HomeOrderDetailResult.SignQuitSuccess.WinDriverSelectionStickerRecommendation(
            "https://sticker", 3600)), toSignQuitSuccess(quit.id, quit.price))
        assertHiddenStringStopIn("handleNavigationEvent", screen.take("handleNavigationEvent", quit))
    }

    @Test
    fun eachPostedEventReachesTheScreenMemberOfItsType() {
        val screen = screen()
        val updates = collect(screen.model.detailStateFlow)
        val appeals = collect(screen.model.functionFlow)
        val dialogs = collect(screen.model.errorFlow)

        // 20012 on a pk sign-up: the error is shown and the screen closes (the outstanding-order dialog, key 13).
        refusal = ApiException(200, 20012, "order gone", "{}")
        screen.model.updateDistance(null, 1200, 0L)
        idle()
        assertEquals(null, screen.take("handleNavigationEvent", updates.single()))
        val gone = screen.supportFragmentManager.findFragmentByTag("OUTSTANDING_ORDER_DIALOG_TAG")!!
        assertEquals("order gone", (gone.requireArguments().getSerializable("data") as DialogData).message)

        // A cancelled deposit withdrawal: the screen's snackbar (key 28), not the upgrade dialog.
        screen.model.cancelDepositWithdrawal()
        HomeOrderDetailActivity.dispatch(arrayOf(screen, screen.model.errorEvents.value), -1263462524, 1263462552, 0)
        assertEquals(listOf("Order hall deposit withdrawal canceled"), screen.snackBars().map { it.message })
        assertEquals(emptyList<Any>(), dialogs)

        // An order the driver may not view goes back to the hall (key 25, then 30), under the result's hidden name.
        view = Result.failure(ApiException(200, 51002, "cod", "{}"))
        screen.model.loadOrderDetail()
        idle()
        val appeal = runCatching { HomeOrderDetailViewModelFunction(screen).invoke(appeals.single()) }.exceptionOrNull()
        assertHiddenStringStopIn("handleAppealStatic", appeal)
    }

    @Test
    fun settleBalanceOpensTheTopUpSheet_aFinishedTopUpClosesTheScreenForTheHall() {
        val screen = screen()
        val dialogs = collect(screen.model.errorFlow)
        // 51001: a COD order whose deduction the balance cannot cover, with the top-up it asks for.
        refusal = ApiException(200, 51001, "cod", """{"ret":51001,"msg":"cod","data":{"type":"cod_autodeduct_order_check","payload":{
            "min_top_up_fen":5000,"title":"Top up","content":"Top up %s to take it","top_up_rules":{"min_top_up_amount_fen":1000,
            "max_top_up_amount_fen":90000,"top_up_increment_amount_fen":500}}}}""")
        screen.model.updateLocation(1.5, 2.5)
        idle()
        assertEquals(listOf(HomeOrderDetailViewModel.ExpireEvent.NegativeBalanceWarning("Top up %s to take it")), dialogs)
        assertEquals(null, screen.take("showOrderDetailError", dialogs.single()))
        assertTrue(screen.supportFragmentManager.findFragmentByTag("NEGATIVE_BALANCE_FOR_TAKING_ORDER_TAG") is CommonDialogFragment)

        // Its only button, settle balance, as the dialog reports it to the listener initListeners registers.
        screen.javaClass.getDeclaredMethod("listenNegativeBalanceDialogResult").apply { isAccessible = true }.invoke(screen)
        screen.supportFragmentManager.setFragmentResult("NEGATIVE_BALANCE_FOR_TAKING_ORDER_REQUEST_KEY",
            bundleOf("action" to CommonDialogFragment.Action.PRIMARY))
        assertEquals(null, screen.take("observeDetailEvents", screen.model.detailEvents.value))
        val sheet = screen.supportFragmentManager.findFragmentByTag("topUpAmountDialogFragment") as TopUpAmountDialogFragment
        val scenario = sheet.requireArguments().getSerializable("topUpScenario") as TopUpScenario.CodTopUp
        assertEquals("Top up", scenario.title)
        assertEquals(listOf(5000L, 90000L, 500L), with(scenario.rule) { listOf(minimumAmount, maximumAmount, adjustmentAmount) }
            .map { screen.priceTransformer.toMinorUnits(it) })
        assertEquals(1, calls.size)

        // The top-up page's result, on the tag the screen subscribes to once onCreate registers it.
        EventBus.getDefault().register(screen)
        try {
            EventBus.getDefault().post(TopUpResult(true), "event_pickup_settle_balance_result")
            idle()
        } finally {
            EventBus.getDefault().unregister(screen)
        }
        assertEquals(null, screen.take("handleTopUpEvent", screen.model.refreshEvents.value))
        assertEquals(-1, shadowOf(screen).resultCode)
        assertEquals(HomeOrderDetailResult.SettleBalance(TopUpResult(true)),
            shadowOf(screen).resultIntent.extras!!.let { it.get(it.keySet().single()) })
        assertTrue(screen.isFinishing)
    }

    @Test
    fun anErrorShowsAsTheScreensSnackbar() {
        val screen = screen()
        val errors = collect(screen.model.stateObservable)
        // 25001: the server's own message.
        refusal = ApiException(200, 25001, "not now", "{}")
        screen.model.updateLocation(1.5, 2.5)
        idle()
        assertEquals(null, screen.take("observeStateOnUiThread", errors.single()))
        assertEquals(listOf("not now"), screen.snackBars().map { it.message })
    }

    @Test
    fun aStopRowTapOpensTheRoutePreview_thePriceRowTheBreakdown() {
        val viewModel = screen().model
        val routes = collect(viewModel.routeFlow)
        val prices = collect(viewModel.priceDetailFlow)
        viewModel.loadOrderDetail()
        idle()
        val items = (viewModel.uiState.value as HomeOrderDetailViewModel.UiState.Loaded).items

        val card = CustomStaticInfoView(RuntimeEnvironment.getApplication())
        card.setOrderTakingData(items.filterIsInstance<PickUpStaticInfoUI.AddressCardData>())
        val rows = card.findViewById<ViewGroup>(R.id.addressList)
        assertEquals(3, rows.childCount)
        rows.getChildAt(2).performClick()
        idle()
        assertEquals(2, routes.single().addressIndex)
        assertEquals("o-9", routes.single().orderInfo.uuid)

        items.filterIsInstance<PickUpStaticInfoUI.OrderPriceData>().single().onClick()
        assertEquals("o-9", prices.single().uuid)
        assertTrue(items.any { it is PickUpStaticInfoUI.SpecReqPriceData })
    }
}
