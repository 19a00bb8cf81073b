package com.garterio.driver.module_personal_center

import android.app.Application
import app.driver.ActionRemote
import app.driver.BalanceLoader
import app.driver.CashOutInfoFetcher
import app.driver.CashoutInputState
import app.driver.CoroutineContextProvider
import app.driver.PendingDepositDetail
import app.driver.DriverTripInfo
import app.driver.ErrorResolver
import app.driver.EventSink
import app.driver.DriverLogger
import app.driver.PriceFormatter
import app.driver.PriceTransformer
import app.driver.ResourceResolver
import app.driver.SubmitActionUseCase
import app.driver.Triple3Holder
import app.driver.WalletBalanceFetcher
import app.driver.DriverWalletRepository
import app.driver.WalletTransferUseCase
import org.robolectric.RuntimeEnvironment
import com.garterio.driver.module_personal_center.mvvm.viewmodel.GetMoneyViewModel
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The cash-out screen's amount input: what the view model tells the screen for each typed text. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GetMoneyViewModelTest {

    private inline fun <reified T> proxy(crossinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, args -> answer(m.name, args) } as T

    private fun viewModel(): GetMoneyViewModel {
        val wallet = proxy<DriverWalletRepository> { name, _ -> throw AssertionError("no wallet call expected: $name") }
        return GetMoneyViewModel(
            proxy<ErrorResolver> { _, _ -> "" },
            WalletBalanceFetcher(wallet, object : CoroutineContextProvider(Dispatchers.Unconfined, Dispatchers.Unconfined) {}),
            WalletTransferUseCase(wallet),
            SubmitActionUseCase(proxy<ActionRemote> { _, _ -> null }),
            proxy<EventSink> { _, _ -> null },
            proxy<BalanceLoader<PendingDepositDetail>> { _, _ -> null },
            Triple3Holder(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined),
            wallet,
            CashOutInfoFetcher(wallet),
            ResourceResolver(RuntimeEnvironment.getApplication()),
            proxy<DriverTripInfo> { _, _ -> null },
            proxy<PriceFormatter> { name, _ ->
                when (name) {
                    "getGroupSeparator" -> ","
                    "getCurrencySymbol" -> "R$"
                    else -> null
                }
            },
            proxy<PriceTransformer> { _, _ -> null },
            proxy<DriverLogger> { _, _ -> null },
        )
    }

    @Test
    fun typedAmountIsCheckedForValidityAndRepeatedSeparators() = runBlocking {
        val vm = viewModel()

        vm.onAmountChanged(false, "12a")
        val rejected = vm.inputFlow.first()
        assertTrue(rejected is CashoutInputState.Failure.Message2)
        assertEquals("12a", (rejected as CashoutInputState.Failure.Message2).text)

        // A second group separator is taken back: the last typed character is dropped.
        vm.onAmountChanged(true, "1,000,")
        val trimmed = vm.inputFlow.first()
        assertEquals("1,000", (trimmed as CashoutInputState.Subtitle).subtitle)

        vm.onAmountChanged(true, "1,000")
        assertTrue(vm.inputFlow.first() === CashoutInputState.Failure.Idle)
    }
}
