/*
 * Retrofit interface for record-service actions, each picked by the _m query value, with _a
 * choosing a sub-action for the POST. The four GET calls carry their input as one args query
 * string and return a typed raw response, while the POST sends a JSON body and returns empty data.
 */
package app.driver

import com.garterio.global.driver.remote.dapi.DapiResponse
import com.garterio.global.driver.remote.dapi.order.CancelOrderDsCheckingArg
import com.garterio.global.driver.remote.record_service.OrderCancelReasonListRawResponse
import com.garterio.global.driver.remote.record_service.RateUserRawResponse
import com.garterio.global.driver.remote.record_service.RejectOrderRawResponse
import com.garterio.global.driver.remote.record_service.WasherStatusRawResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface RecordServiceApi {
    /**
     * Because args travels as a query parameter, SignInterceptor signs it along with the other
     * query values.
     */
    @GET("?_m=rate_user")
    suspend fun rateUser(@Query("args") args: String): RateUserRawResponse

    @GET("?_m=washer")
    suspend fun getWasherStatus(@Query("args") args: String): WasherStatusRawResponse

    /**
     * ApiMarker makes SignInterceptor sign this JSON body as read instead of URL-decoding it
     * first.
     */
    @ApiMarker
    @Headers("Content-Type: application/json")
    @POST("?_m=reject_order&_a=submit_ds")
    suspend fun submitCancelOrderDsChecking(@Body cancelOrderDsCheckingArg: CancelOrderDsCheckingArg): DapiResponse.EmptyData

    @GET("?_m=reject_order")
    suspend fun rejectOrder(@Query("args") args: String): RejectOrderRawResponse

    @GET("?_m=get_cancel_order_reason")
    suspend fun getCancelOrderReasons(
        @Query("args") args: String
    ): OrderCancelReasonListRawResponse
}
