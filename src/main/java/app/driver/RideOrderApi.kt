/*
 * Declares Retrofit calls for ride orders; each is a POST under the ride module with an _a action
 * and one argument object serialized as the request body. Several actions repeat DriverOrderApi
 * steps such as go_to_loading_place, call_user and complete, but here they carry a typed body
 * instead of an args query string. The declared Content-Type header replaces whatever media type
 * the body converter would supply.
 */
package app.driver

import com.garterio.global.driver.remote.dapi.DapiResponse
import com.garterio.global.driver.remote.dapi.order.CancelOrderDsCheckingArg
import com.garterio.global.driver.remote.dapi.order.OrderConfigRawResponse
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

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface RideOrderApi {
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("?_m=ride&_a=get_order_config")
    suspend fun getOrderConfig(
        @Body arg: OrderConfigArg,
    ): OrderConfigRawResponse

    /**
     * Cancel reasons are parsed into OrderCancelReasonListRawResponse from the record_service
     * package rather than into a dapi response type.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("?_m=ride&_a=get_cancel_order_reason")
    suspend fun getCancelOrderReasons(
        @Body arg: LoadReasonListArg,
    ): OrderCancelReasonListRawResponse

    @ApiMarker
    @Headers("Content-Type: application/json")
    @POST("?_m=ride&_a=reject_order_submit_ds")
    suspend fun submitRejectOrderDs(
        @Body arg: CancelOrderDsCheckingArg
    ): DapiResponse.EmptyData

    /**
     * Returns a RejectOrderRawResponse, while the preceding ds submission yields no payload.
     */
    @ApiMarker
    @Headers("Content-Type: application/json")
    @POST("?_m=ride&_a=reject_order")
    suspend fun rejectOrder(
        @Body arg: RejectOrderArg,
    ): RejectOrderRawResponse

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("?_m=ride&_a=go_to_loading_place")
    suspend fun goToLoadingPlaceRide(
        @Body arg: GoToLoadingPlaceArg,
    ): DapiResponse.EmptyData

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("?_m=ride&_a=arrived_pick_up_stop")
    suspend fun arrivedPickUpStop(
        @Body arg: ArrivedPickUpStopArg,
    ): DapiResponse.EmptyData

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("?_m=ride&_a=arrived_mid_stop")
    suspend fun arrivedMidStop(
        @Body arg: ArrivedMidStopArg,
    ): DapiResponse.EmptyData

    /**
     * Uses the same call_user action as DriverOrderApi.callUser, but posts a CallUserArg body and
     * is answered with EmptyData instead of Unit.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("?_m=ride&_a=call_user")
    suspend fun callUserRide(
        @Body arg: CallUserArg,
    ): DapiResponse.EmptyData

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("?_m=ride&_a=picked_up_user")
    suspend fun pickedUpUser(
        @Body arg: PickUpUserArg,
    ): DapiResponse.EmptyData

    /**
     * Completing a ride returns no payload, unlike DriverOrderApi.completeOrder, which also takes
     * a request_flag and returns OrderCompleteRawResponse.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("?_m=ride&_a=complete")
    suspend fun completeRide(
        @Body arg: CompleteArg,
    ): DapiResponse.EmptyData

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("?_m=ride&_a=rate_user")
    suspend fun rateUser(
        @Body arg: RateUserArg,
    ): DapiResponse.EmptyData
}
