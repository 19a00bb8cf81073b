package com.garterio.driver.module_personal_center

import android.app.Application
import android.os.Looper
import app.driver.EventDescriptor
import app.driver.EventSink
import app.driver.PageQuery
import app.driver.PaymentDriverService
import app.driver.PaymentMethodEvent
import app.driver.PolicyGroup
import app.driver.SuspendTransform
import app.driver.Triple3Holder
import com.garterio.app_common.entity.Payment
import com.garterio.driver.module_personal_center.mvvm.viewmodel.PaymentMethodViewModel
import com.garterio.global.driver.domain.payment.PaymentEntryConfigResult
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The payment method center: the saved cards, the one-time view event, and unbinding a card. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentMethodViewModelTest {

    private class Payments(val page: PolicyGroup) : PaymentDriverService by (Proxy.newProxyInstance(
        PaymentDriverService::class.java.classLoader, arrayOf(PaymentDriverService::class.java)
    ) { _, _, _ -> null } as PaymentDriverService) {
        val calls = mutableListOf<String>()
        override suspend fun fetchPage(query: PageQuery) = Result.success(page).also { calls += "page" }
        override suspend fun confirmPayment(orderId: String?, paymentMethod: String, payToken: String) =
            Result.success(Unit).also { calls += "confirm $orderId $paymentMethod $payToken" }
    }

    private class Events : EventSink by (Proxy.newProxyInstance(
        EventSink::class.java.classLoader, arrayOf(EventSink::class.java)
    ) { _, _, _ -> null } as EventSink) {
        val sent = mutableListOf<EventDescriptor>()
        override fun sendDescribedEvent(desc: EventDescriptor) { sent += desc }
    }

    private val noMapper = object : SuspendTransform<PaymentEntryConfigResult.EntryConfig, Payment.PaymentEntryConfig> {
        override suspend fun transform(from: PaymentEntryConfigResult.EntryConfig) = Payment.PaymentEntryConfig()
    }

    @Test
    fun theCardsShowTheCenterViewIsTrackedOnceAndUnbindConfirmsTheContract() {
        val gcash = PolicyGroup.PolicyItem(title = "GCash", summary = "2")
        val payments = Payments(PolicyGroup(items = listOf(gcash)))
        val events = Events()
        val model = PaymentMethodViewModel(
            payments, noMapper, events, Triple3Holder(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
        )
        var unbound = 0
        model.unbindSuccess.observeForever { unbound++ }

        model.retrieveCardList()
        model.retrieveCardList()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(gcash), model.cards.value)
        assertEquals(PaymentMethodViewModel.CardListState(empty = false, hasItems = true), model.cardListState.value)
        assertEquals(
            listOf<EventDescriptor>(PaymentMethodEvent.PaymentMethodCenterViewed("payment_method_center", 1)),
            events.sent
        )

        model.unbindCard("C-7")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("confirm null AUTH_VERIFY C-7", payments.calls.last())
        assertEquals(1, unbound)
    }
}
