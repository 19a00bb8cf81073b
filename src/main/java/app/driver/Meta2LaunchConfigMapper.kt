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

/**
 * Each page under its own field. MetaConfigMapper fills the 25 urls in the raw response's order
 * (car_sticker … fraud_order_appeal_submission) under the stored cache's names; the response has no
 * driver_price or driver_price_rh, so those stay null.
 */
private fun Meta2DataResponse.StateRegisterUrl.toBean(): StateRegisterUrlBean = StateRegisterUrlBean(
    carSticker = driverFeedBackUrl, memberCenter = uploadFileUrl, driverJoin = halalInterceptUrlRedirectUrl,
    aboutUs = accountRegisterUrl, warning = autoRegisterUrl, personGradeInstruction = findAccountUrl,
    personServiceRule = bindAccountUrl, personInformation = orderDiscountsUrl, personPunish = orderNoDiscountsUrl,
    personBalance = scanUpUrl, personDriverPrivacy = scanDownUrl, personAgreement = pushWaybillByCodeUrl,
    behaviour = checkStorageUrl, accountAgreement = checkMailNosUrl, drivermissonDetail = checkStorageGoodsUrl,
    personOnTime = autoRegisterConfirmUrl, personDeclineOrder = cancelOrderUrl,
    callCenterOrderComplaints = pickupStorageUrl, driverPrice = null, driverPriceRH = null,
    missionList = autoRegisterRequireIdNumUrl, missionDetail = saveUserCheckResultUrl, missionRecords = activeUrl,
    bankInfo = bindAccountPassUrl, bankInfoV2 = commitReqCheckCargoImageUrl, csChatUrlNew = cloudStageUploadFileUrl,
    fraudOrderAppealSubmission = checkCargoListUrl,
)
