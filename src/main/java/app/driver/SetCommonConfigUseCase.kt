/*
 * Copies one CommonConfigData snapshot into three stores: most flags and settings go to
 * configStore, the dcrm web settings go to sessionStore's onResult, and the two filter toggles go
 * to depositSettings. setCommonConfig does these in that order inside a single try. If any step
 * throws, every later step is skipped, and writes already made stay in place. The failure is
 * logged as a warning rather than rethrown, so callers never see an error from this method.
 */
package app.driver

import com.garterio.global.driver.domain.launch.CommonConfigData
import javax.inject.Inject
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

/**
 * Sets configuration in system.
 */
class SetCommonConfigUseCase @Inject constructor(
    private val configStore: CommonConfigStore,
    private val sessionStore: ChannelCallback,
    private val depositSettings: OrderFilterDataSource,
    private val errorLogger: DriverLogger,
) {
    suspend fun setCommonConfig(config: CommonConfigData) {
        try {
            // This step runs first. If it throws, neither the dcrm web values nor the filter
            // toggles are saved.
            applyCommonConfig(config)
            sessionStore.onResult(config.dcrmWebConf.isEnabled, config.dcrmWebConf.dcrmWebUrl, config.dcrmWebConf.defaultHelpLink)
            depositSettings.saveToggles(config.isFilterOpen, config.isDistrictFilterOpen)
        } catch (ex: Throwable) {
            // The catch is on Throwable, so errors as well as exceptions end up here, and the
            // caller carries on normally.
            errorLogger.warn(TAG, ex, "Failed to set common config data")
        }
    }

    /**
     * Writes the config into configStore one setter per value, in a fixed order. A throw from any
     * getter or setter stops all the writes after it.
     */
    private fun applyCommonConfig(config: CommonConfigData) {
        configStore.setPolicyAgreeEnabled(config.isPolicyAgreeEnabled())
        configStore.setScheduledOrderThresholdMillis(config.getScheduledOrderThresholdMillis())
        configStore.setShowFullAddressAsPrimary(config.isShowFullAddressAsPrimary)

        // Bank settings are optional. When bankAccountConf is null, neither the bank JSON nor the
        // new-bank-detail flag is written, so configStore keeps whatever values it held before.
        config.bankAccountConf?.let { bankConf ->
            val serializer = Json.serializersModule.serializer<CommonConfigData.BankAccountConfig>()
            // The bank config is stored as a JSON string from the default Json instance. If no
            // serializer resolves for BankAccountConfig, an exception is thrown, and
            // setCommonConfig's catch absorbs it.
            val json = Json.encodeToString(serializer, bankConf)
            configStore.setBankAccountConfigJson(json)
            configStore.setNewBankDetailEnabled(bankConf.enableNewBankDetail)
        }

        // Two scheduled-order thresholds are written. One comes from the config's millisecond
        // getter above, and this one comes from the scheduled-order config's secThreshold.
        configStore.setScheduledOrderThreshold(config.scheduledOrderConf.secThreshold)
        configStore.setCityEnableOrderDistanceDisplay(config.cityEnableOrderDistanceDisplay)
        configStore.setDriverTopUpNewFlow(config.isDriverTopUpNewFlowEnabled())

        configStore.setVehicleChangeEnabled(config.isVehicleChangeEnabled())
        configStore.setFileDownloadFlag(config.isFileDownloadEnabled())
        configStore.setVehicleChangeLimit(config.vehicleChangeConf.webUrl)
        configStore.setAdsDisplayIntervalTime(config.adsDisplayIntervalTime)

        configStore.setInfractionAppealEnabled(config.isInfractionAppealEnabled())
        configStore.setEnableNewDriverCsChat(config.enableNewDriverCsChat)
        configStore.setEnableDriverNewFaq(config.enableDriverNewFaq)
        configStore.setEnableHadesCrash(config.enableHadesCrash)
        configStore.setEnableOffDutyGpsCollection(config.enableOffDutyGpsCollection)

        configStore.setHCaptchaSiteKey(config.hCaptcha.hCaptchaSiteKey)
        configStore.setLoginCaptchaEnabled(config.isLoginCaptchaEnabled())
        // The two unable-drop-off button variants go into generic A/B slots: slot A gets the
        // new-color flag and slot B gets the confirmation-dialog flag.
        configStore.setAbTestA(config.aBTest.enableOrderDetailPodUnableDropOffButtonNewColor)
        configStore.setAbTestB(config.aBTest.enableOrderDetailPodUnableDropOffButtonConfirmationDialog)
        configStore.setShowDriverSqPageContactUs(config.showDriverSqPageContactUs)
        configStore.setEnableUserRating(config.enableUserRating)

        configStore.setEnableStickerCommissionReductionBanner(config.enableStickerCommissionReductionBanner)

        configStore.setEnableCpfStatement(config.enableCpfStatement)
        configStore.setEnableOrderTypeBadgeDisplay(config.enableOrderTypeBadgeDisplay)

        configStore.setDeliveryDistanceDisplayEnabled(config.isDeliveryDistanceDisplayEnabled())
        configStore.setDeliveryTimeDisplayEnabled(config.isDeliveryTimeDisplayEnabled())
        configStore.setRideDistanceDisplayEnabled(config.isRideDistanceDisplayEnabled())
        configStore.setRideTimeDisplayEnabled(config.isRideTimeDisplayEnabled())

        configStore.setDeliveryPhoneNumberMaskingEnabled(config.getIsDeliveryPhoneNumberMaskingEnabled())
        configStore.setRidePhoneNumberMaskingEnabled(config.getIsRidePhoneNumberMaskingEnabled())
        configStore.setDeliveryPhoneNumberFallbackAllowed(config.isDeliveryPhoneNumberFallbackAllowed())
        configStore.setRidePhoneNumberFallbackAllowed(config.isRidePhoneNumberFallbackAllowed())
        configStore.setEnableNotificationSettingSync(config.enableNotificationSettingSync)
        configStore.setSubmitEvidenceWhenCancelOrderEnabled(config.submitEvidenceWhenCancelOrderEnabled)
        configStore.setEnableOrderhallRideFirstSorting(config.enableOrderhallRideFirstSorting)
        configStore.setEnableInvoiceDownload(config.enableInvoiceDownload)
    }

    companion object {
        /**
         * Tags the warning that setCommonConfig logs when any step fails.
         */
        private const val TAG = "SetCommonConfigUseCase"
    }
}
