/*
 * Reports an issue on an order and then reloads the ongoing order. A failed report returns Idle
 * without loading anything. Otherwise the loaded result is wrapped in Success.
 */
package app.driver

import app.driver.OrderDetailState as OrderDetailState2
import javax.inject.Inject

class OrderDetailFetcher @Inject constructor(
    private val remoteSource: RideOrderActionService,
    private val repository: OngoingOrderSafetyLoader
) {
    suspend fun fetchOrderDetail(
        orderId: String,
        issueType: Int,
        description: String
    ): OrderDetailState2 {
        return remoteSource.reportIssue(
            orderId = orderId,
            issueType = issueType,
            description = description
        ).run {
            // The order is loaded only after the report went through, so a failure never triggers
            // the second call.
            if (this.isFailure) {
                OrderDetailState2.Idle
            } else {
                val orderDetailResult = repository.loadOngoingOrder(orderId)
                OrderDetailState2.Success(orderDetailResult)
            }
        }
    }
}
