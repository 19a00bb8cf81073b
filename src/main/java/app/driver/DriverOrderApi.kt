/*
 * Declares the Retrofit suspend calls for order handling, from the order hall through pickup,
 * loading, unloading, payment and completion. Nearly every call sends its arguments as one string
 * in the args query parameter, which Retrofit percent-encodes. The "?_m=" relative URLs keep the
 * base URL's path and swap only the query. The interface enforces no order between steps, so
 * sequencing is left to callers. Calls returning EmptyData or Unit give back no payload.
 */
package app.driver

import com.garterio.global.driver.remote.annotation.ApiDomain
import com.garterio.global.driver.remote.dapi.DapiResponse
import com.garterio.global.driver.remote.dapi.canvieworder.CanViewOrderRawResponse
import com.garterio.global.driver.remote.dapi.cod.OrderRestrictionRawResponse
import com.garterio.global.driver.remote.dapi.order.DriverKitCheckTriggerRawResponse
import com.garterio.global.driver.remote.dapi.order.DriverKitDetailRawResponse
import com.garterio.global.driver.remote.dapi.order.LoadInfoRawResponse
import com.garterio.global.driver.remote.dapi.order.OnGoingOrderUUIDRawResponse
import com.garterio.global.driver.remote.dapi.order.OrderCompleteRawResponse
import com.garterio.global.driver.remote.dapi.order.OrderDetailRawResponse
import com.garterio.global.driver.remote.dapi.order.OrderHallDetailRawResponse
import com.garterio.global.driver.remote.dapi.order.OrderHallListRawResponse
import com.garterio.global.driver.remote.dapi.order.OrderPKSignPickUpRawResponse
import com.garterio.global.driver.remote.dapi.order.OrderPhoneNumberRawResponse
import com.garterio.global.driver.remote.dapi.order.OrderPickUpStatusRawResponse
import com.garterio.global.driver.remote.dapi.order.OrderPostPaidRawResponse
import com.garterio.global.driver.remote.dapi.order.OrderRecordListRawResponse
import com.garterio.global.driver.remote.dapi.order.SignQuitRawResponse
import com.garterio.global.driver.remote.pod.rawResponse.PodFailedReasonRawResponse
import com.garterio.global.driver.remote.pop.rawResponse.PopFailedReasonRawResponse

import java.util.concurrent.TimeUnit

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface DriverOrderApi {
    @GET("?_m=can_view_order_detail")
    suspend fun checkCanViewOrderDetail(@Query("args", encoded = false) args: String): CanViewOrderRawResponse

    @ApiDomain(ApiDomain.Domain.REQUEST_ORDER_LIST)
    @GET("?_m=request_list")
    suspend fun requestOrderList(@Query("args", encoded = false) args: String): OrderHallListRawResponse

    @ApiDomain(ApiDomain.Domain.REQUEST_ORDER_LIST)
    @GET("?_m=order_detail")
    suspend fun getOrderHallDetail(@Query("args", encoded = false) args: String): OrderHallDetailRawResponse

    /**
     * This form-encoded POST sends a single field named scene, even though the parameter is called
     * args.
     */
    @FormUrlEncoded
    @POST("?_m=request_follow_up")
    suspend fun requestFollowUp(@Field("scene", encoded = false) args: String): DapiResponse.EmptyData

    @GET("?_m=proof_of_pickup_failed_reason")
    suspend fun getProofOfPickupFailedReasons(): PopFailedReasonRawResponse

    /**
     * Each map entry becomes one form field, and values are sent as their string form. Retrofit
     * throws if the map, a key or a value is null.
     */
    @POST("?_m=sign_pickup")
    @FormUrlEncoded
    suspend fun signPickup(
        @FieldMap fields: Map<String, Any>
    ): OrderPKSignPickUpRawResponse

    @GET("?_m=sign_pickup_status")
    suspend fun getSignPickupStatus(@Query("args", encoded = false) args: String): OrderPickUpStatusRawResponse

    @GET("?_m=pickup")
    suspend fun pickUp(@Query("args", encoded = false) args: String): DapiResponse.EmptyData

    /**
     * Declared to return Unit, so Retrofit discards the response body, and only an unsuccessful
     * response surfaces as an error.
     */
    @GET("?_m=go_to_loading_place")
    suspend fun goToLoadingPlace(@Query("args", encoded = false) args: String): Unit

    @GET("?_m=can_pickup")
    suspend fun checkCanPickup(@Query("args", encoded = false) args: String): OrderRestrictionRawResponse

    @GET("?_m=start_loading")
    suspend fun startLoading(@Query("args", encoded = false) args: String): DapiResponse.EmptyData

    @GET("?_m=loaded")
    suspend fun markLoaded(@Query("args", encoded = false) args: String): DapiResponse.EmptyData

    /**
     * Although this is a POST, the arguments travel in the URL query rather than in a request
     * body.
     */
    @POST("?_m=submit_proof_of_delivery")
    suspend fun submitProofOfDelivery(@Query("args", encoded = false) args: String): DapiResponse.EmptyData

    /**
     * Unlike startLoading, starting to unload returns a LoadInfoRawResponse instead of an empty
     * result.
     */
    @GET("?_m=start_unloading")
    suspend fun startUnloading(@Query("args", encoded = false) args: String): LoadInfoRawResponse

    /**
     * Timeout gives this call a 5000 ms (5 s) timeout, which replaces the client default
     * for this request only.
     */
    @Timeout(
        duration = 5000,
        unit = TimeUnit.MILLISECONDS
    )
    @GET("?_m=get_phone_number")
    suspend fun getPhoneNumber(@Query("args", encoded = false) args: String): OrderPhoneNumberRawResponse

    /**
     * Returns Unit like goToLoadingPlace, so no response body is parsed.
     */
    @GET("?_m=call_user")
    suspend fun callUser(@Query("args", encoded = false) args: String): Unit

    @POST("?_m=send_bill")
    suspend fun sendBill(@Query("args", encoded = false) args: String): DapiResponse.EmptyData

    @POST("?_m=order_postpaid")
    suspend fun postOrderPostpaid(@Query("args", encoded = false) args: String): OrderPostPaidRawResponse

    @GET("?_m=proof_of_delivery_failed_reason")
    suspend fun getProofOfDeliveryFailedReasons(): PodFailedReasonRawResponse

    @GET("?_m=complete_unloading")
    suspend fun completeUnloading(@Query("args", encoded = false) args: String): DapiResponse.EmptyData

    @GET("?_m=bill_received")
    suspend fun confirmBillReceived(@Query("args", encoded = false) args: String): DapiResponse.EmptyData

    @GET("?_m=cash_received")
    suspend fun receiveCash(@Query("args", encoded = false) args: String): DapiResponse.EmptyData

    /**
     * Besides args, the server receives a separate integer request_flag query parameter, which
     * Retrofit sends as its decimal text.
     */
    @GET("?_m=complete")
    suspend fun completeOrder(
        @Query("args", encoded = false) args: String,
        @Query("request_flag") requestFlag: Int
    ): OrderCompleteRawResponse

    @GET("?_m=get_on_going_order")
    suspend fun getOnGoingOrderUuid(): OnGoingOrderUUIDRawResponse

    @GET("?_m=driver_kit_check")
    suspend fun checkDriverKit(@Query("args", encoded = false) args: String): DriverKitCheckTriggerRawResponse

    /**
     * Uses the driverkit module with an _a action, while checkDriverKit above uses the separate
     * driver_kit_check module.
     */
    @GET("?_m=driverkit&_a=update_checking_record")
    suspend fun updateCheckingRecord(@Query("args", encoded = false) args: String): DapiResponse.EmptyData

    @GET("?_m=order_update&_a=respond")
    suspend fun respondOrderUpdate(@Query("args", encoded = false) args: String): DapiResponse.EmptyData

    /**
     * Takes no arguments; the checking details are requested with only the module and action
     * selectors.
     */
    @GET("?_m=driverkit&_a=get_checking_details")
    suspend fun getCheckingDetails(): DriverKitDetailRawResponse

    /**
     * Unlike most calls, sends the order uuid and subset as two named form fields in a POST body
     * instead of one args string.
     */
    @FormUrlEncoded
    @POST("?_m=sign_quit")
    suspend fun signQuit(
        @Field("order_uuid") orderUuid: String,
        @Field("order_subset") orderSubSet: Int
    ): SignQuitRawResponse

    @GET("?_m=order_list")
    suspend fun getOrderRecordList(@Query("args", encoded = false) args: String): OrderRecordListRawResponse

    @GET("?_m=order_detail")
    suspend fun getOrderDetail(@Query("args", encoded = false) args: String): OrderDetailRawResponse
}
