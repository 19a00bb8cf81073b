/*
 * Retrofit endpoint that fetches the ad list, sending all arguments as one args query string.
 */
package app.driver

import com.garterio.global.driver.remote.dapi.ad.AdRawResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface AdApi {

    @GET("?_m=get_ad_list")
    suspend fun getAdList(@Query("args") args: String): AdRawResponse
}
