/*
 * Edit results: success carries the new OrderInfo, failure its exception, GetOrderDetail an
 * OngoingOrderResult; nested OrderEditOutcome groups the unconfirmed (by order uuid) and no-change
 * cases.
 */
package app.driver

import com.garterio.global.driver.common.entity.OrderInfo

sealed class OrderEditResult {
    sealed class OrderEditOutcome : OrderEditResult() {
        data class OrderEditNotConfirmed(val orderUuid: String) : OrderEditOutcome()
        object OrderEditNoChange : OrderEditOutcome()
    }
    data class OrderEditSuccess(val newOrderInfo: OrderInfo) : OrderEditResult()
    data class OrderEditFailure(val exception: Throwable) : OrderEditResult()
    data class GetOrderDetail(val result: OngoingOrderResult) : OrderEditResult()
}
