/*
 * Declares a serializable configuration model for kotlinx.serialization's protobuf format. The
 * top-level class mixes Boolean switches and numbers with nested message classes, and each nested
 * class is encoded as its own protobuf message inside its parent's field. Every property's wire
 * tag comes from @ProtoNumber, not declaration order, so tags rather than names must stay stable
 * for previously encoded bytes to decode. No property has a default value, so
 * kotlinx.serialization treats each one as required when decoding.
 */
package com.garterio.global.driver.local.common_config

import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

/**
 * Tags are not contiguous: tag 1 is used, then tags from 101 upward with gaps such as 103 to 105.
 * A new field must take a tag not already used in this class.
 */
@Serializable
data class LocalCommonConfig(
    @ProtoNumber(1) val cacheInfo: CacheInfo,
    @ProtoNumber(101) val bankAccountConf: LocalBankAccountConfig,
    @ProtoNumber(102) val dcrmWebConf: LocalDcrmWebConf,
    @ProtoNumber(106) val isFilterOpen: Boolean,
    @ProtoNumber(107) val isDistrictFilterOpen: Boolean,
    @ProtoNumber(109) val policyAgreeConfig: LocalPolicyAgreeConfig,
    @ProtoNumber(111) val androidRefactorFeatureFlagConf: LocalAndroidRefactorFeatureFlagConf,
    @ProtoNumber(112) val scheduledOrderConf: LocalScheduledOrderConf,
    @ProtoNumber(113) val orderDistanceEnabled: Boolean,
    @ProtoNumber(114) val driverTopUpNewFlowFlag: Boolean,
    @ProtoNumber(115) val isShowFullAddressAsPrimary: Boolean,
    @ProtoNumber(117) val vehicleChangeConf: VehicleChangeConf,
    @ProtoNumber(118) val fileDownloadFlag: Boolean,
    @ProtoNumber(119) val adsDisplayIntervalTime: Int,
    @ProtoNumber(120) val enableNewDriverCsChat: Boolean,
    @ProtoNumber(121) val infractionAppeal: InfractionAppeal,
    @ProtoNumber(122) val enableHadesCrash: Boolean,
    @ProtoNumber(123) val aBTest: ABTest,
    @ProtoNumber(125) val hCaptcha: HCaptcha,
    @ProtoNumber(127) val showDriverSqPageContactUs: Boolean,
    @ProtoNumber(128) val enableOffDutyGpsCollection: Boolean,
    @ProtoNumber(129) val enableUserRating: Boolean,
    @ProtoNumber(131) val enableStickerCommissionReductionBanner: Boolean,
    @ProtoNumber(133) val enableCpfStatement: Boolean,
    @ProtoNumber(134) val enableOrderTypeBadgeDisplay: Boolean,
    @ProtoNumber(135) val orderDistanceTimeInfo: OrderDistanceTimeInfo,
    @ProtoNumber(136) val phoneNumberMasking: PhoneNumberMasking,
    @ProtoNumber(137) val enableDriverNewFaq: Boolean,
    @ProtoNumber(138) val submitEvidenceWhenCancelOrderEnabled: Boolean,
    @ProtoNumber(139) val enableNotificationSettingSync: Boolean,
    @ProtoNumber(140) val enableOrderhallRideFirstSorting: Boolean,
    @ProtoNumber(141) val enableInvoiceDownload: Boolean,
) {
    // Groups a Long, the nested CacheInput and a Boolean under tag 1 of the parent. By default,
    // cacheTime is encoded as a protobuf varint.
    @Serializable
    data class CacheInfo(
        @ProtoNumber(1) val cacheTime: Long,
        @ProtoNumber(2) val cacheInput: CacheInput,
        @ProtoNumber(3) val cacheEmpty: Boolean
    ) {
        /**
         * Tag 7 is skipped, so apiUrlPrefix2 is written under tag 8. cityId is the only non-String
         * property here.
         */
        @Serializable
        data class CacheInput(
            @ProtoNumber(1) val appVersionCode: String,
            @ProtoNumber(2) val osVersion: String,
            @ProtoNumber(3) val brand: String,
            @ProtoNumber(4) val deviceType: String,
            @ProtoNumber(5) val deviceId: String,
            @ProtoNumber(6) val cityId: Int,
            @ProtoNumber(8) val apiUrlPrefix2: String,
        )
    }

    @Serializable
    data class LocalBankAccountConfig(
        @ProtoNumber(1) val cashoutLimit: LocalBankAccountLimitRsp,
        @ProtoNumber(2) val enableNewBankDetail: Boolean,
    )

    // Holds a single Long under tag 1 and appears only as LocalBankAccountConfig.cashoutLimit.
    @Serializable
    data class LocalBankAccountLimitRsp(
        @ProtoNumber(1) val min: Long,
    )

    @Serializable
    data class LocalDcrmWebConf(
        @ProtoNumber(1) val isEnabled: Boolean,
        @ProtoNumber(2) val dcrmWebUrl: String,
        @ProtoNumber(3) val defaultHelpLink: String,
    )

    @Serializable
    data class LocalPolicyAgreeConfig(
        @ProtoNumber(1) val isEnabled: Boolean,
        @ProtoNumber(2) val checkIntervalInMinutes: Int,
    )

    @Serializable
    data class LocalScheduledOrderConf(
        @ProtoNumber(1) val secThreshold: Int,
    )

    @Serializable
    data class LocalAndroidRefactorFeatureFlagConf(
        @ProtoNumber(1) val jsonParser: Boolean,
    )

    @Serializable
    data class VehicleChangeConf(
        @ProtoNumber(1) val enabled : Boolean,
        @ProtoNumber(2) val webUrl : String
    )

    @Serializable
    data class InfractionAppeal(
        @ProtoNumber(1) val isEnabled : Boolean,
    )

    @Serializable
    data class ABTest(
        @ProtoNumber(1) val enableOrderDetailPodUnableDropOffButtonConfirmationDialog : Boolean,
        @ProtoNumber(2) val enableOrderDetailPodUnableDropOffButtonNewColor : Boolean,
    )

    // enabledUseCases is a List<String>, written as a repeated field with one tagged entry per
    // string.
    @Serializable
    data class HCaptcha(
        @ProtoNumber(1) val enabledUseCases: List<String>,
        @ProtoNumber(2) val hCaptchaSiteKey: String
    )

    // The same Display type is reused for ride and delivery under tags 1 and 2, and each carries
    // two independent Boolean switches.
    @Serializable
    public data class OrderDistanceTimeInfo(
        @ProtoNumber(1) val rideDisplay: Display,
        @ProtoNumber(2) val deliveryDisplay: Display,
    ) {
        @Serializable
        public data class Display(
            @ProtoNumber(1) val distance: Boolean,
            @ProtoNumber(2) val time: Boolean
        )
    }

    // Mirrors OrderDistanceTimeInfo's layout, but with delivery under tag 1 and ride under tag 2,
    // the reverse order. Swapping these tags would exchange the two values when decoding existing
    // bytes.
    @Serializable
    public data class PhoneNumberMasking(
        @ProtoNumber(1) val delivery: Info,
        @ProtoNumber(2) val ride: Info,
    ) {
        @Serializable
        public data class Info(
            @ProtoNumber(1) val enabled: Boolean,
            @ProtoNumber(2) val allowRealPhoneNumberFallback: Boolean,
        )
    }
}
