package com.garterio.driver.module_personal_center

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.driver.AdRepository
import app.driver.ApiResult
import app.driver.BalanceLoader
import app.driver.CashOutViewState
import app.driver.ConfigStore
import app.driver.DeliveryModeRepository
import app.driver.PendingDepositDetail
import app.driver.EventDescriptor
import app.driver.EventTracker
import app.driver.InvoicePageResult
import app.driver.OnboardingRepository
import app.driver.PayoutUseCaseFactory
import app.driver.PriceTransformer
import app.driver.TimeProvider
import app.driver.WalletBalanceDataResponse
import app.driver.WalletRemoteApi
import app.driver.DriverWalletRepository
import app.driver.WalletRepositoryFactory
import androidx.fragment.app.DialogFragment
import com.garterio.app_common.entity.EventConstant
import com.garterio.app_common.tracking.SensorsDataAction
import com.garterio.app_common.web.WebViewActivity
import com.garterio.driver.module_personal_center.mvp.ui.view.GetMoneyActivity
import com.garterio.driver.module_personal_center.mvvm.view.AuditBalanceRecordActivity
import com.garterio.driver.module_personal_center.mvvm.view.BalanceRecordActivity
import com.garterio.driver.module_personal_center.mvvm.view.BankInfoWebActivity
import com.garterio.driver.module_personal_center.mvvm.view.InvoiceDownloadWebActivity
import com.garterio.driver.module_personal_center.mvvm.view.MyWalletGlobalFragment
import com.garterio.driver.module_personal_center.mvvm.viewmodel.EinvoiceEntryClickEvent
import com.garterio.driver.module_personal_center.mvvm.viewmodel.MyWalletGlobalViewModel
import com.garterio.global.driver.common.enums.DeliveryMode
import com.garterio.global.driver.data.CacheTimePolicyModule
import com.garterio.global.driver.domain.home.AdResult
import com.garterio.global.driver.domain.home.args.AdDataArgs
import com.garterio.global.driver.domain.launch.StateRegisterUrlBean
import com.garterio.global.driver.domain.onboarding.OnboardingStatus
import com.garterio.global.driver.domain.wallet.WalletBalanceResult
import com.garterio.global.driver.onboarding.OnboardingActivity
import com.garterio.global.driver.onboarding.OnboardingDepositActivity
import com.garterio.lib_common.TestApp
import com.garterio.lib_common.UncaughtExceptionRule
import com.garterio.lib_common.base.App
import com.garterio.lib_common.di.AppComponent
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.simple.eventbus.EventBus

/**
 * The wallet tab's rows, the tab injected by its component over the app's graph: the e-invoice
 * row shows as the common config's setting says (the CPF statement row too), and a tap sends the entry's event and opens the
 * invoice page at the link the wallet repository gives; the cash-out row opens cash-out with the
 * balance; a deposit tap in a fresh session works the deposit out from the onboarding status and
 * the pending deposit; the bank-details button opens the bank page the common config names; the
 * invalid-bank row shows its text, the tab reloads each time the main screen selects it, and the under-review
 * balance shows for every delivery mode but PLUS; the balance-record, audit and cash-out entries open
 * their pages from a tap at their place; a web-page ad in the banner opens its link with its title. The
 * repositories and the event sink are given at the graph's boundary.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class WalletTabTest {

    @get:Rule
    val crashes = UncaughtExceptionRule()

    private val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
    private val app = RuntimeEnvironment.getApplication() as TestApp
    private val real = (app as App).appComponent
    private val tracked = mutableListOf<EventDescriptor>()

    private fun empty(type: Class<*>, answer: (String, Array<Any?>?) -> Any? = { _, _ -> null }): Any =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, args ->
            answer(m.name, args) ?: when (m.returnType) {
                Flow::class.java -> emptyFlow<Any>()
                String::class.java -> ""
                else -> null
            }
        }

    private val balance = WalletBalanceResult(
        priceAvailableFen = 50_000, depositFen = 0, priceInAuditFen = 0, topUpEnabled = true,
        minTopUpAmountFen = 100, maxTopUpAmountFen = 100000, topUpIncrementAmountFen = 100,
        balanceToBeSettled = WalletBalanceResult.BalanceItem(false, "WARNING", null), withdrawEnabled = true,
        accountNameTxt = "A", accountNoTxt = "1234", llpName = "", accountType = 3, withdrawStatus = 0,
        bankAccountValid = 1, bankTypes = emptyList(),
    )

    private var shown = balance
    private var balanceLoads = 0

    /** The balance ([shown]) and the invoice page's link; the cash-out state finds no connection. */
    private val wallet = object : DriverWalletRepository by empty(DriverWalletRepository::class.java) as DriverWalletRepository {
        override suspend fun getInvoicePage() = Result.success(InvoicePageResult("https://invoice.test/page?t=1"))
        override suspend fun getBalance() = ApiResult.ApiSuccess(shown).also { balanceLoads++ }
        override suspend fun getCashOutViewState() = Result.failure<CashOutViewState>(Exception("offline"))
    }

    /** Shows the wallet tab over the app's graph with the wallet, the event sink and [more] at its boundary. */
    private fun showWalletTab(more: Map<String, Any> = emptyMap()): Pair<FragmentActivity, MyWalletGlobalFragment> {
        val events = empty(EventTracker::class.java) { name, args ->
            if (name == "sendDescribedEvent") tracked += args!![0] as EventDescriptor
            null
        }
        val replaced = mapOf("walletRepository" to wallet, "sensorTrackerHandler" to events) + more
        val graph = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppComponent::class.java)) { _, method, args ->
            replaced[method.name] ?: try {
                method.invoke(real, *(args ?: emptyArray()))
            } catch (e: InvocationTargetException) {
                if (method.returnType.isInterface) empty(method.returnType) else unsafe.allocateInstance(method.returnType)
            }
        } as AppComponent
        TestApp::class.java.getDeclaredField("component").apply { isAccessible = true }.set(app, graph)
        // The tab navigates without a context.
        startRouter(app)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val walletTab = MyWalletGlobalFragment().apply { arguments = Bundle() }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, walletTab).commitNow()
        return activity to walletTab
    }

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun nextStarted(): Intent? {
        var opened: Intent? = null
        waitFor { shadowOf(app).nextStartedActivity.also { opened = it } != null }
        return opened
    }

    @Test
    fun theInvoiceRowShowsAsTheSettingSaysAndATapOpensTheRepositorysInvoicePage() {
        // The common config's setting, as SetCommonConfigUseCase stores it, is read with each balance.
        val settings = real.commonConfigProvider()
        settings.setEnableInvoiceDownload(false)
        val (activity, walletTab) = showWalletTab()
        val row = activity.findViewById<View>(R.id.ll_invoice_download)
        waitFor { row.visibility == View.GONE }
        assertEquals(View.GONE, row.visibility)
        settings.setEnableInvoiceDownload(true)
        walletTab.onWalletRefresh()
        waitFor { row.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, row.visibility)

        row.performClick()
        val opened = nextStarted()
        assertTrue(tracked.any { it is EinvoiceEntryClickEvent })
        assertEquals(InvoiceDownloadWebActivity::class.java.name, opened?.component?.className)
        assertEquals("https://invoice.test/page?t=1", opened!!.getStringExtra("url"))
    }

    @Test
    fun theCpfStatementRowShowsAsTheSettingSays() {
        // The common config's switch, as SetCommonConfigUseCase stores it, is read with each balance.
        val settings = real.commonConfigProvider()
        settings.setEnableCpfStatement(false)
        val (_, walletTab) = showWalletTab()
        val row = walletTab.binding.actionsSection
        waitFor { walletTab.binding.viewModel!!.bannersVisibility().value != null }
        assertEquals(View.GONE, row.visibility)
        settings.setEnableCpfStatement(true)
        walletTab.onWalletRefresh()
        waitFor { row.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, row.visibility)
    }

    @Test
    fun theCashOutRowOpensCashOutWithTheBalance() {
        val (activity, walletTab) = showWalletTab()
        val viewModel = ViewModelProvider(walletTab, walletTab.viewModelFactory)[MyWalletGlobalViewModel::class.java]
        waitFor { viewModel.balanceState.value != null }

        activity.findViewById<View>(R.id.tv_get_money).performClick()
        val cashOut = nextStarted()
        assertEquals(GetMoneyActivity::class.java.name, cashOut?.component?.className)
        assertEquals(balance, cashOut!!.getSerializableExtra("wallet_balance_entity"))
    }

    @Test
    fun aDepositTapInAFreshSessionOpensTheDepositOrTheOnboarding() {
        var onboarded = true
        val onboarding = object : OnboardingRepository by empty(OnboardingRepository::class.java) as OnboardingRepository {
            override suspend fun getOnboardingStatus() = Result.success(
                OnboardingStatus(
                    onboarded, 0L, "", "", OnboardingStatus.SkipOption(""), "", emptyList(),
                    OnboardingStatus.StatusReferralInfo("", "", false, "", ""),
                )
            )
        }
        // The graph's price formatter stops at a hidden currency string; amounts in cents.
        val prices = empty(PriceTransformer::class.java) { name, args -> if (name == "toDecimal") BigDecimal.valueOf(args!![0] as Long, 2) else null }
        val (_, walletTab) = showWalletTab(
            // A deposit of 500.00 is due.
            mapOf("driverOnboardingRepository" to onboarding, "driverDepositDetailRepository" to owing(50_000, 0), "priceTransformer" to prices),
        )
        val depositRow = walletTab.binding.secondBalanceContainer

        depositRow.performClick()
        val payment = nextStarted()
        assertEquals(OnboardingDepositActivity::class.java.name, payment?.component?.className)
        assertEquals(SensorsDataAction.OnboardingDepositFromSource.WALLET.fromSource, payment!!.getStringExtra("KEY_FROM_SOURCE"))

        onboarded = false
        depositRow.performClick()
        val steps = nextStarted()
        assertEquals(OnboardingActivity::class.java.name, steps?.component?.className)
        assertEquals("/person/MyWalletGlobalFragment", steps!!.getStringExtra("INITIALIZING_SCREEN"))
    }

    /** The deposit detail: the deposit and activation fees still owed, in cents. */
    private fun owing(depositFen: Long, activationFen: Long) = object : BalanceLoader<PendingDepositDetail> {
        override fun submit(input: PendingDepositDetail?) = Unit
        override suspend fun load() = Result.success(PendingDepositDetail(0, depositFen, activationFen, 0, PendingDepositDetail.PaymentDescription("", emptyList())))
    }

    @Test
    fun aDriverOwingOnlyActivationSeesActivationRequired() {
        val (_, walletTab) = showWalletTab(mapOf("driverDepositDetailRepository" to owing(0, 2_000)))
        val depositBox = walletTab.binding.secondBalanceContainer
        val title = app.getString(R.string.personal_wallet_deposit_balance_activation_required)
        waitFor { depositBox.findViewById<TextView>(R.id.tv_title).text.toString() == title }
        assertEquals(title, depositBox.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(View.VISIBLE, depositBox.findViewById<View>(R.id.iv_icon).visibility)
    }

    @Test
    fun aSecondWalletStartShowsTheServersNewBalance() {
        var available = 50_000L
        val api = empty(WalletRemoteApi::class.java) { name, _ ->
            if (name != "fetchProfile") null else WalletBalanceDataResponse(
                available, 0, 0, true, 100, 100000, WalletBalanceDataResponse.BalanceItemResponse(false, "WARNING", null),
                true, 100, "A", "1234", "", 3, 0, 1, emptyList(),
            )
        } as WalletRemoteApi
        // The app's wallet repository over its app-lifespan balance cache; the server answers from [api].
        // The graph's clock stops at a hidden string.
        val appLifeSpan = CacheTimePolicyModule().createAppLifeSpanCache(empty(TimeProvider::class.java) { _, _ -> 0L } as TimeProvider)
        val repository = PayoutUseCaseFactory.createUseCase(api, WalletRepositoryFactory.createRepository(api, appLifeSpan), real.appLogger())
        fun shownBalance(): Long? {
            val (_, walletTab) = showWalletTab(mapOf("walletRepository" to repository))
            waitFor { walletTab.binding.viewModel!!.balanceState.value != null }
            return walletTab.binding.viewModel!!.balanceState.value?.priceAvailableFen
        }
        assertEquals(50_000L, shownBalance())
        // A cash-out elsewhere changes the balance on the server.
        available = 20_000
        assertEquals(20_000L, shownBalance())
    }

    @Test
    fun theBankDetailsButtonOpensTheBankPageTheConfigNames() {
        real.commonConfigProvider().setNewBankDetailEnabled(true)
        ConfigStore.saveStateRegisterUrlBean(StateRegisterUrlBean.createEmpty().copy(bankInfo = "https://bank.test/v1", bankInfoV2 = "https://bank.test/v2"))
        shown = balance.copy(accountNoTxt = "")
        val (activity, walletTab) = showWalletTab()
        waitFor { walletTab.binding.viewModel!!.balanceState.value != null }

        activity.findViewById<View>(R.id.tv_get_money).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = walletTab.childFragmentManager.findFragmentByTag("CASH_OUT_NEED_ADD_BANK_DETAILS_DIALOG_FRAGMENT_TAG") as DialogFragment
        dialog.requireDialog().findViewById<View>(com.components.R.id.primaryButton).performClick()
        val bank = nextStarted()
        assertEquals(BankInfoWebActivity::class.java.name, bank?.component?.className)
        assertEquals("https://bank.test/v2", bank!!.getStringExtra("url"))
    }

    @Test
    fun theInvalidBankRowShowsItsText() {
        // The account's bank type is among those the wallet pays out to, and the account is not valid.
        shown = balance.copy(bankTypes = listOf(3), bankAccountValid = 0)
        val (_, walletTab) = showWalletTab()
        val row = walletTab.binding.headerSection
        waitFor { row.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, row.visibility)
        assertEquals(app.getString(R.string.personal_text_need_input_bank_info), walletTab.binding.subtitleText.text.toString())
    }

    @Test
    fun selectingTheWalletTabReloadsIt() {
        val (_, walletTab) = showWalletTab()
        waitFor { walletTab.binding.viewModel!!.balanceState.value != null }
        val loaded = balanceLoads

        // As the main screen does each time the wallet tab is selected.
        EventBus.getDefault().post("", EventConstant.EVENT_REFRESH_WALLET)
        waitFor { balanceLoads > loaded }
        assertEquals(loaded + 1, balanceLoads)
    }

    @Test
    fun theUnderReviewBalanceShowsForEveryDeliveryModeButPlus() {
        var mode = DeliveryMode.NORMAL
        val modes = object : DeliveryModeRepository by empty(DeliveryModeRepository::class.java) as DeliveryModeRepository {
            override suspend fun fetchDeliveryMode() = Result.success<DeliveryMode?>(mode)
        }
        fun underReviewShown(): Boolean {
            val (_, walletTab) = showWalletTab(mapOf("deliveryPlusRepository" to modes))
            waitFor { walletTab.binding.viewModel!!.balanceVisibility().value != null }
            return walletTab.binding.balanceContainer.visibility == View.VISIBLE
        }
        // Nothing is under review.
        assertTrue(underReviewShown())
        mode = DeliveryMode.PLUS
        shown = balance.copy(priceInAuditFen = 1_000)
        assertFalse(underReviewShown())
    }

    @Test
    fun theEntriesOpenTheirPagesFromATapAtTheirPlace() {
        val (_, walletTab) = showWalletTab()
        waitFor { walletTab.binding.viewModel!!.balanceState.value != null }
        val entries = walletTab.binding.run { listOf(transactionSection, contentLayout, availableText) }
        val opened = entries.map { tapAtMiddle(it); nextStarted()?.component?.className }
        assertEquals(listOf(BalanceRecordActivity::class.java.name, AuditBalanceRecordActivity::class.java.name, GetMoneyActivity::class.java.name), opened)
    }

    @Test
    fun aWebPageAdInTheBannerOpensItsLinkWithItsTitle() {
        val ad = AdResult(7, "Bonus week", "", "https://ads.test/bonus", 0, null, null, null, null,
            AdResult.ActionType.ACTION_H5_PAGE, AdResult.Position.WALLET_BOTTOM)
        val ads = object : AdRepository by empty(AdRepository::class.java) as AdRepository {
            override suspend fun fetchAds(args: AdDataArgs) = Result.success(listOf(ad))
        }
        val (_, walletTab) = showWalletTab(mapOf("adRepository" to ads))
        val pages = walletTab.binding.promoBanner.findViewById<ViewPager2>(R.id.cycle_view_pager).getChildAt(0) as RecyclerView
        waitFor { pages.childCount > 0 }

        tapAtMiddle(pages.getChildAt(0))
        val page = nextStarted()
        assertEquals(WebViewActivity::class.java.name, page?.component?.className)
        assertEquals(listOf("https://ads.test/bonus", "Bonus week"), listOf(page!!.getStringExtra("url"), page.getStringExtra("title")))
    }
}
