package com.garterio.driver.main.viewmodel

import android.content.Intent
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.driver.ApiResult
import app.driver.DeliveryModeRepository
import app.driver.DriverAccountService
import app.driver.DriverOnboardingChecks
import app.driver.DriverPolicyAgreementUseCase
import app.driver.DriverTripInfo
import app.driver.Event
import app.driver.EventFlow
import app.driver.FlagUpdater
import app.driver.LaunchFlowUseCase
import app.driver.LoginStateProvider
import app.driver.OnGoingOrderApi
import app.driver.OnboardingRepository
import app.driver.OneOffEmptyEvent
import app.driver.PermissionsProvider
import app.driver.PrivacyPolicyRepository
import app.driver.PushClickActionHandler
import app.driver.WithdrawPreferenceStore
import app.driver.asEventFlow
import app.driver.mutableEventFlow
import com.garterio.app_common.entity.LoadingState
import com.garterio.common_android.view.TabLayoutWithTopIcon
import com.garterio.driver.main.R
import com.garterio.driver.main.privacy_policy.PrivacyPolicyData
import com.garterio.global.driver.common.enums.DeliveryMode
import com.garterio.global.driver.common.enums.DriverDuty
import com.garterio.global.driver.domain.home.AdResult
import com.garterio.global.driver.domain.login.ILoginRepository
import com.garterio.global.driver.domain.launch.RegionConfig
import com.garterio.global.driver.domain.notification.NotificationDialogContent
import com.garterio.global.driver.domain.notification.PushNotificationType
import com.garterio.global.driver.domain.onboarding.DriverOnboarding
import com.garterio.global.driver.domain.policyupdate.PolicyAgreementConfigs
import com.garterio.lib_common.utils.MmpDeepLinkInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * View model of the launcher and main screen (splash MainActivity): runs the launch flow (region,
 * update, privacy policy, permission acknowledgement), then the main-screen checks (onboarding,
 * ongoing order, policy agreement, deep links, tabs). The launch-time checks themselves stand in the
 * extension files of this package.
 *
 * The activity reaches some members through [dispatch] (also named [dispatchCall] and
 * [invokeMember]): `args[0]` is this view model, the rest are the member's arguments, and
 * `key1 + key2` selects the member.
 */
class MainActivityViewModel internal constructor(
    internal val launchFlowUseCase: LaunchFlowUseCase,
    internal val deliveryModeRepository: DeliveryModeRepository,
    internal val onboardingRepository: OnboardingRepository,
    internal val userSession: ILoginRepository,
    internal val driverAccountInfoStore: DriverAccountService,
    internal val withdrawPreferenceStore: WithdrawPreferenceStore,
    internal val loginStateProvider: LoginStateProvider,
    internal val onGoingOrderApi: OnGoingOrderApi,
    internal val flagUpdater: FlagUpdater,
    private val policyAgreementUseCase: DriverPolicyAgreementUseCase,
    private val privacyPolicyRepository: PrivacyPolicyRepository,
    private val tripInfo: DriverTripInfo,
    internal val pushClickActionHandler: PushClickActionHandler,
) : ViewModel() {

    internal val logger: Timber.Tree = Timber

    /** Bottom-bar tabs; the tag names the tab's fragment, pageName is the tab's tracking page. */
    enum class MainTabs(
        val tag: String,
        val pageName: String,
        @StringRes val text: Int,
        @DrawableRes val icon: Int,
    ) {
        HOME("home", "order_hall", R.string.module_main_tab_home, R.drawable.content_vehicle_outline_thick),
        RECORD("record", "record", R.string.module_main_tab_record, R.drawable.files_file_outline_thick),
        WALLET("wallet", "wallet", R.string.module_main_tab_wallet, R.drawable.payments_wallet_outline_thick),
        MISSION("mission", "mission", R.string.module_main_tab_mission, R.drawable.content_missions_outline_thick),
        PROFILE("profile", "profile", R.string.module_main_tab_profile, R.drawable.users_personal_outline_thick),
        PLUS_HOME("plus_home", "plus_home", R.string.module_main_tab_plus_home, R.drawable.content_vehicle_outline_thick),
        PLUS_PICKUP("plus_pickup", "plus_pickup", R.string.module_main_tab_plus_pickup, R.drawable.maps_pickup_outline_thick),
        PLUS_DROPOFF("plus_dropoff", "plus_dropoff", R.string.module_main_tab_plus_dropoff, R.drawable.status_parcel_outline_thick),
        PLUS_SETTINGS("plus_settings", "plus_settings", R.string.module_main_tab_plus_settings, R.drawable.content_toolkit_outline_thick);

        fun toTabItem(): TabLayoutWithTopIcon.TabItem = TabLayoutWithTopIcon.TabItem(tag, text, icon)

        companion object {
            fun fromTag(tag: String?): MainTabs? = entries.firstOrNull { it.tag == tag }
        }
    }

    /** What a navigation event asks the screen to open. */
    sealed interface Effect {
        data class TabSelect(val tabs: MainTabs) : Effect
        data class OpenWeb(val url: String) : Effect
        data class OpenWebWithClose(val url: String) : Effect
    }

    /** One-off requests to the screen after launch. */
    sealed interface ViewEvent {
        object ShowLoginScreen : ViewEvent
        data class Action(val effect: Effect) : ViewEvent
    }

    sealed interface UiEvent {
        /** What the retry button of an error snackbar does. */
        sealed interface ErrorAction : ViewState.ViewAction {
            data class Reload(val target: ReloadTarget) : ErrorAction
        }
    }

    /** The loads that a retry can repeat. */
    enum class ReloadTarget {
        POLICY_AGREEMENT,
        ONGOING_ORDER,
    }

    /**
     * A failed load, a view event the screen shows: isError marks a network error (retry offered),
     * else a server error.
     */
    data class ViewState(val isError: Boolean, val action: UiEvent.ErrorAction) : ViewEvent {
        interface ViewAction
    }

    /**
     * Policy agreement to show: isRequired when the driver must agree, isUpdated when the user asked. A pending
     * update goes out as a view event, whose dialog's answer the screen takes itself; the update event's handler
     * reads a state as an answered one (isRequired as forced).
     */
    data class PolicyState(
        val isRequired: Boolean,
        val isUpdated: Boolean,
        val configs: PolicyAgreementConfigs? = null,
    ) : ViewEvent

    /**
     * Deposit still to pay after onboarding; the activity hands isGranted on to its deposit
     * navigation as the from-home-screen flag.
     */
    data class PermissionState(val isGranted: Boolean)

    sealed interface TabSelection

    data class TabChangeResult(val isBlocked: Boolean) : TabSelection

    fun interface TabChangeCallback {
        @Throws(Exception::class)
        fun onResult(result: TabChangeResult)
    }

    // Launch (splash) streams
    private val _callbackEvent = MutableLiveData<OneOffEmptyEvent>()
    val callbackEvent: LiveData<OneOffEmptyEvent> = _callbackEvent
    private val _regionConfigEvent = MutableLiveData<Event<RegionConfig>>()
    val regionConfigEvent: LiveData<Event<RegionConfig>> = _regionConfigEvent
    private val _pendingEvent = MutableLiveData<Event<String>>()
    val pendingEvent: LiveData<Event<String>> = _pendingEvent
    private val _privacyPolicyEvent = MutableLiveData<Event<PrivacyPolicyData>>()
    val privacyPolicyEvent: LiveData<Event<PrivacyPolicyData>> = _privacyPolicyEvent
    private val _dataEvent = MutableLiveData<Event<List<String>>>()
    val dataEvent: LiveData<Event<List<String>>> = _dataEvent
    private val _observerEvent = MutableLiveData<Event<LaunchFlowUseCase.Effect.ShowUpdate>>()
    val observerEvent: LiveData<Event<LaunchFlowUseCase.Effect.ShowUpdate>> = _observerEvent
    private val _messageEvent = MutableLiveData<Event<String>>()
    val messageEvent: LiveData<Event<String>> = _messageEvent

    // Main-screen streams
    private val _viewEvents = MutableLiveData<Event<ViewEvent>>()
    val viewEvents: LiveData<Event<ViewEvent>> = _viewEvents
    private val _sessionState = MutableLiveData<Event<ViewState>>()
    val sessionState: LiveData<Event<ViewState>> = _sessionState
    /** Never emitted: its observer (showQualityTooltip) runs the launch flow again, and nothing here asks for that. */
    private val _qualityTooltipState = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val qualityTooltipState: Flow<Unit> = _qualityTooltipState.asSharedFlow()
    private val _loadingState = MutableStateFlow(LoadingState.IDLE)
    val loadingState: StateFlow<LoadingState> = _loadingState.asStateFlow()
    private val _stopServicesEvent = mutableEventFlow<Boolean>()
    val stopServicesEvent: EventFlow<Boolean> = _stopServicesEvent.asEventFlow()
    private val _adResultEvents = MutableSharedFlow<AdResult>(extraBufferCapacity = 1)
    val adResultEvents: Flow<AdResult> = _adResultEvents.asSharedFlow()
    private val _togglePauseChangeEvent = MutableLiveData<Event<PermissionState>>()
    val togglePauseChangeEvent: LiveData<Event<PermissionState>> = _togglePauseChangeEvent
    private val _updateEvent = MutableLiveData<Event<PolicyState>>()
    val updateEvent: LiveData<Event<PolicyState>> = _updateEvent
    private val _depositTransferredEvent = MutableLiveData<OneOffEmptyEvent>()
    val depositTransferredEvent: LiveData<OneOffEmptyEvent> = _depositTransferredEvent
    /** The fetched mode; none (null) sends a scheduled driver to choose one. A collector gets the last one, then changes only. */
    private val _deliveryMode = MutableSharedFlow<DeliveryMode?>(replay = 1)
    val deliveryMode: Flow<DeliveryMode?> = _deliveryMode.distinctUntilChanged()

    /** Used by checkDriverOnboarding: a forced off-duty opens onboarding. */
    internal val offDutyEvent = MutableSharedFlow<OneOffEmptyEvent>(extraBufferCapacity = 1)
    private val _onboardingRequiredEvent = MutableLiveData<OneOffEmptyEvent>()
    val onboardingRequiredEvent: LiveData<OneOffEmptyEvent> = _onboardingRequiredEvent
    internal val referralEvent = MutableSharedFlow<Event<DriverOnboarding.ReferralInfo>>(extraBufferCapacity = 1)
    private val _referralProgramPageEvent = MutableLiveData<Event<DriverOnboarding.ReferralInfo>>()
    val referralProgramPageEvent: LiveData<Event<DriverOnboarding.ReferralInfo>> = _referralProgramPageEvent
    internal val onGoingOrderEvent = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val orderDetailEvent: Flow<String> = onGoingOrderEvent.asSharedFlow()

    /** Notification types already handled through the push click that opened the screen. */
    internal val notificationTypes: MutableSet<PushNotificationType> = mutableSetOf()

    /** A tapped push's click listener call, kept until the screen has registered and built its tabs. */
    internal var pendingPushClick: (() -> Unit)? = null
    internal var tabsBuilt = false

    internal fun handPendingPushClick() {
        pendingPushClick?.invoke()
        pendingPushClick = null
    }

    internal var currentDeliveryMode: DeliveryMode? = null
        private set
    internal var phoneNumber: String = ""

    private var privacyPolicyAcknowledged = false
    private var permissionAcknowledged = false
    private var mainStateStarted = false
    var isTokenInvalidShown = false
        private set
    var isCapturing = false
        private set
    /** The tab last selected in PLUS mode; its pages share one fragment. */
    var selectedPlusTab: MainTabs? = null
        private set
    var vehicleApprovedDialogContent: NotificationDialogContent? = null
        private set
    var vehicleRejectedDialogContent: NotificationDialogContent? = null
        private set

    init {
        viewModelScope.launch { offDutyEvent.collect { _onboardingRequiredEvent.value = it } }
        viewModelScope.launch { referralEvent.collect { _referralProgramPageEvent.value = it } }
    }

    // ---- launch flow ----

    fun isLaunchFinished(): Boolean = launchCompleted

    fun isLaunchCompleted(): Boolean = launchCompleted

    /** Forgets a completed launch, so that the next start runs the whole launch flow again. */
    fun refreshLaunchState() {
        launchCompleted = false
    }

    /** Marks the splash as loading before the launch flow starts. */
    private fun prepareLaunch() {
        _loadingState.value = LoadingState.LOADING
    }

    fun startUseCase() {
        viewModelScope.launch {
            ensuringLoginState()
            handleLaunchResult(launchFlowUseCase.handleAction(LaunchFlowUseCase.Action.Initialize))
        }
    }

    fun selectCountry(countryId: Int) {
        viewModelScope.launch {
            _loadingState.value = LoadingState.LOADING
            handleLaunchResult(launchFlowUseCase.handleAction(LaunchFlowUseCase.Action.SelectCountry(countryId)))
        }
    }

    /** Result of the update check, also after the update dialog was dismissed. */
    internal fun handleAppUpdateResult(result: ApiResult<LaunchFlowUseCase.Effect>) {
        handleLaunchResult(result)
    }

    private fun handleLaunchResult(result: ApiResult<LaunchFlowUseCase.Effect>) {
        _loadingState.value = LoadingState.IDLE
        when (val effect = result.getDataOrNull()) {
            is LaunchFlowUseCase.Effect.ShowCountryList -> _regionConfigEvent.value = Event(effect.regionConfig)
            is LaunchFlowUseCase.Effect.ShowWebView -> _pendingEvent.value = Event(effect.url)
            is LaunchFlowUseCase.Effect.ShowError, null ->
                _messageEvent.value = Event((effect as? LaunchFlowUseCase.Effect.ShowError)?.message.orEmpty())
            is LaunchFlowUseCase.Effect.ShowUpdate -> _observerEvent.value = Event(effect)
            is LaunchFlowUseCase.Effect.ShowPrivacyPolicyDialog -> _privacyPolicyEvent.value = Event(
                PrivacyPolicyData(
                    title = effect.privacyPolicy.title.orEmpty(),
                    content = effect.privacyPolicy.content.orEmpty(),
                )
            )
            LaunchFlowUseCase.Effect.None -> completeLaunch()
        }
    }

    private fun dismissUpdateDialog() {
        viewModelScope.launch { onAppUpdateDialogDismissed() }
    }

    fun onUpdateDialogShown() {
        logger.d("update dialog shown")
    }

    fun onUpdateAccepted() {
        logger.d("update accepted")
    }

    fun onPrivacyPolicyDialogShown() {
        logger.d("privacy policy dialog shown")
    }

    private fun onPermissionDialogShown() {
        logger.d("permission acknowledgement dialog shown")
    }

    fun setPrivacyPolicyAcknowledged(save: Boolean) {
        privacyPolicyAcknowledged = save
        viewModelScope.launch {
            privacyPolicyRepository.setPrivacyPolicyAccepted(save)
                .onFailure { logger.e(it, "save privacy policy acknowledgement failed") }
        }
    }

    /**
     * Goes on after the privacy policy: a driver who just acknowledged it is shown the permissions
     * the app asks for, else the launch completes.
     */
    fun continueLaunch() {
        if (privacyPolicyAcknowledged && !permissionAcknowledged) {
            _dataEvent.value = Event(PermissionsProvider.getRequiredPermissions().toList())
        } else {
            completeLaunch()
        }
    }

    fun setPermissionAcknowledged(save: Boolean) {
        permissionAcknowledged = save
    }

    /** Called once the permission acknowledgement is answered. */
    private fun onPermissionAcknowledgementDone() {
        completeLaunch()
    }

    /** The launch ends with the driver's delivery mode handed on (none on a failed fetch): the screen's mode step waits for it. */
    private fun completeLaunch() {
        viewModelScope.launch { onDeliveryModeFetched(deliveryModeRepository.fetchDeliveryMode().getOrNull()) }
        launchCompleted = true
        _loadingState.value = LoadingState.IDLE
        _callbackEvent.value = OneOffEmptyEvent()
    }

    /** Keeps the intent the screen resumed with: a push click in it is handled like on a new intent. */
    private fun onResumeIntent(intent: Intent) {
        handleIntent(intent)
    }

    // ---- main screen ----

    fun initMainState() {
        if (mainStateStarted) return
        mainStateStarted = true
        viewModelScope.launch {
            deliveryModeRepository.fetchDeliveryMode().onSuccess { onDeliveryModeFetched(it) }
        }
    }

    fun initMainConfig() {
        viewModelScope.launch { retrieveDriverPolicyAgreementSuspend(false) }
    }

    internal fun onDeliveryModeFetched(mode: DeliveryMode?) {
        currentDeliveryMode = mode
        _deliveryMode.tryEmit(mode)
    }

    /** Tabs of the bottom bar for a delivery mode. */
    private fun getTabs(mode: DeliveryMode?): List<TabLayoutWithTopIcon.TabItem> {
        tabsBuilt = true
        // Posted: it runs once the screen has set and selected these tabs, after its onCreate registered it.
        viewModelScope.launch(Dispatchers.Main) { handPendingPushClick() }
        val tabs = if (mode == DeliveryMode.PLUS) {
            listOf(MainTabs.PLUS_HOME, MainTabs.PLUS_PICKUP, MainTabs.PLUS_DROPOFF, MainTabs.WALLET, MainTabs.PLUS_SETTINGS)
        } else {
            listOf(MainTabs.HOME, MainTabs.RECORD, MainTabs.MISSION, MainTabs.WALLET, MainTabs.PROFILE)
        }
        return tabs.map { it.toTabItem() }
    }

    /** Tracking page name of the tab with this tag. */
    private fun pageName(tabTag: String?): String = MainTabs.fromTag(tabTag)?.pageName ?: tabTag.orEmpty()

    /**
     * Decides whether the selected tab may be shown: a driver who still needs onboarding stays on
     * the current tab and is sent to onboarding, unless skipCheck is set or the mode is PLUS.
     */
    fun requestTabChange(callback: TabChangeCallback, skipCheck: Boolean) {
        if (skipCheck || currentDeliveryMode == DeliveryMode.PLUS) {
            callback.onResult(TabChangeResult(isBlocked = false))
            return
        }
        viewModelScope.launch {
            val onboarding = phoneNumber.takeIf { it.isNotEmpty() }
                ?.let { onboardingRepository.getOnboarding(it).getOrNull() }
            val blocked = DriverOnboardingChecks.needsOnboarding(onboarding)
            if (blocked) offDutyEvent.emit(OneOffEmptyEvent())
            callback.onResult(TabChangeResult(isBlocked = blocked))
        }
    }

    private fun onPlusHomeTabSelected() {
        selectedPlusTab = MainTabs.PLUS_HOME
    }

    fun onPickupTabSelected() {
        selectedPlusTab = MainTabs.PLUS_PICKUP
    }

    fun onDropoffTabSelected() {
        selectedPlusTab = MainTabs.PLUS_DROPOFF
    }

    fun onWalletTabSelected() {
        selectedPlusTab = MainTabs.WALLET
    }

    fun onSettingsTabSelected() {
        selectedPlusTab = MainTabs.PLUS_SETTINGS
    }

    /** True when the intent comes back from onboarding, which the driver has just finished or skipped. */
    fun isOnboardingDone(intent: Intent): Boolean = intent.getBooleanExtra("KEY_ONBOARDING_SKIP", false)

    fun shouldSkipOnboardingCheck(intent: Intent): Boolean =
        isOnboardingDone(intent) || currentDeliveryMode == DeliveryMode.PLUS

    private fun startOnboardingCheck() {
        viewModelScope.launch { checkDriverOnboarding() }
    }

    /** A logged-out driver (no token) is sent to log-in; a logged-in one goes on to the deposit step. */
    internal fun showLoginScreen() {
        if (phoneNumber.isEmpty()) _viewEvents.setValue(Event(ViewEvent.ShowLoginScreen)) else checkDepositStatus()
    }

    internal suspend fun setDriveDuty(duty: DriverDuty) {
        applyDriveDuty(duty)
        if (duty == DriverDuty.OFF) _stopServicesEvent.emit(false)
    }

    fun setDriverDuty(duty: DriverDuty) {
        viewModelScope.launch { setDriveDuty(duty) }
    }

    /** After onboarding without its deposit item: a deposit still required opens the deposit page. */
    fun checkDepositStatus() {
        viewModelScope.launch {
            val onboarding = phoneNumber.takeIf { it.isNotEmpty() }
                ?.let { onboardingRepository.getOnboarding(it).getOrNull() }
                ?: return@launch
            if (DriverOnboardingChecks.isDepositRequired(onboarding)) {
                _togglePauseChangeEvent.value = Event(PermissionState(isGranted = false))
            }
        }
    }

    fun showDepositTransferred() {
        _depositTransferredEvent.setValue(OneOffEmptyEvent())
    }

    fun isProfileTooltipShown(): Boolean = profileTooltipShown

    fun onOnboardingTooltipClosed() {
        profileTooltipShown = true
    }

    internal fun savedOrderUuid(): String? = tripInfo.orderUuid

    private fun startOnGoingOrderCheck(switchToDetailPage: Boolean) {
        viewModelScope.launch { getOnGoingOrder(switchToDetailPage) }
    }

    internal suspend fun retrieveDriverPolicyAgreement(isUserAction: Boolean) {
        val output = policyAgreementUseCase.execute(DriverPolicyAgreementUseCase.Input(isClearCache = isUserAction))
            .getOrNull()
        when (output) {
            is DriverPolicyAgreementUseCase.Output.NavigateToPolicyUpdate ->
                _viewEvents.setValue(Event(PolicyState(true, isUserAction, output.policyAgreementConfigs)))
            is DriverPolicyAgreementUseCase.Output.Error ->
                _sessionState.value = Event(ViewState(true, UiEvent.ErrorAction.Reload(ReloadTarget.POLICY_AGREEMENT)))
            else -> Unit
        }
    }

    /** Retries a failed load; source names who asked, for the log. */
    fun reload(source: String?, target: ReloadTarget) {
        logger.d("reload $target from ${source ?: "snackbar"}")
        when (target) {
            ReloadTarget.POLICY_AGREEMENT -> viewModelScope.launch { retrieveDriverPolicyAgreementSuspend(true) }
            ReloadTarget.ONGOING_ORDER -> startOnGoingOrderCheck(true)
        }
    }

    fun isNotificationHandled(type: PushNotificationType): Boolean = notificationTypes.remove(type)

    fun handleDeepLinkInfo(info: MmpDeepLinkInfo) {
        val effect: Effect? = when (info) {
            is MmpDeepLinkInfo.MmpWebSiteRedirect -> when {
                info.jumpMainIndex != null -> tabOfIndex(info.jumpMainIndex!!)?.let { Effect.TabSelect(it) }
                info.isRedirectToWeb -> Effect.OpenWeb(info.action.orEmpty())
                info.isRedirectToHelpCenter -> Effect.OpenWebWithClose(info.action.orEmpty())
                else -> null
            }
            is MmpDeepLinkInfo.MmpDeepLinkPathInfo -> tabOfPath(info.deepLinkPath)?.let { Effect.TabSelect(it) }
                ?: info.action.takeIf { it.isNotBlank() }?.let { Effect.OpenWeb(it) }
            else -> null
        }
        effect?.let { _viewEvents.setValue(Event(ViewEvent.Action(it))) }
    }

    private fun tabOfIndex(index: Int): MainTabs? = when (index) {
        0 -> MainTabs.HOME
        1 -> MainTabs.RECORD
        2 -> MainTabs.MISSION
        3 -> MainTabs.WALLET
        4 -> MainTabs.PROFILE
        else -> null
    }

    /** The main-screen paths of a deep link, as the web links name them. */
    private fun tabOfPath(path: String): MainTabs? = when (path.trimEnd('/')) {
        "/order" -> MainTabs.HOME
        "/record" -> MainTabs.RECORD
        "/dmission" -> MainTabs.MISSION
        "/me/myWallet" -> MainTabs.WALLET
        "" -> MainTabs.PROFILE
        else -> null
    }

    fun showAdvertisement(result: AdResult, pageName: String?) {
        logger.d("show advertisement ${result.id} on $pageName")
        _adResultEvents.tryEmit(result)
    }

    fun trackAdShown(adId: Int, adTitle: String?, tabTag: String?) {
        logger.i("advertisement %d (%s) shown on %s", adId, adTitle, pageName(tabTag))
    }

    /** The onboarding key stays the user's token (checkDriverOnboarding sets it); the phone is not it. */
    fun updateDriverInfo(phoneNo: String?, versionCode: Int) {
        logger.d("driver info updated, app version $versionCode")
    }

    fun setTokenInvalidShown(shown: Boolean) {
        isTokenInvalidShown = shown
    }

    fun updateCaptureState(capturing: Boolean) {
        isCapturing = capturing
    }

    fun setVehicleInfoChangeDialogContents(approved: NotificationDialogContent, rejected: NotificationDialogContent) {
        vehicleApprovedDialogContent = approved
        vehicleRejectedDialogContent = rejected
    }

    companion object {
        /** Launch state of the process: a recreated main screen skips the splash. */
        @Volatile
        private var launchCompleted = false

        @Volatile
        private var profileTooltipShown = false

        /** Forgets a completed launch where the log-in hands over to a new main screen, which then launches as a start does. */
        fun forgetLaunch() {
            launchCompleted = false
        }

        @JvmStatic
        fun dispatch(args: Array<Any?>, key1: Int, key2: Int, identity: Int): Any? {
            val viewModel = args[0] as MainActivityViewModel
            return when (key1 + key2) {
                1 -> viewModel.startOnboardingCheck()
                2 -> viewModel.getTabs(args[1] as DeliveryMode?)
                3 -> viewModel.onResumeIntent(args[1] as Intent)
                5 -> viewModel.dismissUpdateDialog()
                6 -> viewModel.onPermissionDialogShown()
                8 -> viewModel.pageName(args[1] as String?)
                10 -> viewModel.viewEvents
                11 -> viewModel.handleIntent(args[1] as Intent)
                12 -> viewModel.privacyPolicyEvent
                13 -> viewModel.onPermissionAcknowledgementDone()
                14 -> viewModel.stopServicesEvent
                17 -> viewModel.startOnGoingOrderCheck(args[1] as Boolean)
                21 -> viewModel.onPlusHomeTabSelected()
                23 -> viewModel.prepareLaunch()
                24 -> viewModel.depositTransferredEvent
                else -> throw IllegalArgumentException("no member ${key1 + key2}")
            }
        }

        @JvmStatic
        fun dispatchCall(args: Array<Any?>, key1: Int, key2: Int, identity: Int): Any? =
            dispatch(args, key1, key2, identity)

        @JvmStatic
        fun invokeMember(args: Array<Any?>, key1: Int, key2: Int, identity: Int): Any? =
            dispatch(args, key1, key2, identity)
    }
}
