package app.driver

/**
 * The launch metadata as the data layer holds it: mapped from the dmeta response (toMetaConfig),
 * stored as LocalMetaData (MetaDataMapper) and cached with the request it answered (cacheInfo).
 * Every value may be absent; the int flags are 1 for on.
 */
data class Meta2DataResponse(
    val pkgUrl: String?,
    val apiUrlPrefix2: String?,
    val dLoc3UrlPrefix: String?,
    val reqListUrlPrefix: String?,
    val lunaUrlPrefix: String?,
    val serverMsg: String?,
    val dAppWebUrlPrefix: String?,
    val loc3RuleUrlPrefix: String?,
    val stateRegisterUrl: StateRegisterUrl?,
    val dataCenter: String?,
    val publicPhotoUrlPrefix: String?,
    val mDapUrlPrefix: String?,
    val defaultGoodsImage: String?,
    val batchLocationUrlPrefix: String?,
    val isOpenSignService: Int?,
    val distanceUrlPrefix: String?,
    val isWebViewDomainWhiteListEnabled: Int?,
    val webViewDomainWhiteList: List<String>?,
    val signServiceUrl: String?,
    val ntpUrl: String?,
    val ntpUrlList: List<String>?,
    val phoneNumberMaskingDto: PhoneMaskingDto?,
    val isRoadRestrictionEnabled: Boolean,
    val isAllowDriverDeactivateEnabled: Boolean,
    val isAllowVoiceCallEnabled: Boolean,
    val isHCaptchaEnabled: Boolean,
    val isBatteryModeEnabled: Boolean,
    val telegramUrl: String?,
    val courierUrl: String?,
    val cacheInfo: CacheInfo?,
    val mqttServerHost: String?,
    val prefix2: String?,
    val idpClientIds: List<OdokoClientId>?,
    val faceConfig: FaceConfigDto?,
) : ValueHolder<LaunchConfig> {
    /** The launch data RequestWithCache hands on (see toLaunchConfig). */
    override fun getValue(): LaunchConfig = toLaunchConfig()

    data class StateRegisterUrl(
        val driverFeedBackUrl: String?,
        val uploadFileUrl: String?,
        val halalInterceptUrlRedirectUrl: String?,
        val accountRegisterUrl: String?,
        val autoRegisterUrl: String?,
        val findAccountUrl: String?,
        val bindAccountUrl: String?,
        val orderDiscountsUrl: String?,
        val orderNoDiscountsUrl: String?,
        val scanUpUrl: String?,
        val scanDownUrl: String?,
        val pushWaybillByCodeUrl: String?,
        val checkStorageUrl: String?,
        val checkMailNosUrl: String?,
        val checkStorageGoodsUrl: String?,
        val autoRegisterConfirmUrl: String?,
        val cancelOrderUrl: String?,
        val pickupStorageUrl: String?,
        val autoRegisterRequireIdNumUrl: String?,
        val saveUserCheckResultUrl: String?,
        val activeUrl: String?,
        val bindAccountPassUrl: String?,
        val commitReqCheckCargoImageUrl: String?,
        val cloudStageUploadFileUrl: String?,
        val checkCargoListUrl: String?,
    )

    data class PhoneMaskingDto(val isHideEnabled: Boolean, val isMaskingEnabled: Boolean)

    /** One identity-provider client: its id and the token stored for it. */
    data class OdokoClientId(val clientId: String, val token: String)

    data class FaceConfigDto(val xFsmTimeout: Int?, val scenarios: Map<String, Scenario>?) {
        data class Scenario(val actType: String?)
    }

    /** When the response was stored, and the request it answered. */
    data class CacheInfo(val creationDate: Long?, val cacheInput: CacheInputDto?) {
        data class CacheInputDto(
            val revision: String?,
            val timeStamp: String?,
            val deviceId: String?,
            val url: String?,
            val env: String?,
            val language: String?,
            val cityId: String?,
        )
    }
}
