/*
 * Adapts the injected OrderActionService to the RideOrderActionService interface. Each method
 * forwards its arguments to one client method inside runCatching, so any exception the client
 * throws reaches callers as a failed Result. Most methods drop the client's reply and return
 * Result<Unit>. Three copy reply fields into their own response types, and one casts the reply.
 * The class holds no state beyond the client reference.
 */
package app.driver

import com.garterio.global.driver.common.entity.LatLng
import com.garterio.global.driver.common.entity.OrderInfo
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Injected as a singleton, so every caller in the component shares this instance and its client.
 */
@Singleton
class OrderTrackingGateway @Inject constructor(
    private val client: OrderActionService,
) : RideOrderActionService {

    override suspend fun confirmOrder(orderId: String, stopId: String, location: LatLng): Result<Unit> =
        runCatching { client.callUser(orderId, stopId, location); }

    /**
     * Only status.value is sent to the client, not the Subset itself.
     */
    override suspend fun updateOrderStatus(orderId: String, status: OrderInfo.Subset, location: LatLng): Result<Unit> =
        runCatching { client.goToLoadingPlace(orderId, status.value, location); }

    override suspend fun markPickedUp(orderId: String, stopId: String, location: LatLng): Result<Unit> =
        runCatching { client.pickUpUser(orderId, stopId, location); }

    override suspend fun markDelivered(orderId: String, stopId: String, location: LatLng): Result<Unit> =
        runCatching { client.arrivedMidStop(orderId, stopId, location); }

    override suspend fun markArrived(orderId: String, stopId: String, location: LatLng): Result<Unit> =
        runCatching { client.arrivedPickUpStop(orderId, stopId, location); }

    override suspend fun updateDriverLocation(driverId: String, location: LatLng, isOnline: Boolean): Result<Unit> =
        runCatching { client.completeOrder(driverId, location, isOnline); }

    override suspend fun fetchNearbyOrders(
        driverId: String,
        modeId: Int,
        location: LatLng,
        version: String,
        region: List<String>,
    ): Result<MutableCodeLabel> = runCatching {
        // Only the ret and msg fields of the reply are kept.
        val r = client.rejectOrder(driverId, modeId, location, version, region)
        MutableCodeLabel(r.ret, r.msg)
    }

    override suspend fun uploadPhotos(orderId: String, stage: String, photoUrls: List<String>): Result<Unit> =
        runCatching { client.cancelOrderDsChecking(orderId, stage, photoUrls); }

    override suspend fun fetchOrderSummary(orderId: String): Result<AdIdsResponse> = runCatching {
        val r = client.getCancelReasons(orderId)
        // Each group becomes an AdGroup and each reason inside it an AdEntry, in list order. An
        // empty reply list yields a response with no groups.
        AdIdsResponse(r.list.map { group ->
            AdIdsResponse.AdGroup(group.clsTxt, group.list.map { info ->
                AdIdsResponse.AdEntry(info.reasonId, info.reasonTxt, info.ifNeedUpload)
            })
        })
    }

    override suspend fun reportIssue(orderId: String, issueType: Int, description: String): Result<Unit> =
        runCatching { client.rateUser(orderId, issueType, description); }

    /**
     * A null remark is sent as an empty string and null photos as an empty list. If the reply is
     * not a RejectOrderDataResponse, the cast throws ClassCastException, which runCatching returns
     * as a failure.
     */
    override suspend fun getPositionInfo(orderId: String, reason: Int, location: LatLng, remark: String?, photos: List<String>?): Result<RejectOrderDataResponse> =
        runCatching { client.rejectOrder(orderId, reason, location, remark.orEmpty(), photos.orEmpty()) as RejectOrderDataResponse }

    override suspend fun fetchOrderDetail(orderId: String): Result<OrderConfigResult> = runCatching {
        val r = client.getOrderConfig(orderId)
        // The setting is only built when every field is present
        OrderConfigResult(r.tripSafetySetting?.let { setting ->
            if (setting.highTimeInterval != null && setting.regularTimeInterval != null &&
                setting.drivingSpeed != null && setting.maxOrderCompleteTime != null)
            // For example, a setting whose drivingSpeed is null yields OrderConfigResult(null),
            // the same as a reply with no tripSafetySetting.
            OrderConfigResult.TripSafetySetting(
                alertLevel = setting.highTimeInterval,
                cooldownSeconds = setting.regularTimeInterval,
                threshold = setting.drivingSpeed,
                durationMs = setting.maxOrderCompleteTime)
            else null
        })
    }
}
