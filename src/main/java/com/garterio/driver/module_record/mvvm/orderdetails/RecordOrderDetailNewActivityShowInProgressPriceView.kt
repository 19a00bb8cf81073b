/*
 * Builds and applies the in-progress price view state for one order. When the order carries
 * pbDetails, the state comes from the detailed PriceInput path; otherwise it is built from the
 * plain priceBreakdown through Input. Both paths pass the same three callback objects back to this
 * activity. As a result, info-icon, plus and banner-close clicks end up in the activity or its
 * view model. The function suspends, and the view receives the result only in its last step.
 */
package com.garterio.driver.module_record.mvvm.orderdetails

import app.driver.PriceStateMapper
import app.driver.isRideHailingCashMetered
import com.garterio.driver.module_record.customview.price.inprogress.InProgressDetailPriceView
import com.garterio.global.driver.common.entity.OrderInfo

internal suspend fun RecordOrderDetailNewActivity.showInProgressPriceView(orderInfo: OrderInfo) {
    // Null whenever pbDetails is null, which sends control to the priceBreakdown fallback below.
    val stateFromDetails = orderInfo.pbDetails?.let {
        inProgressDetailPriceViewStateMapper.createPriceState(
            input = PriceStateMapper.PriceInput(
                orderStatus = orderInfo.status,
                isMetered = orderInfo.isRideHailingCashMetered,
                isCashOrder = orderInfo.payType == OrderInfo.PayType.CASH,
                pbDetails = it,
                cashPaymentStopEditHint = orderInfo.cashPaymentStopEditHint,
                specialRequestTollFeeText = orderInfo.specialRequestTollFeeText,
                userNegotiable = orderInfo.orderPricingModel == OrderInfo.OrderPricingModel.PRICE_NEGOTIATION,
                showInfoIcon = InProgressDetailPriceView.State.InfoIcon.Show(
                    onClickListener = PriceCardStateRefreshAction(this),
                ),
                showCashPaymentStopEdit = cashPayerOrderInfoRepository.fetchValue() != orderInfo.uuid,
                onPlusClickListener = PriceCardStateOrderDetailAction(this, orderInfo),
                stopEditBannerCloseBtnClickListener = PriceCardStateStopEditAction(this),
            ),
        )
    }
    // Both branches decide the cash-payment stop-edit banner the same way: it shows unless the stored
    // cash payer order is this order.
    val finalState = stateFromDetails ?: inProgressDetailPriceViewStateMapper.createFromInput(
        input = PriceStateMapper.Input(
            orderStatus = orderInfo.status,
            payType = orderInfo.payType,
            isMetered = orderInfo.isRideHailingCashMetered,
            priceBreakdown = orderInfo.priceBreakdown,
            cashPaymentStopEditHint = orderInfo.cashPaymentStopEditHint,
            specialRequestTollFeeText = orderInfo.specialRequestTollFeeText,
            userNegotiable = orderInfo.orderPricingModel == OrderInfo.OrderPricingModel.PRICE_NEGOTIATION,
            showInfoIcon = InProgressDetailPriceView.State.InfoIcon.Show(
                onClickListener = PriceCardStateRefreshAction(this),
            ),
            showCashPaymentStopEdit = cashPayerOrderInfoRepository.fetchValue() != orderInfo.uuid,
            onPlusClickListener = PriceCardStateOrderDetailAction(this, orderInfo),
            stopEditBannerCloseBtnClickListener = PriceCardStateStopEditAction(this),
        )
    )
    // Both mapper paths reach this call, so the view gets a state built for this order whichever
    // path ran.
    priceViewStateMapper.inProgressPriceView.setState(finalState)
}
