package com.garterio.driver.module_home

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleRegistry
import app.driver.HomeOrderDetailResultFunction
import app.driver.OrderDistanceArgs
import app.driver.Visibility
import app.driver.HomeOrderDetailViewModelFunction
import app.driver.HomeOrderStateCallback
import app.driver.toSignQuitSuccess
import app.driver.SignQuitResult
import app.driver.SnackBarData
import app.driver.SnackBarManager
import app.driver.ApiResult
import app.driver.StringPair
import app.driver.DriverWalletRepository
import com.garterio.global.driver.domain.wallet.PaymentDriverTopUpArgs
import com.garterio.global.driver.domain.wallet.WalletBalanceResult
import com.components.dialog.CommonDialogFragment
import com.components.dialog.DialogData
import com.garterio.app_common.dialog.topup.TopUpAmountDialogFragment
import com.garterio.app_common.dialog.topup.TopUpScenario
import com.garterio.common_android.data.TopUpResult
import com.garterio.driver.module_home.customview.CustomStaticInfoView
import com.garterio.driver.module_home.customview.PickUpStaticInfoUI
import com.garterio.driver.module_home.data.HomeOrderDetailResult
import com.garterio.driver.module_home.mvp.ui.activity.HomeOrderDetailActivity
import com.garterio.driver.module_home.mvvm.viewmodel.HomeOrderDetailViewModel
import com.garterio.global.driver.common.entity.exception.ApiException
import com.garterio.global.driver.common.entity.exception.NetworkException
import com.garterio.lib_common.TestApp
import com.garterio.lib_common.UncaughtExceptionRule
import com.garterio.lib_common.base.App
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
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
 * The order hall's order detail, opened as HomeOrderDetailScreenFixture says. It has
 * no window, so its snackbars are read from the screen's lifecycle, where each registers itself.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class HomeOrderDetailTakeOrderTest : HomeOrderDetailScreenFixture() {
    @get:Rule
    val crashes = UncaughtExceptionRule()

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

    private fun <T : Any> collect(observable: io.reactivex.Observable<T>): MutableList<T> =
        mutableListOf<T>().also { into -> observable.subscribe { into += it } }

    @Test
    fun theLayoutAttachesToItsWindowAndItsTooltipsTakeTheScreenAsHost() {
        val screen = screen()
        screen.windowManager.addView(layout, WindowManager.LayoutParams())
        idle()

        assertTrue(layout.findViewById<View>(R.id.pkTooltip).isAttachedToWindow)
    }

    @Test
    fun theScreenStaysOpenWhileTheOrderLoadsAndTheSlideIsSent() {
        val screen = screen()
        // setUpObservers hands each value of loadingObservable to updateLoadingFlag (key 26 closes the screen on true).
        screen.model.loadingObservable.subscribe { screen.take("updateLoadingFlag", it)?.let { stop -> throw stop } }
        // The hall's order loads as the view model is made.
        idle()
        assertTrue(screen.model.uiState.value is HomeOrderDetailViewModel.UiState.Loaded)
        assertEquals("getOrderDetail", calls.single().first)
        val loading = collect(screen.model.loadingFlow)
        screen.model.updateLocation(1.5, 2.5)
        idle()
        assertEquals("pickUp", calls.last().first)
        assertTrue(true in loading && !loading.last())
        assertFalse(screen.isFinishing)
    }

    @Test
    fun aTakenOrderOpensTheRoutingScreenAndStoresItsMatchTime_aRefusedOneShowsItsDialogAndReadiesTheSlider() {
        val screen = screen()
        val slider = collect(screen.model.buttonStateFlow)
        val errors = collect(screen.model.errorFlow)
        val ready = collect(screen.model.refreshStateObservable)
        val closed = collect(screen.model.detailStateFlow)
        idle()

        screen.model.updateLocation(1.5, 2.5)
        idle()
        val (endpoint, args) = calls.last()
        assertEquals("pickUp", endpoint)
        val json = JsonParser.parseString(args.single().toString()).asJsonObject
        assertEquals("o-9", json["order_uuid"].asString)
        assertEquals(1.5, json["latlng"].asJsonObject["lat"].asDouble, 0.0)
        assertEquals(4, json["order_vehicle_id"].asInt)
        assertEquals(listOf(HomeOrderDetailViewModel.ButtonStateEvent.Reset), slider)
        assertEquals(emptyList<Any>(), closed + errors + ready)
        // Its match time, which LbsTrackingPolicy's 12-hour window reads, keyed as AssignOrderPushHandler keys it.
        val graph = (RuntimeEnvironment.getApplication() as App).appComponent
        assertEquals(SystemClock.uptimeMillis(), graph.latestMatchTimeRepository().getLong(graph.driverInfoProvider().contactName))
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
        detail = detail.copy(orderSubset = 2)
        val screen = screen()
        val results = collect(screen.model.detailStateFlow)
        idle()

        screen.model.quitPk()
        idle()
        assertEquals("signQuit" to listOf("o-9", 2), calls.last())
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
        // An order the driver may not view goes back to the hall (key 25, then 30), under the result's hidden name.
        view = Result.failure(ApiException(200, 51002, "cod", "{}"))
        val screen = screen()
        val updates = collect(screen.model.detailStateFlow)
        val appeals = collect(screen.model.functionFlow)
        val dialogs = collect(screen.model.errorFlow)
        idle()
        val appeal = runCatching { HomeOrderDetailViewModelFunction(screen).invoke(appeals.single()) }.exceptionOrNull()
        assertHiddenStringStopIn("handleAppealStatic", appeal)

        // 20012 on a pk sign-up: the error is shown and the screen closes (the outstanding-order dialog, key 13).
        refusal = ApiException(200, 20012, "order gone", "{}")
        screen.model.updateDistance(null, 1200, 0L)
        idle()
        assertEquals(null, screen.take("handleNavigationEvent", updates.single()))
        val gone = screen.supportFragmentManager.findFragmentByTag("OUTSTANDING_ORDER_DIALOG_TAG")!!
        assertEquals("order gone", (gone.requireArguments().getSerializable("data") as DialogData).message)

        // A cancelled deposit withdrawal: the screen's snackbar (key 28), not the upgrade dialog.
        screen.model.cancelDepositWithdrawal()
        idleUntil { screen.model.errorEvents.value != null }
        HomeOrderDetailActivity.dispatch(arrayOf(screen, screen.model.errorEvents.value), -1263462524, 1263462552, 0)
        assertEquals(listOf("Order hall deposit withdrawal canceled"), screen.snackBars().map { it.message })
        assertEquals(emptyList<Any>(), dialogs)
    }

    @Test
    fun settleBalanceOpensTheTopUpSheet_aNegativeBalancesTheSettlePageWhoseFinishedSettleClosesTheScreenForTheHall() {
        // The wallet: a balance of -25.00 to settle, and the settle page it answers.
        replaced["walletRepository"] = object : DriverWalletRepository by none<DriverWalletRepository>() {
            override suspend fun getBalance(): ApiResult<WalletBalanceResult> = ApiResult.ApiSuccess(WalletBalanceResult(-2500, 0, 0, true,
                1000, 50000, 500, WalletBalanceResult.BalanceItem(true, null, null), false, "", "", "", 0, 0, 0, emptyList()))
            override suspend fun startTopUp(args: PaymentDriverTopUpArgs) =
                Result.success(StringPair("https://pay/settle?sn=s-1&nativeToast=1", "s-1")).also { calls += "startTopUp" to listOf(args.amountFen) }
        }
        val screen = screen()
        val dialogs = collect(screen.model.errorFlow)
        idle()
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
        assertEquals(1, calls.count { it.first == "pickUp" })

        // 20028 next, the balance negative: its settle balance asks the wallet for the settle page of that balance, the COD
        // top-up dropped; setUpObservers hands the page to key 21, whose page start stops at the launcher's hidden string.
        refusal = ApiException(200, 20028, "Settle your balance", "{}")
        screen.model.updateLocation(1.5, 2.5)
        idle()
        assertEquals(HomeOrderDetailViewModel.ExpireEvent.NegativeBalanceWarning("Settle your balance"), dialogs.last())
        screen.supportFragmentManager.setFragmentResult("NEGATIVE_BALANCE_FOR_TAKING_ORDER_REQUEST_KEY",
            bundleOf("action" to CommonDialogFragment.Action.PRIMARY))
        idle()
        assertEquals(listOf(2500L), calls.single { it.first == "startTopUp" }.second)
        val page = screen.model.driverEvents.value!!
        assertEquals(StringPair("https://pay/settle?sn=s-1&nativeToast=1", "s-1"), page.peekContent())
        val start = runCatching { HomeOrderDetailActivity.dispatch(arrayOf(screen, page), 737209802, -737209781, 0) }.exceptionOrNull()
        assertTrue("$start", start!!.stackTrace.any { it.methodName == "decodeString" } && start.stackTrace.any { it.methodName == "startFromActivity" })

        // The settle page's result as its finish posts it (the page stops at its hidden strings before it reads its extras),
        // on the tag the screen subscribes to once onCreate registers it.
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
        idle()
        // 25001: the server's own message.
        refusal = ApiException(200, 25001, "not now", "{}")
        screen.model.updateLocation(1.5, 2.5)
        idle()
        assertEquals(null, screen.take("observeStateOnUiThread", errors.single()))
        assertEquals(listOf("not now"), screen.snackBars().map { it.message })
    }

    @Test
    fun aPkOrderEntersItsQueue_itsSlideSignsUpAndTheQuitButtonShows() {
        detail = detail.copy(pickupType = 2)
        val screen = screen()
        val footers = collect(screen.model.resultFlow)
        idle()
        // setUpObservers hands each footer to HomeOrderDetailResultFunction (key 6, updateFooterViews).
        HomeOrderDetailResultFunction(screen).invoke(footers.last())
        assertEquals("In the queue", layout.findViewById<TextView>(R.id.tv_pk_status_title).text.toString())
        assertEquals(View.VISIBLE, layout.findViewById<View>(R.id.btn_pk_quit).visibility)

        // The slide, past its checks.
        screen.javaClass.getDeclaredMethod("startTakeOrder").apply { isAccessible = true }.invoke(screen)
        idle()
        val endpoints = calls.map { it.first }
        assertTrue("signPickup" in endpoints && "pickUp" !in endpoints)
    }

    @Test
    fun aPkOrdersFooterFollowsTheQueuesLatestAnswer() {
        // Not yet enrolled, its sign-up open an hour; then enrolled, free to quit.
        detail = detail.copy(pickupType = 2)
        pkStatus = 1
        pkHeader = "Sign up now"
        val screen = screen()
        val footers = collect(screen.model.resultFlow)
        idle()
        pkStatus = 2
        pkHeader = "In the queue"
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        idle()
        HomeOrderDetailResultFunction(screen).invoke(footers.last())
        assertEquals("In the queue", layout.findViewById<TextView>(R.id.tv_pk_status_title).text.toString())
        assertEquals(View.VISIBLE, layout.findViewById<View>(R.id.btn_pk_quit).visibility)
    }

    @Test
    fun aPkOrderWhoseFirstQueueAnswerIsRefusedIsStillSignedUpBySlide() {
        detail = detail.copy(pickupType = 2)
        // 21001: the server's message, the screen kept open.
        statusRefusal = ApiException(200, 21001, "not yet", "{}")
        val screen = screen()
        idle()
        screen.javaClass.getDeclaredMethod("startTakeOrder").apply { isAccessible = true }.invoke(screen)
        idle()
        val endpoints = calls.map { it.first }
        assertTrue("$endpoints", "signPickup" in endpoints && "pickUp" !in endpoints)
    }

    @Test
    fun aCodBalanceRefusalOfTheQueueShowsOneSnackbarWhileThePollGoesOn() {
        detail = detail.copy(pickupType = 2)
        statusRefusal = ApiException(200, 20100, "cod", "{}")
        val screen = screen()
        val errors = collect(screen.model.stateObservable)
        idle()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        idle()
        assertTrue(calls.count { it.first == "getSignPickupStatus" } >= 3)
        errors.forEach { assertEquals(null, screen.take("observeStateOnUiThread", it)) }
        assertEquals(1, screen.snackBars().size)
    }

    @Test
    fun aNormalOrdersSlideIsLabelled() {
        val screen = screen()
        val footers = collect(screen.model.resultFlow)
        idle()
        HomeOrderDetailResultFunction(screen).invoke(footers.last())
        assertEquals(screen.getString(R.string.home_16), layout.findViewById<View>(R.id.slideBtn).findViewById<TextView>(R.id.slide_text).text.toString())
    }

    @Test
    fun aQueuedPkOrderIsAskedAgainAtTheServersInterval_wonItOpensThePickUpSuccess() {
        detail = detail.copy(pickupType = 2)
        val screen = screen()
        val slider = collect(screen.model.buttonStateFlow)
        idle()
        assertEquals(emptyList<Any>(), slider)

        // The server's next answer: the driver got the order.
        pkStatus = 3
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        idle()
        assertEquals(2, calls.count { it.first == "getSignPickupStatus" })
        assertEquals(listOf(HomeOrderDetailViewModel.ButtonStateEvent.Message("The order is yours")), slider)
        // The routing screen's order extra is one of the code's hidden strings: the screen stops there, on its way.
        assertHiddenStringStopIn("navigateToPickupSuccess", screen.take("handleActionEvent", slider.single()))
    }

    @Test
    fun anOrderWithItemInfoShowsItsGoodsCard() {
        detail = detail.copy(itemInfo = com.garterio.global.driver.remote.dapi.order.OrderInfoRawResponse.ItemRawInfo(
            categories = listOf("Food"), weight = "2 kg"))
        val viewModel = screen().model
        idle()

        // The page's card view, as bindDetailData hands it the cards.
        val cards = layout.findViewById<CustomStaticInfoView>(R.id.staticInfo)
        cards.setOrderTakingData((viewModel.uiState.value as HomeOrderDetailViewModel.UiState.Loaded).items)
        val goods = (0 until cards.childCount).map { cards.getChildAt(it) }.filterIsInstance<com.garterio.app_common.customview.DeliveryItemCardView>()
        assertEquals(listOf("Food", "2 kg"), listOf(R.id.deliveryCategory, R.id.deliveryWeightValue)
            .map { goods.single().findViewById<TextView>(it).text.toString() })
    }

    @Test
    fun aFirstTimeDialogTheResolverAnswersShows() {
        // A price-negotiation order, whose first-time dialog the driver has not yet confirmed.
        detail = detail.copy(orderPricingModel = 4)
        val screen = screen()
        val dialogs = collect(screen.model.stateCallbackFlow)
        idle()
        // setUpObservers hands each to HomeOrderStateCallback (key 0, the screen's dialog).
        HomeOrderStateCallback(screen).invoke(dialogs.single())
        idle()
        val shown = screen.supportFragmentManager.findFragmentByTag("PRICE_NEGOTIATION_PRICE_MODEL_DIALOG_TAG") as CommonDialogFragment
        assertEquals(screen.getString(R.string.price_negotiation_dialog_title), (shown.requireArguments().getSerializable("data") as DialogData).title)
    }

    @Test
    fun theHeaderShowsThePickupDistanceTheHallMeasured() {
        // The hall measured this order's pickup distance (OrderPickUpDistanceHelper's local measure, kept by order).
        runBlocking { distances.fetchLocalDistance(OrderDistanceArgs("o-9", 0, 0.0, 0.0, 0.0, 0.01, 4, "")) }
        val screen = screen()
        val texts = collect(screen.model.distanceText)
        idle()
        // The header shows its distance line (bindTitleAndBackground, which stops here at the screen's missing window), whose
        // text setUpObservers hands to showDistance.
        val shown = ((screen.model.uiState.value as HomeOrderDetailViewModel.UiState.Loaded).detail.distanceVisibility as Visibility.Visible).value
        // 0.01 degree along the equator, about 1,112 m, in kilometres to one decimal.
        assertTrue(shown, shown.startsWith(screen.getString(R.string.order_detail_pick_up_distance, "1.1")))
        assertEquals(null, screen.take("showDistance", texts.single()))
        assertEquals(shown, layout.findViewById<TextView>(R.id.distance).text.toString())
    }

    @Test
    fun aStopRowTapOpensTheRoutePreview_thePriceRowTheBreakdown() {
        val viewModel = screen().model
        val routes = collect(viewModel.routeFlow)
        val prices = collect(viewModel.priceDetailFlow)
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

    @Test
    fun aSameDayStopRowTapPreviewsThatStopOfTheOrder() {
        // Two pick-ups of one mapping merge into the card's first row: its second row is the order's third stop.
        val pickUp = com.garterio.global.driver.remote.dapi.order.OrderInfoRawResponse.AddressRawInfo(addressType = 0, mappingId = "m1")
        detail = detail.copy(orderFlowType = 2, addrInfo = listOf(pickUp, pickUp, pickUp.copy(addressType = 1, addressId = "d1"),
            pickUp.copy(addressType = 1, addressId = "d2")))
        val viewModel = screen().model
        val routes = collect(viewModel.routeFlow)
        idle()
        val card = CustomStaticInfoView(RuntimeEnvironment.getApplication())
        card.setOrderTakingData((viewModel.uiState.value as HomeOrderDetailViewModel.UiState.Loaded).items
            .filterIsInstance<PickUpStaticInfoUI.SamedayAddressData>())
        val rows = card.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.samedayAddressList)
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 1920)
        assertEquals(3, rows.adapter!!.itemCount)
        rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.clDetails).performClick()
        assertEquals(2, routes.single().addressIndex)
    }

    /** [code] refuses the slide of a normal order, then a pk sign-up: each time [event] reaches the screen, which shows the dialog [tag]. */
    private fun refusedTwice(code: Int, event: HomeOrderDetailViewModel.ExpireEvent, tag: String): HomeOrderDetailActivity {
        val screen = screen()
        val dialogs = collect(screen.model.errorFlow)
        idle()
        refusal = ApiException(200, code, "refused", "{}")
        screen.model.updateLocation(1.5, 2.5)
        idle()
        screen.model.updateDistance(null, 1200, 0L)
        idle()
        assertEquals(listOf(event, event), dialogs)
        dialogs.forEach {
            screen.supportFragmentManager.findFragmentByTag(tag)?.let { shown -> screen.supportFragmentManager.beginTransaction().remove(shown).commitNow() }
            assertEquals(null, screen.take("showOrderDetailError", it))
            assertTrue(screen.supportFragmentManager.findFragmentByTag(tag) is CommonDialogFragment)
        }
        return screen
    }

    @Test
    fun anUnfinishedAccountIsOfferedItsSetup() {
        refusedTwice(20032, HomeOrderDetailViewModel.ExpireEvent.NetworkError, "COMPLETE_ACCOUNT_SETUP_DIALOG_FRAGMENT_TAG")
    }

    @Test
    fun aRestrictedAccountIsOfferedToCancelItsDepositWithdrawal() {
        val screen = refusedTwice(20029, HomeOrderDetailViewModel.ExpireEvent.CancelDeposit, "CANCEL_DEPOSIT_WITHDRAWAL_DIALOG_FRAGMENT_TAG")
        // Each load's cards, as bindDetailData hands them to the page's card view.
        val cards = layout.findViewById<CustomStaticInfoView>(R.id.staticInfo)
        val items = { (screen.model.uiState.value as HomeOrderDetailViewModel.UiState.Loaded).items }
        cards.setOrderTakingData(items())
        val shown = cards.childCount
        // Its cancel-withdrawal button, to the listener onCreate registers: the cancel is sent, and cancelled, the order loads again.
        screen.javaClass.getDeclaredMethod("registerCancelDepositResultListener").apply { isAccessible = true }.invoke(screen)
        refusal = null
        screen.supportFragmentManager.setFragmentResult("CANCEL_DEPOSIT_WITHDRAWAL_DIALOG_FRAGMENT_REQUEST_KEY",
            bundleOf("action" to CommonDialogFragment.Action.PRIMARY))
        idleUntil { screen.model.errorEvents.value != null }
        assertEquals(1, calls.count { it.first == "cancelDepositWithdrawal" })
        assertTrue(screen.model.errorEvents.value != null)
        assertEquals(2, calls.count { it.first == "getOrderDetail" })
        // The reloaded order's cards stand in place of the first load's.
        cards.setOrderTakingData(items())
        assertEquals(shown, cards.childCount)
    }

    @Test
    fun aDriverBelowTheOrdersGradeIsOfferedTheUpgrade() {
        refusedTwice(20002, HomeOrderDetailViewModel.ExpireEvent.Reset, "SHOW_2UPGRADE_DIALOG_REQUEST_KEY_TAG")
    }

    @Test
    fun aPkSignUpLostToTheNetworkShowsTheNetworkSnackbar() {
        val screen = screen()
        val dialogs = collect(screen.model.errorFlow)
        val errors = collect(screen.model.stateObservable)
        idle()
        refusal = NetworkException("offline")
        screen.model.updateDistance(null, 1200, 0L)
        idle()
        assertEquals(emptyList<Any>(), dialogs)
        assertEquals(null, screen.take("observeStateOnUiThread", errors.single()))
        assertEquals(listOf(screen.getString(R.string.app_common_network_error_dialog_description)), screen.snackBars().map { it.message })
    }
}
