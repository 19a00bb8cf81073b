package com.garterio.global.driver.remote.dapi.driver

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class DriverAccountInfoRawResponse : DapiResponse {

    /**
     * Every field is nullable with a null default, so any key may be omitted.
     */
    @Serializable
    class DriverAccountInfoRawDataResponse {
        val created_at: Long? = null
        /**
         * Serialized key is "driver_account_info"; the property name differs, so renaming the
         * property is safe but changing this key breaks decoding.
         */
        @SerialName("driver_account_info")
        val companion_driver_account_info: CompanionDriverAccountInfoRawResponse? = null
        val quality: DriverQualityRawResponse? = null
        val location: DriverLocationInfoRawResponse? = null
        val driver_status: String? = null
        @SerialName("onboard_info")
        val onboard_info: OnboardingInfoRawResponse? = null
        val exposure: List<ExposureRawResponse>? = null
    }

    /**
     * Fields default when absent from the payload: score and level become null, scoreLevel becomes
     * 0, so 0 cannot be told apart from a missing value.
     */
    @Serializable
    data class DriverQualityRawResponse(
        val score: Float? = null,
        @SerialName("score_level")
        val scoreLevel: Int = 0,
        val level: List<Float>? = null,
    )

    @Serializable
    data class OnboardingInfoRawResponse(
        val button: String? = null,
        val subtitle: String? = null,
        val title: String? = null
    )

}
