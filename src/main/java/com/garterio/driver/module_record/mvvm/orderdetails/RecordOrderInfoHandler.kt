/*
 * Pushes one order snapshot into three view model state flows in order: item info, contact and
 * summary. Each presenter rebuilds its value from the current state and the order.
 */
package com.garterio.driver.module_record.mvvm.orderdetails

import com.garterio.global.driver.common.entity.OrderInfo
import kotlinx.coroutines.flow.update

internal class RecordOrderInfoHandler(
    private val model: RecordOrderDetailNewViewModel
) {

    suspend operator fun invoke(info: OrderInfo?): Unit = with(model) {
        // A null order leaves all three flows untouched. Otherwise contact and summary update for
        // every flow type.
        if (info == null) return

        // update item info
        itemInfoFlow.update { current ->
            when (info.orderFlowType) {
                // Only normal orders get an item state built from the order. Ride-hailing, pooled
                // and unknown flow types reset it to the presenter's default state, and the last
                // two also log an error.
                OrderInfo.OrderFlowType.NORMAL_ORDER -> {
                    itemInfoPresenter.updateState(current, info)
                }

                OrderInfo.OrderFlowType.RIDE_HAILING -> {
                    logger.info("RailHailing", "no delivery item card for rh order")
                    itemInfoPresenter.defaultState()
                }

                OrderInfo.OrderFlowType.POOLED_ORDER -> {
                    logger.error(
                        "RecordOrderDetailNewViewModel",
                        "illegal pooled order flow type"
                    )
                    itemInfoPresenter.defaultState()
                }

                OrderInfo.OrderFlowType.UNKNOWN -> {
                    logger.error(
                        "RecordOrderDetailNewViewModel",
                        "Unknown order flow type"
                    )
                    itemInfoPresenter.defaultState()
                }
            }
        }

        // update contact info
        contactFlow.update { current ->
            orderContactPresenter.updateState(current, info)
        }

        // update summary info
        summaryFlow.update { current ->
            orderSummaryPresenter.updateSummary(current, info)
        }
    }
}
