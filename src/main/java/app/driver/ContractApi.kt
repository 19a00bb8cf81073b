/*
 * Declares Retrofit suspend calls for card contracts and driver top-ups. Each one is a GET whose
 * relative URL starts with "?", so the base URL's path is kept and only the query is replaced by
 * the _m/_a selectors. Every call sends its arguments as one pre-built string in the args query
 * parameter, and Retrofit percent-encodes it because encoded is false.
 */
package app.driver

import com.garterio.global.driver.remote.dapi.DapiResponse
import com.garterio.global.driver.remote.dapi.payment.PaymentCardListRawResponse
import com.garterio.global.driver.remote.dapi.payment.PaymentDriverTopUpRawResponse
import com.garterio.global.driver.remote.dapi.payment.PaymentEntryConfigRawResponse
import com.garterio.global.driver.remote.dapi.payment.PaymentPrepareRawResponse
import com.garterio.global.driver.remote.dapi.payment.PaymentQueryRawResponse
import com.garterio.global.driver.remote.dapi.payment.PaymentSignRawResponse

import retrofit2.http.GET
import retrofit2.http.Query

interface ContractApi {
    @GET("?_m=contract&_a=sign")
    suspend fun signContract(
        @Query("args", encoded = false) params: String,
    ): PaymentSignRawResponse

    @GET("?_m=contract&_a=prepare")
    suspend fun prepareContract(
        @Query("args", encoded = false) params: String,
    ): PaymentPrepareRawResponse

    @GET("?_m=contract&_a=query_entry_config")
    suspend fun getEntryConfig(
        @Query("args", encoded = false) params: String,
    ): PaymentEntryConfigRawResponse

    @GET("?_m=contract&_a=query_card_list")
    suspend fun getCardList(
        @Query("args", encoded = false) params: String,
    ): PaymentCardListRawResponse

    /**
     * Unsigning returns DapiResponse.EmptyData, so callers learn success or failure but receive no
     * payload.
     */
    @GET("?_m=contract&_a=unsign")
    suspend fun unsignContract(
        @Query("args", encoded = false) params: String,
    ): DapiResponse.EmptyData

    @GET("?_m=contract&_a=query_order")
    suspend fun queryContractOrder(
        @Query("args", encoded = false) params: String,
    ): PaymentQueryRawResponse

    /**
     * Unlike the other calls, top-up selects only _m and has no _a action.
     */
    @GET("?_m=driver_top_up")
    suspend fun driverTopUp(
        @Query("args", encoded = false) params: String,
    ): PaymentDriverTopUpRawResponse
}
