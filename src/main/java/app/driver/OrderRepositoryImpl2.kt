/*
 * Serves as one shared instance that forwards remark reads and writes to the order service,
 * wrapping each call so exceptions return as failed Results.
 */
package app.driver

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RequestingHAK @Inject constructor(
    private val orderService: OrderService
): OrderRemoteDataSource {

    /**
     * The remark returned here is whatever getStopId yields for that order.
     */
    override suspend fun fetchRemark(orderUuid: String): Result<String> {
        return runCatching {
            orderService.getStopId(orderUuid)
        }
    }

    override suspend fun submitRemark(orderUuid: String, remark: String): Result<Unit> {
        return runCatching {
            orderService.saveCurrentStop(orderUuid, remark)
        }
    }
}
