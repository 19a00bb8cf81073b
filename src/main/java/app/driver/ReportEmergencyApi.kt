/*
 * Declares a Retrofit suspend GET that reports an emergency with one args query string and decodes
 * DapiResponse.EmptyData.
 */
package app.driver

import com.garterio.global.driver.remote.dapi.DapiResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface ReportEmergencyApi {

    @GET("?_m=report_emergency")
    suspend fun reportEmergency(
        @Query("args") args: String,
    ): DapiResponse.EmptyData
}
