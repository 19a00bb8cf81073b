package com.garterio.driver.module_record

import android.app.Application
import app.driver.PriceSummaryState
import app.driver.DisplayText
import app.driver.EventDescriptor
import app.driver.EventSink
import app.driver.IconState
import app.driver.OngoingPriceViewModelFactory
import app.driver.OrderInfoMapper
import app.driver.OrderInfoStore
import app.driver.OrderTakenEvent
import app.driver.PriceTransformer
import app.driver.SlotPair
import app.driver.ColoredTextState
import app.driver.Triple3Holder
import app.driver.ValueProvider
import app.driver.mapOrderInfo
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.scrollview.ongoingprice.viewmodel.OngoingPriceViewModel
import com.garterio.global.driver.common.entity.OrderInfo
import com.garterio.global.driver.common.entity.PriceBreakdown
import com.garterio.global.driver.remote.dapi.order.OrderInfoRawResponse
import java.lang.reflect.Proxy
import javax.inject.Provider
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Pooled order price card: a cash order shows the cash to collect with the edit hint, and the credit part; a tap hands the order on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OngoingPriceViewModelTest {

    private val sent = mutableListOf<Any?>()

    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, args ->
            if (m.name.startsWith("send")) sent += args!![0]
            answer(m.name, args)
        } as T

    private fun category(key: PriceBreakdown.Category.Key, title: String, fen: Long) =
        PriceBreakdown.Category(key, title, "", fen, emptyList())

    @Test
    fun aCashOrderShowsTheCashToCollectWithItsHintAndATapHandsTheOrderOn() {
        val order = OrderInfoMapper.toOrderInfo(OrderInfoRawResponse(uuid = "o-1").mapOrderInfo()).copy(
            payType = OrderInfo.PayType.CASH,
            pbDetails = null,
            cashPaymentStopEditHint = "The cash amount changed with the stops",
            priceBreakdown = PriceBreakdown(
                listOf(
                    category(PriceBreakdown.Category.Key.RECEIVE_BY_CREDIT, "Received by credit", 500),
                    category(PriceBreakdown.Category.Key.COLLECT_CASH, "Collect cash", 1500),
                )
            )
        )
        val orders = OrderInfoStore()
        runBlocking { orders.saveOrderInfo(order) }
        // The hint shows while the stored value names another order (the hint was not dismissed for this one).
        val seen = fake<ValueProvider> { name, _ -> if (name == "fetchValue") "o-0" else Unit }
        val prices = fake<PriceTransformer> { _, args -> "RM " + args!![0] }
        val viewModel = OngoingPriceViewModelFactory.create(
            Provider { Triple3Holder(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined) },
            Provider { seen }, Provider { orders }, Provider { fake<EventSink> { _, _ -> null } }, Provider { prices },
        ).get() as OngoingPriceViewModel

        viewModel.viewIsInitialized()

        val slots = viewModel.screenData.value!!
        val cash = slots.first as PriceSummaryState.PaymentSummary
        assertEquals("RM 1500", cash.subtitle)
        assertEquals(DisplayText.LiteralText("Collect cash"), cash.title)
        assertEquals(
            ColoredTextState.Show("The cash amount changed with the stops", R.color.mine_shaft_900),
            (cash.bannerState as PriceSummaryState.BannerState.Content2).message
        )
        val credit = slots.second as PriceSummaryState.PaymentSummary
        assertEquals("RM 500", credit.subtitle)
        assertEquals(IconState.DrawableColorIcon(R.drawable.payments_wallet_outline_thick, R.color.nobel_700), credit.iconState)
        assertEquals(PriceSummaryState.BannerState.None, credit.bannerState)
        assertEquals(true, slots.flag)

        var taken: OrderTakenEvent? = null
        GlobalScope.launch(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { taken = viewModel.orderTakenEvent.first() }
        viewModel.primaryCardActionButtonIsClicked()
        assertEquals(OrderTakenEvent(order), taken)
        // The tap is reported with the order's data filled in.
        assertEquals("o-1", (sent.single() as EventDescriptor).eventData["order_id"])
    }

    @Test
    fun aDismissedHintStaysHiddenForItsOrder() {
        val order = OrderInfoMapper.toOrderInfo(OrderInfoRawResponse(uuid = "o-1").mapOrderInfo()).copy(
            payType = OrderInfo.PayType.CASH, pbDetails = null, cashPaymentStopEditHint = "hint",
            priceBreakdown = PriceBreakdown(listOf(category(PriceBreakdown.Category.Key.COLLECT_CASH, "Collect cash", 1500)))
        )
        val orders = OrderInfoStore()
        runBlocking { orders.saveOrderInfo(order) }
        val viewModel = OngoingPriceViewModelFactory.create(
            Provider { Triple3Holder(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined) },
            Provider { fake<ValueProvider> { name, _ -> if (name == "fetchValue") "o-1" else Unit } }, Provider { orders },
            Provider { fake<EventSink> { _, _ -> null } }, Provider { fake<PriceTransformer> { _, args -> "RM " + args!![0] } },
        ).get() as OngoingPriceViewModel

        viewModel.viewIsInitialized()

        val slots: SlotPair = viewModel.screenData.value!!
        assertEquals(PriceSummaryState.BannerState.None, (slots.first as PriceSummaryState.PaymentSummary).bannerState)
        // No credit part: the second card stays empty.
        assertEquals(PriceSummaryState.Empty, slots.second)
        assertEquals(false, slots.flag)
    }
}
