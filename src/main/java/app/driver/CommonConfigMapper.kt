/*
 * Turns the raw common-config reply into CommonConfigDataResponse by copying each field of
 * response.data across. Grouped settings, such as bank account, web help, vehicle change or
 * captcha, are always built as new nested objects through safe calls. When a raw group is absent,
 * its rebuilt object therefore has all-null fields rather than being null itself. Only the order
 * distance/time and phone masking groups stay null when absent, and their inner parts go through
 * the two private extension converters. cacheInfo is always set to null here.
 */
package app.driver

import com.garterio.global.driver.remote.dapi.common.CommonConfigRawResponse

object CommonConfigMapper {

    /**
     * The mapping adds no defaults: each output value is either the raw value or null. A setting
     * missing from the payload stays null, so consumers must choose their own fallback.
     */
    fun toCommonConfig(response: CommonConfigRawResponse): CommonConfigDataResponse {
        // Every value below comes from this one data object. Its nested groups are reached with ?.
        // because any of them may be missing.
        val data = response.data

        return CommonConfigDataResponse(
            bankAccountConf = CommonConfigDataResponse.BankAccountConfigRsp(
                cashoutLimit = CommonConfigDataResponse.BankAccountConfigRsp.BankAccountLimitRsp(
                    min = data.bankAccountConf?.cashoutLimit?.min
                ),
                enableNewBankDetail = data.bankAccountConf?.enableNewBankDetail
            ),
            dcrmWebConf = CommonConfigDataResponse.DcrmWebConfResponse(
                isEnabled = data.dcrmWebConf?.isEnabled,
                dcrmWebUrl = data.dcrmWebConf?.dcrmWebUrl,
                defaultHelpLink = data.dcrmWebConf?.defaultHelpLink
            ),
            driverTopUpNewFlowFlag = data.driverTopUpNewFlowFlag,
            isFilterOpen = data.isFilterOpen,
            isDistrictFilterOpen = data.isDistrictFilterOpen,
            policyAgreeConfig = CommonConfigDataResponse.PolicyAgreeConfig(
                isEnabled = data.policyAgreeConfig?.isEnabled,
                checkIntervalInMinutes = data.policyAgreeConfig?.checkIntervalInMinutes
            ),
            androidRefactorFeatureFlagConf = CommonConfigDataResponse.AndroidRefactorFeatureFlagConf(
                jsonParser = data.androidRefactorFeatureFlagConf?.jsonParser
            ),
            scheduledOrderConf = CommonConfigDataResponse.ScheduledOrderConf(
                secThreshold = data.scheduledOrderConf?.secThreshold
            ),
            cityEnableOrderDistanceDisplay = data.cityEnableOrderDistanceDisplay,
            showFullAddressAsPrimary = data.showFullAddressAsPrimary,
            vehicleChangeConf = CommonConfigDataResponse.VehicleChangeConf(
                enabled = data.vehicleChangeConf?.enabled,
                webUrl = data.vehicleChangeConf?.webUrl
            ),
            fileDownloadFlag = data.fileDownloadFlag,
            adsDisplayIntervalTime = data.adsDisplayIntervalTime,
            enableNewDriverCsChat = data.enableNewDriverCsChat,
            enableDriverNewFaq = data.enableDriverNewFaq,
            infractionAppeal = CommonConfigDataResponse.InfractionAppeal(
                isEnabled = data.infractionAppeal?.isEnabled
            ),
            enableHadesCrash = data.enableHadesCrash,
            enableOffDutyGpsCollection = data.enableOffDutyGpsCollection,
            hCaptcha = CommonConfigDataResponse.HCaptcha(
                enabledUseCases = data.hCaptcha?.enabledUseCases,
                hCaptchaSiteKey = data.hCaptcha?.hCaptchaSiteKey
            ),
            abTest = CommonConfigDataResponse.AbTest(
                orderDetailPodUnableDropOffButtonNewColor = data.abTest?.orderDetailPodUnableDropOffButtonNewColor,
                orderDetailPodUnableDropOffButtonConfirmationDialog = data.abTest?.orderDetailPodUnableDropOffButtonConfirmationDialog
            ),
            cacheInfo = null,
            showDriverSqPageContactUs = data.showDriverSqPageContactUs,
            enableUserRating = data.enableUserRating,
            enableStickerCommissionReductionBanner = data.enableStickerCommissionReductionBanner,
            enableCpfStatement = data.enableCpfStatement,
            enableOrderTypeBadgeDisplay = data.enableOrderTypeBadgeDisplay,
            orderDistanceTimeInfo = data.orderDistanceTimeInfo?.let {
                // This group is built only when the raw group exists. For example, a payload with
                // rideDisplay but no deliveryDisplay gives an object whose deliveryDisplay is
                // null.
                CommonConfigDataResponse.OrderDistanceTimeInfo(
                    rideDisplay = it.rideDisplay?.toDisplay2(),
                    deliveryDisplay = it.deliveryDisplay?.toDisplay2()
                )
            },
            phoneNumberMasking = data.phoneNumberMasking?.let {
                // Like the distance group, a missing phoneNumberMasking stays null. A present
                // group with only ride set yields delivery = null.
                CommonConfigDataResponse.PhoneNumberMasking(
                    ride = it.ride?.toInfo(),
                    delivery = it.delivery?.toInfo()
                )
            },
            enableNotificationSettingSync = data.enableNotificationSettingSync,
            submitEvidenceWhenCancelOrderEnabled = data.submitEvidenceWhenCancelOrderEnabled,
            enableOrderhallRideFirstSorting = data.enableOrderhallRideFirstSorting,
            enableInvoiceDownload = data.enableInvoiceDownload
        )
    }

    /**
     * Copies distance and time unchanged from the raw display into the app's display type. It is
     * applied to both rideDisplay and deliveryDisplay.
     */
    private fun CommonConfigRawResponse.CommonConfigRawData.OrderDistanceTimeInfo.Display.toDisplay2() =
        CommonConfigDataResponse.OrderDistanceTimeInfo.Display(
            distance = this.distance,
            time = this.time
        )

    /**
     * Copies the enabled and real-number fallback flags of one masking entry. It is used for both
     * the ride and the delivery entry.
     */
    private fun CommonConfigRawResponse.CommonConfigRawData.PhoneNumberMasking.Info.toInfo() =
        CommonConfigDataResponse.PhoneNumberMasking.Info(
            enabled = this.enabled,
            allowRealPhoneNumberFallback = this.allowRealPhoneNumberFallback
        )
}
