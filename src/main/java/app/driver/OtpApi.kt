/*
 * Declares the Retrofit calls for one-time-password sign-in, each tagged with the ODOKO domain
 * annotation and addressed by clientId in the path. Because the paths start with "/", Retrofit
 * resolves them against the base URL's host and drops any base path. getOtpConfig reads settings
 * for a marketId. The two POSTs serialize their argument objects as the request body and take the
 * Authorization header value from the caller on every request.
 */
package app.driver

import com.garterio.global.driver.remote.annotation.ApiDomain
import com.garterio.global.driver.remote.dapi.odoko.OTPConfigRawResponse
import com.garterio.global.driver.remote.dapi.odoko.OTPGetCodeRawResponse
import com.garterio.global.driver.remote.dapi.odoko.OTPGetCodeRemoteArgs
import com.garterio.global.driver.remote.dapi.odoko.OTPVerifyCodeRawResponse
import com.garterio.global.driver.remote.dapi.odoko.OTPVerifyCodeRemoteArgs

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface OtpApi {
    @ApiDomain(ApiDomain.Domain.ODOKO)
    @GET("/api/v1/clients/{clientId}/config")
    suspend fun getOtpConfig(
        @Path("clientId") clientId: String,
        @Query("marketId") marketId: Int,
    ): OTPConfigRawResponse

    @ApiDomain(ApiDomain.Domain.ODOKO)
    @POST("/api/v1/clients/{clientId}/passwordless/start")
    suspend fun startPasswordlessLogin(
        @Path("clientId") clientId: String,
        @Header("Authorization") authorization: String,
        @Body otpGetCodeRemoteArgs: OTPGetCodeRemoteArgs
    ): OTPGetCodeRawResponse

    @ApiDomain(ApiDomain.Domain.ODOKO)
    @POST("/api/v1/clients/{clientId}/passwordless/authenticate")
    suspend fun authenticatePasswordless(
        @Path("clientId") clientId: String,
        @Header("Authorization") authorization: String,
        @Body otpVerifyCodeRemoteArgs: OTPVerifyCodeRemoteArgs
    ): OTPVerifyCodeRawResponse
}
