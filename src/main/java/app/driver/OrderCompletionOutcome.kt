package app.driver

import com.garterio.global.driver.common.entity.OrderInfo

sealed class OrderCompletionOutcome : OrderResultBase() {
    /**
     * Every update outcome carries the order info the caller should apply.
     */
    sealed class UpdateOutcome : OrderCompletionOutcome() {
        abstract val newOrderInfo: OrderInfo

        data class ShowDriverBagCheck(
            override val newOrderInfo: OrderInfo,
            val trigger: DriverKitCheckTrigger
        ) : UpdateOutcome()

        data class FarLocationWarning(
            override val newOrderInfo: OrderInfo,
            val completedResult: OrderCompleteResult
        ) : UpdateOutcome()

        data class Completed(
            override val newOrderInfo: OrderInfo
        ) : UpdateOutcome()
    }

    /**
     * Fetch outcomes; only some of them carry a result or an exception.
     */
    sealed class FetchOutcome : OrderCompletionOutcome() {
        object Unchanged : FetchOutcome()
        object Dismissed : FetchOutcome()
        object Ignored : FetchOutcome()
        data class GetOrderInfo(val result: OngoingOrderResult) : FetchOutcome()

        data class OtherFailure(val exception: Exception) : FetchOutcome()

        data class PotentialViolation(val result: OngoingOrderResult) : FetchOutcome()
    }
}
