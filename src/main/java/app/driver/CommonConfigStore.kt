package app.driver

import com.garterio.global.driver.common.enums.HourSystem

/**
 * App settings, mostly boolean pairs. Some settings also have a text, integer or long setter next
 * to the boolean one.
 */
interface CommonConfigStore : AppSettings {
    fun setSetting1(value: Boolean)
    fun isSetting1(): Boolean
    fun getSetting2(): Int
    /**
     * The getter returns Int while the setter takes Boolean, so the value read back differs in
     * type from the one written.
     */
    fun setSetting2(value: Boolean)
    fun setSetting3(value: Boolean)
    fun isSetting3(): Boolean
    fun getSetting4(): Long
    fun setSetting4(value: Boolean)
    fun setSetting5(value: Boolean)
    fun isSetting5(): Boolean
    fun setSetting6(value: Boolean)
    fun isSetting6(): Boolean
    fun getSetting7(): String
    fun setSetting7(value: Boolean)
    fun setSetting8(value: Boolean)
    fun isSetting8(): Boolean
    fun getSetting9(): String
    fun setSetting9(value: Boolean)
    fun setSetting10Text(value: String)
    fun setSetting10(value: Boolean)
    fun isSetting10(): Boolean
    fun setSetting11Text(value: String)
    fun setSetting11(value: Boolean)
    fun isSetting11(): Boolean
    fun setSetting12Text(value: String)
    fun setSetting12(value: Boolean)
    fun isSetting12(): Boolean
    /**
     * Returns the HourSystem enum value that selects the clock format.
     */
    fun getHourSystem(): HourSystem
    fun setSetting13Text(value: String)
    fun setSetting13(value: Boolean)
    fun getSetting14(): Int
    fun setSetting14Int(value: Int)
    fun setSetting14Text(value: String)
    fun setSetting14(value: Boolean)
    fun getSetting15(): String
    fun setSetting15Text(value: String)
    fun setSetting15(value: Boolean)
    fun setSetting16Text(value: String)
    fun setSetting16(value: Boolean)
    fun isSetting16(): Boolean
    fun setSetting17Int(value: Int)
    fun setSetting17Long(value: Long)
    fun setSetting17Text(value: String)
    fun setSetting17(value: Boolean)
    fun isSetting17(): Boolean
    fun setSetting18Text(value: String)
    fun setSetting18(value: Boolean)
    fun isSetting18(): Boolean
    fun setSetting19(value: Boolean)
    fun isSetting19(): Boolean
    fun getSetting20(): String
    fun setSetting20(value: Boolean)
    fun getSetting21(): String
    fun setSetting21(value: Boolean)
    fun setSetting22(value: Boolean)
    fun isSetting22(): Boolean
    fun setSetting23Text(value: String)
    fun setSetting23(value: Boolean)
    fun isSetting23(): Boolean
    fun setSetting24(value: Boolean)
    fun isSetting24(): Boolean
    fun setSetting25(value: Boolean)
    fun isSetting25(): Boolean
    fun setSetting26(value: Boolean)
    fun isSetting26(): Boolean
    fun setSetting27(value: Boolean)
    fun isSetting27(): Boolean
    fun isSetting28(): Boolean
    fun isSetting29(): Boolean
    fun setSetting30(value: Boolean)
    fun isSetting30(): Boolean
    fun setSetting31(value: Boolean)
    fun isSetting31(): Boolean
    fun setSetting32(value: Boolean)
    fun isSetting32(): Boolean
    fun getSetting33(): String
    fun setSetting33(value: Boolean)
    fun setSetting34(value: Boolean)
    fun isSetting34(): Boolean
    fun setSetting35(value: Boolean)
    fun isSetting35(): Boolean
    fun setSetting36(value: Boolean)
    fun isSetting36(): Boolean
    fun isSetting37(): Boolean
    fun isSetting38(): Boolean
    fun isSetting39(): Boolean

    // Written from the common config at launch (SetCommonConfigUseCase).
    fun setPolicyAgreeEnabled(value: Boolean)
    // Read by DriverPolicyAgreementUseCase: the policy-update check runs only while it is on.
    fun isPolicyUpdateEnabled(): Boolean
    fun setScheduledOrderThresholdMillis(value: Long)
    fun setShowFullAddressAsPrimary(value: Boolean)
    fun setBankAccountConfigJson(value: String)
    fun setNewBankDetailEnabled(value: Boolean)
    // Read by the cash-out screen (GetMoneyActivity): which bank-account page it opens.
    fun isNewBankFlowEnabled(): Boolean
    fun setScheduledOrderThreshold(value: Int)
    // The threshold above, in seconds: an order due sooner is immediate (OrderPickUpDistanceHelper).
    val immediateThreshold: Long
    // The record list (OrderListViewModel) keeps polling while an ongoing order starts further ahead than this.
    override val pollingWindow: Long get() = immediateThreshold
    fun setCityEnableOrderDistanceDisplay(value: Boolean)
    fun setDriverTopUpNewFlow(value: Boolean)
    fun isTopUpEnabled(): Boolean
    // The top-up sheet (TopUpAmountViewModel) offers saved payment methods while the new top-up
    // flow is on: the same flag as isTopUpEnabled.
    fun isPaymentEnabled(): Boolean = isTopUpEnabled()
    fun setVehicleChangeEnabled(value: Boolean)
    fun setFileDownloadFlag(value: Boolean)
    fun setVehicleChangeLimit(value: String)
    fun setAdsDisplayIntervalTime(value: Int)
    fun setInfractionAppealEnabled(value: Boolean)
    fun setEnableNewDriverCsChat(value: Boolean)
    // The help centre's live chat (HelpCenterWebViewModel's chat button, HelpCenterDialog's
    // live-chat row) shows while the new CS chat is on: the flag setEnableNewDriverCsChat stores.
    fun isChatEnabled(): Boolean
    fun isHelpCenterEnabled(): Boolean = isChatEnabled()
    fun setEnableDriverNewFaq(value: Boolean)
    fun setEnableHadesCrash(value: Boolean)
    fun setEnableOffDutyGpsCollection(value: Boolean)
    fun setHCaptchaSiteKey(value: String)
    fun setLoginCaptchaEnabled(value: Boolean)
    fun siteKey(): String
    fun isLoginCaptchaEnabled(): Boolean
    fun setAbTestA(value: Boolean)
    fun setAbTestB(value: Boolean)
    fun setShowDriverSqPageContactUs(value: Boolean)
    /** Whether the feedback-details page shows the divider above its contact-us entry (the common config's flag). */
    fun shouldShowDivider(): Boolean
    fun setEnableUserRating(value: Boolean)
    // Read by the driver profile: rating and quality show while it is on.
    fun isUserRatingEnabled(): Boolean
    fun setEnableStickerCommissionReductionBanner(value: Boolean)
    fun isStickerEnabled(): Boolean
    /** Whether the price breakdown lists the cash categories first (the earning view). */
    fun isShowEarning(): Boolean
    /** Whether the pick-up card shows a stop's full address rather than its district. */
    fun shouldShowFullAddress(): Boolean
    /** Whether an order's address is masked on the pick-up card. */
    fun isAddressMasked(): Boolean
    fun setEnableCpfStatement(value: Boolean)
    /** Whether the wallet shows the CPF statement entry: the flag setEnableCpfStatement stores. */
    fun isCpfStatementEnabled(): Boolean
    fun setEnableOrderTypeBadgeDisplay(value: Boolean)
    /** Whether order-type badges show: the flag setEnableOrderTypeBadgeDisplay stores. */
    fun isOrderTypeBadgeEnabled(): Boolean
    fun setDeliveryDistanceDisplayEnabled(value: Boolean)
    fun isNormalOrderDistanceEnabled(): Boolean
    fun setDeliveryTimeDisplayEnabled(value: Boolean)
    fun isNormalOrderEtaEnabled(): Boolean
    fun setRideDistanceDisplayEnabled(value: Boolean)
    fun isRideHailingDistanceEnabled(): Boolean
    fun setRideTimeDisplayEnabled(value: Boolean)
    fun isRideHailingEtaEnabled(): Boolean
    /** The two ride display flags above under the names the map screens read (RecordMapLayout, the navigation screens). */
    fun getRideEdaShow(): Boolean = isRideHailingDistanceEnabled()
    fun getRideEtaShow(): Boolean = isRideHailingEtaEnabled()
    fun setDeliveryPhoneNumberMaskingEnabled(value: Boolean)
    fun setRidePhoneNumberMaskingEnabled(value: Boolean)
    fun setDeliveryPhoneNumberFallbackAllowed(value: Boolean)
    fun setRidePhoneNumberFallbackAllowed(value: Boolean)
    fun setEnableNotificationSettingSync(value: Boolean)
    fun setSubmitEvidenceWhenCancelOrderEnabled(value: Boolean)
    fun setEnableOrderhallRideFirstSorting(value: Boolean)
    fun setEnableInvoiceDownload(value: Boolean)
    // The wallet's e-invoice row shows while it is on (MyWalletGlobalViewModel).
    fun isInvoiceDownloadEnabled(): Boolean

    // Written from the launch meta data (SetMetaDataUseCase).
    fun setDarkMode(value: Boolean)
    fun setNewUser(value: Boolean)

    // Written from the web links (SetWebLinkUseCase).
    fun setLinkFaqDriver(value: String)
    fun setLinkNewFaqDriver(value: String)
    fun setLinkOnboardingFaqDriver(value: String)
    fun setLinkFaqCancellationFee(value: String)
    fun setLinkServiceQualityFaq(value: String)
    fun setLinkDriverCancellationPenaltyFaq(value: String)
    fun setLinkDriverMembershipTnc(value: String)

    // Read by LbsTrackingPolicy and the location report (ReportDelegate): the common config's GPS
    // collection switch, as setEnableOffDutyGpsCollection stores it.
    fun isLbsEnabled(): Boolean

    // Read by CacheExpiryChecker as the policy-agreement cache lifetime in ms; nothing in the app
    // writes it, so the cache reads as expired and is fetched again.
    fun getConfigInterval(): Long

    // The invoice screen's FAQ link (InvoiceDownloadWebViewModel); nothing in the app writes it,
    // so it reads as empty and the FAQ entry stays hidden.
    fun getWeb(): String
    // The CPF statement screen's help link, opened in a web view (CpfStatementViewModel).
    fun defaultMessage(): String
    // The deposit landing page's help link (PendingDepositMapper): the onboarding FAQ link that
    // SetWebLinkUseCase stores.
    val baseUrl: String
    // The common config's vehicle-change web address (setVehicleChangeLimit), on which the profile's
    // vehicle-change link is built (VehicleDetailViewModel).
    val vehicleChangeUrl: String
    // The penalty dialog's learn-more link (PenalizedDialogFragmentViewModel): the cancellation
    // penalty FAQ link that SetWebLinkUseCase stores.
    val learnMoreLink: String

    // Seconds before the order time within which a called user counts as loading
    // (BeforeLoadingTypeResolver); nothing in the app writes it, so it reads as 0.
    val orderDetailBypassCallTime: Long

    // The order help menu (HelpMenuBuilder). Appeal: the infraction-appeal flag that
    // setInfractionAppealEnabled stores from the common config.
    fun isAppealEnabled(): Boolean
    // Live chat: the new CS chat flag, as the help centre dialog's live-chat row reads it.
    fun isLiveChatEnabled(): Boolean = isChatEnabled()
    // The help centre page, opened with the order's id appended (HelpMenuBuilder, the proof
    // screens): the launch config's help-centre link that SetWebLinkUseCase stores (setLinkNewFaqDriver).
    fun helpCenterUrl(): String
    fun helpCenterBaseUrl(): String = helpCenterUrl()
    fun getHelpCenterUrl(): String = helpCenterUrl()
    // The order-cancel pages' help link (reason, detail reason and evidence pages): the
    // cancellation FAQ link that SetWebLinkUseCase stores; getTitle() is the detail page's name for it.
    val helpUrl: String
    fun getTitle(): String = helpUrl
    // Whether a cancel reason asks for photo evidence before it is sent: the flag
    // SetCommonConfigUseCase stores from the common config (setSubmitEvidenceWhenCancelOrderEnabled).
    fun isEvidenceRequired(): Boolean

    // Phone number masking per order kind, as the common config's setters above store it
    // (ContactAccessPolicy, ContactService).
    fun isDeliveryPhoneNumberMaskingEnabled(): Boolean
    fun isRidePhoneNumberMaskingEnabled(): Boolean
    fun isDeliveryPhoneNumberFallbackAllowed(): Boolean
    fun isRidePhoneNumberFallbackAllowed(): Boolean

    // The vehicle-change flag that setVehicleChangeEnabled stores from the common config
    // (PersonalDetailInteractor; PersonalDetailSubmitter reads it as isFleetEnabled).
    fun isVehicleChangeAllowed(): Boolean
    fun isFleetEnabled(): Boolean = isVehicleChangeAllowed()
}
