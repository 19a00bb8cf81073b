package com.garterio.global.driver.remote.dapi.driver

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Wire envelope for the driver account info call; the payload sits under "data" and is nullable,
 * so a reply without it, or with an explicit null, still decodes and callers must handle the
 * missing payload.
 */
@Serializable
class DriverAccountInfoRawResponse(
    @SerialName("data")
    private val driverAccountInfoRawDataResponse: DriverAccountInfoRawDataResponse?,
) : DapiResponse {

    /**
     * Every field has a default, so any key absent from the JSON decodes to that default instead
     * of failing. Most defaults are 0, 0f, "" or an empty list, which cannot be told apart from a
     * server that really sent those values. The exceptions are filterHintType (-1), the nullable
     * objects and rhEligible, which default to null, and onboarding, which falls back to an empty
     * OnboardingInfoRawResponse rather than null. Since all properties are private, the data class
     * equals, hashCode and toString still cover them, so two instances compare by every field
     * here, and toString prints phone numbers, ID card and emergency contact values.
     */
    @Serializable
    data class DriverAccountInfoRawDataResponse(
        @SerialName("act_score_now")
        private val actScoreNow: Int = 0,
        @SerialName("avg_guard")
        private val avgGuard: Float = 0f,
        @SerialName("driver_id")
        private val driverId: Int = 0,
        @SerialName("brand_series")
        private val brandSeries: String = "",
        @SerialName("city_enable_sticker")
        private val cityEnableSticker: Int = 0,
        @SerialName("city_enable_vip")
        private val cityEnableVip: Int = 0,
        @SerialName("city_id")
        private val cityId: Int = 0,
        @SerialName("city_code")
        private val cityCode: String = "",
        @SerialName("city_name")
        private val cityName: String = "",
        @SerialName("deposit")
        private val deposit: Long = 0L,
        @SerialName("deposit_fen")
        private val depositFen: Long = 0L,
        @SerialName("driver_quality")
        private val driverQualityRawResponse: DriverQualityRawResponse? = null,
        @SerialName("display_account_status")
        private val displayAccountStatusRawResponse: DisplayAccountStatusRawResponse? = null,
        @SerialName("onboarding")
        private val onboardingInfoRawResponse: OnboardingInfoRawResponse = OnboardingInfoRawResponse(),
        @SerialName("fleet_id")
        private val fleetId: Int = 0,
        @SerialName("immediate_district_filter_flag")
        private val immediateDistrictFilterFlag: Int = 0,
        @SerialName("immediate_location_filter_banner")
        private val immediateLocationFilterBanner: String = "",
        @SerialName("immediate_location_filter_banner_type")
        private val immediateLocationFilterBannerType: Int = 0,
        @SerialName("immediate_location_filter_banner_url")
        private val immediateLocationFilterBannerUrl: String = "",
        @SerialName("license_plate")
        private val licensePlate: String = "",
        @SerialName("name")
        private val name: String = "",
        @SerialName("filter_hint")
        private val filterHint: String = "",
        @SerialName("filter_hint_type")
        private val filterHintType: Int = -1,
        @SerialName("filter_tracking_scene")
        private val filterTrackingScene: Int = 0,
        @SerialName("ontime_guard")
        private val ontimeGuard: Float = 0f,
        @SerialName("ontime_rate")
        private val ontimeRate: Float = 0f,
        @SerialName("phone_no")
        private val phoneNo: String = "",
        @SerialName("photo_url")
        private val photoUrl: String = "",
        @SerialName("physics_vehicle_id")
        private val physicsVehicleId: Int = 0,
        @SerialName("physics_vehicle_name")
        private val physicsVehicleName: String = "",
        @SerialName("reject_guard")
        private val rejectGuard: Float = 0f,
        @SerialName("reject_rate")
        private val rejectRate: Float = 0f,
        @SerialName("vehicle_space_size")
        private val vehicleSpaceSize: String = "",
        @SerialName("vehicle_size")
        private val vehicleSize: String = "",
        @SerialName("verify_status")
        private val verifyStatus: Int = 0,
        @SerialName("vehicle_type")
        private val vehicleType: Int = 0,
        @SerialName("vip_enabled")
        private val vipEnabled: Int = 0,
        @SerialName("vip_level")
        private val vipLevel: Int = 0,
        @SerialName("std_tag")
        private val stdTag: List<String> = emptyList(),
        @SerialName("account_status")
        private val accountStatus: Int = 0,
        @SerialName("account_status_name")
        private val accountStatusName: String = "",
        @SerialName("deposit_desc")
        private val depositDesc: String = "",
        @SerialName("driver_fid")
        private val driverFid: String = "",
        @SerialName("vehicle_plate_color")
        private val vehiclePlateColor: Int = 0,
        @SerialName("id_card")
        private val idCard: String = "",
        @SerialName("emergency_contact")
        private val emergencyContact: String = "",
        @SerialName("emergency_phone_no")
        private val emergencyPhoneNo: String = "",
        @SerialName("zone")
        private val zone: String = "",
        @SerialName("vip_remain_days")
        private val vipRemainDays: Int = 0,
        @SerialName("unban_ts")
        private val unbanTs: Long = 0L,
        @SerialName("vehicle_status")
        private val vehicleStatus: Int = 0,
        // name_xing / name_ming carry the family name and the given name
        @SerialName("name_xing")
        private val lastName: String = "",
        @SerialName("name_ming")
        private val firstName: String = "",
        @SerialName("info_fee_order_txt")
        private val infoFeeOrderTxt: String = "",
        @SerialName("vip_title")
        private val vipTitle: String = "",
        @SerialName("vip_statement")
        private val vipStatement: String = "",
        @SerialName("vip_icon_url")
        private val vipIconUrl: String = "",
        @SerialName("vip_page_url")
        private val vipPageUrl: String = "",
        @SerialName("program")
        private val program: List<ProgramListEntityRawResponse> = emptyList(),
        @SerialName("is_on_duty")
        private val isOnDuty: Int = 0,
        @SerialName("if_force_offline")
        private val isForceOffline: Int = 0,
        @SerialName("android_accessibility_block_flag")
        private val androidAccessibilityBlockFlag: Int = 0,
        @SerialName("deposit_withdraw")
        private val depositWithdrawalRawResponse: DepositWithdrawalRawResponse? = null,
        @SerialName("wheel_type_desc")
        private val wheelType: String = "",
        @SerialName("transport_mode")
        private val transportMode: String = "",
        @SerialName("rh_eligible")
        private val rhEligible: Boolean? = null
    ) {
    }
}
