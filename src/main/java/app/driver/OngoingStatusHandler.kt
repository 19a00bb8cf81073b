/*
 * Routes the ongoing-order status actions to their handlers. Calling the user and the loading step
 * pass straight through. Pick-up and ongoing both look up the first address and move the order to
 * loading through takeOrder with that address id. Pick-up first asks the geofence handler and
 * returns NoChangeResult when told to skip, so its return type is the wider OrderStatusListener.
 * In both paths a failed address lookup is logged under the same tag and becomes
 * LoadingResult.Failure(AddressLookupFailed).
 */
package app.driver

import com.garterio.driver.module_record.mvvm.orderdetails.statushandler.geofence.GeofenceHandler
import com.garterio.global.driver.common.entity.OrderInfo
import javax.inject.Inject

internal class OngoingStatusHandler @Inject constructor(
    private val callUserHandler: CallUserHandler,
    private val loadingHandler: OrderUpdateUseCase,
    private val geofenceHandler: GeofenceHandler,
    private val transitionHandler: TakenOrderUseCase,
    private val logger: DriverLogger,
) {
    suspend fun handleCallUser(orderInfo: OrderInfo): CallUserResult = callUserHandler.handle(orderInfo)

    suspend fun handleLoading(orderInfo: OrderInfo): LoadingHandlerResult = loadingHandler.updateOrder(orderInfo)

    suspend fun handlePickUpStop(
        orderInfo: OrderInfo,
        isByUser: Boolean
    ): OrderStatusListener {
        // isByUser is used only by the geofence check.
        return orderInfo.addrInfo.firstAddressResult().fold(
            onSuccess = { addressBlock ->
                when (
                    geofenceHandler.checkGeofence(
                        orderInfo = orderInfo,
                        stopType = GeofenceHandler.StopType.PICK_UP,
                        addressBlock = addressBlock,
                        isByUser = isByUser
                    )
                ) {
                    is GeofenceAction.Proceed -> transitionToLoading(orderInfo, addressBlock.addressId)
                    // Skip makes no service call and is not treated as a failure.
                    GeofenceAction.Skip -> NoChangeResult
                }
            },
            onFailure = { error ->
                logger.warn("RhOngoingToLoadingStatusHandler", error, "to loading find address error")
                LoadingResult.Failure(OrderDetailError.AddressLookupFailed)
            }
        )
    }

    /**
     * Unlike handlePickUpStop, there is no geofence check here: the transition runs whenever the
     * address is found.
     */
    suspend fun handleOngoing(orderInfo: OrderInfo): LoadingResult {
        return orderInfo.addrInfo.firstAddressResult().fold(
            onSuccess = { addressBlock -> transitionToLoading(orderInfo, addressBlock.addressId) },
            onFailure = { error ->
                logger.warn("RhOngoingToLoadingStatusHandler", error, "to loading find address error")
                LoadingResult.Failure(OrderDetailError.AddressLookupFailed)
            }
        )
    }

    private suspend fun transitionToLoading(
        orderInfo: OrderInfo,
        addressId: String
    ): LoadingResult = transitionHandler.takeOrder(
        orderInfo = orderInfo,
        addressId = addressId
    )

    companion object
}
