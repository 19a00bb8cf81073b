package app.driver

/**
 * The web pages the app opens, read from the launch data's URLs that ConfigStore keeps (a missing
 * URL reads as ""). Which page each member gives follows its callers: the live chat, the fee pages
 * of the settings and price breakdown screens, the settings' rules, about and privacy entries, the
 * sticker pages, the member center, the mission list, the rating score info, the balance audit
 * statement and the fraud order appeal.
 */
object ServiceUrls {

    private fun urls() = ConfigStore.getStateRegisterUrlBean()

    /** The customer-service live chat page. */
    fun getOrderUrl(): String = urls().csChatUrlNew.orEmpty()

    /** The driver's information page (nothing reads it yet beyond UserSessionProvider.getId). */
    fun getInstanceId(): String = urls().personInformation.orEmpty()

    /** The member center page for the given level, as the home screen opens it (vipLevel query). */
    fun buildVipUrl(vipLevel: Int): String {
        val url = urls().memberCenter.orEmpty()
        if (url.isEmpty()) return url
        return UrlUtils.appendQueryParams(url, mapOf("vipLevel" to vipLevel.toString()))
    }

    /** The service rules page. */
    fun getRulesUrl(): String = urls().personServiceRule.orEmpty()

    /** The bank information page. */
    fun getLegalUrl(): String = urls().bankInfo.orEmpty()

    /** The bank information page of the new bank-detail flow. */
    fun getBankInfoV2Url(): String = urls().bankInfoV2.orEmpty()

    /** The car sticker page (the web page's sticker camera action and the sticker banner). */
    fun getHelpUrl(): String = urls().carSticker.orEmpty()

    /** The car sticker page (the sticker entry link). */
    fun getStickerUrl(): String = urls().carSticker.orEmpty()

    /** The mission list page. */
    fun buildCityUrl(): String = urls().missionList.orEmpty()

    /** The url with the mission's ref added as a query parameter; unchanged when there is none. */
    fun appendRefParam(url: String, ref: String?): String {
        if (ref.isNullOrEmpty()) return url
        return UrlUtils.appendQueryParams(url, mapOf("ref" to ref))
    }

    /** The ride-hailing fee page. */
    fun getHotline(): String = urls().driverPriceRH.orEmpty()

    /** The fee page. */
    fun getWebsiteUrl(): String = urls().driverPrice.orEmpty()

    /** The terms and conditions page (the settings' rules entry). */
    fun getTermsUrl(): String = urls().personPunish.orEmpty()

    /** The about-us page. */
    fun getApiBaseUrl(): String = urls().aboutUs.orEmpty()

    /** The driver privacy policy page. */
    fun getFcmTokenUrl(): String = urls().personDriverPrivacy.orEmpty()

    /** The rating score instructions page. */
    fun getFaqUrl(): String = urls().personGradeInstruction.orEmpty()

    /** The balance audit statement page. */
    fun getPrivacyUrl(): String = urls().personBalance.orEmpty()

    /** The decline-order (rejection rate) page the profile menu's KEY_SCREEN_REJECTION_RATE opens. */
    val rejectionRateUrl: String get() = urls().personDeclineOrder.orEmpty()

    /** The fraud order appeal page a tapped fraud push opens. */
    val fraudOrderAppealUrl: String get() = urls().fraudOrderAppealSubmission.orEmpty()
}
