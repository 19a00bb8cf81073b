/*
 * Turns driver actions on a ride order into calls on RideOrderApi, each building the matching
 * argument object from the caller's values. Calls that carry a position convert the LatLng with
 * toArg before sending. Most actions return nothing, while rejectOrder, getCancelReasons and
 * getOrderConfig map the raw responses into the service's own response types. The class keeps no
 * state of its own between calls.
 */
package app.driver

import javax.inject.Inject

import com.garterio.global.driver.common.entity.LatLng
import com.garterio.global.driver.remote.dapi.order.CancelOrderDsCheckingArg
import com.garterio.global.driver.remote.dapi.order.ridehailing.arg.ArrivedMidStopArg
import com.garterio.global.driver.remote.dapi.order.ridehailing.arg.ArrivedPickUpStopArg
import com.garterio.global.driver.remote.dapi.order.ridehailing.arg.CallUserArg
import com.garterio.global.driver.remote.dapi.order.ridehailing.arg.CompleteArg
import com.garterio.global.driver.remote.dapi.order.ridehailing.arg.GoToLoadingPlaceArg
import com.garterio.global.driver.remote.dapi.order.ridehailing.arg.LoadReasonListArg
import com.garterio.global.driver.remote.dapi.order.ridehailing.arg.OrderConfigArg
import com.garterio.global.driver.remote.dapi.order.ridehailing.arg.PickUpUserArg
import com.garterio.global.driver.remote.dapi.order.ridehailing.arg.RateUserArg
import com.garterio.global.driver.remote.dapi.order.ridehailing.arg.RejectOrderArg
import com.garterio.global.driver.remote.record_service.OrderCancelReasonListRawResponse
import com.garterio.global.driver.remote.record_service.RejectOrderRawResponse

/**
 * Implementation of order action operations
 */
class OrderActionServiceImpl @Inject constructor(
    private val api: RideOrderApi,
) : OrderActionService {

    /**
     * Values go to CallUserArg by position, so their order must match that constructor's
     * parameters.
     */
    override suspend fun callUser(orderId: String, userId: String, location: LatLng) {
        api.callUserRide(
            CallUserArg(
                orderId,
                userId,
                location.toArg(),
            )
        )
    }

    /**
     * addressId is an Int here, unlike the String stop ids used by the stop actions.
     */
    override suspend fun goToLoadingPlace(orderId: String, addressId: Int, location: LatLng) {
        api.goToLoadingPlaceRide(
            GoToLoadingPlaceArg(
                orderId,
                addressId,
                location.toArg(),
            )
        )
    }

    override suspend fun arrivedPickUpStop(orderId: String, stopId: String, location: LatLng) {
        api.arrivedPickUpStop(
            ArrivedPickUpStopArg(
                orderId,
                stopId,
                location.toArg(),
            )
        )
    }

    /**
     * Takes the same order, stop and location values as arrivedPickUpStop but sends them to
     * pickedUpUser.
     */
    override suspend fun pickUpUser(orderId: String, stopId: String, location: LatLng) {
        api.pickedUpUser(
            PickUpUserArg(
                orderId,
                stopId,
                location.toArg(),
            )
        )
    }

    /**
     * Unlike cancelOrderDsChecking, this returns the backend's ret and msg so the caller can check
     * the outcome; remarkImage is forwarded as given, so an empty list is sent as empty.
     */
    override suspend fun rejectOrder(orderId: String, reasonId: Int, location: LatLng, remark: String,
                                     remarkImage: List<String>): RejectOrderDataResponse =
        api.rejectOrder(RejectOrderArg(orderId, reasonId, location.toArg(), remark,remarkImage)).toRejectResult()

    /**
     * Sends the reason text and reason list to the reject submission endpoint; no location is sent
     * and nothing is returned.
     */
    override suspend fun cancelOrderDsChecking(orderId: String, reason: String,reasonList:List<String>) {
        api.submitRejectOrderDs(CancelOrderDsCheckingArg(orderId, reason, reasonList))
    }

    /**
     * Returns cancel reasons grouped by category text, each group holding its own reason items.
     */
    override suspend fun getCancelReasons(orderId: String): OrderCancelReasonListDataResponse =
        api.getCancelOrderReasons(LoadReasonListArg(orderId)).toCancelReasonList()

    override suspend fun arrivedMidStop(orderId: String, stopId: String, location: LatLng) {
        api.arrivedMidStop(
            ArrivedMidStopArg(
                orderId,
                stopId,
                location.toArg(),
            )
        )
    }

    /**
     * The Boolean is sent as an integer flag: true becomes 1, false becomes 0.
     */
    override suspend fun completeOrder(orderId: String, location: LatLng, isDriverConfirmed: Boolean) {
        api.completeRide(
            CompleteArg(
                orderId,
                location.toArg(),
                if (isDriverConfirmed) 1 else 0,
            )
        )
    }

    /**
     * A null remarks value is sent as an empty string, so the argument never carries null.
     */
    override suspend fun rateUser(orderId: String, star: Int, remarks: String?) {
        api.rateUser(RateUserArg(orderId, star, remarks ?: ""))
    }

    override suspend fun getOrderConfig(orderId: String): OrderConfigDataResponse {
        // Only the data payload is read; each trip safety field is read with a safe call, so a
        // missing tripSafetySetting gives a setting response whose four values are all null rather
        // than a null setting.
        val result = api.getOrderConfig(OrderConfigArg(orderId)).data

        return OrderConfigDataResponse(
            tripSafetySetting = OrderConfigDataResponse.TripSafetySettingResponse(
                highTimeInterval = result.tripSafetySetting?.highTimeInterval,
                regularTimeInterval = result.tripSafetySetting?.regularTimeInterval,
                drivingSpeed = result.tripSafetySetting?.drivingSpeed,
                maxOrderCompleteTime = result.tripSafetySetting?.maxOrderCompleteTime
            )
        )
    }

    /**
     * Convert raw response to RejectOrderDataResponse
     */
    private fun RejectOrderRawResponse.toRejectResult(): RejectOrderDataResponse = RejectOrderDataResponse(
        ret = this.ret,
        msg = this.msg
    )

    /**
     * Convert raw response to OrderCancelReasonListDataResponse
     */
    private fun OrderCancelReasonListRawResponse.toCancelReasonList(): OrderCancelReasonListDataResponse =
        OrderCancelReasonListDataResponse(
            this.data.map { item ->
                OrderCancelReasonListDataResponse.OrderCancelReasonList(
                    clsTxt = item.clsTxt,
                    list = item.list.map { reasonItem ->
                        OrderCancelReasonListDataResponse.ReasonDetailItemResult(
                            reasonId = reasonItem.reasonId,
                            reasonTxt = reasonItem.reasonTxt,
                            ifNeedUpload = reasonItem.ifNeedUpload,
                        )
                    },
                )
            },
        )


}
