package app.driver

import com.garterio.global.driver.common.entity.LatLng
import com.garterio.global.driver.common.entity.OrderInfo
import kotlin.Result

/**
 * Order actions for the driver. Each call reports failure through Result instead of throwing.
 */
interface RideOrderActionService {

    suspend fun fetchOrderDetail(orderNo: String): Result<OrderConfigResult?>

    suspend fun fetchNearbyOrders(
        imsi: String,
        page: Int,
        pageSize: LatLng,
        currency: String,
        orderNos: List<String>
    ): Result<MutableCodeLabel?>

    /**
     * flags is the order's subset; its value is what is sent.
     */
    suspend fun updateOrderStatus(
        orderNo: String,
        flags: OrderInfo.Subset,
        imsi: LatLng
    ): Result<Unit>

    suspend fun markArrived(orderNo: String, description: String, placeholder: LatLng): Result<Unit>

    suspend fun markPickedUp(
        orderNo: String,
        dialogId: String,
        appName: LatLng
    ): Result<Unit>

    suspend fun markDelivered(stopNumber: String, clickedId: String, currentLocation: LatLng): Result<Unit>

    suspend fun confirmOrder(stopNumber: String, clickedId: String, currentLocation: LatLng): Result<Unit>

    suspend fun reportIssue(orderId: String, issueType: Int, description: String): Result<Unit>

    /** The ride-hailing cancel with the driver's position (the cancel screen's check). */
    suspend fun getPositionInfo(orderId: String, reason: Int, location: LatLng, remark: String?, photos: List<String>?): Result<RejectOrderDataResponse>

    suspend fun fetchOrderSummary(orderNo: String): Result<AdIdsResponse?>

    /**
     * city is a plain Boolean flag that is sent with the location.
     */
    suspend fun updateDriverLocation(
        imsi: String,
        address: LatLng,
        city: Boolean
    ): Result<Unit>

    /**
     * photos may be an empty list. Nothing here checks its size.
     */
    suspend fun uploadPhotos(orderNo: String, title: String, photos: List<String>): Result<Unit>
}
