package app.driver

import javax.inject.Inject

class UserSessionProvider @Inject constructor(
    private val logger: Logger
) : StringStore {

    /**
     * A getter, not a stored field, so every call reads the current AppUrlConfig.instance.
     */
    private val storage get() = AppUrlConfig.instance

    override fun getUserId(): String = storage.metaUrl2

    /**
     * A null stored token comes back as an empty string, so callers never get null here.
     */
    override fun getAccessToken(): String = storage.regionUrl ?: ""

    override fun setAccessToken(token: String) {
        storage.regionUrl = token
    }

    override fun getRefreshToken(): String = storage.storedValue

    override fun getSessionId(): String = storage.mqttServerHost

    override fun getInstanceId(): String = ServiceUrls.getInstanceId()

    override fun getAppVersion(): String = ServiceUrls.getOrderUrl()

    override fun getAppName(): String = ServiceUrls.buildVipUrl(0)

    /**
     * Reads AppUrlConfig directly rather than through storage; both resolve to the same instance
     * on each call.
     */
    override fun isLoggedIn(): Boolean = AppUrlConfig.instance.webviewDomainWhitelistEnabled

    override fun getHistoryList(): List<String> = AppUrlConfig.instance.webviewDomainWhitelist

    override fun getSetting(key: String?): String? = storage.buildWebUrl(key)

    /**
     * Only a LaunchConfig is copied; any other type changes nothing and is only logged.
     */
    override fun setMetaData(data: Any) {
        if(data is LaunchConfig) {
            AppUrlConfig.instance.apply {
                metaUrl2 = data.sessionId
                metaRequestUrl = data.appVersion
                metaLocUrl3 = data.deviceId
                batchLocationUrl = data.timezone
                webUrl = data.name
                distanceUrl = data.message
                dloc3RuleUrlPrefix = data.email
                publicPhotoUrlPrefix = data.locale
                lunaUrlPrefix = data.countryCode
                mdapUrlPrefix = data.region
                plusCourierUrl = data.subtitle
                pkgUrl = data.token
                webviewDomainWhitelistEnabled = data.active
                webviewDomainWhitelist = data.permissions
                deliveryPlusTelegramUrl = data.title
                mqttServerHost = data.cookie
                extraValue = data.label
                storedValue = data.phone
            }
            // Set after the field copy, outside the apply block, because this value lives in
            // ConfigStore, not AppUrlConfig.
            ConfigStore.setStateRegisterUrl(data.stateRegisterUrl)
        }else{
            logger.wtf("setMeta2Data error, type mismatch:$data")
        }
    }

}
