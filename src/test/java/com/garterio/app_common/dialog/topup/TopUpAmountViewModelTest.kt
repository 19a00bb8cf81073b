package com.garterio.app_common.dialog.topup

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.driver.ErrorResolver
import app.driver.EventSink
import app.driver.LimitError
import app.driver.Logger5
import app.driver.PaymentDriverService
import app.driver.PriceFormatter2
import app.driver.SettingsStore2
import app.driver.SuspendTransform
import app.driver.Triple3Holder
import java.lang.reflect.Proxy
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import java.math.RoundingMode
import com.garterio.global.driver.domain.price.PriceType
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.simple.eventbus.EventBus

/** The top-up sheet's amount: steps inside the scenario's bounds, and a step past a bound is refused, not clamped. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TopUpAmountViewModelTest {

    private inline fun <reified T> nothing(crossinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    private val formatter = object : PriceFormatter2 by nothing<PriceFormatter2>() {
        override fun formatDisplayWithSymbol(amount: BigDecimal, priceType: PriceType, roundingMode: RoundingMode) = "$$amount"
    }

    private fun viewModel(scenario: TopUpScenario) = TopUpAmountViewModel(
        SavedStateHandle(mapOf("topUpScenario" to scenario)),
        nothing<PaymentDriverService>(), nothing<ErrorResolver>(), EventBus.getDefault(), nothing<EventSink>(),
        nothing<SettingsStore2> { if (it.startsWith("is")) false else null },
        nothing<SuspendTransform<app.driver.PolicyGroup.PolicyItem, com.garterio.app_common.entity.Payment.PaymentCard>>(),
        nothing<SuspendTransform<com.garterio.global.driver.domain.payment.PaymentEntryConfigResult.EntryConfig, com.garterio.app_common.entity.Payment.PaymentEntryConfig>>(),
        Triple3Holder(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined), formatter, nothing<Logger5>(),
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
}
