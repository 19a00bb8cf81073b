/*
 * Declares one Retrofit suspend GET that fetches onboarding status with no parameters.
 */
package app.driver

import com.garterio.global.driver.remote.dapi.onboarding.OnboardingStatusRawResponse
import retrofit2.http.GET

interface OnboardingApi {
    @GET("?_m=onboarding")
    suspend fun getOnboardingStatus(): OnboardingStatusRawResponse
}
