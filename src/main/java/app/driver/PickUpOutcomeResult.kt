/*
 * Outcomes of a pick-up attempt, all of them PendingResults: success with new order info, an order
 * detail result, an unconfirmed or idle edit, or a failure carrying its exception.
 */
package app.driver

import com.garterio.global.driver.common.entity.OrderInfo

sealed class PickUpOutcomeResult : PendingResult() {
    data class Success(val newOrderInfo: OrderInfo) : PickUpOutcomeResult()
    data class GetOrderDetail(val result: OrderDetailResult) : PickUpOutcomeResult()
    /**
     * Grouping both edit cases lets callers match them together.
     */
    sealed class OrderEditOutcome : PickUpOutcomeResult() {
        object OrderEditIdle : OrderEditOutcome()
        data class OrderEditNotConfirmed(val orderUuid: String) : OrderEditOutcome()
    }
    data class Failure(val exception: Throwable) : PickUpOutcomeResult()
}
