/*
 * Turns a JSON configuration payload into the app's CommonConfigData domain model. Gson fills this
 * class and its nested types through the SerializedName keys, with every top-level field nullable
 * so an absent key arrives as null. Calling getValue or buildCommonConfigData then walks those
 * fields and builds a new domain object on each call. Along the way, integer flags become
 * booleans, nulls become fixed defaults and a few numbers are bounded. No state is kept between
 * calls, so the mapping can run any number of times on the same instance.
 */
package app.driver

import com.garterio.global.driver.domain.launch.CommonConfigData
import com.garterio.global.driver.domain.launch.DcrmWebConf
import com.google.gson.annotations.SerializedName

/**
 * Most switches arrive as Int flags, where only the value 1 means on.
 * enableOrderhallRideFirstSorting is already a Boolean in the payload and is passed through with
 * null read as false.
 */
data class CommonConfigDataResponse(
    @SerializedName("bankAccountConf") val bankAccountConf: BankAccountConfigRsp?,
    @SerializedName("dcrmWebConf") val dcrmWebConf: DcrmWebConfResponse?,
    @SerializedName("driverTopUpNewFlowFlag") val driverTopUpNewFlowFlag: Int?,
    @SerializedName("isFilterOpen") val isFilterOpen: Int?,
    @SerializedName("isDistrictFilterOpen") val isDistrictFilterOpen: Int?,
    @SerializedName("policyAgreeConfig") val policyAgreeConfig: PolicyAgreeConfig?,
    @SerializedName("androidRefactorFeatureFlagConf") val androidRefactorFeatureFlagConf: AndroidRefactorFeatureFlagConf?,
    @SerializedName("scheduledOrderConf") val scheduledOrderConf: ScheduledOrderConf?,
    @SerializedName("cityEnableOrderDistanceDisplay") val cityEnableOrderDistanceDisplay: Int?,
    @SerializedName("showFullAddressAsPrimary") val showFullAddressAsPrimary: Int?,
    @SerializedName("adsDisplayIntervalTime") val adsDisplayIntervalTime: Int?,
    @SerializedName("vehicleChangeConf") val vehicleChangeConf: VehicleChangeConf?,
    @SerializedName("fileDownloadFlag") val fileDownloadFlag: Int?,
    @SerializedName("enableNewDriverCsChat") val enableNewDriverCsChat: Int?,
    @SerializedName("enableDriverNewFaq") val enableDriverNewFaq: Int?,
    @SerializedName("enableHadesCrash") val enableHadesCrash: Int?,
    @SerializedName("enableOffDutyGpsCollection") val enableOffDutyGpsCollection: Int?,
    @SerializedName("infractionAppeal") val infractionAppeal: InfractionAppeal?,
    @SerializedName("hCaptcha") val hCaptcha: HCaptcha?,
    @SerializedName("abTest") val abTest: AbTest?,
    @SerializedName("cacheInfo") val cacheInfo: CacheInfo?,
    @SerializedName("showDriverSqPageContactUs") val showDriverSqPageContactUs: Int?,
    @SerializedName("enableUserRating") val enableUserRating: Int?,
    @SerializedName("enableStickerCommissionReductionBanner") val enableStickerCommissionReductionBanner: Int?,
    @SerializedName("enableCpfStatement") val enableCpfStatement: Int?,
    @SerializedName("enableOrderTypeBadgeDisplay") val enableOrderTypeBadgeDisplay: Int?,
    @SerializedName("orderDistanceTimeInfo") val orderDistanceTimeInfo: OrderDistanceTimeInfo?,
    @SerializedName("phoneNumberMasking") val phoneNumberMasking: PhoneNumberMasking?,
    @SerializedName("enableNotificationSettingSync") val enableNotificationSettingSync: Int?,
    @SerializedName("submitEvidenceWhenCancelOrderEnabled") val submitEvidenceWhenCancelOrderEnabled: Int?,
    @SerializedName("enableOrderhallRideFirstSorting") val enableOrderhallRideFirstSorting: Boolean?,
    @SerializedName("enableInvoiceDownload") val enableInvoiceDownload: Int?,
) : ValueHolder<CommonConfigData> {

    // Satisfies ValueHolder by delegating to buildCommonConfigData, so each read produces a
    // freshly built CommonConfigData rather than a cached one.
    override fun getValue(): CommonConfigData = buildCommonConfigData()

    // Every Int flag is compared with == 1, so null, 0 or any other number gives false; for
    // example isFilterOpen = 2 maps to false. Missing strings fall back to "about:blank" for the
    // dcrm links and to "" for webUrl and hCaptchaSiteKey. A missing adsDisplayIntervalTime or
    // checkIntervalInMinutes becomes 0, and a missing cashout min becomes 0L.
    fun buildCommonConfigData(): CommonConfigData {
        // secThreshold keeps only positive values, so 600 stays 600 while null, 0 or -5 become 30
        // * 60 = 1800. The two ABTest flags are passed by position, so their order must match the
        // parameter order of CommonConfigData.ABTest. A null hCaptcha list becomes emptyList, so
        // the domain side never holds a null list.
        return CommonConfigData(
            bankAccountConf = CommonConfigData.BankAccountConfig(
                cashoutLimit = CommonConfigData.BankAccountConfig.BankAccountLimit(
                    min = bankAccountConf?.cashoutLimit?.min ?: 0L
                ),
                enableNewBankDetail = bankAccountConf?.enableNewBankDetail == 1
            ),
            dcrmWebConf = DcrmWebConf(
                isEnabled = dcrmWebConf?.isEnabled ?: false,
                dcrmWebUrl = dcrmWebConf?.dcrmWebUrl ?: "about:blank",
                defaultHelpLink = dcrmWebConf?.defaultHelpLink ?: "about:blank"
            ),
            driverTopUpNewFlowFlag = (driverTopUpNewFlowFlag == 1),
            isFilterOpen = (isFilterOpen == 1),
            isDistrictFilterOpen = (isDistrictFilterOpen == 1),
            policyAgreeConfig = CommonConfigData.PolicyAgreeConfig(
                isEnabled = (policyAgreeConfig?.isEnabled == 1),
                checkIntervalInMinutes = policyAgreeConfig?.checkIntervalInMinutes ?: 0,
            ),
            androidRefactorFeatureFlagConf = CommonConfigData.AndroidRefactorFeatureFlagConf(
                jsonParser = (androidRefactorFeatureFlagConf?.jsonParser == 1)
            ),
            scheduledOrderConf = CommonConfigData.ScheduledOrderConf(
                secThreshold = scheduledOrderConf?.secThreshold?.takeIf { it > 0 } ?: 30 * 60
            ),
            cityEnableOrderDistanceDisplay = (cityEnableOrderDistanceDisplay == 1),
            isShowFullAddressAsPrimary = (showFullAddressAsPrimary == 1),
            vehicleChangeConf = CommonConfigData.VehicleChangeConf(
                enabled = (vehicleChangeConf?.enabled == 1),
                webUrl = vehicleChangeConf?.webUrl ?: ""
            ),
            fileDownloadFlag = (fileDownloadFlag == 1),
            adsDisplayIntervalTime = adsDisplayIntervalTime ?: 0,
            enableNewDriverCsChat = (enableNewDriverCsChat == 1),
            enableDriverNewFaq = (enableDriverNewFaq == 1),
            infractionAppeal = CommonConfigData.InfractionAppeal(
                isEnabled = (infractionAppeal?.isEnabled == 1),
            ),
            enableHadesCrash = (enableHadesCrash == 1),
            enableOffDutyGpsCollection = (enableOffDutyGpsCollection == 1),
            hCaptcha = CommonConfigData.HCaptcha(
                enabledUseCases = hCaptcha?.enabledUseCases ?: emptyList(),
                hCaptchaSiteKey = hCaptcha?.hCaptchaSiteKey ?: ""
            ),
            aBTest = CommonConfigData.ABTest(
                abTest?.orderDetailPodUnableDropOffButtonNewColor == 1,
                abTest?.orderDetailPodUnableDropOffButtonConfirmationDialog == 1
            ),
            showDriverSqPageContactUs = (showDriverSqPageContactUs == 1),
            enableUserRating = (enableUserRating == 1),
            enableStickerCommissionReductionBanner = (enableStickerCommissionReductionBanner == 1),
            enableCpfStatement = (enableCpfStatement == 1),
            enableOrderTypeBadgeDisplay = (enableOrderTypeBadgeDisplay == 1),
            orderDistanceTimeInfo = CommonConfigData.OrderDistanceTimeInfo(
                rideDisplay = CommonConfigData.OrderDistanceTimeInfo.Display(
                    distance = orderDistanceTimeInfo?.rideDisplay?.distance
                        ?: false,
                    time = orderDistanceTimeInfo?.rideDisplay?.time ?: false
                ),
                deliveryDisplay = CommonConfigData.OrderDistanceTimeInfo.Display(
                    distance = orderDistanceTimeInfo?.deliveryDisplay?.distance
                        ?: false,
                    time = orderDistanceTimeInfo?.deliveryDisplay?.time ?: false
                )
            ),
            phoneNumberMasking = CommonConfigData.PhoneNumberMasking(
                ride = CommonConfigData.PhoneNumberMasking.Info(
                    enabled = phoneNumberMasking?.ride?.enabled ?: false,
                    allowRealPhoneNumberFallback = phoneNumberMasking?.ride?.allowRealPhoneNumberFallback ?: true
                ),
                delivery = CommonConfigData.PhoneNumberMasking.Info(
                    enabled = phoneNumberMasking?.delivery?.enabled ?: false,
                    allowRealPhoneNumberFallback = phoneNumberMasking?.delivery?.allowRealPhoneNumberFallback ?: true
                )
            ),
            enableNotificationSettingSync = (enableNotificationSettingSync == 1),
            submitEvidenceWhenCancelOrderEnabled = (submitEvidenceWhenCancelOrderEnabled == 1),
            enableOrderhallRideFirstSorting = enableOrderhallRideFirstSorting ?: false,
            enableInvoiceDownload = (enableInvoiceDownload == 1),
        )
    }

    // Parsed from the payload alongside the other settings. It pairs a cacheTime with the
    // CacheInput values that describe the request.
    data class CacheInfo(
        @SerializedName("cacheTime") val cacheTime: Long?,
        @SerializedName("cacheInput") val cacheInput: CacheInput?
    ) {
        /**
         * Device and request fields, all nullable. cityId is an Int while the others are kept as
         * strings exactly as received.
         */
        data class CacheInput(
            @SerializedName("appVersionCode") val appVersionCode: String?,
            @SerializedName("osVersion") val osVersion: String?,
            @SerializedName("brand") val brand: String?,
            @SerializedName("deviceType") val deviceType: String?,
            @SerializedName("deviceId") val deviceId: String?,
            @SerializedName("cityId") val cityId: Int?,
            @SerializedName("apiUrlPrefix2") val apiUrlPrefix2: String?
        )
    }

    // Unlike most flags here, isEnabled is already a Boolean, so the mapping reads null as false
    // instead of comparing with 1.
    data class DcrmWebConfResponse(
        @SerializedName("isEnabled") val isEnabled: Boolean?,
        @SerializedName("dcrmWebUrl") val dcrmWebUrl: String?,
        @SerializedName("defaultHelpLink") val defaultHelpLink: String?
    )
    // cashoutLimit is a nested object, so a missing object and a missing min both end up as a 0L
    // minimum. enableNewBankDetail follows the 1-means-on rule.
    data class BankAccountConfigRsp(
        @SerializedName("cashoutLimit") val cashoutLimit: BankAccountLimitRsp?,
        @SerializedName("enableNewBankDetail") val enableNewBankDetail: Int?
    ) {
        /**
         * Only a minimum is carried, as a nullable Long.
         */
        data class BankAccountLimitRsp(
            @SerializedName("min") val min: Long?
        )
    }

    // checkIntervalInMinutes is copied as given. Unlike secThreshold, negative or zero values are
    // not replaced, only null becomes 0.
    data class PolicyAgreeConfig(
        @SerializedName("isEnabled") val isEnabled: Int?,
        @SerializedName("checkIntervalInMinutes") val checkIntervalInMinutes: Int?
    )

    // jsonParser is an Int flag and becomes true only when it equals 1.
    data class AndroidRefactorFeatureFlagConf(
        @SerializedName("jsonParser") val jsonParser: Int?
    )

    // The raw value can be null, zero or negative. The mapping turns every non-positive or missing
    // value into 1800 seconds.
    data class ScheduledOrderConf(
        @SerializedName("secThreshold") val secThreshold: Int?
    )

    // enabled follows the 1-means-on rule. A missing webUrl becomes an empty string rather than
    // null.
    data class VehicleChangeConf(
        @SerializedName("enabled") val enabled: Int?,
        @SerializedName("webUrl") val webUrl: String?
    )

    // The single isEnabled flag maps to true only for 1, and a missing block gives false.
    data class InfractionAppeal(
        @SerializedName("isEnabled") val isEnabled: Int?,
    )

    // enabledUseCases is kept as a list of plain strings with no checking of its entries. A
    // missing list maps to an empty one.
    data class HCaptcha(
        @SerializedName("enabledUseCases") val enabledUseCases: List<String>?,
        @SerializedName("hCaptchaSiteKey") val hCaptchaSiteKey: String?
    )

    // Both values are Int flags compared with 1. They are handed to the domain ABTest by position,
    // in the order declared here.
    data class AbTest(
        @SerializedName("orderDetailPodUnableDropOffButtonNewColor") val orderDetailPodUnableDropOffButtonNewColor: Int?,
        @SerializedName("orderDetailPodUnableDropOffButtonConfirmationDialog") val orderDetailPodUnableDropOffButtonConfirmationDialog: Int?
    )

    // Holds separate Display settings for ride and delivery orders. If either block is missing,
    // both of its values map to false.
    data class OrderDistanceTimeInfo(
        @SerializedName("rideDisplay") val rideDisplay: Display?,
        @SerializedName("deliveryDisplay") val deliveryDisplay: Display?,
    ) {
        /**
         * Both fields are nullable Booleans. Each missing value is read as false, so nothing is
         * shown unless the payload turns it on.
         */
        data class Display(
            @SerializedName("distance") val distance: Boolean?,
            @SerializedName("time") val time: Boolean?
        )
    }

    // If the whole object or either the ride or the delivery block is absent, the mapping gives
    // enabled = false and allowRealPhoneNumberFallback = true for that block.
    data class PhoneNumberMasking(
        @SerializedName("ride") val ride: Info?,
        @SerializedName("delivery") val delivery: Info?,
    ) {
        /**
         * Both fields are declared non-nullable. The true and false defaults in the mapping come
         * from the nullable safe-call chain through the parent blocks, so they apply only when
         * phoneNumberMasking or the ride or delivery block is missing.
         */
        data class Info(
            @SerializedName("enabled") val enabled: Boolean,
            @SerializedName("allowRealPhoneNumberFallback") val allowRealPhoneNumberFallback: Boolean
        )
    }
}
