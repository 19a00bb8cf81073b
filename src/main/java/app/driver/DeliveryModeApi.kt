/*
 * Exposes one Retrofit GET that switches delivery mode, passing its arguments as a single
 * percent-encoded args string.
 */
package app.driver

import com.garterio.global.driver.remote.dapi.DapiResponse

import retrofit2.http.GET
import retrofit2.http.Query

interface DeliveryModeApi {
    @GET("?_m=switch_delivery_mode")
    suspend fun switchDeliveryMode(@Query("args", encoded = false) params: String): DapiResponse.EmptyData
}
