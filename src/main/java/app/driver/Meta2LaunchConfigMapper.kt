package app.driver

import com.garterio.global.driver.domain.launch.OtpClientIdBean
import com.garterio.global.driver.domain.launch.PhoneNumberMaskingBean
import com.garterio.global.driver.domain.launch.StateRegisterUrlBean

/**
 * The launch data as Meta2FlowRepository hands it on, from the stored or fetched Meta2 response.
 * Fields go across as UserSessionProvider and SetMetaDataUseCase read them (the url prefixes into
 * AppUrlConfig, dataCenter as phone, the flags into the profile stores), the rest by position; an
 * Int flag is on when it is 1. The cache metadata stays behind.
 */
fun Meta2DataResponse.toLaunchConfig(): LaunchConfig = LaunchConfig(
    token = pkgUrl,
    sessionId = apiUrlPrefix2,
    deviceId = dLoc3UrlPrefix,
    appVersion = reqListUrlPrefix,
    countryCode = lunaUrlPrefix,
    redirectUrl = serverMsg,
    name = dAppWebUrlPrefix,
    email = loc3RuleUrlPrefix,
    stateRegisterUrl = stateRegisterUrl?.toBean() ?: StateRegisterUrlBean.createEmpty(),
    phone = dataCenter,
    locale = publicPhotoUrlPrefix,
    region = mDapUrlPrefix,
    city = defaultGoodsImage,
    timezone = batchLocationUrlPrefix,
    registrationOpen = isOpenSignService == 1,
    message = distanceUrlPrefix,
    active = isWebViewDomainWhiteListEnabled?.let { it == 1 },
    permissions = webViewDomainWhiteList,
    avatarUrl = signServiceUrl,
    cookie = mqttServerHost,
    featureFlags = ntpUrlList,
    phoneMasking = PhoneNumberMaskingBean(
        immediateEnable = phoneNumberMaskingDto?.isHideEnabled ?: false,
        scheduledEnable = phoneNumberMaskingDto?.isMaskingEnabled ?: false,
    ),
    otpEnabled = isRoadRestrictionEnabled,
    faceEnabled = isAllowDriverDeactivateEnabled,
    pushEnabled = isAllowVoiceCallEnabled,
    darkMode = isHCaptchaEnabled,
    title = telegramUrl.orEmpty(),
    isNew = isBatteryModeEnabled,
    subtitle = courierUrl.orEmpty(),
    footer = ntpUrl,
    settings = faceConfig?.let { face ->
        CountryConfigs(
            version = face.xFsmTimeout,
            countries = face.scenarios?.mapValues { CountryConfigs.CountryLabel(it.value.actType) },
        )
    },
    label = prefix2,
    otpClientIds = idpClientIds?.map { OtpClientIdBean(name = it.clientId, clientId = it.token) },
)

/** The 25 urls by position; the bean's last two (csChatUrlNew, fraudOrderAppealSubmission) have none and stay null. */
private fun Meta2DataResponse.StateRegisterUrl.toBean(): StateRegisterUrlBean = StateRegisterUrlBean(
    driverFeedBackUrl, uploadFileUrl, halalInterceptUrlRedirectUrl, accountRegisterUrl, autoRegisterUrl,
    findAccountUrl, bindAccountUrl, orderDiscountsUrl, orderNoDiscountsUrl, scanUpUrl, scanDownUrl,
    pushWaybillByCodeUrl, checkStorageUrl, checkMailNosUrl, checkStorageGoodsUrl, autoRegisterConfirmUrl,
    cancelOrderUrl, pickupStorageUrl, autoRegisterRequireIdNumUrl, saveUserCheckResultUrl, activeUrl,
    bindAccountPassUrl, commitReqCheckCargoImageUrl, cloudStageUploadFileUrl, checkCargoListUrl, null, null,
)
