package app.driver

import com.garterio.driver.module_record.mvvm.orderdetails.statushandler.geofence.GeofenceHandler
import com.garterio.global.driver.common.entity.AddressInfo
import com.garterio.global.driver.common.entity.LatLng
import com.garterio.global.driver.common.entity.OrderInfo

/*
 * The call forms the order-detail status handlers use: they name the arguments otherwise than the
 * declarations do, so each form hands on to the declared member.
 */

fun GeofenceHandler.checkGeofence(
    orderInfo: OrderInfo,
    stopType: GeofenceHandler.StopType,
    addressBlock: AddressInfo?,
    isByUser: Boolean,
): GeofenceAction = checkGeofence(orderInfo, stopType, addressBlock, isByUser)

/** EnrouteMidStopHandler's form of the same check (its stop is always known). */
@JvmName("checkMidStopGeofence")
fun GeofenceHandler.checkGeofence(
    orderInfo: OrderInfo,
    stopType: GeofenceHandler.StopType,
    addressInfo: AddressInfo,
    isReplace: Boolean,
): GeofenceAction = checkGeofence(orderInfo, stopType, addressInfo, isReplace)

internal suspend fun TakenOrderUseCase.takeOrder(orderInfo: OrderInfo, addressId: String): LoadingResult =
    takeOrder(orderInfo, addressId)

suspend fun RideOrderActionService.updateOrderStatus(
    uuid: String,
    subset: OrderInfo.Subset,
    latLng: LatLng,
): Result<Unit> = updateOrderStatus(uuid, subset, latLng)

/**
 * The completed-order event under the name and argument names its senders use
 * (OrderCompleteUseCase, OrderDetailCoordinator): it is [AnalyticsEvent.OrderCompleted], the same
 * lead_complete_order event with its three values in the same order.
 */
@Suppress("FunctionName")
fun OrderCompleted(carPlateNo: String, carBrandName: String, cityId: String): AnalyticsEvent =
    AnalyticsEvent.OrderCompleted(carPlateNo, carBrandName, cityId)

/** The drop-off slide event under the argument names OrderCompleteUseCase uses. */
@Suppress("FunctionName")
fun UnloadingSlided(
    eventAction: String,
    graceLimitEnabled: Boolean,
    geofenceCheckEnabled: Boolean,
    eventCategory: String,
): UnloadingEvent = UnloadingEvent.UnloadingSlided(eventAction, graceLimitEnabled, geofenceCheckEnabled, eventCategory)

/** The failed-drop-off event under the argument names OrderCompleteUseCase uses. */
@Suppress("FunctionName")
fun UnloadingFailed(orderId: String, orderStatus: Int, eventCategory: String): UnloadingEvent =
    UnloadingEvent.UnloadingFailed(orderId, orderStatus, eventCategory)

/** The complete-order request under the argument names CompleteOrderUseCase uses. */
suspend fun OrderApiService.fetchNearbyOrders(
    orderUUID: String,
    currentLatLon: LatLng,
    skipAviraCheck: Boolean,
    aholeVerify: Boolean,
): Result<OrderCompleteResult> = fetchNearbyOrders(orderUUID, currentLatLon, skipAviraCheck, aholeVerify)

/** The delivery GPS event under the argument names GeofenceStopHandler uses. */
operator fun LocationEvent.DeliveryGpsStatus.Companion.invoke(isFavorite: Boolean, gpsStatus: Int) =
    LocationEvent.DeliveryGpsStatus(isFavorite, gpsStatus)

/** OrderAcceptor builds the loading check's input under these names. */
operator fun OrderCheckUseCase.OrderCheckInput.Companion.invoke(
    orderId: String,
    clientOrderId: OrderInfo.Subset,
    currentLatLng: LatLng,
) = OrderCheckUseCase.OrderCheckInput(orderId, clientOrderId, currentLatLng)

/** OrderAcceptor names the server's error code errorCode; the photo screen names the order orderUuid. */
fun com.garterio.common_android.monitor.impl.OrderFlowMonitor.reportError(
    code: com.garterio.common_android.monitor.impl.OrderFlowMonitor.OrderFlowErrorCode,
    orderUuid: String?,
    errorCode: Int,
) = reportError(code, orderUuid, errorCode)
