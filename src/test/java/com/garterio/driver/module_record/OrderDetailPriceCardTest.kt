package com.garterio.driver.module_record

import android.app.Application
import app.driver.CancelFeeStateMapper
import app.driver.CurrencyFormatConfig
import app.driver.CurrencyConfigSource
import app.driver.DefaultPriceFormatter
import app.driver.PriceStateMapper
import app.driver.RecordOrderDetailFactory
import app.driver.RecordOrderDetailNewProvider
import com.garterio.driver.module_record.customview.price.cancelled.CancelledDetailPriceView
import com.garterio.driver.module_record.customview.price.inprogress.InProgressDetailPriceView.State
import com.garterio.global.driver.common.entity.OrderInfo
import com.garterio.global.driver.common.entity.PbDetails
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The order's fees on the order-detail screen, with the mappers RecordOrderDetailNewModule
 * provides: the in-progress price card shows the first two price categories other than deductions,
 * the negotiable mark, info icon and toll-fee banner sit on one card only, and the banner shows only
 * while the order runs; the cancellation-fee block hides once the fee is settled or not deducted.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderDetailPriceCardTest {

    private val context get() = RuntimeEnvironment.getApplication()

    private val prices = DefaultPriceFormatter(
        Proxy.newProxyInstance(CurrencyConfigSource::class.java.classLoader, arrayOf(CurrencyConfigSource::class.java)) { _, method, _ ->
            if (method.name == "getCurrencyConfig") {
                CurrencyFormatConfig(
                    code = "PHP", symbol = "P", standardUnit = "", rate = 100, segLen = 3, segMark = ",", decimalMark = ".",
                    precisionLen = 2, precisionLenCommission = 2, priceRate = 1,
                )
            } else {
                null
            }
        } as CurrencyConfigSource
    )

    private fun category(key: PbDetails.Category.Key, title: String, shown: String) =
        PbDetails.Category(key, title, "", 0L, shown, emptyList())

    private fun priceInput(status: OrderInfo.Status, vararg categories: PbDetails.Category) = PriceStateMapper.PriceInput(
        orderStatus = status,
        isMetered = false,
        isCashOrder = true,
        pbDetails = PbDetails(categories.toList(), "", 0L, "", 0L, "Your earning"),
        cashPaymentStopEditHint = "",
        specialRequestTollFeeText = "Toll fee paid by the customer",
        showInfoIcon = State.InfoIcon.InfoIconHidden,
        showCashPaymentStopEdit = false,
        userNegotiable = true,
        onPlusClickListener = {},
        stopEditBannerCloseBtnClickListener = {},
    )

    @Test
    fun theInProgressCardShowsTheFirstTwoCategoriesWithTheExtrasOnOneCard() {
        val mapper = RecordOrderDetailFactory.createRecordOrderDetail(context, prices)
        val deductions = category(PbDetails.Category.Key.DEDUCTIONS, "Deductions", "P 5.00")
        val settle = category(PbDetails.Category.Key.SETTLE_WITH_CUSTOMER, "Collect", "P 120.00")
        val credit = category(PbDetails.Category.Key.RECEIVED_BY_CREDIT, "Wallet", "P 30.00")

        val state = mapper.createPriceState(priceInput(OrderInfo.Status.ON_GOING, deductions, settle, credit))

        val top = state.top as State.TopContent.Show
        assertEquals(State.Icon.CASH, top.icon)
        assertEquals("Your earning", top.label)
        assertEquals("P 120.00", top.value)
        assertEquals(true, top.userNegotiable)
        assertEquals(State.TollFee.Show("Toll fee paid by the customer"), top.tollFeeBanner)
        val bottom = state.bottom as State.BottomContent.Show
        assertEquals(State.Icon.WALLET, bottom.icon)
        assertEquals("Wallet", bottom.label)
        assertEquals(false, bottom.userNegotiable)
        assertEquals(State.TollFee.TollFeeHidden, bottom.tollFeeBanner)
    }

    @Test
    fun aHiddenTopCardHandsTheExtrasToTheBottomAndACompletedOrderHasNoTollBanner() {
        val mapper = RecordOrderDetailFactory.createRecordOrderDetail(context, prices)
        val blank = category(PbDetails.Category.Key.SETTLE_WITH_CUSTOMER, "Collect", " ")
        val credit = category(PbDetails.Category.Key.RECEIVED_BY_CREDIT, "Wallet", "P 30.00")

        val running = mapper.createPriceState(priceInput(OrderInfo.Status.ON_GOING, blank, credit))
        assertEquals(State.TopContent.TopHidden, running.top)
        val bottom = running.bottom as State.BottomContent.Show
        assertEquals(true, bottom.userNegotiable)
        assertEquals(State.TollFee.Show("Toll fee paid by the customer"), bottom.tollFeeBanner)

        val done = mapper.createPriceState(priceInput(OrderInfo.Status.COMPLETED, blank, credit))
        assertEquals(State.TollFee.TollFeeHidden, (done.bottom as State.BottomContent.Show).tollFeeBanner)

        val none = mapper.createPriceState(priceInput(OrderInfo.Status.ON_GOING))
        assertEquals(State.TopContent.TopHidden, none.top)
        assertEquals(State.BottomContent.BottomHidden, none.bottom)
    }

    @Test
    fun theCancellationFeeShowsUntilItIsSettledOrNotDeducted() {
        val mapper: CancelFeeStateMapper = RecordOrderDetailNewProvider.provideDetailNew(context, prices)
        fun input(payStatus: Int, deducted: Boolean = true, type: OrderInfo.CancelFeeIncludeType = OrderInfo.CancelFeeIncludeType.AFTER_TAX) =
            CancelFeeStateMapper.Input(
                fee = 5_000L,
                priceList = listOf(OrderInfo.Price(OrderInfo.Price.Type.CANCELLATION_FEE, payStatus)),
                deductCancellationFee = deducted,
                cancelFeeIncludeType = type,
            )

        val shown = mapper.toCancelFeeState(input(payStatus = 1)) as CancelFeeStateMapper.CancelFeeState.Show
        assertEquals(prices.formatDisplayWithSymbol(5_000L), shown.state.title)
        assertEquals(context.getString(R.string.record_order_detail_cancel_fee_desc), shown.state.subtitle)
        assertEquals(context.getString(R.string.cancellation_fee_tax_label), shown.state.note)
        assertEquals(CancelledDetailPriceView.InfoIconAction.Hidden, shown.state.action)

        assertEquals(CancelFeeStateMapper.CancelFeeState.HiddenState, mapper.toCancelFeeState(input(payStatus = 4)))
        assertEquals(CancelFeeStateMapper.CancelFeeState.HiddenState, mapper.toCancelFeeState(input(payStatus = 1, deducted = false)))
        assertEquals(
            CancelFeeStateMapper.CancelFeeState.HiddenState,
            mapper.toCancelFeeState(input(payStatus = 1, type = OrderInfo.CancelFeeIncludeType.UNKNOWN)),
        )
    }
}
