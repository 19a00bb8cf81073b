/*
 * Implements OrderEditNotifier by calling OrderActionRepository.fetchOrderEdit and mapping the
 * response through OrderEditMapper, with exceptions returned as a failed Result.
 */
package app.driver

import app.driver.OrderEditUpdateNotifyResult as OrderEditUpdateResult
import javax.inject.Inject

internal class OrderEditRepository @Inject constructor(
    private val service: OrderActionRepository
) : OrderEditNotifier {

    override suspend fun getOrderEditUpdate(orderUuid: String): Result<OrderEditUpdateResult> =
        runCatching {
            // This is the same as getOrderEdit, except that the second argument is 1 instead of 0.
            val map = service.fetchOrderEdit(orderUuid, 1)
            with(OrderEditMapper) { map.toOrderEdit() }
        }

    override suspend fun getOrderEdit(orderUuid: String): Result<OrderEditUpdateResult> =
        runCatching {
            val map = service.fetchOrderEdit(orderUuid, 0)
            with(OrderEditMapper) { map.toOrderEdit() }
        }
}
