/*
 * Decodes the driver account info response with kotlinx.serialization into a tree of data classes
 * nested under one wrapper that implements DapiResponse. Every property declares a default, so a
 * missing key yields that default instead of failing the decode. SerialName maps the JSON keys,
 * many snake_case or all-lowercase, onto Kotlin names. Program groups can arrive twice: at the top
 * level as nullable program_model_list, and inside data as program. A few defaults are not zero:
 * ontimeGuard, rejectGuard and vehicleStatus start at -1 and wheelType at "unclassified", so an
 * absent value stays distinguishable from a zero the server sends.
 */
package com.garterio.global.driver.remote.dapi.driver

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Top-level driver account info response wrapper and its nested deposit/withdrawal type.
@Serializable
data class DriverAccountInfoRawResponse(
    override val ret: Int = 0,
    override val msg: String = "",
    val data: DriverAccountInfoRawDataResponse = DriverAccountInfoRawDataResponse(),
    @SerialName("program_model_list")
    val programModelList: List<ProgramListEntityRawResponse>? = mutableListOf()
) : DapiResponse {

    /**
     * Decoded from the "deposit_info_v2" key. The field that holds it is nullable with a null
     * default, so an absent key leaves no object at all, while an object without status yields
     * status null.
     */
    @Serializable
    data class DepositWithdrawalRawResponse(
        val status: String? = null,
    )

    // Driver account fields; each one falls back to its default when absent.
    @Serializable
    data class DriverAccountInfoRawDataResponse(
        val actScoreNow: Int = 0,
        val avgGuard: Float = 0F,
        val driverId: Int = 0,
        @SerialName("brandSeries") val brandSeries: String = "",
        @SerialName("city_enable_sticker") val cityEnableSticker: Int = 0,
        @SerialName("city_enable_vip") val cityEnableVip: Int = 0,
        @SerialName("city_id") val cityId: Int = 0,
        @SerialName("city_code") val cityCode: String = "",
        @SerialName("city_name") val cityName: String = "",
        val deposit: Long = 0L,
        val depositFen: Long = 0L,
        @SerialName("driver_quality") val driverQualityRawResponse: DriverQualityRawResponse? = null,
        @SerialName("display_account_status") val displayAccountStatusRawResponse: DisplayAccountStatusRawResponse? = null,
        @SerialName("driveronboardinginfo") val onboardingInfoRawResponse: OnboardingInfoRawResponse = OnboardingInfoRawResponse(),
        val fleetId: Int = 0,
        @SerialName("immediate_district_filter_flag") val immediateDistrictFilterFlag: Int = 0,
        @SerialName("immediate_location_filter_banner") val immediateLocationFilterBanner: String = "",
        @SerialName("immediate_location_filter_banner_type") val immediateLocationFilterBannerType: Int = 0,
        @SerialName("immediate_location_filter_banner_url") val immediateLocationFilterBannerUrl: String = "",
        @SerialName("license_plate") val licensePlate: String = "",
        val name: String = "",
        val filterHint: String = "",
        val filterHintType: Int = 0,
        val filterTrackingScene: Int = 0,
        val ontimeGuard: Float = -1F,
        val ontimeRate: Float = 0F,
        val phoneNo: String = "",
        val photoUrl: String = "",
        @SerialName("physics_vehicle_id") val physicsVehicleId: Int = 0,
        @SerialName("physicsvehiclename") val physicsVehicleName: String = "",
        val rejectGuard: Float = -1F,
        val rejectRate: Float = 0.0f,
        @SerialName("vehiclespacesize") val vehicleSpaceSize: String = "",
        val vehicleSize: String = "",
        val verifyStatus: Int = 0,
        @SerialName("vehicle_type") val vehicleType: Int = 0,
        @SerialName("vip_enabled") val vipEnabled: Int = 0,
        @SerialName("vip_level") val vipLevel: Int = 0,
        @SerialName("std_tag") val stdTag: List<String> = listOf(),
        @SerialName("account_status") val accountStatus: Int = 0,
        @SerialName("account_status_name") val accountStatusName: String = "",
        @SerialName("deposit_desc") val depositDesc: String = "",
        @SerialName("driver_fid") val driverFid: String = "",
        @SerialName("vehicle_plate_color_enum") val vehiclePlateColor: Int = 0,
        @SerialName("id_card") val idCard: String = "",
        @SerialName("emergency_contact") val emergencyContact: String = "",
        @SerialName("emergency_phone_no") val emergencyPhoneNo: String = "",
        @SerialName("zone") val zone: String = "",
        @SerialName("vip_remain_days") val vipRemainDays: Int = 0,
        @SerialName("unban_ts") val unbanTs: Long = 0L,
        @SerialName("vehicle_status") val vehicleStatus: Int = -1,
        val lastName: String = "",
        val firstName: String = "",
        val infoFeeOrderTxt: String = "",
        @SerialName("vip_title") val vipTitle: String = "",
        @SerialName("vip_statement") val vipStatement: String = "",
        @SerialName("vip_icon_url") val vipIconUrl: String = "",
        @SerialName("vip_page_url") val vipPageUrl: String = "",
        val program: List<ProgramListEntityRawResponse> = listOf(),
        @SerialName("is_on_duty") val isOnDuty: Int = 0,
        @SerialName(value = "is_force_offline") val isForceOffline: Int = 0,
        @SerialName(value = "android_accessibility_block_flag") val androidAccessibilityBlockFlag: Int = 0,
        @SerialName("deposit_info_v2") val depositWithdrawalRawResponse: DepositWithdrawalRawResponse? = null,
        @SerialName("wheel_type") val wheelType: String = "unclassified",
        @SerialName("transport_mode") val transportMode: String = "",
        @SerialName("rh_eligible") val rhEligible: Boolean? = null,
    )

    /**
     * Decoded from "driver_quality". Score and level are nullable, so a missing score reads as
     * null rather than 0. scoreLevel comes from "score_level" and falls back to 0 when absent.
     */
    @Serializable
    data class DriverQualityRawResponse(
        val score: Float? = null,
        @SerialName("score_level")
        val scoreLevel: Int = 0,
        val level: List<Float>? = null,
    )

    /**
     * Decoded from "driveronboardinginfo". Unlike the other nested objects, its holding field is
     * non-null with a default instance. Callers therefore always get an object, though each of its
     * three texts may be null.
     */
    @Serializable
    data class OnboardingInfoRawResponse(
        val button: String? = null,
        val subtitle: String? = null,
        val title: String? = null
    )

    /**
     * Decoded from "display_account_status". The JSON key "details" maps to the singular detail
     * property. isShowDriverQuality is a nullable Boolean, so it has three states: true, false, or
     * null when the key is absent.
     */
    @Serializable
    data class DisplayAccountStatusRawResponse(
        val status   : String? = null,
        @SerialName("details") val detail : DisplayAccountStatusDetailsRawResponse? = null,
        @SerialName("is_show_driver_quality") val isShowDriverQuality : Boolean? = null
    ) {
        // Holds the texts behind a displayed account status. Every field is nullable with a null
        // default, including the Long timestamp. profileBanner is read from "profile_banner".
        @Serializable
        data class DisplayAccountStatusDetailsRawResponse(
            val title       : String? = null,
            val message     : String? = null,
            val description : String?  = null,
            val timestamp   : Long?         = null,
            @SerialName("profile_banner") val profileBanner : String? = null
        )
    }

    /**
     * Serves both the top-level program_model_list and data.program. It groups items under a
     * heading read from "cls_txt". When the list is absent it becomes empty, not null.
     */
    @Serializable
    data class ProgramListEntityRawResponse(
        @SerialName("cls_txt")
        val clsTxt: String = "",
        val list: List<ProgramDetailItemRawResponse> = emptyList()
    ) {
        /**
         * iconUrl, name, h5Url, option and optionKey are var and can be reassigned after decoding,
         * while isH5 and redpoint are fixed. The data class equals and hashCode use current
         * values, so reassigning a var changes both. optionKey is read from the JSON key "key".
         */
        @Serializable
        data class ProgramDetailItemRawResponse(
            @SerialName("icon_url")
            var iconUrl: String = "",
            var name: String = "",
            @SerialName("is_h5")
            val isH5: Int = 0,
            @SerialName("h5_url")
            var h5Url: String = "",
            var option: Int = 0,
            @SerialName("key")
            var optionKey: String = "",
            val redpoint: Int = 0
        )
    }
}
