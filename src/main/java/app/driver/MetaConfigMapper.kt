/*
 * Builds the meta configuration from the raw meta response, copying most fields into the result in
 * order and rebuilding nested blocks for register URLs, phone masking, OTP client ids and face
 * recognition. Face-recognition scenarios are collected into an ordered map first, and that map is
 * attached only when the raw face config exists.
 */
package app.driver

import com.garterio.global.driver.remote.dapi.dmeta.Meta2RawDataResponse
import com.garterio.global.driver.remote.dapi.dmeta.Meta2RawResponse

internal fun Meta2RawResponse.toMetaConfig(): Meta2DataResponse {
    // The map keeps the raw scenarios' iteration order, and it stays empty when the face config or
    // its scenarios are absent.
    val scenarios = LinkedHashMap<String, Meta2DataResponse.FaceConfigDto.Scenario>()
    meta2RawData.faceRecognitionConfig?.scenarios?.let { rawScenarios ->
        for ((key, scenario) in rawScenarios) {
            // Only each scenario's type is carried over.
            scenarios[key] = Meta2DataResponse.FaceConfigDto.Scenario(scenario.type)
        }
    }
    val metaData: Meta2RawDataResponse = meta2RawData
    // Arguments are positional, so their order must match the result constructor's parameters;
    // inserting or moving one shifts every argument after it.
    return Meta2DataResponse(
        metaData.pkgUrl,
        metaData.apiUrlPrefix2,
        metaData.dloc3UrlPrefix,
        metaData.reqListUrlPrefix,
        metaData.lunaUrlPrefix,
        metaData.serverMsg,
        metaData.dappwebUrlPrefix,
        metaData.dloc3RuleUrlPrefix,
        metaData.stateRegisterUrl?.let { url ->
            Meta2DataResponse.StateRegisterUrl(
                url.carSticker, url.memberCenter, url.driverJoin, url.aboutUs, url.warning,
                url.personGradeInstruction, url.personServiceRule, url.personInformation, url.personPunish, url.personBalance,
                url.personDriverPrivacy, url.personAgreement, url.behaviour, url.accountAgreement, url.drivermissonDetail,
                url.personOnTime, url.personDeclineOrder, url.callCenterOrderComplaints, url.missionList, url.missionDetail,
                url.missionRecords, url.bankInfo, url.bankInfoV2, url.csChatUrlNew, url.fraudOrderAppealSubmissionUrl
            )
        },
        metaData.dataCenter,
        metaData.publicPhotoUrlPrefix,
        metaData.mdapUrlPrefix,
        metaData.defaultGoodsImage,
        metaData.batchLocationUrlPrefix,
        metaData.isOpenSignService,
        metaData.distanceUrlPrefix,
        metaData.webViewDomainWhiteListEnabled,
        metaData.webViewDomainWhiteList,
        metaData.signServiceUrl,
        metaData.ntpUrl,
        metaData.ntpUrlList,
        metaData.phoneNumberMasking?.let { masking ->
            Meta2DataResponse.PhoneMaskingDto(masking.immediateEnabled, masking.scheduledEnabled)
        },
        metaData.roadRestrictionCityEnabled,
        metaData.allowDriverDeactivateEnabled,
        metaData.allowVoiceCallEnabled,
        metaData.hCaptchaEnabled,
        metaData.batteryModeEnabled,
        metaData.deliveryPlusTelegramUrl,
        metaData.plusCourierUrl,
        null,
        metaData.mqttServerHost,
        metaData.otpUrlPrefix,
        // Client ids with a blank part are skipped.
        metaData.otpClientIds?.mapNotNull { id ->
            val key = id.name
            val value = id.clientId
            // For entries (name "a", id "1") and (name "b", id null), only an OdokoClientId for
            // "a" is kept; a null list stays null rather than becoming empty.
            if (!key.isNullOrBlank() && !value.isNullOrBlank()) {
                Meta2DataResponse.OdokoClientId(key, value)
            } else {
                null
            }
        },
        metaData.faceRecognitionConfig?.let { config ->
            Meta2DataResponse.FaceConfigDto(config.waitTimeInSec, scenarios)
        }
    )
}
