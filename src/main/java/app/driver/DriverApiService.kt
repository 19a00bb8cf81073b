package app.driver

import com.garterio.global.driver.remote.dapi.driver.ChangePhoneNoRawResponse
import com.garterio.global.driver.remote.dapi.driver_service.ServiceEvaluationRawResponse
import com.garterio.global.driver.remote.dapi.income.IncomeStatisticRawResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface DriverApiService {

    @GET("?_m=evaluation")
    suspend fun getEvaluation(@Query("args") args: String): ServiceEvaluationRawResponse

    /**
     * FormUrlEncoded sends the password in the POST body instead of the URL, while args stays in
     * the query string.
     */
    @FormUrlEncoded
    @POST("?_m=change_phone_no")
    suspend fun changePhoneNo(
        @Query("args") args: String,
        @Field("password") password: String,
    ): ChangePhoneNoRawResponse

    /**
     * As with the other calls here, encoded arguments travel in the args query parameter.
     */
    @GET("?_m=get_income_stats")
    suspend fun getIncomeStats(@Query("args") args: String): IncomeStatisticRawResponse
}
