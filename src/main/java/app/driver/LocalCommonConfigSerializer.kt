/*
 * Persists the locally stored common config as an androidx DataStore serializer, encoding the
 * whole object with kotlinx.serialization's ProtoBuf format. Reads decode the full stream. A
 * payload that fails to decode is logged and replaced by a default config. That default marks the
 * cache as empty, so LocalCommonConfigMapper.toModel turns it into null instead of a response
 * built from placeholders.
 */
package app.driver

import androidx.datastore.core.Serializer
import com.garterio.global.driver.local.common_config.LocalCommonConfig
import java.io.InputStream
import java.io.OutputStream
import javax.inject.Inject
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromByteArray
import kotlinx.serialization.encodeToByteArray
import kotlinx.serialization.protobuf.ProtoBuf

/**
 * The logger is used only to report decode failures in readFrom.
 */
class LocalCommonConfigSerializer @Inject constructor(
    private val logger: Logger,
) : Serializer<LocalCommonConfig> {

    /**
     * Computed on each access, so every read builds a new default object rather than sharing one
     * instance.
     */
    override val defaultValue: LocalCommonConfig
        get() = createDefaultConfig()

    /**
     * Reads the entire stream into memory before decoding, since ProtoBuf here decodes from a byte
     * array. Only SerializationException is caught; an I/O failure while reading the stream is not
     * handled here and reaches DataStore.
     */
    override suspend fun readFrom(input: InputStream): LocalCommonConfig {
        @OptIn(ExperimentalSerializationApi::class)
        return try {
            ProtoBuf.decodeFromByteArray<LocalCommonConfig>(
                bytes = input.readBytes()
            )
        } catch (e: SerializationException) {
            // Log the serialization error and fall back to the default configuration.
            logger.warn(e)
            // This covers a corrupt file, or stored bytes that no longer match the current
            // LocalCommonConfig shape. Because this default has cacheEmpty = true, callers that go
            // through the mapper see no cached config.
            defaultValue
        }
    }

    /**
     * Writes the full encoded object in one call and does not close the stream. Fields are stored
     * in ProtoBuf form, so the stored layout follows LocalCommonConfig's serializable structure.
     */
    override suspend fun writeTo(t: LocalCommonConfig, output: OutputStream) {
        @OptIn(ExperimentalSerializationApi::class)
        output.write(
            ProtoBuf.encodeToByteArray<LocalCommonConfig>(
                value = t
            )
        )
    }

    /**
     * Builds the fallback used by defaultValue. cacheEmpty = true marks it as not coming from a
     * server response. Most flags are false, numbers 0, strings empty and lists empty. The
     * exceptions are enableUserRating and both allowRealPhoneNumberFallback values, which start as
     * true.
     */
    private fun createDefaultConfig() =
        LocalCommonConfig(
            cacheInfo = LocalCommonConfig.CacheInfo(
                cacheTime = 0,
                cacheInput = LocalCommonConfig.CacheInfo.CacheInput(
                    appVersionCode = "",
                    osVersion = "",
                    brand = "",
                    deviceType = "",
                    deviceId = "",
                    cityId = 0,
                    apiUrlPrefix2 = ""
                ),
                cacheEmpty = true
            ),
            bankAccountConf = LocalCommonConfig.LocalBankAccountConfig(
                cashoutLimit = LocalCommonConfig.LocalBankAccountLimitRsp(0),
                enableNewBankDetail = false
            ),
            dcrmWebConf = LocalCommonConfig.LocalDcrmWebConf(
                isEnabled = false,
                dcrmWebUrl = "",
                defaultHelpLink = ""
            ),
            driverTopUpNewFlowFlag = false,
            isShowFullAddressAsPrimary = false,
            isFilterOpen = false,
            policyAgreeConfig = LocalCommonConfig.LocalPolicyAgreeConfig(
                isEnabled = false,
                checkIntervalInMinutes = 0
            ),
            androidRefactorFeatureFlagConf = LocalCommonConfig.LocalAndroidRefactorFeatureFlagConf(
                jsonParser = false
            ),
            scheduledOrderConf = LocalCommonConfig.LocalScheduledOrderConf(
                secThreshold = 0
            ),
            enableDriverNewFaq = false,
            isDistrictFilterOpen = false,
            vehicleChangeConf = LocalCommonConfig.VehicleChangeConf(
                enabled = false,
                webUrl = ""
            ),
            orderDistanceEnabled = false,
            enableOrderTypeBadgeDisplay = false,
            infractionAppeal = LocalCommonConfig.InfractionAppeal(
                isEnabled = false,
            ),
            enableHadesCrash = false,
            aBTest = LocalCommonConfig.ABTest(
                enableOrderDetailPodUnableDropOffButtonConfirmationDialog = false,
                enableOrderDetailPodUnableDropOffButtonNewColor = false,
            ),
            hCaptcha = LocalCommonConfig.HCaptcha(
                hCaptchaSiteKey = "",
                enabledUseCases = emptyList(),
            ),
            enableUserRating = true,
            enableStickerCommissionReductionBanner = false,
            enableOffDutyGpsCollection = false,
            enableNotificationSettingSync = false,
            enableInvoiceDownload = false,
            enableCpfStatement = false,
            orderDistanceTimeInfo = LocalCommonConfig.OrderDistanceTimeInfo(
                rideDisplay = LocalCommonConfig.OrderDistanceTimeInfo.Display(
                    time = false,
                    distance = false
                ),
                deliveryDisplay = LocalCommonConfig.OrderDistanceTimeInfo.Display(
                    time = false,
                    distance = false
                )
            ),
            phoneNumberMasking = LocalCommonConfig.PhoneNumberMasking(
                ride = LocalCommonConfig.PhoneNumberMasking.Info(
                    enabled = false,
                    allowRealPhoneNumberFallback = true
                ),
                delivery = LocalCommonConfig.PhoneNumberMasking.Info(
                    enabled = false,
                    allowRealPhoneNumberFallback = true
                )
            ),
            enableOrderhallRideFirstSorting = false,
            submitEvidenceWhenCancelOrderEnabled = false,
            adsDisplayIntervalTime = 0,
            enableNewDriverCsChat = false,
            showDriverSqPageContactUs = false,
            fileDownloadFlag = false
        )
}
