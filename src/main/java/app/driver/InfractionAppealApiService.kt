package app.driver

import com.garterio.global.driver.remote.dapi.infractionappeal.InfractionAppealRawResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The appeal is sent as a GET with every detail packed into the args query string, so its length
 * is limited by URL size.
 */
interface InfractionAppealApiService {

    @GET("?_m=infraction&_a=appeal")
    suspend fun submitInfractionAppeal(
        @Query("args") args: String
    ): InfractionAppealRawResponse

}
