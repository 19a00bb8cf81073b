/*
 * Converts metadata between the network response type Meta2DataResponse and the stored
 * LocalMetaData record, in both directions and field by field. toMetaData replaces every missing
 * value in the response with an empty string, an empty list, false or a fixed fallback. It also
 * records in cacheEmpty whether the response carried cache info. toDto reverses the copy, but
 * returns null for any record that has cacheEmpty set. As a result, a record built from a response
 * without cache info, and the serializer's default record, never convert back.
 */
package app.driver

import com.garterio.global.driver.local.dmeta.LocalFaceRecognitionConfig
import com.garterio.global.driver.local.dmeta.LocalMetaData
import com.garterio.global.driver.local.dmeta.LocalOtpClientId
import com.garterio.global.driver.local.dmeta.LocalPhoneNumberMaskingBean
import com.garterio.global.driver.local.dmeta.LocalStateRegisterUrl
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The class holds no fields, so sharing one instance carries no state from one conversion to the
 * next.
 */
@Singleton
class MetaDataMapper @Inject constructor() {

    /**
     * Builds a response from a stored record by copying each field back under its response name,
     * for example dLoc3RuleUrlPrefix to loc3RuleUrlPrefix, plusTelegramUrl to telegramUrl,
     * otpUrlPrefix to prefix2 and otpClientIds to idpClientIds. Values that toMetaData defaulted
     * come back as "" or empty lists rather than null, and ntpUrl may come back as the
     * "pool.ntp.org" fallback.
     */
    fun toDto(metaData: LocalMetaData): Meta2DataResponse? {
        // A record with cacheEmpty set yields null instead of a response full of empty values.
        // Examples are one built from a response that had no cacheInfo, or
        // LocalMetaDataSerializer.defaultMetaData().
        if (metaData.cacheInfo.cacheEmpty) {
            return null
        } else {
            // Face scenarios are copied key by key, with each local type becoming actType. If
            // scenarios is null, the safe call skips the loop and this map stays empty.
            val scenarios = mutableMapOf<String, Meta2DataResponse.FaceConfigDto.Scenario>()
            metaData.faceRecognition.scenarios?.forEach { (key, scenariosData) ->
                scenarios[key] = Meta2DataResponse.FaceConfigDto.Scenario(
                    actType = scenariosData.type
                )
            }

            // Two flags, isOpenSignService and isWebViewDomainWhiteListEnabled, go out as integers
            // (true gives 1, false gives 0), while the other flags stay booleans. This matches
            // toMetaData, which reads those two back with == 1. Phone masking maps
            // immediateEnabled to isHideEnabled and scheduledEnabled to isMaskingEnabled, and
            // cacheTime becomes creationDate.
            return Meta2DataResponse(
                pkgUrl = metaData.pkgUrl,
                apiUrlPrefix2 = metaData.apiUrlPrefix2,
                dLoc3UrlPrefix = metaData.dLoc3UrlPrefix,
                reqListUrlPrefix = metaData.reqListUrlPrefix,
                lunaUrlPrefix = metaData.lunaUrlPrefix,
                serverMsg = metaData.serverMsg,
                dAppWebUrlPrefix = metaData.dAppWebUrlPrefix,
                loc3RuleUrlPrefix = metaData.dLoc3RuleUrlPrefix,
                stateRegisterUrl = metaData.stateRegisterUrl.run {
                    // Inside run the receiver is the stored stateRegisterUrl, so each bare name on
                    // the right-hand side reads that object's property of the same name.
                    Meta2DataResponse.StateRegisterUrl(
                        driverFeedBackUrl = driverFeedBackUrl,
                        uploadFileUrl = uploadFileUrl,
                        halalInterceptUrlRedirectUrl = halalInterceptUrlRedirectUrl,
                        accountRegisterUrl = accountRegisterUrl,
                        autoRegisterUrl = autoRegisterUrl,
                        findAccountUrl = findAccountUrl,
                        bindAccountUrl = bindAccountUrl,
                        orderDiscountsUrl = orderDiscountsUrl,
                        orderNoDiscountsUrl = orderNoDiscountsUrl,
                        scanUpUrl = scanUpUrl,
                        scanDownUrl = scanDownUrl,
                        pushWaybillByCodeUrl = pushWaybillByCodeUrl,
                        checkStorageUrl = checkStorageUrl,
                        checkMailNosUrl = checkMailNosUrl,
                        checkStorageGoodsUrl = checkStorageGoodsUrl,
                        autoRegisterConfirmUrl = autoRegisterConfirmUrl,
                        cancelOrderUrl = cancelOrderUrl,
                        pickupStorageUrl = pickupStorageUrl,
                        autoRegisterRequireIdNumUrl = autoRegisterRequireIdNumUrl,
                        saveUserCheckResultUrl = saveUserCheckResultUrl,
                        activeUrl = activeUrl,
                        bindAccountPassUrl = bindAccountPassUrl,
                        commitReqCheckCargoImageUrl = commitReqCheckCargoImageUrl,
                        cloudStageUploadFileUrl = cloudStageUploadFileUrl,
                        checkCargoListUrl = checkCargoListUrl
                    )
                },
                dataCenter = metaData.dataCenter,
                publicPhotoUrlPrefix = metaData.publicPhotoUrlPrefix,
                mDapUrlPrefix = metaData.mDapUrlPrefix,
                defaultGoodsImage = metaData.defaultGoodsImage,
                batchLocationUrlPrefix = metaData.batchLocationUrlPrefix,
                isOpenSignService = if (metaData.isOpenSignService) 1 else 0,
                distanceUrlPrefix = metaData.distanceUrlPrefix,
                isWebViewDomainWhiteListEnabled = if (metaData.webViewDomainWhiteListEnabled) 1 else 0,
                webViewDomainWhiteList = metaData.webViewDomainWhiteList,
                signServiceUrl = metaData.signServiceUrl,
                ntpUrl = metaData.ntpUrl,
                ntpUrlList = metaData.ntpUrlList,
                phoneNumberMaskingDto = Meta2DataResponse.PhoneMaskingDto(
                    isHideEnabled =  metaData.phoneNumberMasking.immediateEnabled,
                    isMaskingEnabled = metaData.phoneNumberMasking.scheduledEnabled
                ),
                isRoadRestrictionEnabled = metaData.roadRestrictionEnabled,
                isAllowDriverDeactivateEnabled = metaData.allowDriverDeactivateEnabled,
                isAllowVoiceCallEnabled = metaData.allowVoiceCallEnabled,
                isHCaptchaEnabled = metaData.hCaptchaEnabled,
                isBatteryModeEnabled = metaData.batteryModeEnabled,
                telegramUrl = metaData.plusTelegramUrl,
                courierUrl = metaData.plusCourierUrl,
                cacheInfo = Meta2DataResponse.CacheInfo(
                    creationDate = metaData.cacheInfo.cacheTime,
                    cacheInput = Meta2DataResponse.CacheInfo.CacheInputDto(
                        revision = metaData.cacheInfo.cacheInput.revision,
                        timeStamp = metaData.cacheInfo.cacheInput.timestamp,
                        deviceId = metaData.cacheInfo.cacheInput.deviceId,
                        url = metaData.cacheInfo.cacheInput.url,
                        env = metaData.cacheInfo.cacheInput.env,
                        language = metaData.cacheInfo.cacheInput.language,
                        cityId = metaData.cacheInfo.cacheInput.cityId
                    )
                ),
                mqttServerHost = metaData.mqttServerHost,
                prefix2 = metaData.otpUrlPrefix,
                idpClientIds = metaData.otpClientIds.map {
                    // The local name goes into clientId and the local clientId goes into token.
                    // toMetaData builds LocalOtpClientId positionally from clientId and then
                    // token, so the round trip depends on the parameter order of that constructor.
                    Meta2DataResponse.OdokoClientId(
                        clientId = it.name,
                        token = it.clientId,
                    )
                },
                faceConfig = Meta2DataResponse.FaceConfigDto(
                    xFsmTimeout = metaData.faceRecognition.waitTimeInSec,
                    scenarios = scenarios
                )
            )

        }
    }

    /**
     * Builds the stored record from a server response and never returns null. An absent string
     * becomes "", an absent list becomes an empty list, and an absent nested object becomes a
     * block of defaults.
     */
    fun toMetaData(dto: Meta2DataResponse): LocalMetaData {
        val faceScenarios = mutableMapOf<String, LocalFaceRecognitionConfig.Scenarios>()
        // A null faceConfig or null scenarios leaves faceScenarios empty. Otherwise each
        // scenario's actType is stored as type under the same key.
        dto.faceConfig?.scenarios?.forEach { (key, scenario) ->
            faceScenarios[key] = LocalFaceRecognitionConfig.Scenarios(
                type = scenario.actType
            )
        }

        // The two integer flags become true only when the value is exactly 1, so 0, 2 or any other
        // value gives false. ntpUrl falls back to "pool.ntp.org" rather than an empty string.
        // cacheEmpty is true exactly when dto.cacheInfo is null, even if every other field is
        // present, and cacheTime is then 0L; calling toDto on that result returns null. Flags such
        // as allowVoiceCallEnabled, hCaptchaEnabled and batteryModeEnabled are copied as they are,
        // with no fallback.
        return LocalMetaData(
            faceRecognition = with(dto.faceConfig) {
                // Here this is the nullable faceConfig. A missing block or a null xFsmTimeout
                // gives a waitTimeInSec of 20; for example, faceConfig = null yields 20 with an
                // empty scenarios map.
                LocalFaceRecognitionConfig(
                    waitTimeInSec = this?.xFsmTimeout ?: 20,
                    scenarios = faceScenarios
                )
            },
            pkgUrl = dto.pkgUrl ?: "",
            apiUrlPrefix2 = dto.apiUrlPrefix2 ?: "",
            dLoc3UrlPrefix = dto.dLoc3UrlPrefix ?: "",
            reqListUrlPrefix = dto.reqListUrlPrefix ?: "",
            lunaUrlPrefix = dto.lunaUrlPrefix ?: "",
            serverMsg = dto.serverMsg ?: "",
            dAppWebUrlPrefix = dto.dAppWebUrlPrefix ?: "",
            dLoc3RuleUrlPrefix = dto.loc3RuleUrlPrefix ?: "",
            stateRegisterUrl = with(dto.stateRegisterUrl) {
                // Here this is the nullable stateRegisterUrl. Every URL falls back to "", so a
                // response without this block still yields a complete LocalStateRegisterUrl made
                // of empty strings.
                LocalStateRegisterUrl(
                    driverFeedBackUrl = this?.driverFeedBackUrl ?: "",
                    uploadFileUrl = this?.uploadFileUrl ?: "",
                    halalInterceptUrlRedirectUrl = this?.halalInterceptUrlRedirectUrl ?: "",
                    accountRegisterUrl = this?.accountRegisterUrl ?: "",
                    autoRegisterUrl = this?.autoRegisterUrl ?: "",
                    findAccountUrl = this?.findAccountUrl ?: "",
                    bindAccountUrl = this?.bindAccountUrl ?: "",
                    orderDiscountsUrl = this?.orderDiscountsUrl ?: "",
                    orderNoDiscountsUrl = this?.orderNoDiscountsUrl ?: "",
                    scanUpUrl = this?.scanUpUrl ?: "",
                    scanDownUrl = this?.scanDownUrl ?: "",
                    pushWaybillByCodeUrl = this?.pushWaybillByCodeUrl ?: "",
                    checkStorageUrl = this?.checkStorageUrl ?: "",
                    checkMailNosUrl = this?.checkMailNosUrl ?: "",
                    checkStorageGoodsUrl = this?.checkStorageGoodsUrl ?: "",
                    autoRegisterConfirmUrl = this?.autoRegisterConfirmUrl ?: "",
                    cancelOrderUrl = this?.cancelOrderUrl ?: "",
                    pickupStorageUrl = this?.pickupStorageUrl ?: "",
                    autoRegisterRequireIdNumUrl = this?.autoRegisterRequireIdNumUrl ?: "",
                    saveUserCheckResultUrl = this?.saveUserCheckResultUrl ?: "",
                    activeUrl = this?.activeUrl ?: "",
                    bindAccountPassUrl = this?.bindAccountPassUrl ?: "",
                    checkCargoListUrl = this?.checkCargoListUrl ?: "",
                    cloudStageUploadFileUrl = this?.cloudStageUploadFileUrl ?: "",
                    commitReqCheckCargoImageUrl = this?.commitReqCheckCargoImageUrl ?: ""
                )
            },
            dataCenter = dto.dataCenter ?: "",
            publicPhotoUrlPrefix = dto.publicPhotoUrlPrefix ?: "",
            mDapUrlPrefix = dto.mDapUrlPrefix ?: "",
            defaultGoodsImage = dto.defaultGoodsImage ?: "",
            batchLocationUrlPrefix = dto.batchLocationUrlPrefix ?: "",
            isOpenSignService = dto.isOpenSignService == 1,
            distanceUrlPrefix = dto.distanceUrlPrefix ?: "",
            webViewDomainWhiteListEnabled = dto.isWebViewDomainWhiteListEnabled == 1,
            webViewDomainWhiteList = dto.webViewDomainWhiteList ?: emptyList(),
            signServiceUrl = dto.signServiceUrl ?: "",
            phoneNumberMasking = LocalPhoneNumberMaskingBean(
                immediateEnabled = dto.phoneNumberMaskingDto?.isHideEnabled ?: false,
                scheduledEnabled = dto.phoneNumberMaskingDto?.isMaskingEnabled ?: false
            ),
            allowDriverDeactivateEnabled = dto.isAllowDriverDeactivateEnabled,
            allowVoiceCallEnabled = dto.isAllowVoiceCallEnabled,
            ntpUrl = dto.ntpUrl ?: "pool.ntp.org",
            ntpUrlList = dto.ntpUrlList ?: emptyList(),
            roadRestrictionEnabled = dto.isRoadRestrictionEnabled,
            hCaptchaEnabled = dto.isHCaptchaEnabled,
            batteryModeEnabled = dto.isBatteryModeEnabled,
            plusTelegramUrl = dto.telegramUrl ?: "",
            plusCourierUrl = dto.courierUrl ?: "",
            cacheInfo = LocalMetaData.CacheInfo(
                cacheTime = dto.cacheInfo?.creationDate ?: 0L,
                cacheInput = LocalMetaData.CacheInfo.CacheInput(
                    revision = dto.cacheInfo?.cacheInput?.revision ?: "",
                    timestamp = dto.cacheInfo?.cacheInput?.timeStamp ?: "",
                    deviceId = dto.cacheInfo?.cacheInput?.deviceId ?: "",
                    url = dto.cacheInfo?.cacheInput?.url ?: "",
                    env = dto.cacheInfo?.cacheInput?.env ?: "",
                    language = dto.cacheInfo?.cacheInput?.language ?: "",
                    cityId = dto.cacheInfo?.cacheInput?.cityId ?: ""
                ),
                cacheEmpty = dto.cacheInfo == null
            ),
            mqttServerHost = dto.mqttServerHost ?: "",
            otpUrlPrefix = dto.prefix2 ?: "",
            otpClientIds = dto.idpClientIds?.map { LocalOtpClientId(it.clientId, it.token) } ?: listOf(),
        )
    }

    companion object

}
