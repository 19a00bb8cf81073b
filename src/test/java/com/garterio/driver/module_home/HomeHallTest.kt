package com.garterio.driver.module_home

import android.os.Looper
import com.components.dialog.CommonDialogFragment
import com.components.dialog.DialogData
import com.garterio.global.driver.domain.filter.OrderFilter
import com.garterio.app_common.dialog.advertising.AdvertisementDialogFragment
import org.robolectric.Robolectric
import androidx.core.os.bundleOf
import app.driver.AdApi
import app.driver.AdRepository
import app.driver.RemoteAdDataSourceImpl
import app.driver.AdRepositoryImpl
import com.garterio.app_common.web.WebViewActivity
import com.garterio.global.driver.remote.dapi.ad.AdRawResponse
import app.driver.BalanceLoader
import app.driver.PendingDepositDetail
import app.driver.DepositInfoRepository
import app.driver.DriverDepositDetail
import app.driver.DriverProfileApi
import com.garterio.app_common.entity.LeftButtonType
import com.garterio.global.driver.onboarding.OnboardingDepositActivity
import com.garterio.global.driver.onboarding.view.OnboardingDepositFragment
import app.driver.BannerRepository2
import app.driver.DriverAccountService
import app.driver.DriverFollowUpSource
import app.driver.DriverOrderApi
import app.driver.OrderApiService
import app.driver.OrderRepositoryFactory
import app.driver.RemoteOrderDataSourceImpl
import app.driver.RequestProvider
import app.driver.Triple3Holder
import com.garterio.driver.module_home.data.HomeOrderDetailResult
import com.garterio.driver.module_home.entity.CanViewOrderOutput
import com.garterio.driver.module_home.quitdriverselection.ui.FollowUpStickerBottomSheetDialogFragment
import com.garterio.global.driver.domain.driver.DriverAccountInfoResult
import com.garterio.global.driver.domain.home.BannerClickResult
import com.garterio.global.driver.domain.home.BannerResult
import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertTrue
import app.driver.AdShowData
import app.driver.ApiResult
import app.driver.DailyGoalData
import app.driver.DailyGoalRepository
import app.driver.DefaultPriceFormatter
import app.driver.DeviceInfoHelper
import app.driver.DriverRemoteDataSource
import app.driver.HomeComponents
import app.driver.InboxData
import app.driver.InboxLatestId
import app.driver.InboxService
import app.driver.ItemPageSource
import app.driver.OrderInfoMapper
import app.driver.PromotionDialogData
import app.driver.PromotionShowTimeRepository
import app.driver.StringTriple
import app.driver.SystemTimeProvider
import app.driver.Ticker
import app.driver.WalletRepository
import app.driver.DriverWalletRepository
import com.garterio.app_common.dialog.topup.TopUpAmountDialogFragment
import com.garterio.app_common.dialog.topup.TopUpScenario
import com.garterio.global.driver.domain.wallet.WalletBalanceResult
import app.driver.mapOrderInfo
import com.garterio.driver.module_home.mvvm.viewmodel.HomeViewModel
import com.garterio.global.driver.remote.dapi.order.OrderInfoRawResponse
import com.garterio.lib_common.TestApp
import com.garterio.lib_common.base.App
import com.garterio.lib_common.di.AppComponent
import java.lang.reflect.InvocationTargetException
import android.content.Intent
import app.driver.LbsTrackingPolicy
import app.driver.MainActivityComponentFactory
import com.garterio.common_android.di.ActivityModule
import com.garterio.driver.splash.MainActivity
import com.garterio.driver.main.viewmodel.MainActivityViewModel
import com.garterio.common_android.push.clickaction.data.OrderNewPCData
import app.driver.OrderHallListResult
import com.garterio.app_common.lbs.LBSController
import com.garterio.app_common.location.MapReportService
import com.garterio.global.driver.domain.order.OrderHallListArgs
import android.view.View
import app.driver.LocationInfo
import app.driver.LocationStatusSource
import app.driver.OrderHallDetailResult
import com.garterio.driver.module_home.mvp.ui.activity.HomeOrderDetailActivity
import com.garterio.global.driver.common.entity.OrderInfo
import com.garterio.global.driver.common.enums.OrderDistanceType
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Proxy
import java.lang.reflect.WildcardType
import com.garterio.lib_common.UncaughtExceptionRule
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.driver.ARouterInitializer
import app.driver.BaseDelegateManager
import app.driver.DeviceAppConfig
import app.driver.DriverKitCheckGate
import app.driver.FleetNotificationRepository
import app.driver.InboxInjector
import app.driver.InboxItemResult
import app.driver.InboxUnreadCheckerFactory
import app.driver.NewsItem
import app.driver.OnDutyPrefs
import app.driver.OrderSubmitter
import com.ellenia.post.map.common.interfaces.IBaseDelegate
import com.ellenia.post.mb.global_report_upload.ReportEvent
import com.ellenia.post.mb.global_report_upload.ReportManager
import com.ellenia.post.mb.global_report_upload.collect.LocationReportService
import com.garterio.app_common.activity.graceperiod.GracePeriodDetailFragment
import com.garterio.driver.module_home.mvp.presenter.HomePresenter
import com.garterio.driver.module_home.mvvm.inbox.InboxActivity
import com.garterio.driver.module_home.mvvm.inbox.news.NewsFragment
import com.garterio.driver.module_home.mvvm.inbox.news.NewsViewModel
import com.garterio.driver.module_home.mvvm.inbox.notifications.NotificationsFragment
import com.garterio.driver.module_home.widget.PenalizedPage
import com.garterio.global.driver.domain.driver_fleet.NotificationQueue
import com.garterio.global.driver.domain.notification.CancellationReceiveType
import com.garterio.global.driver.domain.notification.GeneralNotification
import com.garterio.global.driver.domain.notification.NotificationDialogContent
import kotlinx.coroutines.runBlocking
import io.reactivex.Single
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import org.junit.Rule
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The order hall's view model as the hall's component (HomeComponents) builds it, over the graph's
 * repositories: what the hall shows once its view is ready (the inbox bell's badge, the off-duty
 * goal and banner, the pop-up ad, and with a saver order loaded the promotion dialog; the ad's tap opens its web page); a
 * grace-period banner's tap shows the documents still due as the sheet's rows; a quit pk order with a
 * sticker recommendation shows the follow-up sheet, whose yes (through the hall's router) opens the
 * sticker schedule and tells the server; a balance banner's top-up opens the amount dialog with the
 * wallet's bounds; a tapped order its detail refuses leaves the hall and shows the refusal's reason; a
 * new-order notification tapped before the hall starts and while it lives (through the
 * main screen's click map) opens its order from the hall. What the hall shows, the top-up and the notification taps run the hall itself in a screen, as do
 * the hall's start steps (the account's duty, the face check, a pending penalty, the view model's collectors, the deposit
 * refresh that a paid deposit reaches), its
 * banner taps (a fleet-wallet banner, the grace-period sheet), on-duty location reports and the inbox the
 * bell opens (a notification row, a news item leaving the bell's unread check as it was).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class HomeHallTest {
    private val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe

    @get:Rule val crashes = UncaughtExceptionRule()

    /** The halls a test started; they leave the event bus after it, so none of an earlier test takes a later test's events. */
    private val halls = mutableListOf<HomeMainFragment>()

    /** The screens holding them, the last started last. */
    private val screens = mutableListOf<org.robolectric.android.controller.ActivityController<HallScreen>>()

    @org.junit.After
    fun unregisterHalls() = halls.forEach { org.simple.eventbus.EventBus.getDefault().unregister(it) }

    private inline fun <reified T> none(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> empty(m) } as T

    /** A stand-in's answer: nothing to collect, empty text, zero, false, a failed call (offline), no Single; else null. */
    private fun empty(m: Method): Any? {
        val answer = ((m.genericParameterTypes.lastOrNull() as? ParameterizedType)?.actualTypeArguments?.singleOrNull() as? WildcardType)
            ?.lowerBounds?.firstOrNull()?.let { (it as? ParameterizedType)?.rawType ?: it }
        return when {
            answer == ApiResult::class.java -> ApiResult.Error(IllegalStateException("offline"))
            // A suspend call hands back a Result unboxed: its failure is kotlin's Failure holder.
            answer == Result::class.java -> Class.forName("kotlin.ResultKt").getMethod("createFailure", Throwable::class.java)
                .invoke(null, IllegalStateException("offline"))
            else -> when (answer ?: m.returnType) {
                Flow::class.java -> emptyFlow<Any>()
                SharedFlow::class.java -> MutableSharedFlow<Any>()
                Single::class.java -> Single.never<Any>()
                String::class.java -> ""
                Long::class.javaPrimitiveType, Long::class.javaObjectType -> 0L
                Int::class.javaPrimitiveType, Int::class.javaObjectType -> 0
                Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType -> false
                Unit::class.java -> Unit
                else -> null
            }
        }
    }

    /** The real graph with [replace]d repositories; one it can only build over Retrofit is an empty stand-in. */
    private fun appComponent(replace: Map<String, Any>): AppComponent {
        val real = (RuntimeEnvironment.getApplication() as App).appComponent
        // The device clock: the graph's own reads an NTP server list behind a hidden string.
        val clock = SystemTimeProvider(object : Ticker { override val timestamp get() = System.currentTimeMillis() })
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppComponent::class.java)) { _, method, args ->
            replace[method.name] ?: (if (method.name == "currentTimeProvider") clock else null) ?: try {
                method.invoke(real, *(args ?: emptyArray()))
            } catch (e: InvocationTargetException) {
                if (method.returnType.isInterface) Proxy.newProxyInstance(javaClass.classLoader, arrayOf(method.returnType)) { _, m, _ -> empty(m) }
                else unsafe.allocateInstance(method.returnType)
            }
        } as AppComponent
    }

    private fun hallViewModel(graph: AppComponent): Pair<HomeMainFragment, HomeViewModel> {
        val fragment = HomeMainFragment()
        HomeComponents.builder().appComponent(graph).view(fragment).build().inject(fragment)
        return fragment to fragment.viewModelFactory.create(HomeViewModel::class.java)
    }

    private fun idleUntil(done: () -> Boolean) {
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    /** The hall in a screen, its component over [graph] (the application's graph, as the hall's start reads it). */
    private fun startHall(graph: AppComponent): HomeMainFragment = inScreen(graph, HomeMainFragment().also { halls += it })

    private fun <F : androidx.fragment.app.Fragment> inScreen(graph: AppComponent, fragment: F): F {
        TestApp::class.java.getDeclaredField("component").apply { isAccessible = true }.set(RuntimeEnvironment.getApplication(), graph)
        val activity = Robolectric.buildActivity(HallScreen::class.java).also {
            it.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
            screens += it
        }.setup().get()
        return fragment.also { activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow() }
    }

    /** The account as the account API answers it: on duty (none is stored yet, so no restriction). */
    private fun onDutyAccount(): DriverAccountService {
        val account = (unsafe.allocateInstance(DriverAccountInfoResult::class.java) as DriverAccountInfoResult).also {
            it.isOnDuty = 1
            DriverAccountInfoResult::class.java.getField("driverFid").apply { isAccessible = true }.set(it, "fid-1")
        }
        return object : DriverAccountService by none<DriverAccountService>() {
            override suspend fun fetchAccountInfo(forceRefresh: Boolean): ApiResult<DriverAccountInfoResult> = ApiResult.ApiSuccess(account)
        }
    }

    /** The router, as the app's start sets it up on this test's application (one an earlier test started is let go). */
    private fun startRouter() = RuntimeEnvironment.getApplication().let {
        runCatching { com.alibaba.android.arouter.launcher.ARouter.getInstance().destroy() }
        ARouterInitializer(DeviceAppConfig(it)).init(it)
    }

    private fun View.texts(): List<String> = if (this is android.view.ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts() }
        else listOfNotNull((this as? TextView)?.takeIf { it.isShown }?.text?.toString())

    @Test
    fun theBellTheGoalAnAdAndAPromotionReachTheHall_aTappedWebAdOpensItsPage() {
        // The ad as the server sends it: action_type 2 is a web page (OffDutyLayout's reading).
        val adApi = object : AdApi {
            override suspend fun getAdList(args: String) = AdRawResponse(data = listOf(AdRawResponse.Data(adId = 7, title = "Ad",
                imgUrl = "https://img", url = "https://ad", actionType = 2, position = "ORDERHALL_POP_UP")))
        }
        val dispatchers = (RuntimeEnvironment.getApplication() as App).appComponent.appCoroutineDispatchers()
        val graph = appComponent(mapOf(
            // The driver saw notification 3; the server's newest is 5.
            "inboxRepository" to object : InboxService by none<InboxService>() {
                override suspend fun fetchInboxItem(deviceId: String) = Result.success(InboxLatestId(-1, 3))
                override suspend fun fetchInboxData(): ApiResult<InboxData> = ApiResult.ApiSuccess(InboxData(InboxLatestId(-1, 5), 0))
            },
            "driverDailyGoalRepository" to object : DailyGoalRepository by none<DailyGoalRepository>() {
                override suspend fun getDailyGoal(): ApiResult<DailyGoalData> = ApiResult.ApiSuccess(DailyGoalData(10, 4, 0, 0, "Keep going",
                    DailyGoalData.Ads(2, "Goal", "https://banner", "https://link", 0, "", "", "", "", 1)))
            },
            "homeServiceRepository" to object : DriverRemoteDataSource by none<DriverRemoteDataSource>() {
                override suspend fun fetchDriverState(): Result<StringTriple> = Result.failure(IllegalStateException("offline"))
            },
            "adRepository" to object : AdRepository by AdRepositoryImpl(RemoteAdDataSourceImpl(adApi, dispatchers), none()) {
                override suspend fun saveShowData(adShowData: AdShowData) = Result.success(Unit)
                override suspend fun loadShowData(): Result<Flow<AdShowData?>> = Result.success(flowOf(null))
            },
            // The top-up gate before the pop-up (the battery prompt's check): the balance is unknown.
            "batterySaveModeDialogShowFlagRepository" to object : WalletRepository by none<WalletRepository>() {
                override suspend fun isBalanceSufficient() = Result.failure<Boolean>(IllegalStateException("offline"))
            },
            "promotionDialogRepository" to object : ItemPageSource {
                override suspend fun getPage(page: Int) = Result.success<PromotionDialogData?>(PromotionDialogData("Saver", "Cheaper orders"))
            },
            "promotionDialogShowTimesRepository" to object : PromotionShowTimeRepository {
                override suspend fun getPromotionShowTimes() = Result.success(0)
                override suspend fun setPromotionShowTimes(showTimes: Int) = Result.success(Unit)
            },
        ))
        // The inbox is kept per app language, a preference read under a hidden key: its stored value stands here.
        DeviceInfoHelper::class.java.getDeclaredField("cachedIdentifier").apply { isAccessible = true }.set(null, "en")
        val hall = startHall(graph)
        // The presenter's hall list (its source is a stand-in here) hands the hall a saver order.
        hall.onOrderListLoaded(listOf(OrderInfoMapper.toOrderInfo(OrderInfoRawResponse(uuid = "o-1", orderPricingModel = 3).mapOrderInfo())))
        val dialogs = hall.parentFragmentManager
        idleUntil { dialogs.findFragmentByTag("PROMOTION_DIALOG_TAG") != null && dialogs.findFragmentByTag("TAG_ADVERTISEMENT_DIALOG") != null }

        assertEquals(R.drawable.alerts_bell_outline_thick_badge, shadowOf(hall.ibMail.drawable).createdFromResId)
        assertTrue(dialogs.findFragmentByTag("PROMOTION_DIALOG_TAG") is CommonDialogFragment)
        assertTrue(dialogs.findFragmentByTag("TAG_ADVERTISEMENT_DIALOG") is AdvertisementDialogFragment)
        val offDuty = hall.viewModel.statusFlow.value.state!!
        assertEquals("4/10", "${offDuty.dailyGoal!!.orderProgress.current}/${offDuty.dailyGoal!!.orderProgress.goal}")
        assertEquals("https://banner", (offDuty.banner as HomeViewModel.OffDutyState.Banner.ImageBanner).imageUrl)

        // The tapped pop-up opens its web page.
        (dialogs.findFragmentByTag("TAG_ADVERTISEMENT_DIALOG") as AdvertisementDialogFragment).requireView().findViewById<View>(R.id.image).performClick()
        val page = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page?.component?.className)
        assertEquals("https://ad", page!!.getStringExtra("url"))
    }

    /** The hall of a driver who owes 5 (the wallet's bounds 10 to 500, step 5), [message] the balance's own text; no currency stored: amounts are hundredths. */
    private fun hallOwing(message: String?, vararg more: Pair<String, Any>): HomeMainFragment {
        val balance = WalletBalanceResult(-500, 0, 0, true, 1000, 50000, 500, WalletBalanceResult.BalanceItem(true, null, message),
            false, "", "", "", 0, 0, 0, emptyList())
        return startHall(appComponent(mapOf(
            "walletRepository" to object : DriverWalletRepository by none<DriverWalletRepository>() {
                override suspend fun getBalance(): ApiResult<WalletBalanceResult> = ApiResult.ApiSuccess(balance)
            },
            "priceTransformer" to DefaultPriceFormatter(none()),
            *more,
        )))
    }

    @Test
    fun aBalanceBannerTapOpensTheTopUpAmountDialogWithTheWalletsBounds() {
        val hall = hallOwing(null)

        // What the presenter asks for when the below-threshold balance banner is tapped.
        hall.viewModel.openWalletTopUp(true)
        idleUntil { hall.childFragmentManager.findFragmentByTag("topUpAmountDialogFragment") != null }
        val dialog = hall.childFragmentManager.findFragmentByTag("topUpAmountDialogFragment") as TopUpAmountDialogFragment
        val scenario = dialog.requireArguments().getSerializable("topUpScenario") as TopUpScenario.WalletTopUp
        assertEquals(listOf("10", "500", "5"), with(scenario.rule) { listOf(minimumAmount, maximumAmount, adjustmentAmount) }.map { it.stripTrailingZeros().toPlainString() })
    }

    @Test
    fun aTopUpRefusedWithAnEmptyBodyShowsTheFailureDialogWithItsOwnTexts() {
        // 21011: a refusal whose body names the dialog's texts; this one's body came back empty.
        val hall = hallOwing(null, "paymentRepository" to object : app.driver.PaymentDriverService by none<app.driver.PaymentDriverService>() {
            override suspend fun topUpWallet(args: com.garterio.global.driver.domain.wallet.PaymentDriverTopUpArgs): Result<app.driver.StringPair> =
                Result.failure(com.garterio.global.driver.common.entity.exception.ApiException(200, 21011, "refused", ""))
        })
        hall.viewModel.openWalletTopUp(true)
        idleUntil { hall.childFragmentManager.findFragmentByTag("topUpAmountDialogFragment") != null }
        val sheet = hall.childFragmentManager.findFragmentByTag("topUpAmountDialogFragment") as TopUpAmountDialogFragment

        // The top-up button: its listener sits on the button's own root, the parent of its content. It takes one click
        // in 300 ms of the wall clock and none while an earlier one, of any page or test, waits for its re-enabling post.
        Thread.sleep(350)
        app.driver.DebouncedClickListener.setEnabled(true)
        (sheet.requireView().findViewById<View>(com.garterio.app_common.R.id.submit).findViewById<View>(com.garterio.app_common.R.id.root_container).parent as View).performClick()
        idleUntil { hall.childFragmentManager.findFragmentByTag("addPaymentErrorDialog") != null }
        val shown = (hall.childFragmentManager.findFragmentByTag("addPaymentErrorDialog") as CommonDialogFragment).requireDialog()
        assertTrue(shown.window!!.decorView.texts().contains(hall.getString(com.garterio.app_common.R.string.personal_failed_add_payment_dialog_title)))
    }

    @Test
    fun aNegativeBalanceToSettleShowsTheSettleDialogOnce_itsButtonOpensTheTopUp() {
        val hall = hallOwing("Settle 5 to take orders")
        val dialogs = hall.parentFragmentManager
        // The account API's news, on which the presenter checks whether the driver may take orders.
        org.simple.eventbus.EventBus.getDefault().post(unsafe.allocateInstance(DriverAccountInfoResult::class.java), "account_complete")
        idleUntil { dialogs.findFragmentByTag("SETTLE_NEGATIVE_BALANCE_TAG") != null }
        val shown = dialogs.findFragmentByTag("SETTLE_NEGATIVE_BALANCE_TAG") as CommonDialogFragment
        assertEquals("Settle 5 to take orders", (shown.requireArguments().getSerializable("data") as DialogData).message)

        // Closed, and the hall's order load and work-status update check again, the balance still to settle: it does not show again.
        dialogs.beginTransaction().remove(shown).commitNow()
        (HomeMainFragment.dispatch(arrayOf(hall), 2, 0, 0) as HomePresenter).apply { loadOrders(); updateWorkStatus() }
        idleUntil { dialogs.findFragmentByTag("SETTLE_NEGATIVE_BALANCE_TAG") != null }
        assertEquals(null, dialogs.findFragmentByTag("SETTLE_NEGATIVE_BALANCE_TAG"))
        // Nor once the hall is left and returned to.
        screens.last().pause().stop().restart().start().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, dialogs.findFragmentByTag("SETTLE_NEGATIVE_BALANCE_TAG"))
        // Its button, as the dialog answers: the wallet's top-up opens.
        dialogs.setFragmentResult("Settle_negative_balance_request_key", bundleOf("action" to CommonDialogFragment.Action.PRIMARY))
        idleUntil { hall.childFragmentManager.findFragmentByTag("topUpAmountDialogFragment") != null }
        assertTrue(hall.childFragmentManager.findFragmentByTag("topUpAmountDialogFragment") is TopUpAmountDialogFragment)
    }

    /** The driver taps the hall's order o-1 (its detail opens for a result), which the detail refuses for [reason]. */
    private fun tapRefused(hall: HomeMainFragment, reason: CanViewOrderOutput.CannotView) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        hall.onOrderListLoaded(listOf(OrderInfoMapper.toOrderInfo(OrderInfoRawResponse(uuid = "o-1").mapOrderInfo())))
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); hall.rvOrderList.getChildAt(0) != null }
        hall.rvOrderList.getChildAt(0).performClick()
        var detail: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        idleUntil { shadowOf(hall.requireActivity()).nextStartedActivityForResult?.also { detail = it } != null }
        assertEquals(HomeOrderDetailActivity::class.java.name, detail!!.intent.component!!.className)
        // The result's extra name is a hidden string, so the hall's launcher is handed the parsed result.
        hall.requireActivity().activityResultRegistry.dispatchResult(detail!!.requestCode, HomeOrderDetailResult.CannotViewOrder("o-1", reason))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aTappedOrderRefusedForABalanceToSettleLeavesTheHallAndShowsTheSettleDialog_itsButtonOpensTheTopUp() {
        val hall = hallOwing(null)
        tapRefused(hall, CanViewOrderOutput.CannotView.SettleBalanceRequired(-500, "Settle your balance", "Settle 5 to view orders", "Settle now"))
        val dialogs = hall.parentFragmentManager
        idleUntil { dialogs.findFragmentByTag("SETTLE_NEGATIVE_BALANCE_TAG") != null }
        val shown = (dialogs.findFragmentByTag("SETTLE_NEGATIVE_BALANCE_TAG") as CommonDialogFragment).requireDialog()
        assertTrue(shown.window!!.decorView.texts().containsAll(listOf("Settle your balance", "Settle 5 to view orders", "Settle now")))
        assertEquals(emptyList<OrderInfo>(), hall.viewModel.orderListState().value.orders)

        // Its button: the wallet's top-up opens.
        shown.findViewById<View>(com.components.R.id.primaryButton).performClick()
        idleUntil { hall.childFragmentManager.findFragmentByTag("topUpAmountDialogFragment") != null }
        assertTrue(hall.childFragmentManager.findFragmentByTag("topUpAmountDialogFragment") is TopUpAmountDialogFragment)
    }

    @Test
    fun aTappedOrderRefusedForATopUpTheFleetWalletOrTheServerShowsTheTopUpWithItsRuleTheFleetDialogOrTheError() {
        // No currency stored: amounts are hundredths.
        val hall = startHall(appComponent(mapOf("priceTransformer" to DefaultPriceFormatter(none()))))
        tapRefused(hall, CanViewOrderOutput.CannotView.TopUpRequired("Top up", "Top up to view orders",
            CanViewOrderOutput.CannotView.TopUpRequired.Rules(1000, 50000, 500)))
        val topUp = hall.childFragmentManager.findFragmentByTag("topUpAmountDialogFragment") as TopUpAmountDialogFragment
        val rule = (topUp.requireArguments().getSerializable("topUpScenario") as TopUpScenario.WalletTopUp).rule
        assertEquals(listOf("10", "500", "5"), with(rule) { listOf(minimumAmount, maximumAmount, adjustmentAmount) }.map { it.stripTrailingZeros().toPlainString() })

        tapRefused(hall, CanViewOrderOutput.CannotView.InsufficientFleetWalletBalance("Fleet wallet low", "Ask your fleet to top up", "Got it"))
        val fleet = (hall.parentFragmentManager.findFragmentByTag("INSUFFICIENT_FLEET_WALLET_BALANCE_TAG") as CommonDialogFragment).requireDialog()
        assertTrue(fleet.window!!.decorView.texts().containsAll(listOf("Fleet wallet low", "Ask your fleet to top up", "Got it")))

        // The server's refusal: the hall's error snackbar (each snackbar registers on the screen's lifecycle).
        val snackBars = { (androidx.lifecycle.LifecycleRegistry::class.java.getDeclaredField("observerMap").apply { isAccessible = true }
            .get(hall.requireActivity().lifecycle) as Iterable<*>).map { (it as Map.Entry<*, *>).key!! }
            .filter { it.javaClass.name.startsWith(app.driver.SnackBarManager::class.java.name) }
            .map { app.driver.SnackBarManager::class.java.getDeclaredField("snackBarData").apply { isAccessible = true }
                .get(it.javaClass.getDeclaredField("this$0").apply { isAccessible = true }.get(it)) as app.driver.SnackBarData } }
        val before = snackBars().size
        tapRefused(hall, CanViewOrderOutput.CannotView.CodRestrictionServerError)
        assertEquals(listOf(hall.getString(R.string.app_common_generic_error_message)), snackBars().drop(before).map { it.message })
    }

    @Test
    fun withLaterTodayUntickedAScheduledTodayOrderIsNotListed_loadedOrPushed() {
        // The hall's clock at noon today.
        val noon = java.time.LocalDate.now().atTime(12, 0).atZone(java.time.ZoneId.systemDefault()).toEpochSecond()
        val graph = appComponent(mapOf("currentTimeProvider" to SystemTimeProvider(object : Ticker { override val timestamp get() = noon * 1000 })))
        // The filter screen's confirm with "now" and "next 30 days" ticked.
        runBlocking { graph.orderFilterDataSourceRepository().saveAppliedFilter("fid-1",
            OrderFilter.AppliedFilter(null, listOf(0, 2), emptyList(), emptyList(), emptyList(), emptyList())) }
        val hall = startHall(graph)
        val order = { uuid: String, time: Long -> OrderInfoMapper.toOrderInfo(OrderInfoRawResponse(uuid = uuid, orderTime = time).mapOrderInfo()) }

        hall.onOrderListLoaded(listOf(order("now", noon - 60), order("today", noon + 3600)))
        hall.maybeAcceptOrder(order("pushed-today", noon + 7200))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("now"), hall.viewModel.orderListState().value.orders.map { it.uuid })
    }

    @Test
    fun aTappedNewOrderNotificationOpensItsOrderFromTheHall_beforeItStartsAndWhileItLives() {
        val order = OrderInfoMapper.toOrderInfo(OrderInfoRawResponse(uuid = "o-1").mapOrderInfo())
        val asked = mutableListOf<String?>()
        val graph = appComponent(mapOf(
            "locationListener" to object : LocationStatusSource {
                override val statusFlow = MutableSharedFlow<LocationStatusSource.LocationStatus>()
                override suspend fun queryStatus() = LocationStatusSource.LocationStatus.Ready
            },
            // The pushed order's hall detail, as the order API answers it.
            "orderRepository" to object : OrderApiService by none<OrderApiService>() {
                override fun observeOrderStatus(args: LocationInfo): Single<ApiResult<OrderHallDetailResult>> {
                    asked += args.name
                    return Single.just(ApiResult.ApiSuccess(OrderHallDetailResult(order, OrderDistanceType.BACKEND_SERVICE)))
                }
            },
        ))
        // The tap, as MainActivity.handleIntent hands the notification's click data to the main screen's click map,
        // before the hall has started.
        val main = Robolectric.buildActivity(MainActivity::class.java).get()
        MainActivityComponentFactory.builder().setAppComponent(graph).setActivityModule(ActivityModule(main)).setView(main).build().inject(main)
        val viewModel = main.viewModelFactory.create(MainActivityViewModel::class.java)
        // The main screen has built its tabs (onDeliveryModeChanged), so a tap is handed on at once.
        MainActivityViewModel.dispatch(arrayOf(viewModel, null), -1952601950, 1952601952, 0)
        val tap = { MainActivityViewModel.dispatch(arrayOf(viewModel,
            Intent().putExtra("push_click_action_data", OrderNewPCData("o-1"))), 904104302, -904104291, 0) }
        tap()

        val hall = startHall(graph)
        val activity = shadowOf(hall.requireActivity())
        val opened = mutableListOf<Intent>()
        idleUntil { activity.nextStartedActivityForResult?.intent?.also { opened += it } != null }
        // Tapped again while the hall lives (the tap returns to the living main screen): it opens again.
        tap()
        idleUntil { activity.nextStartedActivityForResult?.intent?.also { opened += it } != null }
        assertEquals(listOf<String?>("o-1", "o-1"), asked)
        assertEquals(listOf(HomeOrderDetailActivity::class.java.name, HomeOrderDetailActivity::class.java.name), opened.map { it.component!!.className })
        assertEquals("o-1", (opened[1].getSerializableExtra("order_info") as OrderInfo).uuid)
    }

    @Test
    fun aSuspendedDriversDutySwitchAndFilterHide() {
        val hall = startHall(appComponent(emptyMap()))
        assertEquals(View.VISIBLE, hall.onDutySwitch.visibility)

        // What the presenter shows for a restricted account (checkDriverRestriction).
        hall.showRestrictionNotice("Account suspended", "Contact support")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, hall.pickUpSuspendedPageContainer.visibility)
        assertEquals(listOf(View.GONE, View.GONE), listOf(hall.onDutySwitch.visibility, hall.mLlOrderFilter.visibility))
    }

    @Test
    fun aDriverOnDutyReachesTheHallWhichRunsTheDutyStepLoadsItsOrdersAndStartsTheLocationReport() {
        // The account says the driver is on duty; this device last saw the driver off duty.
        OnDutyPrefs.setOnDuty(false)
        val loads = mutableListOf<OrderHallListArgs.TriggerType>()
        val dutySent = mutableListOf<Boolean>()
        LBSController.getInstance(RuntimeEnvironment.getApplication()).release()
        val hall = startHall(appComponent(mapOf(
            "driverAccountRepository" to onDutyAccount(),
            "orderRepository" to object : OrderApiService by none<OrderApiService>() {
                override fun observeOrderHall(args: OrderHallListArgs): Single<ApiResult<OrderHallListResult>> {
                    loads += args.triggerType
                    return Single.never()
                }
            },
            // The duty API, which the hall's duty step (onDataLoaded -> the presenter's setDuty) calls.
            "homeServiceRepository" to object : DriverRemoteDataSource by none<DriverRemoteDataSource>() {
                override suspend fun updateOnDuty(onDuty: Boolean): ApiResult<Unit> = ApiResult.ApiSuccess(Unit).also { dutySent += onDuty }
            },
        )))
        idleUntil { OrderHallListArgs.TriggerType.BY_DRIVER in loads && OnDutyPrefs.isOnDuty() }

        assertTrue(hall.viewModel.dutyState.value.isOnDuty)
        assertEquals(listOf(true), dutySent)
        assertTrue(OnDutyPrefs.isOnDuty())
        assertTrue(OrderHallListArgs.TriggerType.BY_DRIVER in loads)
        assertEquals(MapReportService::class.java.name,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedService?.component?.className)
    }

    @Test
    fun onDutyTheLocationReportReachesTheSenderWithTheLbsSwitchOff_aStartingScreenKeepsItRunning() {
        val app = RuntimeEnvironment.getApplication()
        LBSController.getInstance(app).release()
        startHall(appComponent(mapOf("driverAccountRepository" to onDutyAccount())))
        idleUntil { shadowOf(app).boundServiceConnections.isNotEmpty() }
        // The hall's start handed the report SDK the app's ReportDelegate; the SDK's sender is built on the first report
        // that passes (one an earlier test left is dropped), and a logged-in map SDK gives the token.
        ReportManager::class.java.getDeclaredField("reporter").apply { isAccessible = true }.set(ReportManager.getInstance(), null)
        BaseDelegateManager.getInstance().init(app, Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IBaseDelegate::class.java)) { _, m, _ ->
            when (m.name) { "getToken" -> "token"; "getAppSource" -> 1; else -> null }
        } as IBaseDelegate)
        try {
            shadowOf(app).clearStartedServices()
            ReportManager.getInstance().sendReportEvent(ReportEvent.EVENT_MAIN_PAGE)
            assertEquals(LocationReportService::class.java.name, shadowOf(app).nextStartedService?.component?.className)
        } finally {
            BaseDelegateManager.getInstance().init(app, null)
        }

        // The inbox (from the bell) starts on the notification base, which refreshes the LBS state: on duty it stays bound.
        DeviceInfoHelper::class.java.getDeclaredField("cachedIdentifier").apply { isAccessible = true }.set(null, "en")
        val unbound = shadowOf(app).unboundServiceConnections.toList()
        Robolectric.buildActivity(InboxActivity::class.java).setup()
        assertEquals(unbound, shadowOf(app).unboundServiceConnections)
    }

    @Test
    fun theMainScreenHoldingTheHallBringsLocationReportingInLineOnItsStart() {
        val main = Robolectric.buildActivity(MainActivity::class.java).get()
        MainActivityComponentFactory.builder().setAppComponent(appComponent(emptyMap())).setActivityModule(ActivityModule(main))
            .setView(main).build().inject(main)
        assertTrue(main.locationUploadHelper is LbsTrackingPolicy)
    }

    @Test
    fun aGracePeriodBannerTapShowsTheDocumentsDueAsRowsOfTheSheet() {
        val due = BannerClickResult.GracePeriod("Documents due", "Send them in 3 days", listOf(
            BannerClickResult.RemainingAction("", "Licence", "https://doc/1", BannerClickResult.RemainingAction.STATUS.PENDING),
            BannerClickResult.RemainingAction("", "Insurance", "https://doc/2", BannerClickResult.RemainingAction.STATUS.PENDING)))
        val asked = mutableListOf<BannerResult.BannerType>()
        val hall = startHall(appComponent(mapOf("bannerRepository" to object : BannerRepository2 by none<BannerRepository2>() {
            override suspend fun fetchBannerClick(bannerType: BannerResult.BannerType): ApiResult<BannerClickResult> {
                asked += bannerType
                return ApiResult.ApiSuccess(BannerClickResult(bannerType, BannerClickResult.BannerPayload(1, due)))
            }
        })))

        // What the hall's showGracePeriodDetail asks for.
        hall.viewModel.showGracePeriodBottomSheet(BannerResult.BannerType.GRACE_PERIOD)
        idleUntil { hall.parentFragmentManager.fragments.any { it is GracePeriodDetailFragment && it.view != null } }
        val list = hall.parentFragmentManager.fragments.first { it is GracePeriodDetailFragment }.requireView()
            .findViewById<RecyclerView>(com.garterio.app_common.R.id.recyclerView)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(BannerResult.BannerType.GRACE_PERIOD), asked)
        assertEquals(2, list.childCount)
        assertTrue(list.texts().containsAll(listOf("Licence", "Insurance")))
    }

    @Test
    fun aFleetWalletBannerTapOpensItsLinkOnce() {
        startRouter()
        val banner = BannerResult(true, BannerResult.BannerType.INSUFFICIENT_FLEET_WALLET_WARNING, "Fleet wallet low", "Top it up",
            "", "", "https://fleet.test/wallet", "", "", "", false, "", "", 0, 0, 0, 0, 0)
        val hall = startHall(appComponent(mapOf("bannerRepository" to object : BannerRepository2 by none<BannerRepository2>() {
            override suspend fun fetchBanners(): ApiResult<BannerResult?> = ApiResult.ApiSuccess(banner)
        })))
        idleUntil { "Fleet wallet low" in hall.requireView().texts() }

        // What the banner's click listener calls.
        (HomeMainFragment.dispatch(arrayOf(hall), 2, 0, 0) as HomePresenter).handleBannerAction()
        shadowOf(Looper.getMainLooper()).idle()
        val activity = shadowOf(hall.requireActivity())
        assertEquals("https://fleet.test/wallet", activity.nextStartedActivity?.getStringExtra("url"))
        assertEquals(null, activity.nextStartedActivity)
    }

    @Test
    fun anInboxRowShowsItsNotificationAndATapOpensItsLink() {
        startRouter()
        DeviceInfoHelper::class.java.getDeclaredField("cachedIdentifier").apply { isAccessible = true }.set(null, "en")
        // The inbox's notifications tab.
        val tab = inScreen(appComponent(mapOf("homeServiceRepository" to object : DriverRemoteDataSource by none<DriverRemoteDataSource>() {
            override suspend fun fetchPage(number: Int, pageSize: Int) =
                Result.success(listOf(InboxItemResult(11, "Your documents were approved", "gdriver://web?link=https://inbox.test/11", 0L)))
        })), NotificationsFragment())
        val row = { tab.requireView().findViewById<RecyclerView>(com.garterio.driver.module_home.R.id.recyclerView).getChildAt(0) }
        // The list lays out its rows on the next frame.
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); row() != null }

        assertTrue("Your documents were approved" in row()!!.texts())
        row()!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("https://inbox.test/11", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.getStringExtra("url"))
    }

    @Test
    fun openingANewsItemKeepsTheNotificationIdTheBellChecks() {
        // The driver saw notification 5, the server's newest is 7.
        var seen = InboxLatestId(-1, 5)
        val graph = appComponent(mapOf(
            "inboxRepository" to object : InboxService by none<InboxService>() {
                override suspend fun fetchInboxItem(deviceId: String) = Result.success(seen)
                override suspend fun updateInboxItem(inboxId: Long, deviceId: String) = Result.success(Unit).also { seen = InboxLatestId(seen.news, inboxId) }
                override suspend fun fetchInboxData(): ApiResult<InboxData> = ApiResult.ApiSuccess(InboxData(InboxLatestId(-1, 7), 0))
            },
            "appCoroutineDispatchers" to Triple3Holder(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined),
        ))
        val news = NewsFragment()
        InboxInjector.builder().appComponent(graph).activityModule(ActivityModule(InboxActivity())).build().inject(news)

        // The driver opens unread news 9.
        news.viewModelFactory.create(NewsViewModel::class.java).onNewsClick(0, NewsItem(9L, "Fuel promo", "", 1, "https://news.test/9", 0, 0L))
        assertEquals(5L, seen.notification)
        assertTrue(runBlocking { InboxUnreadCheckerFactory.newInstance(graph.inboxRepository()).hasUnreadInbox("en") })
    }

    @Test
    fun theCommissionFreeTooltipsCloseDismissesIt() {
        val submitted = mutableListOf<Unit>()
        val hall = startHall(appComponent(mapOf("commissionFreeOrderTooltipRepository" to object : DriverKitCheckGate {
            override fun observeCheckRequired() = emptyFlow<Boolean>()
            override suspend fun submitCheck() = Result.success(Unit).also { submitted += Unit }
        })))
        val card = hall.viewModel.buildItems(listOf(OrderInfoMapper.toOrderInfo(OrderInfoRawResponse(uuid = "o-1").mapOrderInfo()))).first()

        // What the tooltip's close button calls (OrderHallViewHolder's close listener).
        hall.onItemClick(card, 0)
        idleUntil { submitted.isNotEmpty() }
        assertEquals(1, submitted.size)
    }

    @Test
    fun aSecondAccountCompleteAddsNoCollectors_aFilterChangeReloadsTheHallOnce() {
        val codeLoads = mutableListOf<OrderHallListArgs>()
        val hall = startHall(appComponent(mapOf("orderRepository" to object : OrderApiService by none<OrderApiService>() {
            override fun observeOrderHall(args: OrderHallListArgs): Single<ApiResult<OrderHallListResult>> {
                if (args.triggerType == OrderHallListArgs.TriggerType.BY_CODE) codeLoads += args
                return Single.never()
            }
        })))
        shadowOf(Looper.getMainLooper()).idle()
        // The account API's news, twice (the login's and a later refresh's).
        val account = unsafe.allocateInstance(DriverAccountInfoResult::class.java) as DriverAccountInfoResult
        repeat(2) { org.simple.eventbus.EventBus.getDefault().post(account, "account_complete") }
        shadowOf(Looper.getMainLooper()).idle()
        val before = codeLoads.size

        // The driver applies a filter.
        hall.viewModel.clearFilters()
        idleUntil { codeLoads.size > before }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(before + 1, codeLoads.size)
    }

    @Test
    fun aDriverWhoseFaceCheckIsDueIsSentToIt() {
        startRouter()
        startHall(appComponent(mapOf(
            "driverAccountRepository" to onDutyAccount(),
            "facialRecognitionRepository" to object : OrderSubmitter by none<OrderSubmitter>() {
                override suspend fun getResult() = OrderSubmitter.SubmitResult.Failure
            },
        )))
        var opened: Intent? = null
        idleUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { opened = it } != null }
        assertEquals("Education-bundle.js", (opened!!.getSerializableExtra("PaladinPage") as com.lantatra.sdk.core.context.PLDJSBundle).jsName)
    }

    @Test
    fun theLoginDepositCheckOpensTheDepositPageWithItsBackButton_backReturnsToAHallThatDoesNotOpenItAgain() {
        startRouter()
        val graph = appComponent(mapOf(
            // A deposit is due and the activation was never paid (the paid check is offline: unpaid).
            "driverDepositDetailRepository" to object : BalanceLoader<PendingDepositDetail> {
                override fun submit(input: PendingDepositDetail?) = Unit
                override suspend fun load() = Result.success(PendingDepositDetail(0, 5000, 0, 0, PendingDepositDetail.PaymentDescription("", emptyList())))
            },
            // No currency stored: amounts are hundredths.
            "priceTransformer" to DefaultPriceFormatter(none()),
        ))
        startHall(graph)
        val hallScreen = screens.last()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // The main screen's log-in check, as MainActivity posts it once the hall is up.
        org.simple.eventbus.EventBus.getDefault().post(true, "EVENT_NAVIGATE_TO_DEPOSIT_REQUIRED")
        var opened: Intent? = null
        idleUntil { app.nextStartedActivity?.also { opened = it } != null }
        assertEquals(OnboardingDepositActivity::class.java.name, opened!!.component!!.className)
        assertEquals(LeftButtonType.BACK, opened!!.getSerializableExtra("KEY_SHOW_BACK_BUTTON"))

        // The page covers the hall: its step, as its screen (which stops at the locale's hidden string) makes it from the
        // intent; its back button, the deposit left unpaid.
        hallScreen.pause().stop()
        val step = inScreen(graph, with(opened!!) {
            OnboardingDepositFragment.newInstance(getBooleanExtra("KEY_SHOW_TITLE", true), getBooleanExtra("KEY_SHOW_SECONDARY_BUTTON", true),
                getSerializableExtra("KEY_SHOW_BACK_BUTTON") as LeftButtonType, getStringExtra("KEY_FROM_SOURCE")!!, getStringExtra("SHOW_SUCCESS_IN")!!)
        })
        step.requireView().findViewById<View>(com.components.R.id.startIconBtn).performClick()
        idleUntil { step.requireActivity().isFinishing }
        assertTrue(step.requireActivity().isFinishing)
        // Back on the hall, which starts again; then a new hall, which the page's result reaches too.
        hallScreen.restart().start().resume()
        startHall(graph)
        idleUntil { app.peekNextStartedActivity() != null }
        assertEquals(null, app.nextStartedActivity)
    }

    @Test
    fun aHallStartedAgainAfterTheDepositIsPaidRefreshesTheDepositTheWalletAndThePageRead() {
        // The server's deposit detail: 5000 due until the driver pays.
        var due = 5000L
        val deposits = DepositInfoRepository(object : DriverProfileApi {
            override suspend fun fetchProfile() = DriverDepositDetail(0, due, 0, 0, DriverDepositDetail.PaymentDescription("", emptyList()))
        })
        startHall(appComponent(mapOf("driverDepositDetailRepository" to deposits)))
        val hallScreen = screens.last()
        // The deposit page covers the hall and loads the detail, still due; the driver pays.
        hallScreen.pause().stop()
        assertEquals(5000L, runBlocking { deposits.load() }.getOrThrow().depositFeeFen)
        due = 0
        // Back on the hall, whose start refreshes the deposit: the wallet's deposit entry and the page read it paid.
        hallScreen.restart().start().resume()
        idleUntil { runBlocking { deposits.load() }.getOrThrow().pendingDepositType == null }
        assertEquals(null, runBlocking { deposits.load() }.getOrThrow().pendingDepositType)
    }

    @Test
    fun aPenalizedDriverSeesThePenaltyPage() {
        val endsAt = System.currentTimeMillis() / 1000 + 600
        val penalty = GeneralNotification.CancellationPenaltyChanged(NotificationDialogContent(), "", "p-1", 0L, endsAt, true, false,
            CancellationReceiveType.Background)
        val hall = startHall(appComponent(mapOf(
            "driverAccountRepository" to onDutyAccount(),
            "notificationRepository" to object : FleetNotificationRepository by none<FleetNotificationRepository>() {
                override suspend fun fetchNotificationQueue(): ApiResult<NotificationQueue> = ApiResult.ApiSuccess(NotificationQueue(mutableListOf(penalty)))
            },
        )))
        val page = { (0 until hall.flDuty.childCount).map { hall.flDuty.getChildAt(it) }.filterIsInstance<PenalizedPage>().firstOrNull() }
        idleUntil { page() != null }
        // Its countdown runs to the penalty's end.
        assertEquals(View.VISIBLE, page()!!.findViewById<View>(R.id.timer).visibility)
        assertEquals(View.GONE, hall.onDutySwitch.visibility)
    }

    @Test
    fun aQuitPkOrderWithAStickerRecommendationAsksForTheFollowUp_itsYesOpensTheSchedule() {
        val calls = mutableListOf<Pair<String, Any?>>()
        val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DriverOrderApi::class.java)) { _, m, a ->
            calls += m.name to a?.firstOrNull()
            DapiResponse.EmptyData()
        } as DriverOrderApi
        val followUps = mutableMapOf<String?, Long>()
        val followUpStore = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DriverFollowUpSource::class.java)) { _, m, a ->
            when (m.name) {
                "setFollowUpAt" -> followUps.put(a!![0] as String?, a[1] as Long).let { Unit }
                "getFollowUpAt" -> followUps[a!![0] as String?]
                else -> null
            }
        } as DriverFollowUpSource
        val dispatchers = Triple3Holder(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
        val orders: OrderApiService = OrderRepositoryFactory.newInstance(
            RemoteOrderDataSourceImpl.create({ api }, { dispatchers }, RequestProvider.getInstance()).get(),
            none(), CoroutineScope(Dispatchers.Unconfined), followUpStore, none(), none())
        val account = unsafe.allocateInstance(DriverAccountInfoResult::class.java) as DriverAccountInfoResult
        val (fragment, viewModel) = hallViewModel(appComponent(mapOf(
            "orderRepository" to orders,
            "driverAccountRepository" to object : DriverAccountService by none<DriverAccountService>() {
                override fun getAccountInfo() = account
            },
        )))
        val events = mutableListOf<HomeViewModel.HomeEvent?>()
        viewModel.followUpEvent.observeForever { events += it.consume() }

        // No follow-up recorded yet: the sheet shows, and this follow-up is recorded.
        viewModel.onSignQuitSuccess(HomeOrderDetailResult.SignQuitSuccess("o-1",
            HomeOrderDetailResult.SignQuitSuccess.WinDriverSelectionStickerRecommendation("https://schedule", 60)))
        idleUntil { events.isNotEmpty() }
        assertEquals(listOf<HomeViewModel.HomeEvent?>(HomeViewModel.HomeEvent.FollowUpSticker), events)
        assertTrue(followUps.containsKey("0"))

        // The sheet's yes, as the hall's result listener routes it.
        fragment.viewModel = viewModel
        HomeMainFragment.dispatch(arrayOf(fragment, "REQUEST_KEY_FOLLOW_UP_STICKER_DIALOG",
            bundleOf("RESULT_KEY_DS_FOLLOW_UP_STICKER" to FollowUpStickerBottomSheetDialogFragment.Action.POSITIVE)),
            2029698348, -2029698286, 0)
        idleUntil { events.size > 1 }
        assertEquals(HomeViewModel.HomeEvent.StickerFeedbackSubmitted("https://schedule"), events[1])
        assertEquals("requestFollowUp" to "DS_QUIT_SCHEDULE_STICKER", calls.single { it.first == "requestFollowUp" })
    }
}

/** The hall's screen as the main screen is one: a BaseActivity (a LifecycleOwner, which the hall's tooltips take as their host), with no layout or component of its own. */
class HallScreen : com.garterio.lib_common.base.BaseActivity<com.garterio.lib_common.mvp.IPresenter>() {
    override fun setupActivityComponent(appComponent: AppComponent) = Unit
    override fun initView(savedInstanceState: android.os.Bundle?) = 0
    override fun initData(savedInstanceState: android.os.Bundle?) = Unit
}
