package com.garterio.global.driver.remote.dapi.driver

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * data stays null when the response omits it, so callers check code before reading data.
 */
@Serializable
data class DriverAccountInfoRawResponse(
    val code      : Int,
    val message   : String?                     = null,
    val subCode   : Int?                        = null,
    val subMessage: String?                     = null,
    val data      : DriverAccountInfoRawDataResponse? = null
) : DapiResponse {
    /**
     * Every property here without a default is required, so kotlinx.serialization rejects a
     * payload that omits any of them, even a null-capable nested object like
     * driverQualityRawResponse; only the outer fields and the status classes tolerate missing
     * keys.
     */
    @Serializable
    data class DriverAccountInfoRawDataResponse(
        val actScoreNow                        : Int,
        val avgGuard                           : Float,
        val driverId                           : Int,
        val brandSeries                        : String,
        val cityEnableSticker                  : Int,
        val cityEnableVip                      : Int,
        val cityId                             : Int,
        val cityCode                           : String,
        val cityName                           : String,
        val deposit                            : Long,
        val depositFen                         : Long,
        val driverQualityRawResponse           : DriverQualityRawResponse?,
        val displayAccountStatusRawResponse    : DisplayAccountStatusRawResponse?,
        val onboardingInfoRawResponse          : OnboardingInfoRawResponse?,
        val fleetId                            : Int,
        val immediateDistrictFilterFlag        : Int,
        val immediateLocationFilterBanner      : String,
        val immediateLocationFilterBannerType  : Int,
        val immediateLocationFilterBannerUrl   : String,
        val licensePlate                       : String,
        val name                               : String,
        val filterHint                         : String,
        val filterHintType                     : Int,
        val filterTrackingScene                : Int,
        val ontimeGuard                        : Float,
        val ontimeRate                         : Float,
        val phoneNo                            : String,
        val photoUrl                           : String
    )

    /**
     * All fields default to null, so an empty JSON object decodes to an instance with every value
     * null; callers must treat null as absent, not false.
     */
    @Serializable
    data class DisplayAccountStatusRawResponse(
        val status   : String? = null,
        @SerialName("details") val detail : DisplayAccountStatusDetailsRawResponse? = null,
        @SerialName("is_show_driver_quality") val isShowDriverQuality : Boolean? = null
    ) {
        // The JSON keys "details" and "profile_banner" are snake_case while other keys match
        // property names, so renaming a property here without its @SerialName changes the wire
        // format.
        @Serializable
        data class DisplayAccountStatusDetailsRawResponse(
            val title       : String? = null,
            val message     : String? = null,
            val description : String?  = null,
            val timestamp   : Long?         = null,
            @SerialName("profile_banner") val profileBanner : String? = null
        )
    }
}
