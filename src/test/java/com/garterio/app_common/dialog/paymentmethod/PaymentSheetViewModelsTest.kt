package com.garterio.app_common.dialog.paymentmethod

import android.app.Application
import android.os.Looper
import app.driver.LocationStore
import app.driver.PageQuery
import app.driver.PaymentDriverService
import app.driver.PaymentPoller
import app.driver.PaymentPoller.PollResult
import app.driver.PaymentQueryResult
import app.driver.PolicyGroup
import app.driver.StringPair
import app.driver.SuspendTransform
import app.driver.Triple3Holder
import com.garterio.app_common.entity.Payment
import com.garterio.global.driver.domain.wallet.PaymentDriverTopUpArgs
import java.io.IOException
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The top-up's payment sheets: the waiting dialog's top-up and poll, and the payment method the sheet preselects. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentSheetViewModelsTest {

    private inline fun <reified T> nothing(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    private val dispatchers = Triple3Holder(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)

    private class Payments(
        val topUp: Result<StringPair> = Result.failure(IOException()),
        val page: Result<PolicyGroup> = Result.failure(IOException()),
    ) : PaymentDriverService by (Proxy.newProxyInstance(
        PaymentDriverService::class.java.classLoader, arrayOf(PaymentDriverService::class.java)
    ) { _, _, _ -> null } as PaymentDriverService) {
        val calls = mutableListOf<String>()
        override suspend fun topUpWallet(args: PaymentDriverTopUpArgs) =
            topUp.also { calls += "topUp ${args.amountFen} ${args.contractNo}" }
        override suspend fun fetchPaymentStatus(orderNo: String, businessType: String) =
            Result.success(PaymentQueryResult(orderNo, 2, 7)).also { calls += "status $orderNo $businessType" }
        override suspend fun fetchPage(query: PageQuery) = page.also { calls += "page ${query.cardId}" }
    }

    @Test
    fun aTopUpIsPolledByItsSerialNumberAndAFailedOneReportsFailed() {
        val payments = Payments(topUp = Result.success(StringPair("https://cashier", "SN-1")))
        val model = PaymentWaitingViewModel(payments, PaymentPoller(payments), nothing<LocationStore>(), dispatchers)
        var result: PollResult? = null
        model.result.observeForever { result = it.peekContent() }

        model.topUp(1250, 2, "C-9", "top_up")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("topUp 1250 C-9", "status SN-1 top_up"), payments.calls)
        assertEquals(PollResult.Success("SN-1", 7), result)

        PaymentWaitingViewModel(Payments(), PaymentPoller(Payments()), nothing<LocationStore>(), dispatchers).also {
            it.result.observeForever { event -> result = event.peekContent() }
        }.topUp(1250, 2, "C-9", "top_up")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PollResult.Failed(), result)
    }

    @Test
    fun theSheetPreselectsThePagesItemElseItsFirstCard() {
        val cards = object : SuspendTransform<PolicyGroup.PolicyItem, Payment.PaymentCard> {
            override suspend fun transform(from: PolicyGroup.PolicyItem) = Payment.PaymentCard(contractNo = from.title)
        }
        fun selected(group: PolicyGroup): Payment? {
            val payments = Payments(page = Result.success(group))
            val model = AddPaymentMethodViewModel(payments, nothing(), cards, nothing(), dispatchers)
            var chosen: Payment? = null
            model.selectedPayment.observeForever { chosen = it }
            model.retrieveCardList("gcash")
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf("page gcash"), payments.calls)
            return chosen
        }
        val a = PolicyGroup.PolicyItem(title = "A")
        val b = PolicyGroup.PolicyItem(title = "B")
        assertEquals(Payment.PaymentCard(contractNo = "B"), selected(PolicyGroup(items = listOf(a), item = b)))
        assertEquals(Payment.PaymentCard(contractNo = "A"), selected(PolicyGroup(items = listOf(a, b))))
    }
}
