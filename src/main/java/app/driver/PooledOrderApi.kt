/*
 * Declares Retrofit suspend POST calls for pooled-order actions, selected by the _m and _a query
 * values. Each call passes one args string in the URL query rather than in a request body.
 */
package app.driver

import com.garterio.global.driver.remote.dapi.DapiResponse
import com.garterio.global.driver.remote.dapi.order.pooled.response.CallUserRawResponse
import com.garterio.global.driver.remote.dapi.order.pooled.response.DropOffProofRawResponse
import com.garterio.global.driver.remote.dapi.order.pooled.response.PickUpProofRawResponse
import com.garterio.global.driver.remote.dapi.order.pooled.response.StartLoadingRawResponse
import com.garterio.global.driver.remote.dapi.order.pooled.response.StartUnloadingRawResponse
import retrofit2.http.POST
import retrofit2.http.Query

interface PooledOrderApi {

    @POST("?_m=pooled_order&_a=start_loading")
    suspend fun startLoading(@Query("args") args: String): StartLoadingRawResponse;

    /**
     * confirmLoaded decodes into a pick-up proof response, and completeUnloading decodes into a
     * drop-off proof response.
     */
    @POST("?_m=pooled_order&_a=loaded")
    suspend fun confirmLoaded(@Query("args") args: String): PickUpProofRawResponse;

    @POST("?_m=pooled_order&_a=call_user")
    suspend fun callUser(@Query("args") args: String): CallUserRawResponse;

    @POST("?_m=pooled_order&_a=start_unloading")
    suspend fun startUnloading(@Query("args") args: String): StartUnloadingRawResponse;

    @POST("?_m=pooled_order&_a=complete_unloading")
    suspend fun completeUnloading(@Query("args") args: String): DropOffProofRawResponse;

    /**
     * Finishing the order decodes into DapiResponse.EmptyData, the same type ReportEmergencyApi
     * uses.
     */
    @POST("?_m=pooled_order&_a=complete")
    suspend fun completePooledOrder(@Query("args") args: String): DapiResponse.EmptyData;

}
