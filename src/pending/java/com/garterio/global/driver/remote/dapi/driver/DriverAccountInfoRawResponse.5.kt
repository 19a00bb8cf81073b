package com.garterio.global.driver.remote.dapi.driver

import app.driver.Serializable
import com.garterio.global.driver.remote.dapi.DapiResponse
import com.google.gson.annotations.SerializedName

/**
 * This wraps the driver account payload. Field mapping is done per nested class below.
 */
@Serializable
class DriverAccountInfoRawResponse : DapiResponse {

    @Serializable
    data class DriverAccountInfoRawDataResponse(
        @SerializedName("act_score_now")
        val actScoreNow: Int,
        @SerializedName("avg_guard")
        val avgGuard: Float,
        @SerializedName("driver_id")
        val driverId: Int,
        @SerializedName("series")
        val brandSeries: String,
        @SerializedName("city_enable_sticker")
        val cityEnableSticker: Int,
        @SerializedName("city_enable_vip")
        val cityEnableVip: Int,
        @SerializedName("city_id")
        val cityId: Int,
        @SerializedName("city_code")
        val cityCode: String,
        @SerializedName("city_name")
        val cityName: String,
        @SerializedName("deposit")
        val deposit: Long,
        @SerializedName("deposit_fen")
        val depositFen: Long,
        @SerializedName("quality")
        val driverQualityRawResponse: DriverQualityRawResponse?,
        @SerializedName("display_status")
        val displayAccountStatusRawResponse: DisplayAccountStatusRawResponse?,
        @SerializedName("onboarding_info")
        val onboardingInfoRawResponse: OnboardingInfoRawResponse,
        @SerializedName("fleet_id")
        val fleetId: Int,
        @SerializedName("flag_across_district")
        val immediateDistrictFilterFlag: Int,
        @SerializedName("location_switch_info")
        val immediateLocationFilterBanner: String,
        @SerializedName("location_switch_type")
        val immediateLocationFilterBannerType: Int,
        @SerializedName("location_switch_url")
        val immediateLocationFilterBannerUrl: String,
        @SerializedName("licence_plate")
        val licensePlate: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("filter_hint")
        val filterHint: String,
        @SerializedName("filter_hint_type")
        val filterHintType: Int,
        @SerializedName("filter_tracking_scene")
        val filterTrackingScene: Int,
        @SerializedName("ontime_guard")
        val ontimeGuard: Float,
        @SerializedName("ontime_rate")
        val ontimeRate: Float,
        @SerializedName("phone_no")
        val phoneNo: String,
        @SerializedName("photo_url")
        val photoUrl: String,
        @SerializedName("physics_vehicle_id")
        val physicsVehicleId: Int,
        @SerializedName("physics_vehicle_name")
        val physicsVehicleName: String,
        @SerializedName("reject_guard")
        val rejectGuard: Float,
        @SerializedName("reject_rate")
        val rejectRate: Float,
        @SerializedName("vehicle_space_size")
        val vehicleSpaceSize: String,
        @SerializedName("vehicle_size")
        val vehicleSize: String,
        @SerializedName("verify_status")
        val verifyStatus: Int,
        @SerializedName("vehicle_type")
        val vehicleType: Int,
        @SerializedName("vip_enabled")
        val vipEnabled: Int,
        @SerializedName("vip_level")
        val vipLevel: Int,
        @SerializedName("std_tag")
        val stdTag: List<String>,
        @SerializedName("account_status")
        val accountStatus: Int,
        @SerializedName("account_status_name")
        val accountStatusName: String,
        @SerializedName("deposit_des")
        val depositDesc: String,
        @SerializedName("fid")
        val driverFid: String,
        @SerializedName("vehicle_plate_color")
        val vehiclePlateColor: Int,
        @SerializedName("id_card")
        val idCard: String,
        @SerializedName("emergency_contact")
        val emergencyContact: String,
        @SerializedName("emergency_phone_no")
        val emergencyPhoneNo: String,
        @SerializedName("zone")
        val zone: String,
        @SerializedName("vip_remain_days")
        val vipRemainDays: Int,
        @SerializedName("unban_ts")
        val unbanTs: Long,
        @SerializedName("vehicle_status")
        val vehicleStatus: Int,
        @SerializedName("last_name")
        val lastName: String,
        @SerializedName("first_name")
        val firstName: String,
        @SerializedName("info_fee_order_txt")
        val infoFeeOrderTxt: String,
        @SerializedName("vip_title")
        val vipTitle: String,
        @SerializedName("vip_statement")
        val vipStatement: String,
        @SerializedName("vip_icon_url")
        val vipIconUrl: String,
        @SerializedName("vip_page_url")
        val vipPageUrl: String,
        @SerializedName("program")
        val program: List<ProgramListEntityRawResponse>,
        @SerializedName("is_on_duty")
        val isOnDuty: Int,
        @SerializedName("is_force_offline")
        val isForceOffline: Int,
        @SerializedName("block_func_online")
        val androidAccessibilityBlockFlag: Int,
        @SerializedName("deposit_withdrawal_info")
        val depositWithdrawalRawResponse: DepositWithdrawalRawResponse?,
        @SerializedName("wheel_type")
        val wheelType: String,
        @SerializedName("transport_mode")
        val transportMode: String,
        @SerializedName("rh_eligible")
        val rhEligible: Boolean?

    )

    /**
     * The Kotlin names are shortened from their keys: "auto_apply_flag" becomes flag,
     * "auto_apply_switch_enable" becomes enabled, and "priority_level_txt" becomes levelDesc. One
     * entry is read per element of the parent's "program" list.
     */
    @Serializable
    class ProgramListEntityRawResponse(
        @SerializedName("auto_apply_flag")
        val flag: Int,
        @SerializedName("auto_apply_switch_enable")
        val enabled: Int,
        @SerializedName("priority_level")
        val priorityLevel: Int,
        @SerializedName("priority_level_txt")
        val levelDesc: String,
        @SerializedName("program_code")
        val code: String,
        @SerializedName("program_id")
        val id: Int,
        @SerializedName("program_name")
        val name: String,
        @SerializedName("scene_name")
        val scene: String

    )

    @Serializable
    class DisplayAccountStatusRawResponse(
        val value: String,
        val tailIcon: String,
        val content: List<StatusListRawResponse>,
        val activateTime: String,
        val statusType: Int,
        val status: Int,
        val review: ReviewRawResponse,
        val enabled: Int
    )

    /**
     * This is used only as DisplayAccountStatusRawResponse.review.
     */
    @Serializable
    class ReviewRawResponse(val content: String, val color: String)

    /**
     * Each entry is one styled segment in DisplayAccountStatusRawResponse.content. Both isBold and
     * fontWeight are carried.
     */
    @Serializable
    class StatusListRawResponse(
        val isBold: Boolean,
        val text: String,
        val color: String,
        val fontWeight: String
    )

    /**
     * Keys are the camelCase property names, e.g. showMeteBanner and showTransportModeSelector,
     * not snake_case like the parent payload. Keep the names as they are unless the server keys
     * change too.
     */
    @Serializable
    class OnboardingInfoRawResponse(
        val showMeteBanner: String,
        val showEnhancedIdentityVerification: Boolean,
        val insuredStatus: Int,
        val icon: String,
        val cities: List<String>,
        val title: String,
        val showTransportModeSelector: Boolean
    )

    /**
     * This is read from the parent's "quality" key and may be null there. reVerifyTs is a Long
     * next to the Int reVerify flag.
     */
    @Serializable
    class DriverQualityRawResponse(
        @SerializedName("re_verify")
        val reVerify: Int,
        @SerializedName("re_verify_ts")
        val reVerifyTs: Long,
        @SerializedName("icon")
        val icon: String,
        @SerializedName("title")
        val title: String
    )

    /**
     * This is only present when the parent's deposit_withdrawal_info is non-null. It pairs the
     * button UI state with a popup tip.
     */
    @Serializable
    class DepositWithdrawalRawResponse(
        @SerializedName("ui")
        val ui: UIRawResponse,
        @SerializedName("pop_tip")
        val popTip: PopTipRawResponse
    )

    /**
     * state is an Int read from "state". button is required in this type.
     */
    @Serializable
    class UIRawResponse(
        @SerializedName("state")
        val state: Int,
        @SerializedName("button")
        val button: ButtonRawResponse
    )

    /**
     * action is kept as a raw String from "action".
     */
    @Serializable
    class ButtonRawResponse(
        @SerializedName("text")
        val text: String,
        @SerializedName("action")
        val action: String
    )

    /**
     * This is read from "pop_tip". flag and desc are mapped by explicit keys.
     */
    @Serializable
    class PopTipRawResponse(
        @SerializedName("flag")
        val flag: Int,
        @SerializedName("desc")
        val desc: String
    )

}
