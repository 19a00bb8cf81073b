package com.garterio.driver.module_personal_center

import android.os.Looper
import app.driver.DaggerMoneyLineRecordComponent
import app.driver.AuditBalanceRecordComponent
import app.driver.PaymentMethodComponent
import app.driver.ActionRemote
import app.driver.WalletAnalyticsEvent
import app.driver.BalanceLoader
import app.driver.CashOutInfoFetcher
import app.driver.CoroutineContextProvider
import app.driver.DialogPushHandler
import app.driver.PendingDepositDetail
import app.driver.DriverTripInfo
import app.driver.ErrorResolver
import app.driver.EventDescriptor
import app.driver.EventSink
import app.driver.GetMoneyComponentFactory
import app.driver.DriverLogger
import app.driver.MyWalletComponent
import app.driver.NotificationSettings
import app.driver.PriceFormatter
import app.driver.PriceTransformer
import app.driver.ResourceResolver
import app.driver.SubmitActionUseCase
import app.driver.Triple3Holder
import app.driver.WalletBalanceFetcher
import app.driver.DriverWalletRepository
import app.driver.WalletTransferUseCase
import com.garterio.common_android.activity.AppCompatNotificationActivity
import com.garterio.common_android.di.ActivityModule
import com.garterio.driver.module_personal_center.mvp.ui.view.GetMoneyActivity
import com.garterio.driver.module_personal_center.mvp.ui.view.MoneyLineRecordActivity
import com.garterio.driver.module_personal_center.mvvm.view.AuditBalanceRecordActivity
import com.garterio.driver.module_personal_center.mvvm.view.MyWalletGlobalFragment
import com.garterio.driver.module_personal_center.mvvm.view.PaymentMethodActivity
import com.garterio.driver.module_personal_center.mvvm.viewmodel.AuditBalanceRecordViewModel
import com.garterio.driver.module_personal_center.mvvm.viewmodel.GetMoneyViewModel
import com.garterio.driver.module_personal_center.mvvm.viewmodel.GetMoneyViewModel.CashOutUiState
import com.garterio.driver.module_personal_center.mvvm.viewmodel.MyWalletGlobalViewModel
import com.garterio.driver.module_personal_center.mvvm.viewmodel.PaymentMethodViewModel
import com.garterio.global.driver.common.entity.exception.ApiException
import com.garterio.global.driver.domain.wallet.WalletBalanceResult
import com.garterio.lib_common.TestApp
import com.garterio.lib_common.UncaughtExceptionRule
import com.garterio.lib_common.widget.GlobalLibProgressDialog
import io.reactivex.Single
import com.garterio.lib_common.base.App
import com.garterio.lib_common.di.AppComponent
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The wallet tab and its screens: each screen's own component injects it from the app's graph (the
 * cash-out screen with its view model; the withdrawal history, balance-under-audit and payment-method
 * screens with the in-screen push pair; the wallet tab, audit and payment screens with a factory that
 * builds their view model); the wallet's cash-out entry asks for bank details before it hands the balance
 * to the cash-out screen, and a cash-out submission reaches the screen as the one-shot result its outcome
 * maps to. The screens are made but not started.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class WalletComponentsTest {

    @get:Rule
    val crashes = UncaughtExceptionRule()

    private val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe

    /** The real graph; a service it can only build over Retrofit (hidden base URL) is an empty stand-in. */
    private fun appComponent(): AppComponent {
        val real = (RuntimeEnvironment.getApplication() as App).appComponent
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppComponent::class.java)) { _, method, args ->
            try {
                method.invoke(real, *(args ?: emptyArray()))
            } catch (e: InvocationTargetException) {
                if (method.returnType.isInterface) Proxy.newProxyInstance(javaClass.classLoader, arrayOf(method.returnType)) { _, _, _ -> null }
                else unsafe.allocateInstance(method.returnType)
            }
        } as AppComponent
    }

    private inline fun <reified T> proxy(crossinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, args -> answer(m.name, args) } as T

    @Test
    fun cashOutComponentInjectsItsScreen() {
        val activity = GetMoneyActivity()
        GetMoneyComponentFactory.builder().setAppComponent(appComponent()).setActivityModule(ActivityModule(activity))
            .build().inject(activity)
        assertNotNull(activity.viewModel)
        assertNotNull(activity.commonConfigProvider)
        assertNotNull(activity.priceTransformer)
        assertNotNull(activity.currencyConfigHelper)
    }

    private fun assertPushPair(screen: AppCompatNotificationActivity) {
        assertTrue(screen.notificationPolicyWriter is NotificationSettings)
        assertTrue(screen.pushNotificationProxy is DialogPushHandler)
    }

    @Test
    fun withdrawalHistoryComponentInjectsItsScreen() {
        val activity = MoneyLineRecordActivity()
        DaggerMoneyLineRecordComponent.builder().appComponent(appComponent()).activityModule(ActivityModule(activity))
            .presenterModule(activity).build().inject(activity)
        assertPushPair(activity)
        assertNotNull(activity.walletRepository)
        assertNotNull(activity.ioScheduler)
    }

    /** The withdrawal history's first page loads as the screen opens, under the loading dialog. */
    @Test
    fun theWithdrawalHistoryShowsTheLoadingDialogWhileItsFirstPageLoads() {
        val real = appComponent()
        val history = proxy<DriverWalletRepository> { name, _ ->
            if (name == "observeWithdrawHistory") Single.never<Any>() else error("not used: $name")
        }
        val graph = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppComponent::class.java)) { _, method, args ->
            if (method.name == "walletRepository") history else method.invoke(real, *(args ?: emptyArray()))
        } as AppComponent
        TestApp::class.java.getDeclaredField("component").apply { isAccessible = true }
            .set(RuntimeEnvironment.getApplication(), graph)

        Robolectric.buildActivity(MoneyLineRecordActivity::class.java).setup()

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue("$dialog", dialog is GlobalLibProgressDialog && dialog.isShowing)
    }

    @Test
    fun balanceUnderAuditComponentInjectsItsScreen() {
        val activity = AuditBalanceRecordActivity()
        AuditBalanceRecordComponent.builder().setAppComponent(appComponent()).setActivityModule(ActivityModule(activity))
            .build().inject(activity)
        assertPushPair(activity)
        assertTrue(activity.viewModelFactory.create(AuditBalanceRecordViewModel::class.java) is AuditBalanceRecordViewModel)
    }

    @Test
    fun paymentMethodComponentInjectsItsScreen() {
        val activity = PaymentMethodActivity()
        PaymentMethodComponent.createBuilder().setAppComponent(appComponent()).setActivityModule(ActivityModule(activity))
            .build().inject(activity)
        assertPushPair(activity)
        assertTrue(activity.viewModelFactory.create(PaymentMethodViewModel::class.java) is PaymentMethodViewModel)
    }

    @Test
    fun walletComponentInjectsTheWalletTab() {
        val fragment = MyWalletGlobalFragment()
        MyWalletComponent.newBuilder().setAppComponent(appComponent()).setActivityModule(ActivityModule(GetMoneyActivity()))
            .build().inject(fragment)
        assertNotNull(fragment.priceTransformer)
        assertTrue(fragment.viewModelFactory.create(MyWalletGlobalViewModel::class.java) is MyWalletGlobalViewModel)
    }

    @Test
    fun walletCashOutEntryAsksForBankDetailsBeforeOpeningTheCashOutScreen() {
        val fragment = MyWalletGlobalFragment()
        MyWalletComponent.newBuilder().setAppComponent(appComponent()).setActivityModule(ActivityModule(GetMoneyActivity()))
            .build().inject(fragment)
        val vm = fragment.viewModelFactory.create(MyWalletGlobalViewModel::class.java)
        fun balance(accountNo: String, bankTypes: List<Int>) = WalletBalanceResult(
            priceAvailableFen = 50_000, depositFen = 0, priceInAuditFen = 0, topUpEnabled = true,
            minTopUpAmountFen = 100, maxTopUpAmountFen = 100000, topUpIncrementAmountFen = 100,
            balanceToBeSettled = WalletBalanceResult.BalanceItem(false, "WARNING", null), withdrawEnabled = true,
            accountNameTxt = "A", accountNoTxt = accountNo, llpName = "", accountType = 3, withdrawStatus = 0,
            bankAccountValid = 1, bankTypes = bankTypes,
        )

        vm.balanceState.value = balance("", emptyList())
        vm.onCashOutClicked()
        assertNotNull(vm.addBankDetailsEvent().value)

        // A supported-bank list without the account's bank type asks for other bank details.
        vm.balanceState.value = balance("1234", listOf(1, 2))
        vm.bankTypeIndexState.value = vm.findBankTypeIndex(listOf(1, 2))
        vm.onCashOutClicked()
        assertNotNull(vm.bankDetailsRequiredEvent().value)
        assertNull(vm.getMoneyEvent().value)

        val ready = balance("1234", emptyList())
        vm.balanceState.value = ready
        vm.onCashOutClicked()
        assertSame(ready, vm.getMoneyEvent().value?.consume())
    }

    @Test
    fun cashOutOutcomesReachTheScreenAsOneShotResults() {
        var failure: Throwable? = null
        val submitted = mutableListOf<Pair<Long, Int>>()
        val tracked = mutableListOf<EventDescriptor>()
        val wallet = object : DriverWalletRepository by proxy<DriverWalletRepository>({ name, _ -> throw AssertionError("not used: $name") }) {
            override suspend fun submitCashOut(amount: Long, cashoutType: Int): Result<Unit> {
                submitted += amount to cashoutType
                return failure?.let { Result.failure(it) } ?: Result.success(Unit)
            }
        }
        val vm = GetMoneyViewModel(
            proxy<ErrorResolver> { _, _ -> "" },
            WalletBalanceFetcher(wallet, object : CoroutineContextProvider(Dispatchers.Unconfined, Dispatchers.Unconfined) {}),
            WalletTransferUseCase(wallet),
            SubmitActionUseCase(proxy<ActionRemote> { _, _ -> null }),
            proxy<EventSink> { name, args -> if (name == "sendDescribedEvent") tracked += args!![0] as EventDescriptor; null },
            proxy<BalanceLoader<PendingDepositDetail>> { _, _ -> null },
            Triple3Holder(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined),
            wallet,
            CashOutInfoFetcher(wallet),
            ResourceResolver(RuntimeEnvironment.getApplication()),
            proxy<DriverTripInfo> { _, _ -> null },
            proxy<PriceFormatter> { _, _ -> null },
            proxy<PriceTransformer> { _, _ -> null },
            proxy<DriverLogger> { _, _ -> null },
        )
        fun submit(): CashOutUiState? {
            vm.commitWithdraw(1, 25_000L)
            shadowOf(Looper.getMainLooper()).idle()
            return vm.withdrawResult.value?.consume()
        }

        assertEquals(CashOutUiState.ShowWithdrawSuccess, submit())
        assertEquals(listOf(25_000L to 1), submitted)
        assertTrue(tracked.single() is WalletAnalyticsEvent.CashoutSucceed)

        // A known error code becomes its own screen state; an unknown one with no message falls back to the code.
        failure = ApiException(400, 20008, "", "")
        assertEquals(CashOutUiState.ShowWithdrawLimitReached, submit())
        failure = ApiException(400, 777, "", "")
        assertEquals(CashOutUiState.Failed(777), submit())
        assertTrue(tracked.last() is WalletAnalyticsEvent.CashoutFailed)
    }
}
