/*
 * Coordinates the pick-up stop of an order. handlePickUp first asks the geofence handler whether
 * pick-up may go ahead. If it may, the order is accepted through the acceptor and the result is
 * translated into a PickUpOutcomeResult; if not, the skipped outcome is returned. confirmEdit runs
 * the same accept-and-translate step without the geofence check. The other methods delegate to the
 * edit interactor and the order updater.
 */
package app.driver

import com.garterio.driver.module_record.mvvm.orderdetails.statushandler.geofence.GeofenceHandler
import com.garterio.global.driver.common.entity.AddressInfo
import com.garterio.global.driver.common.entity.OrderInfo
import javax.inject.Inject

class PickUpStatusHandler @Inject constructor(
    private val editInteractor: OrderEditInteractor,
    private val detailUseCase: OrderUpdater,
    private val geofenceHandler: GeofenceHandler,
    private val pickUpRepository: OrderAcceptor
) {
    suspend fun editOrder(info: OrderInfo) = editInteractor.updateOrder(info)

    fun isUserNotCalled(info: OrderInfo) = editInteractor.isUserNotCalled(info)

    suspend fun updateOrderInfo(info: OrderInfo) = detailUseCase.updateOrder(info)

    suspend fun handlePickUp(
        info: OrderInfo,
        addressInfo: AddressInfo,
        isEnabled: Boolean
    ): PendingResult {
        return when (geofenceHandler.checkGeofence(
            info,
            GeofenceHandler.StopType.PICK_UP,
            addressInfo,
            isEnabled
        )) {
            is GeofenceAction.Proceed -> mapPickUpResult(info)
            // Skip never reaches the acceptor, so no order is accepted.
            GeofenceAction.Skip -> SkippedOutcome.Skipped
        }
    }

    suspend fun confirmEdit(info: OrderInfo): PickUpOutcomeResult {
        return mapPickUpResult(info)
    }

    private suspend fun mapPickUpResult(info: OrderInfo): PickUpOutcomeResult {
        // Each acceptor result maps onto exactly one outcome. The order detail result is first
        // wrapped in OrderDetailResult.GetOrderDetail.
        return when (val result = pickUpRepository.acceptOrder(info)) {
            is OrderEditResult.OrderEditSuccess ->
                PickUpOutcomeResult.Success(result.newOrderInfo)

            is OrderEditResult.OrderEditFailure ->
                PickUpOutcomeResult.Failure(result.exception)

            is OrderEditResult.OrderEditOutcome ->
                when (result) {
                    is OrderEditResult.OrderEditOutcome.OrderEditNotConfirmed ->
                        PickUpOutcomeResult.OrderEditOutcome.OrderEditNotConfirmed(result.orderUuid)

                    // No change maps to the idle outcome.
                    OrderEditResult.OrderEditOutcome.OrderEditNoChange ->
                        PickUpOutcomeResult.OrderEditOutcome.OrderEditIdle
                }

            is OrderEditResult.GetOrderDetail ->
                PickUpOutcomeResult.GetOrderDetail(OrderDetailResult.GetOrderDetail(result.result))
        }
    }
}
