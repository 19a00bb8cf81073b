/*
 * Handles the result coming back from the bill add-on screen for an order. On success it posts a
 * bill-sent event and refetches the order. On failure it turns the error into a send-bill error
 * outcome.
 */
package com.garterio.driver.module_record.mvvm.orderdetails

import com.garterio.driver.module_record.mvvm.orderdetails.statushandler.drivercompletetocustomerconfirming.ResultFromAddOn
import org.simple.eventbus.EventBus

internal suspend fun RecordOrderDetailNewViewModel.handleAddonSendBillResult(result: ResultFromAddOn) {
    val orderUuid = result.orderUuid
    val currentOrderInfo = orderInfoLiveData.value
    val currentOrderUuid = currentOrderInfo?.uuid
    // A mismatch is only logged, and processing continues with the uuid from the result, not the
    // displayed order.
    if (orderUuid != currentOrderUuid) {
        logger.wtf("the $orderUuid from bill addon screen is not same as $currentOrderUuid")
    }

    when (result) {
        is ResultFromAddOn.Success -> {
            //notify that the bill was sent, then reload the order
            EventBus.getDefault().post(orderUuid, "event_send_bill_success")
            // The event is posted before the refetch, so listeners hear of the sent bill before
            // the order reloads.
            orderInfoLoader.fetchOrderInfo(orderUuid).handleOrderInfoOutcome(orderUuid)
        }
        is ResultFromAddOn.Failure -> {
            // The loader converts the throwable for this uuid before the send-bill error handler
            // receives it.
            val errorResult = orderInfoLoader.handleError(result.throwable, orderUuid)
            errorResult.handleSendBillError()
        }
        else -> {}
    }
}
