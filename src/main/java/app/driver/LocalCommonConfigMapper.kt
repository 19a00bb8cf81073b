/*
 * Converts the driver's common configuration between the network response model, which encodes
 * most flags as 1 or 0 integers and allows nulls, and the locally stored form, which uses non-null
 * Booleans, strings and numbers. toLocalCommonConfig fills every missing value with a default and
 * records whether the response carried cache info. toModel reads that marker back and turns a
 * stored config into a response object, or null when the marker says the cache is empty. The two
 * private extensions fill in the nested order-distance and phone-masking blocks for
 * toLocalCommonConfig. The class holds no state, so any instance can be shared.
 */
package app.driver

import com.garterio.global.driver.local.common_config.LocalCommonConfig
import javax.inject.Inject

/**
 * Injectable mapper with no fields; each call depends only on its argument.
 */
class LocalCommonConfigMapper @Inject constructor() {

    /**
     * Rebuilds a response from stored values by copying each field. Most Boolean flags become 1
     * for true and 0 for false. A null result means no usable cached config exists.
     */
    fun toModel(source: LocalCommonConfig): CommonConfigDataResponse? {
        // cacheEmpty is true when the response stored by toLocalCommonConfig had no cacheInfo, and
        // in the serializer's default config. In those cases the remaining fields are only fill-in
        // defaults, so no response is built from them.
        if (source.cacheInfo.cacheEmpty) return null
        // Most flags map back as 1 or 0: enableDriverNewFaq true becomes 1 and false becomes 0.
        // The dcrm web URL and help link are blank-to-null: "" or "  " become null, because
        // toLocalCommonConfig stored null as "". dcrmWebConf.isEnabled, the order-distance display
        // flags, the phone-masking flags and enableOrderhallRideFirstSorting stay Boolean.
        // cacheInfo and its inputs are copied so a caller can compare them with the current device
        // and city.
        return CommonConfigDataResponse(
            bankAccountConf = CommonConfigDataResponse.BankAccountConfigRsp(
                cashoutLimit = CommonConfigDataResponse.BankAccountConfigRsp.BankAccountLimitRsp(
                    min = source.bankAccountConf.cashoutLimit.min
                ),
                enableNewBankDetail = if (source.bankAccountConf.enableNewBankDetail) 1 else 0
            ),
            dcrmWebConf = CommonConfigDataResponse.DcrmWebConfResponse(
                isEnabled = source.dcrmWebConf.isEnabled,
                defaultHelpLink = source.dcrmWebConf.defaultHelpLink.ifBlank { null },
                dcrmWebUrl = source.dcrmWebConf.dcrmWebUrl.ifBlank { null }
            ),
            driverTopUpNewFlowFlag = if (source.driverTopUpNewFlowFlag) 1 else 0,
            showFullAddressAsPrimary = if (source.isShowFullAddressAsPrimary) 1 else 0,
            isFilterOpen = if (source.isFilterOpen) 1 else 0,
            isDistrictFilterOpen = if (source.isDistrictFilterOpen) 1 else 0,
            policyAgreeConfig = CommonConfigDataResponse.PolicyAgreeConfig(
                isEnabled = if (source.policyAgreeConfig.isEnabled) 1 else 0,
                checkIntervalInMinutes = source.policyAgreeConfig.checkIntervalInMinutes
            ),
            androidRefactorFeatureFlagConf = CommonConfigDataResponse.AndroidRefactorFeatureFlagConf(
                jsonParser = if (source.androidRefactorFeatureFlagConf.jsonParser) 1 else 0
            ),
            scheduledOrderConf = CommonConfigDataResponse.ScheduledOrderConf(
                secThreshold = source.scheduledOrderConf.secThreshold
            ),
            enableDriverNewFaq = if (source.enableDriverNewFaq) 1 else 0,
            adsDisplayIntervalTime = source.adsDisplayIntervalTime,
            vehicleChangeConf = CommonConfigDataResponse.VehicleChangeConf(
                enabled = if (source.vehicleChangeConf.enabled) 1 else 0,
                webUrl = source.vehicleChangeConf.webUrl
            ),
            cityEnableOrderDistanceDisplay = if (source.orderDistanceEnabled) 1 else 0,
            enableOrderTypeBadgeDisplay = if (source.enableOrderTypeBadgeDisplay) 1 else 0,
            enableHadesCrash = if (source.enableHadesCrash) 1 else 0,
            infractionAppeal = CommonConfigDataResponse.InfractionAppeal(
                isEnabled = if (source.infractionAppeal.isEnabled) 1 else 0
            ),
            hCaptcha = CommonConfigDataResponse.HCaptcha(
                enabledUseCases = source.hCaptcha.enabledUseCases,
                hCaptchaSiteKey = source.hCaptcha.hCaptchaSiteKey
            ),
            abTest = CommonConfigDataResponse.AbTest(
                orderDetailPodUnableDropOffButtonConfirmationDialog = if (source.aBTest.enableOrderDetailPodUnableDropOffButtonConfirmationDialog) 1 else 0,
                orderDetailPodUnableDropOffButtonNewColor = if (source.aBTest.enableOrderDetailPodUnableDropOffButtonNewColor) 1 else 0
            ),
            cacheInfo = CommonConfigDataResponse.CacheInfo(
                cacheTime = source.cacheInfo.cacheTime,
                cacheInput = CommonConfigDataResponse.CacheInfo.CacheInput(
                    appVersionCode = source.cacheInfo.cacheInput.appVersionCode,
                    osVersion = source.cacheInfo.cacheInput.osVersion,
                    brand = source.cacheInfo.cacheInput.brand,
                    deviceType = source.cacheInfo.cacheInput.deviceType,
                    deviceId = source.cacheInfo.cacheInput.deviceId,
                    cityId = source.cacheInfo.cacheInput.cityId,
                    apiUrlPrefix2 = source.cacheInfo.cacheInput.apiUrlPrefix2
                )
            ),
            enableUserRating = if (source.enableUserRating) 1 else 0,
            enableStickerCommissionReductionBanner = if (source.enableStickerCommissionReductionBanner) 1 else 0,
            enableOffDutyGpsCollection = if (source.enableOffDutyGpsCollection) 1 else 0,
            enableNotificationSettingSync = if (source.enableNotificationSettingSync) 1 else 0,
            enableInvoiceDownload = if (source.enableInvoiceDownload) 1 else 0,
            enableCpfStatement = if (source.enableCpfStatement) 1 else 0,
            orderDistanceTimeInfo = CommonConfigDataResponse.OrderDistanceTimeInfo(
                rideDisplay = CommonConfigDataResponse.OrderDistanceTimeInfo.Display(
                    time = source.orderDistanceTimeInfo.rideDisplay.time,
                    distance = source.orderDistanceTimeInfo.rideDisplay.distance
                ),
                deliveryDisplay = CommonConfigDataResponse.OrderDistanceTimeInfo.Display(
                    time = source.orderDistanceTimeInfo.deliveryDisplay.time,
                    distance = source.orderDistanceTimeInfo.deliveryDisplay.distance
                )
            ),
            phoneNumberMasking = CommonConfigDataResponse.PhoneNumberMasking(
                ride = CommonConfigDataResponse.PhoneNumberMasking.Info(
                    enabled = source.phoneNumberMasking.ride.enabled,
                    allowRealPhoneNumberFallback = source.phoneNumberMasking.ride.allowRealPhoneNumberFallback
                ),
                delivery = CommonConfigDataResponse.PhoneNumberMasking.Info(
                    enabled = source.phoneNumberMasking.delivery.enabled,
                    allowRealPhoneNumberFallback = source.phoneNumberMasking.delivery.allowRealPhoneNumberFallback
                )
            ),
            enableOrderhallRideFirstSorting = source.enableOrderhallRideFirstSorting,
            submitEvidenceWhenCancelOrderEnabled = if (source.submitEvidenceWhenCancelOrderEnabled) 1 else 0,
            enableNewDriverCsChat = if (source.enableNewDriverCsChat) 1 else 0,
            fileDownloadFlag = if (source.fileDownloadFlag) 1 else 0,
            showDriverSqPageContactUs = if (source.showDriverSqPageContactUs) 1 else 0
        )
    }

    /**
     * Accepts a partly filled response and never fails on a null field: each missing value falls
     * back to false, 0, "" or an empty list. Integer flags count as true only when they equal 1,
     * so 0, 2 or null all give false.
     */
    fun toLocalCommonConfig(source: CommonConfigDataResponse): LocalCommonConfig {
        // cacheEmpty is derived from whether cacheInfo itself is null, not from its contents. A
        // cacheInfo with every inner field null still counts as non-empty and gets cacheTime 0 and
        // empty strings. A null bankAccountConf gives min 0 with the new bank detail off, the same
        // as a present block without cashoutLimit. secThreshold keeps only positive values: 600
        // stays 600, while 0, -5 or null become 1800. adsDisplayIntervalTime null becomes 0.
        return LocalCommonConfig(
            cacheInfo = LocalCommonConfig.CacheInfo(
                cacheTime = source.cacheInfo?.cacheTime ?: 0,
                cacheInput = LocalCommonConfig.CacheInfo.CacheInput(
                    appVersionCode = source.cacheInfo?.cacheInput?.appVersionCode.orEmpty(),
                    osVersion = source.cacheInfo?.cacheInput?.osVersion.orEmpty(),
                    brand = source.cacheInfo?.cacheInput?.brand.orEmpty(),
                    deviceType = source.cacheInfo?.cacheInput?.deviceType.orEmpty(),
                    deviceId = source.cacheInfo?.cacheInput?.deviceId.orEmpty(),
                    cityId = source.cacheInfo?.cacheInput?.cityId ?: 0,
                    apiUrlPrefix2 = source.cacheInfo?.cacheInput?.apiUrlPrefix2.orEmpty(),
                ),
                cacheEmpty = source.cacheInfo == null
            ),
            bankAccountConf = source.bankAccountConf?.let { bankConfig ->
                LocalCommonConfig.LocalBankAccountConfig(
                    LocalCommonConfig.LocalBankAccountLimitRsp(
                        min = bankConfig.cashoutLimit?.min ?: 0,
                    ),
                    enableNewBankDetail = bankConfig.enableNewBankDetail == 1
                )
            } ?: LocalCommonConfig.LocalBankAccountConfig(
                LocalCommonConfig.LocalBankAccountLimitRsp(
                    min = 0,
                ),
                enableNewBankDetail = false
            ),
            dcrmWebConf = LocalCommonConfig.LocalDcrmWebConf(
                isEnabled = source.dcrmWebConf?.isEnabled ?: false,
                dcrmWebUrl = source.dcrmWebConf?.dcrmWebUrl.orEmpty(),
                defaultHelpLink = source.dcrmWebConf?.defaultHelpLink.orEmpty()
            ),
            driverTopUpNewFlowFlag = source.driverTopUpNewFlowFlag == 1,
            isShowFullAddressAsPrimary = source.showFullAddressAsPrimary == 1,
            isFilterOpen = source.isFilterOpen == 1,
            policyAgreeConfig = LocalCommonConfig.LocalPolicyAgreeConfig(
                isEnabled = source.policyAgreeConfig?.isEnabled == 1,
                checkIntervalInMinutes = source.policyAgreeConfig?.checkIntervalInMinutes ?: 0
            ),
            androidRefactorFeatureFlagConf = LocalCommonConfig.LocalAndroidRefactorFeatureFlagConf(
                jsonParser = source.androidRefactorFeatureFlagConf?.jsonParser == 1
            ),
            scheduledOrderConf = LocalCommonConfig.LocalScheduledOrderConf(
                secThreshold = source.scheduledOrderConf?.secThreshold?.takeIf { it > 0 } ?: 1800
            ),
            enableDriverNewFaq = source.enableDriverNewFaq == 1,
            isDistrictFilterOpen = source.isDistrictFilterOpen == 1,
            vehicleChangeConf = LocalCommonConfig.VehicleChangeConf(
                enabled = source.vehicleChangeConf?.enabled == 1,
                webUrl = source.vehicleChangeConf?.webUrl.orEmpty()
            ),
            orderDistanceEnabled = source.cityEnableOrderDistanceDisplay == 1,
            adsDisplayIntervalTime = source.adsDisplayIntervalTime ?: 0,
            enableOrderTypeBadgeDisplay = source.enableOrderTypeBadgeDisplay == 1,
            infractionAppeal = LocalCommonConfig.InfractionAppeal(
                isEnabled = source.infractionAppeal?.isEnabled == 1,
            ),
            enableHadesCrash = source.enableHadesCrash == 1,
            aBTest = LocalCommonConfig.ABTest(
                enableOrderDetailPodUnableDropOffButtonConfirmationDialog = source.abTest?.orderDetailPodUnableDropOffButtonConfirmationDialog == 1,
                enableOrderDetailPodUnableDropOffButtonNewColor = source.abTest?.orderDetailPodUnableDropOffButtonNewColor == 1,
            ),
            hCaptcha = LocalCommonConfig.HCaptcha(
                enabledUseCases = source.hCaptcha?.enabledUseCases.orEmpty(),
                hCaptchaSiteKey = source.hCaptcha?.hCaptchaSiteKey.orEmpty(),
            ),
            enableUserRating = source.enableUserRating == 1,
            enableStickerCommissionReductionBanner = source.enableStickerCommissionReductionBanner == 1,
            enableOffDutyGpsCollection = source.enableOffDutyGpsCollection == 1,
            enableNotificationSettingSync = source.enableNotificationSettingSync == 1,
            enableInvoiceDownload = source.enableInvoiceDownload == 1,
            enableCpfStatement = source.enableCpfStatement == 1,
            orderDistanceTimeInfo = source.orderDistanceTimeInfo.toOrderDistanceTimeInfo(),
            phoneNumberMasking = source.phoneNumberMasking.toPhoneNumberMasking(),
            enableOrderhallRideFirstSorting = source.enableOrderhallRideFirstSorting ?: false,
            submitEvidenceWhenCancelOrderEnabled = source.submitEvidenceWhenCancelOrderEnabled == 1,
            enableNewDriverCsChat = source.enableNewDriverCsChat == 1,
            fileDownloadFlag = source.fileDownloadFlag == 1,
            showDriverSqPageContactUs = source.showDriverSqPageContactUs == 1
        )
    }

    /**
     * Works on a nullable receiver. A null block, a null ride or delivery part, or a null flag
     * each turn the matching time and distance display off.
     */
    private fun CommonConfigDataResponse.OrderDistanceTimeInfo?.toOrderDistanceTimeInfo(): LocalCommonConfig.OrderDistanceTimeInfo {
        // Ride and delivery are filled in separately. A response with only rideDisplay still gets
        // a deliveryDisplay with both flags false.
        return LocalCommonConfig.OrderDistanceTimeInfo(
            rideDisplay = LocalCommonConfig.OrderDistanceTimeInfo.Display(
                time = this?.rideDisplay?.time ?: false,
                distance = this?.rideDisplay?.distance ?: false
            ),
            deliveryDisplay = LocalCommonConfig.OrderDistanceTimeInfo.Display(
                time = this?.deliveryDisplay?.time ?: false,
                distance = this?.deliveryDisplay?.distance ?: false
            )
        )
    }

    /**
     * Nullable receiver with uneven defaults. A missing enabled becomes false, but a missing
     * allowRealPhoneNumberFallback becomes true. This matches the values the serializer's default
     * config uses.
     */
    private fun CommonConfigDataResponse.PhoneNumberMasking?.toPhoneNumberMasking(): LocalCommonConfig.PhoneNumberMasking {
        // Example: a response with ride.enabled = true and no delivery block gives ride enabled
        // with fallback true, and delivery disabled with fallback true.
        return LocalCommonConfig.PhoneNumberMasking(
            ride = LocalCommonConfig.PhoneNumberMasking.Info(
                enabled = this?.ride?.enabled ?: false,
                allowRealPhoneNumberFallback = this?.ride?.allowRealPhoneNumberFallback ?: true
            ),
            delivery = LocalCommonConfig.PhoneNumberMasking.Info(
                enabled = this?.delivery?.enabled ?: false,
                allowRealPhoneNumberFallback = this?.delivery?.allowRealPhoneNumberFallback ?: true
            )
        )
    }

    companion object
}
