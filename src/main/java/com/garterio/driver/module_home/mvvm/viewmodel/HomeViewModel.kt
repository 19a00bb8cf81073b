package com.garterio.driver.module_home.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.driver.AdRepository
import app.driver.AdShowResolver
import app.driver.BalanceLoader
import app.driver.BannerClickResolver
import app.driver.CancelPenaltyNotifier
import app.driver.DailyGoalRepository
import app.driver.DepositNavigationChecker
import app.driver.DepositPaidCheckUseCase
import app.driver.DistrictFilterState
import app.driver.DriverAccountInfoUseCase
import app.driver.DriverAccountService
import app.driver.PendingDepositDetail
import app.driver.DriverKitCheckGate
import app.driver.DriverRemoteDataSource
import app.driver.ErrorResolver
import app.driver.ErrorSnackBarFactory
import app.driver.Event
import app.driver.EventSink
import app.driver.IdleTimeTracker
import app.driver.InboxUnreadChecker
import app.driver.LbsTrackingPolicy
import app.driver.LocationStatusSource
import app.driver.LocationStore
import app.driver.DriverLogger
import app.driver.NotificationChannelManager
import app.driver.NotificationSoundManager
import app.driver.NotificationSoundProvider
import app.driver.OnboardingItemState
import app.driver.OnboardingItemStatesSource
import app.driver.OnboardingRepository
import app.driver.OnboardingStatusChecker
import app.driver.OnboardingStatusUseCase
import app.driver.OneOffEmptyEvent
import app.driver.OrderExposureHelper
import app.driver.OrderFilterDataSource
import app.driver.OrderPricingFormatter
import app.driver.OrderSubmitter
import app.driver.PriceTransformer
import app.driver.PromotionDialogRetrieveUseCase
import app.driver.PromotionDialogShowTimeSaveUseCase
import app.driver.PullToRefreshEventReporter
import app.driver.ResourceResolver
import app.driver.CommonConfigStore
import app.driver.StatsMapper
import app.driver.StickerQuitCoordinator
import app.driver.TimeProvider
import app.driver.TopUpGateChecker
import app.driver.Triple3Holder
import app.driver.UiToggleStore
import app.driver.Visibility
import app.driver.DriverWalletRepository
import com.garterio.app_common.entity.LeftButtonType
import com.garterio.app_common.tracking.SensorsDataAction
import com.garterio.common_android.monitor.impl.OrderFlowMonitor
import com.garterio.driver.module_home.entity.CanViewOrderOutput
import com.garterio.global.driver.common.entity.OrderInfo
import com.garterio.global.driver.domain.home.BannerResult
import com.garterio.global.driver.domain.driver.DriverAccountInfoResult
import com.garterio.global.driver.domain.filter.OrderFilter
import com.garterio.global.driver.domain.login.ILoginRepository
import com.garterio.global.driver.domain.notification.GeneralNotification
import com.garterio.global.driver.domain.onboarding.RetrieveOnboardingDepositModeUseCase
import com.garterio.lib_common.tracking.sensor.SensorDataUpdateHelper
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * View model of the home tab (order hall): duty state, the order list, deposit and onboarding
 * prompts, filters and their badge, push orders and tooltips. Parts of its logic stand in the
 * extension files and step classes of this package.
 *
 * The fragment reaches some members through [dispatch] (also named [dispatchCall]): `args[0]` is
 * this view model, the rest are the member's arguments, and `key1 + key2` selects the member.
 */
class HomeViewModel internal constructor(
    private val logger: DriverLogger,
    private val time: TimeProvider,
    internal val clock: TimeProvider,
    private val walletRepository: DriverWalletRepository,
    private val locationStore: LocationStore,
    internal val accountInfoUseCase: DriverAccountInfoUseCase,
    private val depositPaidCheck: DepositPaidCheckUseCase,
    private val retrieveOnboardingDepositMode: RetrieveOnboardingDepositModeUseCase,
    private val onboardingRepository: OnboardingRepository,
    internal val depositNavigationChecker: DepositNavigationChecker,
    internal val orderFilterStore: OrderFilterDataSource,
    private val adRepository: AdRepository,
    private val adShowResolver: AdShowResolver,
    internal val topUpGateChecker: TopUpGateChecker,
    private val errorResolver: ErrorResolver,
    private val settingsStore: CommonConfigStore,
    internal val trackingEvents: EventSink,
    internal val dispatcherProvider: Triple3Holder,
    private val inboxUnreadChecker: InboxUnreadChecker,
    private val driverRemoteDataSource: DriverRemoteDataSource,
    private val dailyGoalRepository: DailyGoalRepository,
    private val bannerClickResolver: BannerClickResolver,
    private val promotionDialogRetrieve: PromotionDialogRetrieveUseCase,
    internal val accountInfoStore: DriverAccountService,
    private val loginRepository: ILoginRepository,
    private val promotionDialogShowTime: PromotionDialogShowTimeSaveUseCase,
    internal val stringProvider: NotificationSoundProvider,
    internal val notificationSoundManager: NotificationSoundManager,
    private val cancelPenaltyNotifier: CancelPenaltyNotifier,
    private val onboardingStatusChecker: OnboardingStatusChecker,
    private val orderSubmitter: OrderSubmitter,
    private val pullToRefreshReporter: PullToRefreshEventReporter,
    private val notificationChannelManager: NotificationChannelManager,
    private val orderPricingFormatter: OrderPricingFormatter,
    internal val driverKitCheckGate: DriverKitCheckGate,
    internal val stickerQuitCoordinator: StickerQuitCoordinator,
    private val lbsTrackingPolicy: LbsTrackingPolicy,
    private val idleTimeTracker: IdleTimeTracker,
    private val statsMapper: StatsMapper,
    internal val driverDepositRepository: BalanceLoader<PendingDepositDetail>,
    private val onboardingItemStates: OnboardingItemStatesSource,
    private val sensorDataUpdateHelper: SensorDataUpdateHelper,
    private val onboardingStatusUseCase: OnboardingStatusUseCase,
    private val orderFlowMonitor: OrderFlowMonitor,
    private val priceFormatter: PriceTransformer,
    private val resourceResolver: ResourceResolver,
    internal val locationStatusSource: LocationStatusSource,
    private val errorSnackBarFactory: ErrorSnackBarFactory,
    private val orderExposureHelper: OrderExposureHelper,
    internal val uiToggleStore: UiToggleStore,
) : ViewModel() {

    // ---- types ----

    /** Whether the driver may take orders now. */
    sealed interface OrderAccessState {
        object Unknown : OrderAccessState
        object EligibleAccess : OrderAccessState
        data class Restricted(val reason: String?) : OrderAccessState
    }

    sealed interface PushAction {
        data class ClickPushAction(val uuid: String) : PushAction
        object ResetPushAction : PushAction
    }

    sealed interface HomeEvent {
        object FollowUpSticker : HomeEvent
        data class StickerFeedbackSubmitted(val value: String) : HomeEvent
    }

    data class OrderListState(val orders: List<OrderInfo> = emptyList(), val isUpdateAll: Boolean = false)

    sealed interface ListLayoutState {
        object ShowOrders : ListLayoutState
        object ShowQuotation : ListLayoutState
        object ShowNoOrder : ListLayoutState
    }

    sealed interface LocationEvent {
        object CheckRequired : LocationEvent
        object OpenSettings : LocationEvent
    }

    sealed interface LocationState {
        object Allowed : LocationState
        /** The blocking page's text and button, and the granted-but-unusable status it names. */
        data class Blocked(
            val locationState: LocationStatusSource.LocationStatus.Granted,
            val description: String = "",
            val action: String = "",
            val actionType: String = "",
        ) : LocationState
    }

    sealed interface NavigationEvent {
        sealed interface OpenDocument : NavigationEvent {
            data class Ready(val value: String) : OpenDocument
            object Other : OpenDocument
        }
        object OpenEducation : NavigationEvent
    }

    /** Duty state of the driver: on or off, and whether it came from the account (init). */
    data class State(val isOnDuty: Boolean, val isInitStatus: Boolean)

    /** A user action the screen hands to the list. */
    data class Action(val orderUuid: String)

    data class ViewState(val isLoading: Boolean, val showContent: Boolean)

    data class UiState(val isOnDuty: Boolean, val listLayout: ListLayoutState)

    sealed interface UiEvent {
        data class ShowMessage(val message: String) : UiEvent
        data class ShowError(val throwable: Throwable) : UiEvent
    }

    data class StateChange(val isOnDuty: Boolean)

    data class Notice(val title: String?, val message: String?)

    data class OrderHallState(val items: List<Item>) {
        data class Item(val order: OrderInfo)
    }

    data class DepositPrompt(
        val source: SensorsDataAction.OnboardingDepositFromSource,
        val isShowTitle: Boolean = true,
        val isShowSecondaryButton: Boolean = false,
        val showBackButton: LeftButtonType = LeftButtonType.BACK,
    ) {
        /** The entry point as the deposit page's tracking names it. */
        val fromSource: String get() = source.fromSource
    }

    /** A page the banner or an order check sends the driver to. */
    sealed interface HomePage {
        object Onboarding : HomePage
        /** [rule] is the wallet's top-up bounds, which the amount dialog opens with. */
        data class WalletTopUp(val belowThreshold: Boolean, val rule: com.garterio.app_common.dialog.topup.TopUpScenario.Rule) : HomePage
        object BannerAction : HomePage
    }

    /** A three-text dialog: content, confirm and dismiss button texts. */
    data class DialogArgs(val first: String?, val second: String?, val third: String?)

    /** A three-text dialog the screen shows through its router: content, confirm and dismiss button texts. */
    data class DispatchArgs(val first: String?, val second: String?, val third: String?)

    data class DispatchEvent(val action: PushAction)

    data class OffDutyData(val onboardingItems: List<OnboardingItemState>, val state: OffDutyState? = null)

    /** What the off-duty layout shows. */
    data class OffDutyState(val dailyGoal: app.driver.DailyGoalDisplay?, val banner: Banner) {
        sealed interface Banner {
            object None : Banner
            data class ImageBanner(
                val id: Int,
                val title: String?,
                val imageUrl: String?,
                val linkUrl: String?,
                val actionType: Int,
            ) : Banner
        }
    }

    /** Off-duty states named by the screen. */
    enum class OFF_DUTY_STATE { OFF, ON }

    // ---- state read and written by the step classes and extension files ----

    internal val scope get() = viewModelScope

    internal val _orderList = MutableStateFlow(OrderListState())
    val orderListState: StateFlow<OrderListState> = _orderList.asStateFlow()

    internal val _events = MutableSharedFlow<HomeEvent>(extraBufferCapacity = 1)
    val followUpEvent: LiveData<Event<HomeEvent>> = MutableLiveData<Event<HomeEvent>>().also { live ->
        viewModelScope.launch { _events.collect { live.value = Event(it) } }
    }

    internal val driverAccountInfoState = MutableStateFlow<DriverAccountInfoResult?>(null)
    internal var cachedDriverAccountInfo: DriverAccountInfoResult? = null

    /** Whether the preferred-order (RH) filter counts: the driver settings flag. */
    internal val rhFeatureFlags = FeatureFlag { settingsStore.isSetting1() }
    internal val featureConfigState = MutableStateFlow(FeatureFlag { settingsStore.isSetting3() })

    fun interface FeatureFlag {
        fun isEnabled(): Boolean
    }

    internal val batteryRequiredEvent = MutableLiveData<OneOffEmptyEvent>()
    internal val batteryNotRequiredEvent = MutableLiveData<OneOffEmptyEvent>()
    internal val eligibleAccessEvent = MutableLiveData<Unit>()
    internal val driverDepositDetailCache = MutableLiveData<PendingDepositDetail?>()
    internal val onboardingChannel = Channel<OnboardingItemState>(Channel.BUFFERED)

    private val _dutyState = MutableStateFlow(State(isOnDuty = false, isInitStatus = false))
    val dutyState: StateFlow<State> = _dutyState.asStateFlow()
    private val _viewState = MutableStateFlow(ViewState(isLoading = true, showContent = false))
    val homeUiState: StateFlow<ViewState> = _viewState.asStateFlow()
    private val _orderAccessState = MutableStateFlow<OrderAccessState>(OrderAccessState.Unknown)
    private val _showLoading = MutableStateFlow<Boolean?>(null)
    private val _showCheckSuccessIcon = MutableStateFlow<Boolean?>(null)
    private val _newHomePageEnabled = MutableStateFlow<Boolean?>(null)

    private val _depositPromptEvent = MutableLiveData<Event<DepositPrompt>>()
    val onboardingEvent: LiveData<Event<DepositPrompt>> = _depositPromptEvent
    private val _forbidOrderModal = MutableLiveData<Event<Boolean>>()
    val penaltyEvent: LiveData<Event<Boolean>> = _forbidOrderModal
    private val _errorFlow = MutableSharedFlow<UiEvent>(extraBufferCapacity = 1)
    val messageFlow: SharedFlow<UiEvent> = _errorFlow.asSharedFlow()
    private val _pushDispatch = MutableSharedFlow<DispatchArgs>(extraBufferCapacity = 1)
    val navigationFlow: SharedFlow<DispatchArgs> = _pushDispatch.asSharedFlow()
    /** A tapped push's action, kept until the hall collects it (the tap may come before the hall shows). */
    private val _pushEvents = Channel<DispatchEvent>(Channel.BUFFERED)
    val pushEventFlow: Flow<DispatchEvent> = _pushEvents.receiveAsFlow()
    /** An order to open in its detail (a pushed order the presenter checked). */
    private val _openOrders = MutableSharedFlow<OrderHallState.Item>(extraBufferCapacity = 1)
    val openOrderFlow: Flow<OrderHallState.Item> = _openOrders
    private val _refreshRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val refreshRequests: SharedFlow<Unit> = _refreshRequests.asSharedFlow()
    private val _scrollToTopRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val scrollToTopRequests: SharedFlow<Unit> = _scrollToTopRequests.asSharedFlow()
    private val _locationEvent = MutableLiveData<Event<LocationEvent>>()
    val locationEvent: LiveData<Event<LocationEvent>> = _locationEvent
    private val _offDutyData = MutableStateFlow(OffDutyData(emptyList()))
    val statusFlow: StateFlow<OffDutyData> = _offDutyData.asStateFlow()
    private val _pendingDeposit = MutableLiveData<Event<Boolean>>()
    val negativeBalanceEvent: LiveData<Event<Boolean>> = _pendingDeposit
    private val _gracePeriodAction = MutableLiveData<Event<Any>>()
    val bannerEvent: LiveData<Event<Any>> = _gracePeriodAction
    private val _pageEvent = MutableLiveData<Event<HomePage>>()
    val pageEvent: LiveData<Event<HomePage>> = _pageEvent

    /** Applied-filter badge: one count per active filter group. */
    val badgeCountFlow: Flow<Visibility<Int>> =
        BadgeCountFlow(source = orderFilterStore.getDriverData(), viewModel = this)

    private var ordersLoaded = false
    private var visible = false
    private var notificationSyncHandled = false

    init {
        // Driver data changes reach onDriverDataChanged only with the new home page and the
        // feature on.
        viewModelScope.launch {
            combine(_newHomePageEnabled, featureConfigState.map { it.isEnabled() }, orderFilterStore.getDriverData()) { a, b, c ->
                Triple(a, b, c)
            }.collect { DriverDataCollector(this@HomeViewModel).emit(it) }
        }
        viewModelScope.launch {
            combine(_showLoading, _showCheckSuccessIcon, _orderAccessState) { a, b, c ->
                AccessStateCombiner().invoke(a, b, c)
            }.collect { CombinedStateCollector(this@HomeViewModel).emit(it) }
        }
        viewModelScope.launch {
            locationStatusSource.statusFlow.collect { ResetPushOnLocationStatus(this@HomeViewModel).invoke(it) }
        }
        viewModelScope.launch {
            onboardingItemStates.getItemStates().collect { state -> state?.let { onboardingChannel.send(it) } }
        }
        viewModelScope.launch { navigateToNewDeposit() }
        viewModelScope.launch {
            _orderList.drop(1).collect { _listLayout.value = if (it.orders.isEmpty()) ListLayoutState.ShowNoOrder else ListLayoutState.ShowOrders }
        }
    }

    // ---- members used by the extension files and step classes ----

    internal fun getLogger(): DriverLogger = logger

    /** A change of duty reaches the hall (going online reloads it) and brings location reporting in line. */
    internal fun setDutyStatus(isOnDuty: Boolean, isInitStatus: Boolean) {
        val changed = _dutyState.value.isOnDuty != isOnDuty
        _dutyState.value = State(isOnDuty, isInitStatus)
        if (changed) {
            _driverOnline.value = isOnDuty
            refreshLocationReporting(isOnDuty)
        }
    }

    /**
     * On duty the location report starts (the hall's controller too) and the face-status repository is asked: a face
     * check that is due sends the driver to its guide. Off duty the LBS setting decides.
     */
    private fun refreshLocationReporting(isOnDuty: Boolean) {
        lbsTrackingPolicy.refreshLbsState(isOnDuty)
        if (!isOnDuty) return
        _startLocationTracking.value = Unit
        viewModelScope.launch {
            if (orderSubmitter.getResult() == OrderSubmitter.SubmitResult.Failure) _guide.send(NavigationEvent.OpenEducation)
        }
    }

    internal fun showLoadedContent() {
        _viewState.value = ViewState(isLoading = false, showContent = true)
    }

    internal fun prepareDepositCheck() {
        driverDepositDetailCache.value = null
    }

    internal fun navigateToDeposit(source: SensorsDataAction.OnboardingDepositFromSource) {
        _depositPromptEvent.value = Event(DepositPrompt(source))
    }

    internal fun shouldShowForbidOrderModal(show: Boolean) {
        _forbidOrderModal.value = Event(show)
    }

    internal fun reportError(throwable: Throwable) {
        logger.error("HomeViewModel", throwable)
        _errorFlow.tryEmit(UiEvent.ShowError(throwable))
    }

    internal suspend fun handlePushAction(action: PushAction, status: LocationStatusSource.LocationStatus) {
        when (action) {
            is PushAction.ClickPushAction -> _pushEvents.send(DispatchEvent(action))
            // A status that blocks location points asks the hall to check location again.
            PushAction.ResetPushAction -> if (status is LocationStatusSource.LocationStatus.Granted) _locationEvent.value = Event(LocationEvent.CheckRequired)
        }
    }

    internal fun onDriverDataChanged(driverData: OrderFilter.DriverData) {
        logger.debug("HomeViewModel driver data changed: applied filter ${driverData.appliedFilter}")
        _refreshRequests.tryEmit(Unit)
    }

    internal fun handlePayDeposit(completed: Boolean) {
        if (!completed) shouldShowForbidOrderModal(false)
    }

    internal suspend fun refreshOrderList() {
        _scrollToTopRequests.emit(Unit)
    }

    // ---- members the fragment calls ----

    fun initialize() {
        viewModelScope.launch { initDutyByAccountInfo(showContent = true) }
    }

    /** The log-in deposit check runs from the main screen's EVENT_NAVIGATE_TO_DEPOSIT_REQUIRED (key 17), not at each start. */
    fun onFragmentStart() = Unit

    fun refresh() {
        viewModelScope.launch {
            cachedDriverAccountInfo = null
            initDutyByAccountInfo(showContent = false)
        }
        loadHallFeeds()
    }

    /** The bell (inbox keyed by the app's language, as the inbox screens key it), the off-duty goal and banner, and the quotation. */
    private fun loadHallFeeds() {
        viewModelScope.launch {
            _inboxUnread.value = Event(inboxUnreadChecker.hasUnreadInbox(app.driver.DeviceInfoHelper.getLowercaseIdentifier().toString()))
        }
        viewModelScope.launch {
            dailyGoalRepository.getDailyGoal().getDataOrNull()?.let { goal ->
                val ad = goal.banner
                val banner = OffDutyState.Banner.ImageBanner(ad.adId, ad.title, ad.imgUrl, ad.url, ad.actionType)
                _offDutyData.value = _offDutyData.value.copy(state = OffDutyState(statsMapper.buildStats(goal), banner))
            }
        }
        viewModelScope.launch { driverRemoteDataSource.fetchDriverState().getOrNull()?.let { _quotation.value = it } }
        viewModelScope.launch { cancelPenaltyNotifier.findPendingPenaltyChange()?.let { _penalized.send(it) } }
        if (!notificationSyncHandled && !notificationChannelManager.areNotificationsEnabled) _notificationSync.value = Event(Unit)
    }

    /** The hall's pop-up ad, skipping the ads already shown; the shown one is recorded. */
    private fun loadAd() {
        viewModelScope.launch {
            val shown = adRepository.loadShowData().getOrNull()?.firstOrNull()?.showAds.orEmpty()
            val outcome = adShowResolver.fetchAdToShow(AdShowResolver.Input(shown)).getOrNull()
            if (outcome is AdShowResolver.ShowAdOutcome.ShowAd) {
                _ad.value = outcome.adResult
                val ids = listOf(shown, outcome.adResult.id.toString()).filter { it.isNotEmpty() }.joinToString(",")
                adRepository.saveShowData(app.driver.AdShowData(time.currentTimeMillis, ids))
            }
        }
    }

    fun refreshData() = refresh()

    fun loadData() = refresh()

    fun setOrders(orders: List<OrderInfo>) {
        _orderList.value = OrderListState(orders = orders, isUpdateAll = true)
        ordersLoaded = true
    }

    fun updateOrderList(orderInfo: OrderInfo) {
        viewModelScope.launch { removeAndAddOrderInfoAtFirstPosition(orderInfo) }
    }

    fun updateOrderList(orders: List<OrderInfo>) = setOrders(orders)

    /** The hall's cards for these orders: price, badges and stop count (the first zero-price order is marked urgent). */
    fun buildItems(orders: List<OrderInfo>): List<com.garterio.app_common.ui.common.adapter.OrderHallOrderItem> =
        orderPricingFormatter.buildItems(orders, removeTopMargin = false)

    /** Where the order list stands: the first order on screen, kept for returning to the hall. */
    var firstVisiblePosition: Int = 0
        private set

    fun updateFirstVisiblePosition(position: Int) {
        firstVisiblePosition = position
    }

    fun hasLoadedOrders(): Boolean = ordersLoaded

    fun markOrdersLoaded() {
        ordersLoaded = true
    }

    fun notifyDutyChanged(isOnDuty: Boolean) {
        setDutyStatus(isOnDuty = isOnDuty, isInitStatus = true)
        idleTimeTracker.onOffDutyChanged(!isOnDuty, true)
    }

    fun updateDutyState(isOnDuty: Boolean) = notifyDutyChanged(isOnDuty)

    fun onOffDuty() = notifyDutyChanged(false)

    fun startDutySession() = notifyDutyChanged(true)

    fun handleDepositRequest() {
        viewModelScope.launch {
            try {
                if (depositNavigationChecker.needToNavigateToDeposit()) {
                    navigateToDeposit(SensorsDataAction.OnboardingDepositFromSource.LOGIN)
                }
            } catch (throwable: Throwable) {
                reportError(throwable)
            }
        }
    }

    fun onPendingDeposit() {
        _pendingDeposit.value = Event(true)
    }

    fun onPendingDepositConfirmed() = handleDepositRequest()

    fun refreshBalance() {
        viewModelScope.launch { RefreshDriverDepositBlock(this@HomeViewModel).invoke(this) }
    }

    fun setNotificationSyncHandled(handled: Boolean) {
        notificationSyncHandled = handled
    }

    fun isOrderFilterEnabled(): Boolean = orderFilterStore.getConfig().isFilterOpen

    fun onListLoaded(isEmpty: Boolean) {
        _showLoading.value = false
        ordersLoaded = !isEmpty
    }

    fun onVisible() = onVisibilityChanged(true)

    /** A hall tap is only tracked (the page is left); the hall's launcher opens the detail. */
    fun onOrderClicked(orderUuid: String) {
        idleTimeTracker.onLeavePageChanged(true, true)
    }

    fun onCannotViewOrder(orderUuid: String) {
        viewModelScope.launch { removeOrderInfoByUuid(orderUuid) }
    }

    fun onSignQuitSuccess() {
        _events.tryEmit(HomeEvent.FollowUpSticker)
    }

    fun onStickerFollowUpConfirmed() {
        viewModelScope.launch { stickerRecommendationFollowUpPositiveButtonClicked() }
    }

    fun onCommissionTooltipDismissed() {
        viewModelScope.launch { CommissionTooltipDismissal(this@HomeViewModel).invoke(this) }
    }

    // ---- members HomePresenter calls ----

    /** The duty state the presenter settled on; a change the hall has not made itself reaches it as a state change. */
    fun setOnDuty(isOnDuty: Boolean) {
        if (_dutyState.value.isOnDuty != isOnDuty) {
            _dutyState.value = State(isOnDuty, isInitStatus = true)
            _stateChanges.tryEmit(StateChange(isOnDuty))
            refreshLocationReporting(isOnDuty)
        }
        notifyDutyChanged(isOnDuty)
    }

    /** The presenter's order-access check: a balance turned negative to settle asks the driver, once, to settle it. */
    fun onCanTakeOrderChecked(state: app.driver.WalletBalanceState) {
        if (state is app.driver.WalletBalanceState.NegativeWalletBalanceToBeSettled && !settleAsked) _negativeBalance.trySend(state)
        settleAsked = state is app.driver.WalletBalanceState.NegativeWalletBalanceToBeSettled
    }

    /** Opens the onboarding deposit page from the given entry point. */
    fun openOnboardingDeposit(source: SensorsDataAction.OnboardingDepositFromSource) = navigateToDeposit(source)

    /** The grace-period sheet of a banner type, handed to the screen as a banner event. */
    fun showGracePeriodBottomSheet(type: BannerResult.BannerType) = onGracePeriodBannerAction(type)

    /** A membership-only order needs a driver with membership; any driver takes the other plan types. */
    fun canTakeOrderPlanType(planType: OrderInfo.OrderPlanType?): Boolean =
        planType != OrderInfo.OrderPlanType.MEMBERSHIP_ONLY ||
            (cachedDriverAccountInfo ?: driverAccountInfoState.value)?.vipEnabled == true

    fun openOnboarding() {
        _pageEvent.value = Event(HomePage.Onboarding)
    }

    /** Top-up from a balance banner (below or only reaching the threshold), with the wallet's top-up bounds. */
    fun openWalletTopUp(belowThreshold: Boolean) {
        viewModelScope.launch {
            walletRepository.getBalance().getDataOrNull()?.let { balance ->
                val rule = com.garterio.app_common.dialog.topup.TopUpScenario.Rule(priceFormatter.toDecimal(balance.minTopUpAmountFen),
                    priceFormatter.toDecimal(balance.maxTopUpAmountFen), priceFormatter.toDecimal(balance.topUpIncrementAmountFen))
                _pageEvent.value = Event(HomePage.WalletTopUp(belowThreshold, rule))
            }
        }
    }

    fun handleBannerAction() {
        _pageEvent.value = Event(HomePage.BannerAction)
    }

    /** Forgets the loaded orders and account info, so the next load fetches them again. */
    fun reset() {
        ordersLoaded = false
        cachedDriverAccountInfo = null
    }

    fun playOrderSound(pushType: String?) {
        viewModelScope.launch { playNotificationSound(pushType) }
    }

    private fun onVisibilityChanged(isVisible: Boolean) {
        visible = isVisible
        idleTimeTracker.onLeavePageChanged(!isVisible, true)
    }

    private fun syncAccountInfo() {
        viewModelScope.launch {
            val result = accountInfoUseCase.loadAccountInfo(DriverAccountInfoUseCase.AccountInfoInput(forceRefresh = true))
            result.getDataOrNull()?.driverAccountInfoResult?.let {
                cachedDriverAccountInfo = it
                driverAccountInfoState.value = it
            } ?: run { _profileLoadFailed.value = OneOffEmptyEvent() }
        }
    }

    private fun checkBatteryMode() {
        viewModelScope.launch { BatteryModeInfoCheck(this@HomeViewModel).invoke(this) }
    }

    private fun refreshDriverDeposit() {
        viewModelScope.launch { DriverDepositDetailCacheClearer(this@HomeViewModel).invoke(this) }
        refreshBalance()
    }

    private fun onPushOrderCode(orderUuid: String) {
        viewModelScope.launch { ClickNewOrderPush(this@HomeViewModel, orderUuid).invoke(this) }
    }

    private fun onPullToRefresh() {
        _refreshRequests.tryEmit(Unit)
        refresh()
    }

    private fun onFilterTooltipShown(state: DistrictFilterState) {
        viewModelScope.launch { setShowedFilterTooltips(state) }
    }

    /** A grace-period banner's action: the documents still due are fetched for its type and handed to the hall's sheet. */
    private fun onGracePeriodBannerAction(action: Any) {
        val type = (action as? app.driver.BannerInteractor.BannerState.DisplayBanner)?.bannerType
            ?: action as? BannerResult.BannerType ?: BannerResult.BannerType.GRACE_PERIOD
        viewModelScope.launch {
            val outcome = bannerClickResolver.resolveBannerClick(BannerClickResolver.BannerInput(type))
            if (outcome is BannerClickResolver.BannerClickOutcome.Success) {
                outcome.info.payload.payload?.let { _gracePeriodAction.value = Event(it) }
            }
        }
    }

    private fun onOrdersExposed(exposed: Map<*, *>, shown: Set<*>) {
        logger.debug("HomeViewModel orders exposed ${exposed.size}, shown ${shown.size}")
    }

    /** The driver's membership page, from the account info. */
    private fun membershipUrl(): String =
        (cachedDriverAccountInfo ?: driverAccountInfoState.value)?.vipPageUrl.orEmpty()

    private fun removeOrder(orderUuid: String) {
        viewModelScope.launch { removeOrderInfoByUuid(orderUuid) }
    }

    // ---- what the order-hall screen (HomeMainFragment) observes and calls, under its names ----

    private val _pageRefresh = MutableLiveData<OneOffEmptyEvent>()
    private val _withdrawalCanceled = MutableLiveData<OneOffEmptyEvent>()
    private val _profileLoadFailed = MutableLiveData<OneOffEmptyEvent>()
    private val _listReloaded = MutableLiveData<Unit>()
    private val _promotion = MutableLiveData<Event<app.driver.PromotionDialogData>>()
    private val _driverOnline = MutableLiveData<Boolean>()
    private val _ad = MutableLiveData<com.garterio.global.driver.domain.home.AdResult>()
    private val _startLocationTracking = MutableLiveData<Unit>()
    private val _inboxUnread = MutableLiveData<Event<Boolean>>()
    private val _notificationSync = MutableLiveData<Event<Unit>>()
    private val _stateChanges = MutableSharedFlow<StateChange>(extraBufferCapacity = 1)
    /** The pending penalty change, kept until the hall collects it (the presenter shows or lifts its page). */
    private val _penalized = Channel<GeneralNotification.CancellationPenaltyChanged>(Channel.BUFFERED)
    private val _notices = MutableSharedFlow<Notice>(extraBufferCapacity = 1)
    private val _quotation = MutableStateFlow<app.driver.StringTriple?>(null)
    private val _snackBars = MutableSharedFlow<app.driver.SnackBarData>(extraBufferCapacity = 1)
    private val _tips = MutableSharedFlow<String>(extraBufferCapacity = 1)
    private val _underReviewDays = MutableSharedFlow<Int>(extraBufferCapacity = 1)
    private val _dialogs = MutableSharedFlow<DialogArgs>(extraBufferCapacity = 1)
    private val _orderHall = MutableSharedFlow<OrderHallState>(extraBufferCapacity = 1)
    private val _listLayout = MutableStateFlow<ListLayoutState>(ListLayoutState.ShowOrders)
    private val _closeRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    private val _retryRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    private val _listTopRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    private val _accountSetupRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    private val _homeStateRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    /** Where the hall sends the driver (the face check's guide), kept until the hall collects it. */
    private val _guide = Channel<NavigationEvent>(Channel.BUFFERED)
    private val _filterTooltip = MutableSharedFlow<DistrictFilterState>(extraBufferCapacity = 1)
    private val _reloadRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    private val _toasts = MutableSharedFlow<String>(extraBufferCapacity = 1)
    private val _negativeBalance = Channel<app.driver.WalletBalanceState.NegativeWalletBalanceToBeSettled>(Channel.CONFLATED)
    /** A refused order's settle or fleet-wallet dialog, kept until the hall collects it. */
    private val _cannotViewDialogs = Channel<CanViewOrderOutput.CannotView>(Channel.BUFFERED)
    /** The last order-access check found a balance to settle: the driver was asked already. */
    private var settleAsked = false
    private val _filterVisible = MutableStateFlow(false)
    /** The new-order button's visibility (the router's key 11); nothing shows it yet. */
    private val _newOrderButton = MutableStateFlow<Visibility<Unit>>(Visibility.Hidden)
    private var cachedOrders: List<OrderInfo> = emptyList()

    /** The banner and onboarding pages the presenter asks for ([pageEvent]). */
    val orderEvent: LiveData<Event<HomePage>> get() = pageEvent
    val refreshEvent: LiveData<OneOffEmptyEvent> = _pageRefresh
    /** Fires once a deposit withdrawal was canceled. */
    val dutyStatusEvent: LiveData<OneOffEmptyEvent> = _withdrawalCanceled
    val secondRefreshEvent: LiveData<Unit> = _listReloaded
    val profileEvent: LiveData<OneOffEmptyEvent> = _profileLoadFailed
    val promotionEvent: LiveData<Event<app.driver.PromotionDialogData>> = _promotion
    val driverStatus: LiveData<Boolean> = _driverOnline
    val adEvent: LiveData<com.garterio.global.driver.domain.home.AdResult> = _ad
    val backgroundTaskEvent: LiveData<Unit> = _startLocationTracking
    val inboxEvent: LiveData<Event<Boolean>> = _inboxUnread
    val settingsEvent: LiveData<Event<Unit>> = _notificationSync
    /** The filter the driver applied; each change reloads the hall. */
    val messageEvent: LiveData<OrderFilter.DriverData> = MutableLiveData<OrderFilter.DriverData>().also { live ->
        viewModelScope.launch { orderFilterStore.getDriverData().collect { live.value = it } }
    }
    val changeFlow: Flow<StateChange> = _stateChanges
    val penaltyFlow: Flow<GeneralNotification.CancellationPenaltyChanged> = _penalized.receiveAsFlow()
    val noticeFlow: Flow<Notice> = _notices
    val amountFlow: Flow<app.driver.SnackBarData> = _snackBars
    val periodFlow: Flow<Int> = _underReviewDays
    val summaryFlow: Flow<DialogArgs> = _dialogs
    val orderHallFlow: Flow<OrderHallState> = _orderHall
    val dialogFlow: Flow<ListLayoutState> = _listLayout
    val secondaryDialogFlow: Flow<ListLayoutState> = _listLayout
    val closeRequests: Flow<Unit> = _closeRequests
    val retryRequests: Flow<Unit> = _retryRequests
    val verificationFlow: Flow<Unit> = _accountSetupRequests
    val logoutRequests: Flow<Unit> = _homeStateRequests
    val guideFlow: Flow<NavigationEvent> = _guide.receiveAsFlow()
    val tooltipFlow: Flow<DistrictFilterState> = _filterTooltip
    val reloadRequests: Flow<Unit> = _reloadRequests
    val toastFlow: Flow<String> = _toasts
    val filterState: Flow<Visibility<Int>> get() = badgeCountFlow

    fun orderListState(): StateFlow<OrderListState> = orderListState
    fun filterVisibility(): Flow<Boolean> = _filterVisible
    fun negativeBalanceState(): Flow<app.driver.WalletBalanceState.NegativeWalletBalanceToBeSettled> = _negativeBalance.receiveAsFlow()
    fun cannotViewDialogs(): Flow<CanViewOrderOutput.CannotView> = _cannotViewDialogs.receiveAsFlow()

    fun onViewReady() {
        _filterVisible.value = isOrderFilterEnabled()
        checkBatteryMode()
        syncAccountInfo()
        loadHallFeeds()
        loadAd()
    }

    fun notifyDutyChanged() = notifyDutyChanged(_dutyState.value.isOnDuty)

    fun onOrderClicked(order: OrderInfo) = onOrderClicked(order.uuid.orEmpty())

    /**
     * A quit pk order with a sticker recommendation: its schedule page is kept for the sheet's yes, and the sheet shows
     * once the last follow-up is past the recommendation's grace period (or none was recorded); that follow-up is recorded.
     */
    fun onSignQuitSuccess(result: com.garterio.driver.module_home.data.HomeOrderDetailResult.SignQuitSuccess) {
        viewModelScope.launch {
            if (stickerQuitCoordinator.checkStickerQuit(result) == app.driver.StickerQuitResult.Prompt.Expired) {
                stickerQuitCoordinator.refreshDriverTimestamp()
                onSignQuitSuccess()
            }
        }
    }

    /** A refused order leaves the list and its reason shows: the settle or fleet-wallet dialog, the top-up with its rule, or the hall's error. */
    fun onCannotViewOrder(orderUuid: String, reason: CanViewOrderOutput.CannotView) {
        onCannotViewOrder(orderUuid)
        when (reason) {
            is CanViewOrderOutput.CannotView.TopUpRequired -> _pageEvent.value = Event(HomePage.WalletTopUp(true, with(reason.rule) {
                com.garterio.app_common.dialog.topup.TopUpScenario.Rule(priceFormatter.toDecimal(minAmountFen), priceFormatter.toDecimal(maxAmountFen), priceFormatter.toDecimal(incrementAmountFen))
            }))
            // The hall's generic error snackbar, as profileEvent shows it.
            CanViewOrderOutput.CannotView.CodRestrictionServerError -> _profileLoadFailed.value = OneOffEmptyEvent()
            else -> _cannotViewDialogs.trySend(reason)
        }
    }

    /** The presenter's open of a checked order (a tapped push): the hall opens its detail. */
    fun onOrderAction(order: OrderInfo, eventName: String) {
        logger.debug("HomeViewModel order action $eventName ${order.uuid}")
        _openOrders.tryEmit(OrderHallState.Item(order))
    }

    /** Keeps the loaded orders; with a saver order among them the promotion dialog shows once. */
    fun cacheOrders(orders: List<OrderInfo>) {
        cachedOrders = orders.toList()
        viewModelScope.launch {
            val output = promotionDialogRetrieve.retrievePromotionDialog(PromotionDialogRetrieveUseCase.Input(cachedOrders)).getOrNull()
            if (output is PromotionDialogRetrieveUseCase.PromotionDialogOutput.ShowPromotionDialog) {
                _promotion.value = Event(output.promotionDialogData)
                promotionDialogShowTime.saveShowTimes()
            }
        }
    }

    /** A pushed order joins the list only when the driver may take its plan type and the time filter keeps it. */
    fun isOrderAllowed(order: OrderInfo): Boolean = canTakeOrderPlanType(order.orderPlanType) && matchesTimeFilter(order)

    /** The applied time filter holds indices in [OrderInfo.TimeState]'s order (0 now, 1 later today, 2 next 30 days); empty keeps all. */
    fun matchesTimeFilter(order: OrderInfo): Boolean {
        val times = orderFilterStore.getDriverData().value.appliedFilter?.timeFilterList.orEmpty()
        return times.isEmpty() || order.getTimeState(time.getCurrentClock(java.time.ZoneId.systemDefault()),
            java.time.Duration.ofSeconds(settingsStore.immediateThreshold)).ordinal in times
    }

    fun requestOrders(tag: String?) {
        logger.debug("HomeViewModel request orders from ${tag.orEmpty()}")
        _refreshRequests.tryEmit(Unit)
    }

    fun refreshOrders() = requestOrders("filter")

    fun refreshOrderHall() = refresh()

    fun reloadVisibleData() = refreshBalance()

    /** Notices (restriction, penalty) come with the account info. */
    fun refreshNotices() = syncAccountInfo()

    /** Drops the applied filter (every list emptied); the filter store's update reloads the hall. */
    fun clearFilters() {
        viewModelScope.launch {
            val driverFid = orderFilterStore.getDriverData().value.driverFid
            orderFilterStore.saveAppliedFilter(
                driverFid,
                OrderFilter.AppliedFilter(null, emptyList(), emptyList(), emptyList(), emptyList(), emptyList()),
            )
        }
    }

    fun isMailPanelVisible(): Boolean = isOrderFilterEnabled()

    fun onBannerShown(type: BannerResult.BannerType?) {
        logger.debug("HomeViewModel banner shown $type")
    }

    fun onTargetSet() = refresh()

    fun onSettleBalance() = refreshDriverDeposit()

    fun onSettleNegativeBalanceClicked() {
        openWalletTopUp(belowThreshold = true)
    }

    /** Cancels the pending deposit withdrawal (the offboarding's confirmation); a failure shows the error snack bar. */
    fun cancelDepositWithdrawal() {
        viewModelScope.launch {
            try {
                if (onboardingStatusChecker.checkOnboardingStatus() == OnboardingStatusChecker.OnboardingCheckResult.OnboardingComplete) {
                    refreshDriverDeposit()
                    _withdrawalCanceled.value = OneOffEmptyEvent()
                } else {
                    _snackBars.emit(errorSnackBarFactory.createErrorSnackBar())
                }
            } catch (throwable: Throwable) {
                reportError(throwable)
            }
        }
    }

    fun onAccountRestrictedShown() {
        logger.debug("HomeViewModel account restricted dialog shown")
    }

    fun trackGracePeriodDialogShown() {
        logger.debug("HomeViewModel grace period dialog shown")
    }

    fun onGracePeriodDialogDismissed() {
        logger.debug("HomeViewModel grace period dialog dismissed")
    }

    fun onFinishSetupClicked() {
        logger.debug("HomeViewModel finish setup tapped")
    }

    fun submitGracePeriod() = onGracePeriodBannerAction(BannerResult.BannerType.GRACE_PERIOD)

    fun handleMessage(message: String) {
        _toasts.tryEmit(message)
    }

    companion object {
        @JvmStatic
        fun dispatch(args: Array<Any?>, key1: Int, key2: Int, identity: Int): Any? {
            val viewModel = args[0] as HomeViewModel
            return when (key1 + key2) {
                0 -> viewModel._quotation.filterNotNull()
                9 -> viewModel._listTopRequests
                10 -> viewModel._tips
                1 -> viewModel.syncAccountInfo()
                2 -> viewModel.membershipUrl()
                3 -> viewModel.batteryRequiredEvent
                11 -> viewModel._newOrderButton
                15 -> viewModel.onOrdersExposed(args[1] as Map<*, *>, args[2] as Set<*>)
                17 -> viewModel.viewModelScope.launch { viewModel.retrieveNavigateToDepositUponLogin() }.let { Unit }
                20 -> viewModel.batteryNotRequiredEvent
                23 -> viewModel.onFilterTooltipShown(args[1] as DistrictFilterState)
                24 -> viewModel.onVisibilityChanged(args[1] as Boolean)
                26 -> viewModel.onGracePeriodBannerAction(args[1]!!)
                29 -> viewModel.refreshDriverDeposit()
                31 -> viewModel.checkBatteryMode()
                // The screen observes it as one-off events.
                32 -> viewModel.eligibleAccessEvent.map { Event(it) }
                34 -> viewModel.onPullToRefresh()
                36 -> viewModel.onPushOrderCode(args[1] as String)
                // The commission-free tooltip's close (the hall's onItemClick).
                37 -> viewModel.onCommissionTooltipDismissed()
                42 -> viewModel.removeOrder(args[1] as String)
                else -> throw IllegalArgumentException("no member ${key1 + key2}")
            }
        }

        @JvmStatic
        fun dispatchCall(args: Array<Any?>, key1: Int, key2: Int, identity: Int): Any? =
            dispatch(args, key1, key2, identity)
    }
}
