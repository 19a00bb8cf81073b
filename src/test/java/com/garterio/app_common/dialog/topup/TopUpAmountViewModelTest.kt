package com.garterio.app_common.dialog.topup

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.driver.DefaultPriceFormatter
import app.driver.ErrorResolver
import app.driver.EventSink
import app.driver.LimitError
import app.driver.DriverLogger
import app.driver.PaymentDriverService
import app.driver.PriceTransformer
import app.driver.CommonConfigStore
import app.driver.SuspendTransform
import app.driver.Triple3Holder
import java.lang.reflect.Proxy
import java.math.BigDecimal
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import com.garterio.global.driver.domain.wallet.PaymentDriverTopUpArgs
import com.garterio.lib_common.TestApp
import com.garterio.lib_common.utils.GlobalUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import java.math.RoundingMode
import com.garterio.global.driver.domain.price.PriceType
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.simple.eventbus.EventBus

/** The top-up sheet's amount: steps inside the scenario's bounds, and a step past a bound is refused, not clamped. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TopUpAmountViewModelTest {

    private inline fun <reified T> nothing(crossinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    private val formatter = object : PriceTransformer by nothing<PriceTransformer>() {
        override fun formatDisplayWithSymbol(amount: BigDecimal, priceType: PriceType, roundingMode: RoundingMode) = "$$amount"
    }

    private fun viewModel(
        scenario: TopUpScenario,
        service: PaymentDriverService = nothing(),
        dispatchers: Triple3Holder = Triple3Holder(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined),
        priceFormatter: PriceTransformer = formatter,
    ) = TopUpAmountViewModel(
        SavedStateHandle(mapOf("topUpScenario" to scenario)),
        service, nothing<ErrorResolver>(), EventBus.getDefault(), nothing<EventSink>(),
        nothing<CommonConfigStore> { if (it.startsWith("is")) false else null },
        nothing<SuspendTransform<app.driver.PolicyGroup.PolicyItem, com.garterio.app_common.entity.Payment.PaymentCard>>(),
        nothing<SuspendTransform<com.garterio.global.driver.domain.payment.PaymentEntryConfigResult.EntryConfig, com.garterio.app_common.entity.Payment.PaymentEntryConfig>>(),
        dispatchers, priceFormatter, nothing<DriverLogger>(),
    )

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun amountStepsWithinTheRuleAndAStepPastABoundIsReported() {
        val rule = TopUpScenario.Rule(BigDecimal("100"), BigDecimal("250"), BigDecimal("100"))
        val model = viewModel(TopUpScenario.WalletTopUp("Top up", rule))
        val limits = mutableListOf<LimitError>()
        model.limitError.observeForever { limits += it.peekContent() }

        assertEquals(TopUpAmountViewModel.AmountState("$100", false, true, true), model.amountState.value)
        model.increaseAmount()
        assertEquals(TopUpAmountViewModel.AmountState("$200", true, true, true), model.amountState.value)

        model.increaseAmount()
        idle()
        assertEquals("$200", model.amountState.value.amountText)
        assertEquals(listOf<LimitError>(LimitError.ReachedMaximumError(BigDecimal("250"))), limits)

        model.decreaseAmount()
        model.decreaseAmount()
        idle()
        assertEquals("$100", model.amountState.value.amountText)
        assertFalse(model.amountState.value.canDecrease)
        assertTrue(limits.last() is LimitError.ReachedMinimumError)
        assertEquals("Top up", model.titleInfo.value.title)
    }

    /** The app's graph (TestApp): its dispatchers, and the last location the direct top-up reads. */
    @Test
    @Config(application = TestApp::class)
    fun aWholeUnitWalletTopUpIsSentInMinorUnits() {
        val app = GlobalUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication())
        val sent = CompletableDeferred<PaymentDriverTopUpArgs>()
        val recording = Proxy.newProxyInstance(PaymentDriverService::class.java.classLoader, arrayOf(PaymentDriverService::class.java)) { _, method, args ->
            if (method.name.startsWith("topUpWallet")) sent.complete(args[0] as PaymentDriverTopUpArgs)
            COROUTINE_SUSPENDED
        } as PaymentDriverService
        // Whole units at scale 0, and no currency stored: amounts are hundredths.
        val rule = TopUpScenario.Rule(BigDecimal("100"), BigDecimal("500"), BigDecimal("100"))
        val model = viewModel(TopUpScenario.WalletTopUp("Top up", rule), recording, app.appCoroutineDispatchers(), DefaultPriceFormatter(nothing()))
        idle()

        model.confirmTopUp()

        assertEquals(10000L, runBlocking { withTimeout(5000) { sent.await() } }.amountFen)
    }
}
