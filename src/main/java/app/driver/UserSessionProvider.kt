/*
 * Presents URL and host settings from the AppUrlConfig singleton and ServiceUrls as a StringStore,
 * and loads a whole LaunchConfig into them through setValue. Every read goes to the live
 * singleton, so values written by setValue show up in later getters right away. setValue accepts
 * only a LaunchConfig. Any other argument is logged through logger.wtf and nothing is stored.
 */
package app.driver

import javax.inject.Inject

class UserSessionProvider @Inject constructor(
    private val logger: Logger
) : StringStore {

    /**
     * A getter, not a stored field, so every call reads the current AppUrlConfig.getInstance().
     */
    private val storage get() = AppUrlConfig.getInstance()

    override fun getValue(): String = storage.metaUrl2

    /**
     * A null regionUrl comes back as an empty string, so callers never receive null from this
     * getter.
     */
    override fun getUrl(): String = storage.regionUrl ?: ""

    override fun setUrl(token: String) {
        storage.regionUrl = token
    }

    override fun getToken(): String = storage.storedValue

    override fun getText(): String = storage.mqttServerHost

    /**
     * These three values come from ServiceUrls rather than AppUrlConfig, so setValue does not
     * change them.
     */
    override fun getId(): String = ServiceUrls.getInstanceId()

    override fun getLabel(): String = ServiceUrls.getOrderUrl()

    override fun getName(): String = ServiceUrls.buildVipUrl(0)

    override fun isEnabled(): Boolean = AppUrlConfig.getInstance().webviewDomainWhitelistEnabled

    override fun getAll(): List<String> = AppUrlConfig.getInstance().webviewDomainWhitelist

    override fun getTextFor(key: String): String = storage.buildWebUrl(key)

    override fun setValue(data: Any) {
        if(data is LaunchConfig) {
            AppUrlConfig.getInstance().apply {
                metaUrl2 = data.sessionId
                metaRequestUrl = data.appVersion
                metaLocUrl3 = data.deviceId
                batchLocationUrl = data.timezone
                setWebUrl(data.name)
                distanceUrl = data.message
                dloc3RuleUrlPrefix = data.email
                setPublicPhotoUrlPrefix(data.locale)
                lunaUrlPrefix = data.countryCode
                setMdapUrlPrefix(data.region)
                plusCourierUrl = data.subtitle
                setPkgUrl(data.token)
                webviewDomainWhitelistEnabled = data.active
                webviewDomainWhitelist = data.permissions
                deliveryPlusTelegramUrl = data.title
                mqttServerHost = data.cookie
                extraValue = data.label
                storedValue = data.phone
            }
            // The state register URL is stored in ConfigStore, not AppUrlConfig, and only after
            // all the AppUrlConfig fields have been set.
            ConfigStore.setStateRegisterUrl(data.stateRegisterUrl)
        }else{
            logger.wtf("setMeta2Data error, type mismatch:$data")
        }
    }

}
