/*
 * Holds a locally stored configuration snapshot, encoded with kotlinx.serialization protobuf, that
 * bundles service URL prefixes, feature flags and a nested record of the request that produced it.
 * Fields are matched on the wire by their ProtoNumber tag, not by name or order, so each tag must
 * stay stable when fields are added or renamed.
 */
package com.garterio.global.driver.local.dmeta

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

/**
 * Only cacheInfo lacks a default, so decoding fails when tag 1 is missing. Every other field takes
 * its default when absent: ntpUrl becomes "pool.ntp.org" and the list fields become empty. Tags 2,
 * 3, 10 and 16 are not assigned in this class.
 */
@Serializable
data class LocalMetaData(
    @ProtoNumber(1) val cacheInfo: CacheInfo,
    @ProtoNumber(4) val pkgUrl: String = "",
    @ProtoNumber(5) val apiUrlPrefix2: String = "",
    @ProtoNumber(6) val dLoc3UrlPrefix: String = "",
    @ProtoNumber(7) val reqListUrlPrefix: String = "",
    @ProtoNumber(8) val serverMsg: String = "",
    @ProtoNumber(9) val dAppWebUrlPrefix: String = "",
    @ProtoNumber(11) val dLoc3RuleUrlPrefix: String = "",
    @ProtoNumber(12) val stateRegisterUrl: LocalStateRegisterUrl = LocalStateRegisterUrl(),
    @ProtoNumber(13) val dataCenter: String = "",
    @ProtoNumber(14) val publicPhotoUrlPrefix: String = "",
    @ProtoNumber(15) val mDapUrlPrefix: String = "",
    @ProtoNumber(17) val defaultGoodsImage: String = "",
    @ProtoNumber(18) val batchLocationUrlPrefix: String = "",
    @ProtoNumber(19) val isOpenSignService: Boolean = false,
    @ProtoNumber(20) val distanceUrlPrefix: String = "",
    @ProtoNumber(21) val webViewDomainWhiteListEnabled: Boolean = false,
    @ProtoNumber(22) val webViewDomainWhiteList: List<String> = listOf(),
    @ProtoNumber(23) val signServiceUrl: String = "",
    @ProtoNumber(24) val phoneNumberMasking: LocalPhoneNumberMaskingBean = LocalPhoneNumberMaskingBean(),
    @ProtoNumber(25) val allowDriverDeactivateEnabled: Boolean = false,
    @ProtoNumber(26) val allowVoiceCallEnabled: Boolean = false,
    @ProtoNumber(27) val ntpUrl: String = "pool.ntp.org",
    @ProtoNumber(28) val hCaptchaEnabled: Boolean = false,
    @ProtoNumber(29) val batteryModeEnabled: Boolean = false,
    @ProtoNumber(30) val ntpUrlList: List<String> = listOf(),
    @ProtoNumber(31) val plusCourierUrl: String = "",
    @ProtoNumber(32) val roadRestrictionEnabled: Boolean = false,
    @ProtoNumber(33) val plusTelegramUrl: String = "",
    @ProtoNumber(34) val mqttServerHost: String = "",
    @ProtoNumber(35) val otpUrlPrefix: String = "",
    @ProtoNumber(36) val otpClientIds: List<LocalOtpClientId> = emptyList(),
    @ProtoNumber(37) val lunaUrlPrefix: String = "",
    @ProtoNumber(38) val faceRecognition: LocalFaceRecognitionConfig = LocalFaceRecognitionConfig()
) {
    // All three fields are required, so bytes missing any of them fail to decode.
    @Serializable
    data class CacheInfo(
        @ProtoNumber(1) val cacheTime: Long,
        @ProtoNumber(2) val cacheInput: CacheInput,
        @ProtoNumber(3) val cacheEmpty: Boolean
    ) {
        /**
         * The protobuf encoding writes timestamp under tag 2. Its "_t" serial name only affects
         * name-based formats. All seven string fields are required.
         */
        @Serializable
        data class CacheInput(
            @ProtoNumber(1) val revision: String,
            @SerialName("_t")
            @ProtoNumber(2) val timestamp: String,
            @ProtoNumber(3) val deviceId: String,
            @ProtoNumber(4) val url: String,
            @ProtoNumber(5) val env: String,
            @ProtoNumber(6) val language: String,
            @ProtoNumber(7) val cityId: String
        )
    }
}
