package app.driver

import com.garterio.global.driver.local.common_config.LocalCommonConfig
import javax.inject.Inject

/**
 * Converts between the network response model and the persisted LocalCommonConfig. Every local
 * field is non-null, so each nullable response field gets a fixed default when stored.
 */
class LocalCommonConfigMapper @Inject constructor() {

    /**
     * Inverse of toLocalCommonConfig. Blank dcrm links come back as null, so an absent link and an
     * empty one look the same to callers.
     */
    fun toModel(source: LocalCommonConfig): CommonConfigDataResponse? {
        // A stored config whose cacheInfo was absent from the response, or the serializer's
        // default, maps to null rather than to an all-off response, so callers can tell "nothing
        // cached" apart from "every flag disabled".
        if (source.cacheInfo.isCacheEmpty) return null
        // Booleans go back out as 1 or 0 because the response model carries flags as integers, and
        // toLocalCommonConfig only treats exactly 1 as true; this keeps a round trip stable for
        // every flag.
        return CommonConfigDataResponse(
            bankAccountConfigRsp = CommonConfigDataResponse.BankAccountConfigRsp(
                cashoutLimit = CommonConfigDataResponse.BankAccountConfigRsp.BankAccountLimitRsp(
                    min = source.bankAccountConf.cashoutLimit.min
                ),
                enableNewBankDetail = if (source.bankAccountConf.isEnableNewBankDetail) 1 else 0
            ),
            dcrmWebConfResponse = CommonConfigDataResponse.DcrmWebConfResponse(
                isEnabled = source.dcrmWebConf.isEnabled,
                defaultHelpLink = source.dcrmWebConf.defaultHelpLink.ifBlank { null },
                dcrmWebUrl = source.dcrmWebConf.dcrmWebUrl.ifBlank { null }
            ),
            driverTopUpNewFlowFlag = if (source.isDriverTopUpNewFlowFlag) 1 else 0,
            showFullAddressAsPrimary = if (source.isShowFullAddressAsPrimary) 1 else 0,
            isFilterOpen = if (source.isFilterOpen) 1 else 0,
            isDistrictFilterOpen = if (source.isDistrictFilterOpen) 1 else 0,
            policyAgreeConfig = CommonConfigDataResponse.PolicyAgreeConfig(
                isEnabled = if (source.policyAgreeConfig.isEnabled) 1 else 0,
                checkIntervalInMinutes = source.policyAgreeConfig.checkIntervalInMinutes
            ),
            androidRefactorFeatureFlagConf = CommonConfigDataResponse.AndroidRefactorFeatureFlagConf(
                featureFlag = if (source.androidRefactorFeatureFlagConf.isJsonParser) 1 else 0
            ),
            scheduledOrderConf = CommonConfigDataResponse.ScheduledOrderConf(
                secThreshold = source.scheduledOrderConf.secThreshold
            ),
            enableDriverNewFaq = if (source.isEnableDriverNewFaq) 1 else 0,
            rideHallOrderDistanceThreshold = source.rideHallOrderDistanceThreshold,
            vehicleChangeConf = CommonConfigDataResponse.VehicleChangeConf(
                enabled = if (source.vehicleChangeConf.enabled) 1 else 0,
                webUrl = source.vehicleChangeConf.webUrl
            ),
            isOrderDistanceEnabled = if (source.isOrderDistanceEnabled) 1 else 0,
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
                isEnableOrderDetailPodUnableDropOffButtonConfirmationDialog = if (source.abTest.isOrderDetailPodUnableDropOffButtonConfirmationDialog) 1 else 0,
                isEnableOrderDetailPodUnableDropOffButtonNewColor = if (source.abTest.isOrderDetailPodUnableDropOffButtonNewColor) 1 else 0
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
                    apiUrlPrefix = source.cacheInfo.cacheInput.apiUrlPrefix
                )
            ),
            enableUserRating = if (source.isEnableUserRating) 1 else 0,
            enableStickerCommissionReductionBanner = if (source.isStickerCommissionReductionEnabled) 1 else 0,
            enableOffDutyGpsCollection = if (source.isEnableOffDutyGpsCollection) 1 else 0,
            enableNotificationSettingSync = if (source.isEnableNotificationSettingSync) 1 else 0,
            enableInvoiceDownload = if (source.isEnableInvoiceDownload) 1 else 0,
            enableCpfStatement = if (source.isEnableCpfStatement) 1 else 0,
            orderDistanceTimeInfo = CommonConfigDataResponse.OrderDistanceTimeInfo(
                rideDisplay = CommonConfigDataResponse.OrderDistanceTimeInfo.Display(
                    time = source.orderDistanceTimeInfo.ride.time,
                    distance = source.orderDistanceTimeInfo.ride.distance
                ),
                deliveryDisplay = CommonConfigDataResponse.OrderDistanceTimeInfo.Display(
                    time = source.orderDistanceTimeInfo.delivery.time,
                    distance = source.orderDistanceTimeInfo.delivery.distance
                )
            ),
            phoneNumberMasking = CommonConfigDataResponse.PhoneNumberMasking(
                ride = CommonConfigDataResponse.PhoneNumberMasking.Info(
                    isEnabled = source.phoneNumberMasking.ride.isEnabled,
                    isAllowRealPhoneNumberFallback = source.phoneNumberMasking.ride.isAllowRealPhoneNumberFallback
                ),
                delivery = CommonConfigDataResponse.PhoneNumberMasking.Info(
                    isEnabled = source.phoneNumberMasking.delivery.isEnabled,
                    isAllowRealPhoneNumberFallback = source.phoneNumberMasking.delivery.isAllowRealPhoneNumberFallback
                )
            ),
            enableOrderhallRideFirstSorting = if (source.isEnableOrderhallRideFirstSorting) 1 else 0,
            submitEvidenceWhenCancelOrderEnabled = if (source.isEnableSubmitEvidenceWhenCustomerCancelOrder) 1 else 0,
            enableAdditionalConfig = if (source.isEnableAdditionalConfig) 1 else 0,
            fileDownloadFlag = source.fileDownloadFlag,
            showDriverSqPageContactUs = if (source.showDriverSqPageContactUs) 1 else 0
        )
    }

    /**
     * Never fails on partial input: every missing section or field falls back to false, 0, an
     * empty string or list, or the fixed thresholds below. Only an exact value of 1 turns an
     * integer flag on, so 2 or -1 read as false.
     */
    fun toLocalCommonConfig(source: CommonConfigDataResponse): LocalCommonConfig {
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
                    apiUrlPrefix = source.cacheInfo?.cacheInput?.apiUrlPrefix.orEmpty(),
                ),
                isCacheEmpty = source.cacheInfo == null
            ),
            bankAccountConf = source.bankAccountConfigRsp?.let { bankConfig ->
                LocalCommonConfig.LocalBankAccountConfig(
                    LocalCommonConfig.LocalBankAccountLimitRsp(
                        min = bankConfig.cashoutLimit?.min ?: 0,
                    ),
                    isEnableNewBankDetail = bankConfig.enableNewBankDetail == 1
                )
            } ?: LocalCommonConfig.LocalBankAccountConfig(
                LocalCommonConfig.LocalBankAccountLimitRsp(
                    min = 0,
                ),
                isEnableNewBankDetail = false
            ),
            dcrmWebConf = LocalCommonConfig.LocalDcrmWebConf(
                isEnabled = source.dcrmWebConfResponse?.isEnabled ?: false,
                dcrmWebUrl = source.dcrmWebConfResponse?.dcrmWebUrl.orEmpty(),
                defaultHelpLink = source.dcrmWebConfResponse?.defaultHelpLink.orEmpty()
            ),
            isDriverTopUpNewFlowFlag = source.driverTopUpNewFlowFlag == 1,
            isShowFullAddressAsPrimary = source.showFullAddressAsPrimary == 1,
            isFilterOpen = source.isFilterOpen == 1,
            policyAgreeConfig = LocalCommonConfig.LocalPolicyAgreeConfig(
                isEnabled = source.policyAgreeConfig?.isEnabled == 1,
                checkIntervalInMinutes = source.policyAgreeConfig?.checkIntervalInMinutes ?: 0
            ),
            androidRefactorFeatureFlagConf = LocalCommonConfig.LocalAndroidRefactorFeatureFlagConf(
                isJsonParser = source.androidRefactorFeatureFlagConf?.featureFlag == 1
            ),
            scheduledOrderConf = LocalCommonConfig.LocalScheduledOrderConf(
                secThreshold = source.scheduledOrderConf?.secThreshold?.takeIf { it > 0 } ?: 1800
            ),
            isEnableDriverNewFaq = source.enableDriverNewFaq == 1,
            isDistrictFilterOpen = source.isDistrictFilterOpen == 1,
            vehicleChangeConf = LocalCommonConfig.VehicleChangeConf(
                enabled = source.vehicleChangeConf?.enabled == 1,
                webUrl = source.vehicleChangeConf?.webUrl.orEmpty()
            ),
            isOrderDistanceEnabled = source.isOrderDistanceEnabled == 1,
            rideHallOrderDistanceThreshold = source.rideHallOrderDistanceThreshold?.takeIf { it > 0 } ?: 1 * 60 * 60,
            enableOrderTypeBadgeDisplay = source.enableOrderTypeBadgeDisplay == 1,
            infractionAppeal = LocalCommonConfig.InfractionAppeal(
                isEnabled = source.infractionAppeal?.isEnabled == 1,
            ),
            enableHadesCrash = source.enableHadesCrash == 1,
            abTest = LocalCommonConfig.ABTest(
                isOrderDetailPodUnableDropOffButtonConfirmationDialog = source.abTest?.isEnableOrderDetailPodUnableDropOffButtonConfirmationDialog == 1,
                isOrderDetailPodUnableDropOffButtonNewColor = source.abTest?.isEnableOrderDetailPodUnableDropOffButtonNewColor == 1,
            ),
            hCaptcha = LocalCommonConfig.HCaptcha(
                enabledUseCases = source.hCaptcha?.enabledUseCases.orEmpty(),
                hCaptchaSiteKey = source.hCaptcha?.hCaptchaSiteKey.orEmpty(),
            ),
            isEnableUserRating = source.enableUserRating == 1,
            isStickerCommissionReductionEnabled = source.enableStickerCommissionReductionBanner == 1,
            isEnableOffDutyGpsCollection = source.enableOffDutyGpsCollection == 1,
            isEnableNotificationSettingSync = source.enableNotificationSettingSync == 1,
            isEnableInvoiceDownload = source.enableInvoiceDownload == 1,
            isEnableCpfStatement = source.enableCpfStatement == 1,
            orderDistanceTimeInfo = source.orderDistanceTimeInfo.toOrderDistanceTimeInfo(),
            phoneNumberMasking = source.phoneNumberMasking.toPhoneNumberMasking(),
            isEnableOrderhallRideFirstSorting = source.enableOrderhallRideFirstSorting == 1,
            isEnableSubmitEvidenceWhenCustomerCancelOrder = source.submitEvidenceWhenCancelOrderEnabled == 1,
            isEnableAdditionalConfig = source.enableAdditionalConfig == 1,
            fileDownloadFlag = source.fileDownloadFlag ?: false,
            showDriverSqPageContactUs = source.showDriverSqPageContactUs == 1
        )
    }

    /**
     * A null section or display turns every time and distance flag off, matching the serializer's
     * default.
     */
    private fun CommonConfigDataResponse.OrderDistanceTimeInfo?.toOrderDistanceTimeInfo(): LocalCommonConfig.OrderDistanceTimeInfo {
        return LocalCommonConfig.OrderDistanceTimeInfo(
            ride = LocalCommonConfig.OrderDistanceTimeInfo.Display(
                time = this?.rideDisplay?.time ?: false,
                distance = this?.rideDisplay?.distance ?: false
            ),
            delivery = LocalCommonConfig.OrderDistanceTimeInfo.Display(
                time = this?.deliveryDisplay?.time ?: false,
                distance = this?.deliveryDisplay?.distance ?: false
            )
        )
    }

    /**
     * A missing value for fallback to the real phone number reads as true, while masking itself
     * defaults to off. This keeps numbers reachable when the config is incomplete.
     */
    private fun CommonConfigDataResponse.PhoneNumberMasking?.toPhoneNumberMasking(): LocalCommonConfig.PhoneNumberMasking {
        return LocalCommonConfig.PhoneNumberMasking(
            ride = LocalCommonConfig.PhoneNumberMasking.Info(
                isEnabled = this?.ride?.isEnabled ?: false,
                isAllowRealPhoneNumberFallback = this?.ride?.isAllowRealPhoneNumberFallback ?: true
            ),
            delivery = LocalCommonConfig.PhoneNumberMasking.Info(
                isEnabled = this?.delivery?.isEnabled ?: false,
                isAllowRealPhoneNumberFallback = this?.delivery?.isAllowRealPhoneNumberFallback ?: true
            )
        )
    }

    /**
     * Kept empty so extension functions can be attached to the mapper's companion.
     */
    companion object
}
