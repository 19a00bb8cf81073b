/*
 * Declares the order endpoints the driver app calls. They cover reading order lists, details,
 * history and pick-up status; changing an order by accepting, starting, confirming, finishing,
 * rejecting, cancelling or dismissing it; and updating its route, timestamp and status. Most
 * members are suspend functions that wrap their outcome in Result, so a failure arrives as the
 * Result's exception rather than being thrown. OrderPickUpUseCase folds the Result from
 * fetchPickUpStatus in this way.
 */
package app.driver

import com.garterio.global.driver.common.entity.LatLng
import com.garterio.global.driver.common.entity.OrderInfo
import com.garterio.global.driver.domain.order.OrderHallListArgs
import com.garterio.global.driver.domain.order.OrderPickUpStatusResult
import com.garterio.global.driver.domain.order.OrderRecordListArgs
import io.reactivex.Single

interface OrderApiService {

    suspend fun fetchOrderRecordList(
        args: OrderRecordListArgs,
    ): Result<OrderRecordListResult>

    suspend fun fetchOrderSummary(
        args: OrderPKPickupArgs,
    ): Result<OrderPKSignPickUpResult>

    suspend fun fetchOrderDetail(
        orderNo: String?,
    ): Result<OrderPostPaidResult>

    suspend fun fetchNearbyOrders(
        orderNo: String,
        lastLoc: LatLng,
        hasNoStop2: Boolean,
        forParking: Boolean,
    ): Result<OrderCompleteResult>

    suspend fun fetchOrderHistory(
        args: SignQuitPkArgs,
    ): Result<SignQuitResult>

    suspend fun markOrderSeen(
        orderNo: String?,
        pkgId: Long,
    ): Result<Unit>

    /**
     * This call and updateOrderStatus return no Result, so any failure can only reach the caller
     * as a thrown exception.
     */
    suspend fun cancelOrder(orderNo: String)

    suspend fun updateOrderStatus(uuid: String, status: Int)

    suspend fun rejectOrder(orderNo: String): Result<Unit>

    suspend fun acceptOrder(uuid: String): Result<Unit>

    suspend fun submitOrderAction(stopInfo: OrderStopInfo): Result<LoadInfo>

    suspend fun startOrder(stopInfo: OrderStopInfo): Result<Unit>

    suspend fun bookOrder(args: OrderBillArgs): Result<Unit>

    /**
     * This call and observeOrderStatus return an RxJava Single of ApiResult rather than
     * suspending, so callers consume them through Rx, not coroutines.
     */
    fun observeOrderHall(args: OrderHallListArgs): Single<ApiResult<OrderHallListResult>>

    suspend fun updateOrderTimestamp(uuid: String, unloadTime: Long, vertex: Int): Result<Unit>

    suspend fun reportOrderIssue(args: SubmitProofOfDeliveryArgs): Result<Unit>

    suspend fun finishOrder(stopInfo: OrderStopInfo): Result<Unit>

    suspend fun confirmOrder(stopInfo: OrderStopInfo): Result<Unit>

    fun observeOrderStatus(args: LocationInfo): Single<ApiResult<OrderHallDetailResult>>

    suspend fun fetchOrderDeadline(uuid: String): Result<Long>

    suspend fun fetchOrderDeposit(uuid: String): Result<DriverKitCheckTrigger>

    suspend fun updateOrderRoute(
        uuid: String,
        status: Int,
        latLng: LatLng,
        extMap: List<String>,
    ): Result<Unit>

    suspend fun fetchOrderPage(args: OrderPhoneNumberArgs): Result<OrderPhoneNumberResult>

    suspend fun fetchOrderInfoCached(uuid: String, status: Int): Result<OrderInfo>

    suspend fun dismissOrder(uuid: String): Result<Unit>

    suspend fun submitOrderFeedback(args: OrderNormalPickupArgs): Result<Unit>

    suspend fun fetchOrderInfo(uuid: String, status: Int): Result<OrderInfo>

    /**
     * Returns a plain Set rather than a Result, so a failure cannot be reported as a value here.
     */
    suspend fun fetchSelectedOrderIds(orderUuid: String): Set<Int>

    /**
     * OrderPickUpUseCase passes StatusTriple's label, count and timestamp into these three
     * parameters in order, and it maps any failure by its ApiException error code.
     */
    suspend fun fetchPickUpStatus(
        orderNo: String,
        status: Int,
        endTime: Long,
    ): Result<OrderPickUpStatusResult>
}
