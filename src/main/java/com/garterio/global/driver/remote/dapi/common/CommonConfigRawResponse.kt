/*
 * Describes the JSON body of a configuration response as a tree of serializable data classes,
 * decoded by kotlinx.serialization and exposing ret and msg through DapiResponse. The root holds a
 * single data object whose properties are mostly nullable feature flags and nested groups of
 * settings. Every property has a default, so a body that omits any key still decodes, and a
 * missing key leaves its property null or at the default shown. Each JSON key is fixed by its
 * SerialName, so Kotlin properties can be renamed without changing the wire format, but the
 * SerialName strings must stay as they are.
 */
package com.garterio.global.driver.remote.dapi.common

import com.garterio.global.driver.remote.dapi.DapiResponse
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * When the body's fields are absent, ret is 0, msg is empty and data is a CommonConfigRawData
 * whose properties all take their defaults.
 */
@Serializable
data class CommonConfigRawResponse(
    override val ret: Int = 0,
    override val msg: String = "",
    val data: CommonConfigRawData = CommonConfigRawData(),
) : DapiResponse {

    /**
     * Flags are nullable Int, so callers can tell an absent key (null) from one sent with a value.
     * enableOrderhallRideFirstSorting is the one flag declared as Boolean, so its JSON value is
     * read as a boolean rather than a number. Several property names differ from their keys, for
     * example isFilterOpen reads order_filter_flag and vehicleChangeConf reads vc_request_conf.
     */
    @Serializable
    data class CommonConfigRawData(
        @SerialName("bank_account_conf")
        val bankAccountConf: BankAccountConfigRsp? = null,
        @SerialName("dcrm_web_conf")
        val dcrmWebConf: DcrmWebConf? = null,
        @SerialName("driver_top_up_new_flow_flag")
        val driverTopUpNewFlowFlag: Int? = null,
        @SerialName("order_filter_flag")
        val isFilterOpen: Int? = null,
        @SerialName("order_filter_district_flag")
        val isDistrictFilterOpen: Int? = null,
        @SerialName("policy_agreement_conf")
        val policyAgreeConfig: PolicyAgreeConfig? = null,
        @SerialName("android_refactor_feature_flag_conf")
        val androidRefactorFeatureFlagConf: AndroidRefactorFeatureFlagConf? = null,
        @SerialName("scheduled_order_conf")
        val scheduledOrderConf: ScheduledOrderConf? = null,
        @SerialName("city_enable_order_distance_display")
        val cityEnableOrderDistanceDisplay: Int? = null,
        @SerialName("show_full_address_as_primary")
        val showFullAddressAsPrimary: Int? = null,
        @SerialName("ads_display_interval_time")
        val adsDisplayIntervalTime: Int? = null,
        @SerialName("vc_request_conf")
        val vehicleChangeConf: VehicleChangeConf? = null,
        @SerialName("file_download_flag")
        val fileDownloadFlag: Int? = null,
        @SerialName("enable_new_driver_cs_chat")
        val enableNewDriverCsChat: Int? = null,
        @SerialName("enable_driver_new_faq")
        val enableDriverNewFaq: Int? = null,
        @SerialName("enable_hades_crash")
        val enableHadesCrash: Int? = null,
        @SerialName("enable_off_duty_gps_collection")
        val enableOffDutyGpsCollection: Int? = null,
        @SerialName("infraction_appeal")
        val infractionAppeal: InfractionAppeal? = null,
        @SerialName("hcaptcha")
        val hCaptcha: HCaptcha? = null,
        @SerialName("show_driver_sq_page_contact_us")
        val showDriverSqPageContactUs: Int? = null,
        @SerialName("ab_test")
        val abTest: ABTest? = null,
        @SerialName("enable_user_rating")
        val enableUserRating: Int? = null,
        @SerialName("enable_sticker_commission_discount_banner")
        val enableStickerCommissionReductionBanner: Int? = null,
        @SerialName("enable_cpf_statement")
        val enableCpfStatement: Int? = null,
        @SerialName("enable_order_type_badge_display")
        val enableOrderTypeBadgeDisplay: Int? = null,
        @SerialName("order_distance_time_display")
        val orderDistanceTimeInfo: OrderDistanceTimeInfo? = null,
        @SerialName("phone_number_masking")
        val phoneNumberMasking: PhoneNumberMasking? = null,
        @SerialName("enable_notification_setting_sync")
        val enableNotificationSettingSync: Int? = null,
        @SerialName("enable_submit_photo_text_in_cancel_order")
        val submitEvidenceWhenCancelOrderEnabled: Int? = null,
        @SerialName("enable_orderhall_ride_first_sorting")
        val enableOrderhallRideFirstSorting: Boolean? = null,
        @SerialName("enable_invoice_download")
        val enableInvoiceDownload: Int? = null,
    ) {
        // Both experiment switches are nullable Int, so a key missing inside ab_test ends as null,
        // just as a missing ab_test object leaves abTest null.
        @Serializable
        data class ABTest(
            @SerialName("order_detail_pod_unable_drop_off_button_new_color")
            val orderDetailPodUnableDropOffButtonNewColor: Int? = null,
            @SerialName("order_detail_pod_unable_drop_off_button_confirmation_dialog")
            val orderDetailPodUnableDropOffButtonConfirmationDialog: Int? = null,
        )

        // Holds only the json_parser switch read from android_refactor_feature_flag_conf.
        @Serializable
        data class AndroidRefactorFeatureFlagConf(
            @SerialName("json_parser")
            val jsonParser: Int? = null,
        )

        // cashoutLimit is itself an object, so a body without cashout_limit yields null here
        // rather than a limit with a null min.
        @Serializable
        data class BankAccountConfigRsp(
            @SerialName("cashout_limit")
            val cashoutLimit: BankAccountLimitRsp? = null,
            @SerialName("enable_new_bank_detail")
            val enableNewBankDetail: Int? = null,
        ) {
            /**
             * min carries only the Gson SerializedName, which kotlinx.serialization ignores; the
             * key still matches because the property name is itself min.
             */
            @Serializable
            data class BankAccountLimitRsp(
                @SerializedName("min")
                val min: Long? = null,
            )
        }

        // Each property carries both Gson SerializedName and kotlinx SerialName with the same key,
        // so this class maps the same JSON whichever of the two libraries decodes it.
        @Serializable
        data class DcrmWebConf(
            @SerializedName("is_enabled")
            @SerialName("is_enabled")
            val isEnabled: Boolean? = null,
            @SerializedName("dcrm_web_url")
            @SerialName("dcrm_web_url")
            val dcrmWebUrl: String? = null,
            @SerializedName("default_help_link")
            @SerialName("default_help_link")
            val defaultHelpLink: String? = null
        )

        // The default is null, so a missing enabled_use_cases and an empty list arrive as
        // different values.
        @Serializable
        data class HCaptcha(
            @SerialName("enabled_use_cases")
            val enabledUseCases: List<String>? = null,
            @SerialName("site_key")
            val hCaptchaSiteKey: String? = null,
        )

        // isEnabled is an Int here, whereas DcrmWebConf.isEnabled, read from the same is_enabled
        // key name, is a Boolean.
        @Serializable
        data class InfractionAppeal(
            @SerialName("is_enabled")
            val isEnabled: Int? = null,
        )

        // Ride and delivery get separate Display objects, each optional, so one can be set while
        // the other stays null.
        @Serializable
        data class OrderDistanceTimeInfo(
            @SerialName("ride")
            val rideDisplay: Display? = null,
            @SerialName("delivery")
            val deliveryDisplay: Display? = null,
        ) {
            /**
             * distance and time are nullable Booleans, giving three states each: true, false, or
             * null when the key is absent.
             */
            @Serializable
            data class Display(
                @SerialName("distance")
                val distance: Boolean? = null,
                @SerialName("time")
                val time: Boolean? = null,
            )
        }

        @Serializable
        data class PhoneNumberMasking(
            @SerialName("ride")
            val ride: Info? = null,
            @SerialName("delivery")
            val delivery: Info? = null,
        ) {
            /**
             * Unlike the other nested classes, Info has non-null defaults: {} decodes to enabled
             * false and allowRealPhoneNumberFallback true, and {"enabled": true} still keeps the
             * fallback true.
             */
            @Serializable
            data class Info(
                @SerialName("enabled")
                val enabled: Boolean = false,
                @SerialName("allow_real_phone_number_fallback")
                val allowRealPhoneNumberFallback: Boolean = true,
            )
        }

        // The class does no conversion or range check, so a zero or negative
        // checkIntervalInMinutes passes through unchanged.
        @Serializable
        data class PolicyAgreeConfig(
            @SerialName("is_enabled")
            val isEnabled: Int? = null,
            @SerialName("check_interval_in_minutes")
            val checkIntervalInMinutes: Int? = null,
        )

        // secThreshold is taken as-is from sec_threshold with no unit conversion, and is null when
        // the key is absent.
        @Serializable
        data class ScheduledOrderConf(
            @SerialName("sec_threshold")
            val secThreshold: Int? = null,
        )

        // The property enabled reads the key enable, and webUrl is kept as a raw string with no
        // URL parsing.
        @Serializable
        data class VehicleChangeConf(
            @SerialName("enable")
            val enabled: Int? = null,
            @SerialName("web_url")
            val webUrl: String? = null,
        )
    }
}
