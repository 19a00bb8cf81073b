package com.garterio.driver.module_record.mvvm.orderdetails

import app.driver.PriceStateMapper
import app.driver.isRideHailingCashMetered
import com.garterio.driver.module_record.customview.price.inprogress.InProgressDetailPriceView
import com.garterio.global.driver.common.entity.OrderInfo

/**
 * Builds the in-progress price card state from the detailed breakdown when present, and from the
 * plain price breakdown otherwise.
 */
internal suspend fun RecordOrderDetailNewActivity.showInProgressPriceView(orderInfo: OrderInfo) {
    // A null pbDetails yields a null state here, which selects the fallback mapping below.
    val stateFromDetails = orderInfo.pbDetails?.let {
        inProgressDetailPriceViewStateMapper.createPriceState(
            priceInput = PriceStateMapper.PriceInput(
                status = orderInfo.status,
                hasCashMeteredExtra = orderInfo.isRideHailingCashMetered,
                isCashPayment = orderInfo.payType == OrderInfo.PayType.CASH,
                pbDetails = it,
                stopEditHint = orderInfo.cashPaymentStopEditHint,
                specialRequestTollFee = orderInfo.specialRequestTollFeeText,
                isEstimate = orderInfo.orderPricingModel == OrderInfo.OrderPricingModel.PRICE_NEGOTIATION,
                infoIconState = InProgressDetailPriceView.State.InfoIcon.InfoIconShow(
                    onInfoClick = PriceCardStateRefreshAction(this),
                ),
                hidePrice = cashPayerOrderInfoRepository.fetchValue() != orderInfo.uuid,
                goToDetail = PriceCardStateOrderDetailAction(this, orderInfo),
                customizeStopEdit = PriceCardStateStopEditAction(this),
            ),
        )
    }
    // Both branches compute hidePrice the same way: the price stays hidden unless the stored cash
    // payer order matches this order's uuid.
    val finalState = stateFromDetails ?: inProgressDetailPriceViewStateMapper.createFromInput(
        input = PriceStateMapper.InputState(
            status = orderInfo.status,
            payType = orderInfo.payType,
            hasCashMeteredExtra = orderInfo.isRideHailingCashMetered,
            priceBreakdown = orderInfo.priceBreakdown,
            stopEditHint = orderInfo.cashPaymentStopEditHint,
            specialRequestTollFee = orderInfo.specialRequestTollFeeText,
            isEstimate = orderInfo.orderPricingModel == OrderInfo.OrderPricingModel.PRICE_NEGOTIATION,
            infoIconState = InProgressDetailPriceView.State.InfoIcon.InfoIconShow(
                onInfoClick = PriceCardStateRefreshAction(this),
            ),
            hidePrice = cashPayerOrderInfoRepository.fetchValue() != orderInfo.uuid,
            goToDetail = PriceCardStateOrderDetailAction(this, orderInfo),
            customizeStopEdit = PriceCardStateStopEditAction(this),
        )
    )
    // Exactly one state is applied, so the detailed and fallback mappings never both reach the
    // view.
    priceViewStateMapper.inProgressPriceView.setState(finalState)
}
