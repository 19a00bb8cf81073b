/*
 * Holds a configuration snapshot: top-level Boolean and Int settings, plus small nested data
 * classes for grouped settings such as order distance display, phone number masking, captcha use
 * cases and bank account limits. The methods at the end each read one value out of a nested
 * object, so callers need not walk the structure. One of them also turns a seconds threshold into
 * milliseconds. Every property is a val, so an instance never changes after construction.
 */
package com.garterio.global.driver.domain.launch

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only bankAccountConf is nullable; every other nested object is non-null, so the accessor methods
 * below dereference them without null checks.
 */
data class CommonConfigData(
    val bankAccountConf: BankAccountConfig?,
    val dcrmWebConf: DcrmWebConf,
    val driverTopUpNewFlowFlag: Boolean,
    val isFilterOpen: Boolean,
    val isDistrictFilterOpen: Boolean,
    val policyAgreeConfig: PolicyAgreeConfig,
    val androidRefactorFeatureFlagConf: AndroidRefactorFeatureFlagConf,
    val scheduledOrderConf: ScheduledOrderConf,
    val cityEnableOrderDistanceDisplay: Boolean,
    val isShowFullAddressAsPrimary: Boolean,
    val fileDownloadFlag: Boolean,
    val vehicleChangeConf: VehicleChangeConf,
    val adsDisplayIntervalTime: Int,
    val enableNewDriverCsChat: Boolean,
    val enableDriverNewFaq: Boolean,
    val infractionAppeal: InfractionAppeal,
    val enableHadesCrash: Boolean,
    val enableOffDutyGpsCollection: Boolean,
    val hCaptcha: HCaptcha,
    val aBTest: ABTest,
    val showDriverSqPageContactUs: Boolean,
    val enableUserRating: Boolean,
    val enableStickerCommissionReductionBanner: Boolean,
    val enableCpfStatement: Boolean,
    val enableOrderTypeBadgeDisplay: Boolean,
    val orderDistanceTimeInfo: OrderDistanceTimeInfo,
    val phoneNumberMasking: PhoneNumberMasking,
    val enableNotificationSettingSync: Boolean,
    val submitEvidenceWhenCancelOrderEnabled: Boolean,
    val enableOrderhallRideFirstSorting: Boolean,
    val enableInvoiceDownload: Boolean
) {
    /**
     * Ride and delivery orders get separate Display flags, so distance and time can be shown for
     * one order kind and hidden for the other.
     */
    data class OrderDistanceTimeInfo(
        val rideDisplay: Display,
        val deliveryDisplay: Display
    ) {
        data class Display(
            val distance: Boolean, val time: Boolean
        )
    }

    data class PhoneNumberMasking(
        val ride: Info, val delivery: Info
    ) {
        /**
         * Whether numbers are masked and whether the real number may be used as a fallback are
         * stored as independent flags; nothing in this class combines them.
         */
        data class Info(
            val enabled: Boolean, val allowRealPhoneNumberFallback: Boolean
        )
    }

    data class AndroidRefactorFeatureFlagConf(
        val jsonParser: Boolean,
    )

    /**
     * secThreshold is in seconds; read it through getScheduledOrderThresholdMillis when a
     * millisecond value is needed.
     */
    data class ScheduledOrderConf(val secThreshold: Int)

    data class VehicleChangeConf(
        val enabled: Boolean, val webUrl: String
    )

    data class InfractionAppeal(val isEnabled: Boolean)

    /**
     * checkIntervalInMinutes is carried here but not read by any method in this class;
     * isPolicyAgreeEnabled looks only at isEnabled.
     */
    data class PolicyAgreeConfig(
        val isEnabled: Boolean, val checkIntervalInMinutes: Int
    )

    data class ABTest(
        val enableOrderDetailPodUnableDropOffButtonNewColor: Boolean,
        val enableOrderDetailPodUnableDropOffButtonConfirmationDialog: Boolean
    )

    /**
     * Each property carries both a kotlinx.serialization and a Gson name annotation, so either
     * library maps the same JSON keys, including the snake_case enable_new_bank_detail. Renaming a
     * property here does not change its key.
     */
    @Serializable
    data class BankAccountConfig(
        @SerialName("cashoutLimit")
        @SerializedName("cashoutLimit")
        val cashoutLimit: BankAccountLimit,
        @SerialName("enable_new_bank_detail")
        @SerializedName("enable_new_bank_detail")
        val enableNewBankDetail: Boolean
    ) {
        // The labels in this text differ from the property names.
        override fun toString(): String = "BankAccountConfig(OOoo=$cashoutLimit, OOOo=$enableNewBankDetail)"

        /**
         * The JvmName annotation makes Java callers see the getter as getMinAmount() rather than
         * getMin(); Kotlin callers still use min.
         */
        @Serializable
        data class BankAccountLimit(
            @SerialName("min")
            @SerializedName("min")
            @get:JvmName("getMinAmount")
            val min: Long
        ) {
            // The label in this text differs from the property name.
            override fun toString(): String = "BankAccountLimit(OOoo=$min)"
        }
    }

    /**
     * enabledUseCases is a list of plain strings that isLoginCaptchaEnabled matches by exact
     * value.
     */
    data class HCaptcha(
        val enabledUseCases: List<String>,
        val hCaptchaSiteKey: String
    )

    /**
     * Converts the seconds in scheduledOrderConf to milliseconds, for example 300 seconds gives
     * 300 * 1000 = 300000. The value is widened to Long before multiplying, so large second counts
     * do not overflow Int.
     */
    fun getScheduledOrderThresholdMillis(): Long = scheduledOrderConf.secThreshold.toLong() * 1000

    fun isPolicyAgreeEnabled(): Boolean = policyAgreeConfig.isEnabled

    fun isDriverTopUpNewFlowEnabled(): Boolean = driverTopUpNewFlowFlag

    fun isVehicleChangeEnabled(): Boolean = vehicleChangeConf.enabled

    fun isFileDownloadEnabled(): Boolean = fileDownloadFlag

    fun isInfractionAppealEnabled(): Boolean = infractionAppeal.isEnabled

    /**
     * The match is exact and case-sensitive, so "Login" does not count, and an empty list gives
     * false.
     */
    fun isLoginCaptchaEnabled(): Boolean = hCaptcha.enabledUseCases.contains("login")

    fun isDeliveryDistanceDisplayEnabled(): Boolean = orderDistanceTimeInfo.deliveryDisplay.distance
    fun isDeliveryTimeDisplayEnabled(): Boolean = orderDistanceTimeInfo.deliveryDisplay.time
    fun isRideDistanceDisplayEnabled(): Boolean = orderDistanceTimeInfo.rideDisplay.distance
    fun isRideTimeDisplayEnabled(): Boolean = orderDistanceTimeInfo.rideDisplay.time

    fun getIsDeliveryPhoneNumberMaskingEnabled(): Boolean = phoneNumberMasking.delivery.enabled
    fun getIsRidePhoneNumberMaskingEnabled(): Boolean = phoneNumberMasking.ride.enabled
    /**
     * Fallback is read separately from the masking flag, so this can return true even when
     * getIsDeliveryPhoneNumberMaskingEnabled returns false.
     */
    fun isDeliveryPhoneNumberFallbackAllowed(): Boolean = phoneNumberMasking.delivery.allowRealPhoneNumberFallback
    fun isRidePhoneNumberFallbackAllowed(): Boolean = phoneNumberMasking.ride.allowRealPhoneNumberFallback
}
