package app.driver

import com.garterio.global.driver.remote.dapi.DapiResponse
import com.garterio.global.driver.remote.home_service.InboxListRawResponse
import com.garterio.global.driver.remote.home_service.QuoteItemRawResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface HomeServiceApi {
    /**
     * The method is chosen by the _m query parameter on the base URL, not by the path.
     */
    @GET("?_m=get_driver_quotations")
    suspend fun getDriverQuotations(): QuoteItemRawResponse

    /**
     * Arguments are passed as one encoded string in the "args" parameter.
     */
    @GET("?_m=get_inbox_list")
    suspend fun getInboxList(
        @Query("args") queryValue: String
    ): InboxListRawResponse

    @GET("?_m=set_duty")
    suspend fun setDuty(
        @Query("args") value: String
    ): DapiResponse.EmptyData
}
