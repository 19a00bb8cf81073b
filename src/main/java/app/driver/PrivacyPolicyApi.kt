/*
 * Declares a Retrofit suspend GET for the privacy agreement, sending country and language as the
 * hcountry and hlang query parameters.
 */
package app.driver

import com.garterio.global.driver.remote.dapi.privacy_policy.PrivacyPolicyRawResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface PrivacyPolicyApi {

    @GET("?_m=privacy_agreement")
    suspend fun getPrivacyPolicy(
        @Query(value = "hcountry") country: String,
        @Query(value = "hlang") hLang: String
    ): PrivacyPolicyRawResponse

}
