package com.garterio.driver.module_home.mvvm.viewmodel

import app.driver.SignQuitResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.driver.CanViewOrderChecker
import app.driver.OrderRemarkClipboardHelper
import app.driver.ConnectionStateListener
import app.driver.DeliveryRequest
import app.driver.DetailPanelState
import app.driver.DialogState
import app.driver.DriverAccountInfoUseCase
import app.driver.DriverAccountService
import app.driver.ErrorResolver
import app.driver.Event
import app.driver.AnalyticsEventListener
import app.driver.EventSink
import app.driver.FetchOnboardingStatusUseCase
import app.driver.ItemDetailsBuilder
import app.driver.LatestMatchTimeRepository
import app.driver.DriverLogger
import app.driver.OneOffEmptyEvent
import app.driver.OnboardingStatusChecker
import com.garterio.global.driver.domain.wallet.PaymentDriverTopUpArgs
import app.driver.OrderApiService
import app.driver.OrderBadgesBuilder
import app.driver.OrderDetailFormatter
import app.driver.OrderDialogResolver
import app.driver.OrderExceptionMapper
import app.driver.OrderPriceMapper
import app.driver.OrderNormalPickupArgs
import app.driver.OrderPKPickupArgs
import app.driver.isRideHailingCashMetered
import com.garterio.driver.module_home.customview.AdditionalInfoCardView
import com.garterio.driver.module_home.layout.PickUpPageAddressCardView
import com.garterio.driver.module_home.layout.PickUpPageSamedayAddressCardView
import app.driver.OrderConfigHolder
import app.driver.OrderPickUpUseCase.OrderPickUpOutcome
import app.driver.OrderStatusPoller
import app.driver.StatusTriple
import app.driver.PickUpCountdownController
import app.driver.PickUpErrorMapper
import app.driver.PickUpFooterMapper
import app.driver.PickUpInfoBuilder
import app.driver.PickUpStaticInfoFactory
import app.driver.PickUpStaticInfoMapper
import app.driver.PriceTransformer
import app.driver.ResourceResolver
import app.driver.RouteRepository
import app.driver.CommonConfigStore
import app.driver.TimeProvider
import app.driver.Triple3Holder
import app.driver.DriverWalletRepository
import com.garterio.app_common.manager.OrderPickUpDistanceHelper
import com.garterio.common_android.data.TopUpResult
import com.garterio.common_android.monitor.impl.OrderFlowMonitor
import com.garterio.driver.module_home.customview.PickUpStaticInfoUI
import com.garterio.driver.module_home.entity.CanViewOrderOutput
import com.garterio.global.driver.common.entity.OrderInfo
import com.garterio.global.driver.domain.login.ILoginRepository
import com.garterio.global.driver.domain.order.OrderPickUpStatusResult
import com.garterio.global.driver.domain.promotion_dialog.OrderPromotionErrorData
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.driver.SnackBarData
import com.garterio.global.driver.common.enums.SnackBarType
import com.garterio.global.driver.common.entity.LatLng
import com.garterio.app_common.entity.RoadRestrictionInfoEntity
import com.garterio.common_android.monitor.impl.OrderFlowMonitor.OrderFlowErrorCode
import java.math.BigDecimal
import org.simple.eventbus.EventBus

/**
 * Maps a dialog tag to the panel state passed to the resolver.
 */
private suspend fun HomeOrderDetailViewModel.dismissDialogCausedByEnter(tag: String) {
    val action =
        when (tag) {
            "SAVER_PRICE_MODEL_DIALOG_TAG" -> DetailPanelState.Loaded
            "PRICE_NEGOTIATION_PRICE_MODEL_DIALOG_TAG" ->
                DetailPanelState.Idle
            "RH_ORDER_FIRST_TIME_DIALOG_TAG" -> DetailPanelState.Loading
            "SAME_DAY_FIRST_TIME_DIALOG_TAG" -> {
                null
            }
            else -> null
        }

    // Tags with no mapped state, including the same-day tag and unknown tags, leave the resolver
    // untouched.
    action?.let {
        val dialogResolver = resolver
        dialogResolver.handleDialogAction(it)
    }
}

/** A first-time dialog as the screen shows it, under the tag [dismissDialogCausedByEnter] maps back. */
private fun DialogState.Show.toStatusResult(): HomeOrderDetailViewModel.DispatchStatusResult {
    val tag = when (orderTypeCheck) {
        DetailPanelState.Loaded -> "SAVER_PRICE_MODEL_DIALOG_TAG"
        DetailPanelState.Idle -> "PRICE_NEGOTIATION_PRICE_MODEL_DIALOG_TAG"
        DetailPanelState.Loading -> "RH_ORDER_FIRST_TIME_DIALOG_TAG"
        DetailPanelState.Failed -> "SAME_DAY_FIRST_TIME_DIALOG_TAG"
    }
    val content = HomeOrderDetailViewModel.DialogContent(displayData.title, displayData.subTitle, displayData.buttonText, false, displayData.imageRes)
    return HomeOrderDetailViewModel.DispatchStatusResult(content, tag.removeSuffix("TAG") + "REQUEST_KEY", tag)
}

/**
 * View model of the order hall's order detail (HomeOrderDetailActivity): loads the order the
 * hall opened, checks the driver may view it, shows its detail and price breakdown, opens the
 * route preview and takes the order when the driver slides the primary action.
 *
 * The order comes in through the saved state under "order_info", as the hall's intent puts it.
 */
class HomeOrderDetailViewModel internal constructor(
    private val savedStateHandle: SavedStateHandle,
    private val walletRepository: DriverWalletRepository,
    private val driverAccountService: DriverAccountService,
    private val networkErrorChecker: ErrorResolver,
    private val orderApiService: OrderApiService,
    private val orderExceptionMapper: OrderExceptionMapper,
    private val pickUpErrorMapper: PickUpErrorMapper,
    private val timeProvider: TimeProvider,
    private val orderFlowMonitor: OrderFlowMonitor,
    private val routeRepository: RouteRepository,
    private val settingsStore: CommonConfigStore,
    private val driverAccountInfoUseCase: DriverAccountInfoUseCase,
    private val trackingEvents: EventSink,
    private val eventListener: AnalyticsEventListener,
    private val dispatcherProvider: Triple3Holder,
    private val onboardingStatusChecker: OnboardingStatusChecker,
    private val fetchOnboardingStatusUseCase: FetchOnboardingStatusUseCase,
    private val loginRepository: ILoginRepository,
    private val keyValueStore: LatestMatchTimeRepository,
    private val deliveryRequest: DeliveryRequest,
    private val priceFormatter: PriceTransformer,
    private val orderPriceResolver: OrderConfigHolder,
    internal val resolver: OrderDialogResolver,
    private val connectionStateListener: ConnectionStateListener,
    private val canViewOrderChecker: CanViewOrderChecker,
    private val logger: DriverLogger,
    private val orderBadgesBuilder: OrderBadgesBuilder,
    private val orderDetailFormatter: OrderDetailFormatter,
    private val orderPickUpDistanceHelper: OrderPickUpDistanceHelper,
    private val orderPriceMapper: OrderPriceMapper,
    private val pickUpStaticInfoFactory: PickUpStaticInfoFactory,
    private val pickUpInfoBuilder: PickUpInfoBuilder,
    private val itemDetailsBuilder: ItemDetailsBuilder,
    private val clipboardHelper: OrderRemarkClipboardHelper,
    private val resourceProvider: ResourceResolver,
    private val pickUpStaticInfoMapper: PickUpStaticInfoMapper,
    private val eventBus: EventBus,
    private val pickUpFooterMapper: PickUpFooterMapper,
    private val orderStatusPoller: OrderStatusPoller,
    private val pickUpCountdownController: PickUpCountdownController,
    private val showTooltipsHelper: ShowTooltipsHelper,
) : ViewModel() {
    // ---- types ----

    /** Creates the view model with the saved state of the screen that asks for it. */
    interface Factory : app.driver.ViewModelFactory<HomeOrderDetailViewModel> {
        fun createViewModel(savedStateHandle: SavedStateHandle): ViewModel

        /** The form SavedStateProviderFactory calls. */
        override fun create(handle: SavedStateHandle): ViewModel = createViewModel(handle)
    }

    /** The component's name for [Factory]. */
    interface ViewModelFactory : Factory

    sealed class UiState {
        object Loading : UiState()
        data class Loaded(val detail: DetailState, val items: List<PickUpStaticInfoUI>) : UiState()
    }

    /** The header of the detail page. [backgroundColor] is a colour resource id. */
    data class DetailState(
        val title: String,
        val backgroundColor: Int,
        val height: Int,
        val badges: List<OrderBadgesBuilder.BadgesUIData>,
        val distanceVisibility: app.driver.Visibility<String>,
        val recommendedVisibility: app.driver.Visibility<String>,
    )

    sealed class PageState {
        object NormalState : PageState()
        data class PkState(val pkInfo: PickUpState.PkInfo) : PageState()
    }

    sealed class PickUpState {
        data class PkInfo(
            val pkOrderStatus: OrderPickUpStatusResult.PkOrderStatus,
            val headerText: String,
            val descriptionText: String,
            val sideButtonText: String,
            val canQuitPk: Boolean,
        ) : PickUpState()
    }

    /** [message] carries the order uuid the screen hands on with the reason. */
    sealed class AppealResult {
        data class CannotViewAppeal(val message: String, val reason: CanViewOrderOutput.CannotView) : DispatchAppealResult()
        data class ShowWarning(val message: String) : DispatchAppealResult()
    }

    /** The name the screen's dispatch table casts an [AppealResult] to: each result is one. */
    sealed class DispatchAppealResult : AppealResult()

    /** Top-up needed before the order can be taken. */
    data class ToastEvent(
        val amount: BigDecimal,
        val maxAmount: BigDecimal,
        val currency: String,
        val format: String,
        val ruleDescription: BigDecimal,
    )

    data class TaxStatusBlocking(
        val title: String,
        val content: String,
        val positiveButton: String,
        val isBlocking: Boolean,
    )

    sealed class ExpireEvent {
        object Reset : ExpireEvent()
        object PayDeposit : ExpireEvent()
        data class OutstandingOrder(val message: String?) : ExpireEvent()
        data class PromotionError(val promotionData: OrderPromotionErrorData) : ExpireEvent()
        data class PromotionWarning(val promotionData: OrderPromotionErrorData) : ExpireEvent()
        object OrderConflict : ExpireEvent()
        data class BalanceCheck(val status: TaxStatusBlocking) : ExpireEvent()
        data class NegativeBalanceWarning(val message: String) : ExpireEvent()
        object CancelDeposit : ExpireEvent()
        object NetworkError : ExpireEvent()
        data class TaxBlock(val status: TaxStatusBlocking) : ExpireEvent() {
            /** Whether the tax status blocks taking the order (the screen reads it as blocked). */
            val blocked: Boolean get() = status.isBlocking
        }
    }

    /** The name the screen's dispatch table casts an [ExpireEvent] to. */
    class DispatchExpireEvent(val event: ExpireEvent) : ExpireEvent()

    sealed class OrderInfoUpdate {
        /** The pk order is quit; [price] is the sign-quit result the screen hands back as SignQuitSuccess. */
        data class Completed(val id: String, val price: SignQuitResult) : OrderInfoUpdate()
        /** The screen shows [message] as its dialog (key 13). */
        data class ShowMessage(val message: ExpireEvent) : OrderInfoUpdate()
    }

    data class DialogContent(
        val title: String,
        val message: String,
        val positiveText: String,
        val isCancelable: Boolean,
        val icon: Int,
    )

    /** A dialog to show; [tag] comes back through [onDialogDismissed]. */
    open class OrderStatusResult(val dialog: DialogContent, val requestKey: String, val tag: String)

    /** The name the screen's dispatch table casts an [OrderStatusResult] to. */
    class DispatchStatusResult(dialog: DialogContent, requestKey: String, tag: String) :
        OrderStatusResult(dialog, requestKey, tag)

    /** [isDialog] shows the text in a dialog rather than a snackbar of [type]. */
    data class ErrorEvent(val kind: ErrorKind, val type: SnackBarType = SnackBarType.ERROR, val isDialog: Boolean = false) {
        sealed class ErrorKind {
            object SupplementCarInfo : ErrorKind()
            object OrderUnavailable : ErrorKind()
            object NetworkError : ErrorKind()
            object GenericError : ErrorKind()
            data class CustomMessage(val message: String) : ErrorKind()
        }
    }

    sealed class ButtonStateEvent {
        object Reset : ButtonStateEvent()
        data class Message(val message: String) : ButtonStateEvent()
    }

    /** What the route preview opens with. */
    data class RouteEvent(
        val orderInfo: OrderInfo,
        val addressIndex: Int,
        val roadRestrictionInfo: RoadRestrictionInfoEntity?,
    )

    // ---- state ----
    /** The order shown; the screen reads it for tracking and the pick-up type. */
    @JvmField
    var orderInfo: OrderInfo? = savedStateHandle.get<OrderInfo>(KEY_ORDER_INFO)
    private var latitude = 0.0
    private var longitude = 0.0
    private var bottomReached = false
    private val pickUpErrors = mutableListOf<OrderFlowErrorCode>()
    private var codRefused = false

    private val _uiState = MutableStateFlow<UiState>(UiState.Loading)
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()
    private val _pageStateFlow = MutableStateFlow<PageState>(PageState.NormalState)
    val pageStateFlow: StateFlow<PageState> = _pageStateFlow.asStateFlow()
    private val _distanceText = MutableSharedFlow<String>(replay = 1)
    val distanceText: Flow<String> = _distanceText.asSharedFlow()
    private val _resultFlow = MutableSharedFlow<PickUpFooterMapper.FooterState>(replay = 1)
    val resultFlow: Flow<PickUpFooterMapper.FooterState> = _resultFlow.asSharedFlow()
    private val _functionFlow = MutableSharedFlow<AppealResult>(extraBufferCapacity = 1)
    val functionFlow: Flow<AppealResult> = _functionFlow.asSharedFlow()
    private val _navigationIconFlow = MutableStateFlow(false)
    val navigationIconFlow: Flow<Boolean> = _navigationIconFlow.asStateFlow()
    private val _appealSubmittedFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val appealSubmittedFlow: Flow<Unit> = _appealSubmittedFlow.asSharedFlow()
    private val _errorFlow = MutableSharedFlow<ExpireEvent>(extraBufferCapacity = 1)
    val errorFlow: Flow<ExpireEvent> = _errorFlow.asSharedFlow()
    private val _detailStateFlow = MutableSharedFlow<OrderInfoUpdate>(extraBufferCapacity = 1)
    val detailStateFlow: Flow<OrderInfoUpdate> = _detailStateFlow.asSharedFlow()
    private val _stateCallbackFlow = MutableSharedFlow<DispatchStatusResult>(extraBufferCapacity = 1)
    val stateCallbackFlow: Flow<DispatchStatusResult> = _stateCallbackFlow.asSharedFlow()
    private val _priceDetailFlow = MutableSharedFlow<OrderInfo>(extraBufferCapacity = 1)
    val priceDetailFlow: Flow<OrderInfo> = _priceDetailFlow.asSharedFlow()
    private val _resultHandlerFlow = MutableSharedFlow<SnackBarData>(extraBufferCapacity = 1)
    val resultHandlerFlow: Flow<SnackBarData> = _resultHandlerFlow.asSharedFlow()
    private val _loadingFlow = MutableStateFlow(false)
    val loadingFlow: Flow<Boolean> = _loadingFlow.asStateFlow()
    private val _buttonStateFlow = MutableSharedFlow<ButtonStateEvent>(extraBufferCapacity = 1)
    val buttonStateFlow: Flow<ButtonStateEvent> = _buttonStateFlow.asSharedFlow()
    private val _staticInfoFlow = MutableStateFlow(false)
    val staticInfoFlow: Flow<Boolean> = _staticInfoFlow.asStateFlow()
    private val _routeFlow = MutableSharedFlow<RouteEvent>(extraBufferCapacity = 1)
    val routeFlow: Flow<RouteEvent> = _routeFlow.asSharedFlow()
    private val _tooltipEvents = MutableSharedFlow<ShowTooltipsHelper.TooltipType>(replay = 1)

    val driverEvents: LiveData<Event<app.driver.StringPair>> = MutableLiveData()
    val refreshEvents: LiveData<Event<TopUpResult>> = MutableLiveData()
    val orderEvents: LiveData<OneOffEmptyEvent> = MutableLiveData()
    val oneOffEvents: LiveData<OneOffEmptyEvent> = MutableLiveData()
    val errorEvents: LiveData<OneOffEmptyEvent> = MutableLiveData()
    val toastEvents: LiveData<Event<Pair<String, Boolean>>> = MutableLiveData()
    val detailEvents: LiveData<Event<ToastEvent>> = MutableLiveData()

    private val stateSubject = PublishSubject.create<ErrorEvent>()
    val stateObservable: Observable<ErrorEvent> = stateSubject
    private val refreshStateSubject = PublishSubject.create<Boolean>()
    val refreshStateObservable: Observable<Boolean> = refreshStateSubject
    private val loadingSubject = PublishSubject.create<Boolean>()
    val loadingObservable: Observable<Boolean> = loadingSubject

    /** The errors met on the way to taking this order, for the perfect-pickup rate. */
    val pickUpOrderList: List<OrderFlowErrorCode> get() = pickUpErrors.toList()

    /** The driver's last position as "latitude,longitude". */
    val locationString: String get() = "$latitude,$longitude"

    fun tooltipEvents(): Flow<ShowTooltipsHelper.TooltipType> = _tooltipEvents.asSharedFlow()

    // ---- loading ----

    /** The order the hall handed on loads as the screen's view model is made. */
    init {
        loadOrderDetail()
    }

    /**
     * Checks the driver may view the order, then loads its detail. A refused view goes to the
     * screen as [AppealResult.CannotViewAppeal]; a failed load as an error event.
     */
    fun loadOrderDetail() {
        val uuid = orderInfo?.uuid ?: return
        viewModelScope.launch {
            setLoading(true)
            val access = canViewOrderChecker.checkCanViewOrder(uuid)
            if (access is CanViewOrderOutput.CannotView) {
                setLoading(false)
                _functionFlow.emit(AppealResult.CannotViewAppeal(uuid, access))
                return@launch
            }
            val status = orderInfo?.status?.value ?: OrderInfo.Status.MATCHING.value
            orderApiService.fetchOrderInfo(uuid, status).fold(
                onSuccess = { loaded -> showOrder(loaded) },
                onFailure = { error -> reportError(error) },
            )
            setLoading(false)
        }
    }

    /** Loads the order again, as after a top-up or a dismissed dialog. */
    fun refreshData() {
        refreshStateSubject.onNext(true)
        loadOrderDetail()
    }

    private fun showOrder(loaded: OrderInfo) {
        orderInfo = loaded
        savedStateHandle[KEY_ORDER_INFO] = loaded
        val badges = orderBadgesBuilder.buildBadges(loaded)
        // The pickup distance the hall measured for this order, when it has one.
        val distance = orderPickUpDistanceHelper.getDistanceByUuid(loaded.uuid)?.let(orderDetailFormatter::getDistanceText)
        distance?.let { _distanceText.tryEmit(it) }
        val detail = DetailState(
            title = priceFormatter.formatDisplayWithSymbol(loaded.totalPriceFen),
            backgroundColor = android.R.color.black,
            height = 0,
            badges = badges,
            distanceVisibility = distance?.let { app.driver.Visibility.Visible(it) } ?: app.driver.Visibility.Hidden,
            recommendedVisibility = app.driver.Visibility.Hidden,
        )
        _uiState.value = UiState.Loaded(detail, buildRows(loaded))
        viewModelScope.launch { resolver.resolveDialogs(loaded).forEach { _stateCallbackFlow.emit(it.toStatusResult()) } }
        if (loaded.pickupType == OrderInfo.PickUpType.PK) {
            // A pk order's slide signs up (sign_pickup) before the queue's first answer, or after one refused.
            _pageStateFlow.value = PageState.PkState(PickUpState.PkInfo(OrderPickUpStatusResult.PkOrderStatus.UNKNOWN, "", "", "", false))
            viewModelScope.launch { loadPickUpQueue(loaded) }
        } else {
            _pageStateFlow.value = PageState.NormalState
            _resultFlow.tryEmit(pickUpFooterMapper.buildSideButtonFooter(loaded))
            emitTooltip()
        }
    }

    /**
     * The order's cards: its stops (a tap previews the route to that stop; a same-day order's stop card is its own), its
     * goods when it has them, its price (a tap opens the breakdown) and its requests.
     */
    private fun buildRows(order: OrderInfo): List<PickUpStaticInfoUI> {
        val stops = object : PickUpPageAddressCardView.PickUpAddressListener {
            override fun onPrimaryClick() = showRoute(0, null)
            // The masked-address banner opens the masked-address sheet.
            override fun onSecondaryClick() { _appealSubmittedFlow.tryEmit(Unit) }
            override fun onItemClick(index: Int) = showRoute(index, null)
        }
        val price = OrderPriceMapper.Argument(order.priceBreakdown, order.payType, order.isHighPrice,
            order.orderPricingModel == OrderInfo.OrderPricingModel.PRICE_NEGOTIATION, order.isRideHailingCashMetered)
        val requests = object : AdditionalInfoCardView.AdditionalInfoViewListener {
            override fun onRemarksTipShown() = Unit
            override fun onRemarksTipClicked() = Unit
            override fun onExpanded() = Unit
            override fun onCollapsed() = Unit
            override fun onInfoCopied(info: String) = clipboardHelper.copyToClipboard(info)
        }
        val sameDayStops = object : PickUpPageSamedayAddressCardView.PickUpSamedayAddressListener {
            // The card lists the stops with repeated pick-ups merged; the route preview reads the order's own list.
            override fun onItemClick(index: Int) = orderPriceResolver.dedupePickUpAddresses(order.addrInfo)[index]
                .let { row -> showRoute(order.addrInfo.indexOfFirst { it === row }, null) }
        }
        val goods = itemDetailsBuilder.buildItemDetails(order.itemInfo, order.orderFlowType, {}, {})
        return listOfNotNull(
            if (order.orderFlowType == OrderInfo.OrderFlowType.POOLED_ORDER) pickUpInfoBuilder.buildUiModel(order, sameDayStops)
            else pickUpStaticInfoFactory.createStaticInfo(order, stops),
            (goods as? app.driver.Visibility.Visible)?.let { PickUpStaticInfoUI.DeliveryItemData(it.value) },
            orderPriceMapper.forBreakdownArgument(price) { showPriceDetail() },
            pickUpStaticInfoMapper.buildPickUpInfo(order, requests),
        )
    }

    /**
     * A pk order: asks the driver's place in the pick-up queue while the poller's policy waits on it,
     * and hands each answer on; a refusal becomes the screen's dialog.
     */
    private fun loadPickUpQueue(order: OrderInfo) {
        pickUpCountdownController.attachScope(viewModelScope.coroutineContext)
        orderStatusPoller.startPolling(viewModelScope.coroutineContext,
            StatusTriple(order.uuid, order.status.value, timeProvider.currentTimeMillis)) { outcome ->
            // The poll goes on through a COD-balance refusal: its error shows once, not at each answer.
            val cod = outcome is OrderPickUpOutcome.OrderPickUpFailure.RejectByCodBalanceNotEnough
            if (!cod || !codRefused) when (outcome) {
                is OrderPickUpOutcome.Success -> showPickUpStatus(outcome.orderStatusResult)
                is OrderPickUpOutcome.OrderPickUpFailure -> reportPickUpFailure(outcome)
            }
            codRefused = cod
        }
    }

    /** Queued, the footer counts down; won, the pick-up success opens with the status's message; lost or cancelled, the default footer and the message. */
    private fun showPickUpStatus(status: OrderPickUpStatusResult) {
        val pkInfo = PickUpState.PkInfo(
            pkOrderStatus = status.pkOrderStatus,
            headerText = status.statusText.header,
            descriptionText = status.statusText.description,
            sideButtonText = status.statusText.cta,
            canQuitPk = status.canQuitPk,
        )
        _pageStateFlow.value = PageState.PkState(pkInfo)
        emitTooltip()
        pickUpCountdownController.onPickUpStatus(status) { visibility ->
            // The countdown keeps the first answer's callback: each tick draws the page's current pk state.
            val current = (_pageStateFlow.value as? PageState.PkState)?.pkInfo
            if (visibility is app.driver.Visibility.Visible && current != null) {
                _resultFlow.tryEmit(pickUpFooterMapper.resolveFooter(current, visibility.value))
            }
        }
        when (status.pkOrderStatus) {
            OrderPickUpStatusResult.PkOrderStatus.DRIVER_GOT_ORDER -> _buttonStateFlow.tryEmit(ButtonStateEvent.Message(status.pkOrderStatusMessage))
            OrderPickUpStatusResult.PkOrderStatus.DRIVER_LOST_ORDER, OrderPickUpStatusResult.PkOrderStatus.CANCELLED -> {
                _resultFlow.tryEmit(pickUpFooterMapper.defaultFooter())
                (toastEvents as MutableLiveData).value = Event(status.pkOrderStatusMessage to false)
            }
            else -> Unit
        }
    }

    private fun reportPickUpFailure(failure: OrderPickUpOutcome.OrderPickUpFailure) {
        val event: ExpireEvent? = when (failure) {
            is OrderPickUpOutcome.OrderPickUpFailure.ShowOutstandingOrderDialog -> ExpireEvent.OutstandingOrder(failure.message)
            is OrderPickUpOutcome.OrderPickUpFailure.ShowOutstandingOrderDialogNew ->
                failure.data?.let { ExpireEvent.PromotionError(it) } ?: ExpireEvent.OutstandingOrder(null)
            is OrderPickUpOutcome.OrderPickUpFailure.ShowOrderConflictDialogNew -> ExpireEvent.OrderConflict
            is OrderPickUpOutcome.OrderPickUpFailure.ShowPayDepositDialog -> ExpireEvent.PayDeposit
            // The screen shows its upgrade dialog for Reset; a network failure is its network snackbar, not NetworkError (account setup).
            is OrderPickUpOutcome.OrderPickUpFailure.ShowGradeDialog -> ExpireEvent.Reset
            else -> null
        }
        if (event != null) {
            _errorFlow.tryEmit(event)
            return
        }
        when (failure) {
            is OrderPickUpOutcome.OrderPickUpFailure.ShowErrorAndCloseScreen ->
                _detailStateFlow.tryEmit(OrderInfoUpdate.ShowMessage(ExpireEvent.OutstandingOrder(failure.message)))
            is OrderPickUpOutcome.OrderPickUpFailure.ShowErrorAndNotCloseScreen ->
                reportErrorKind(ErrorEvent.ErrorKind.CustomMessage(failure.message))
            is OrderPickUpOutcome.OrderPickUpFailure.RejectByNetworkError -> reportErrorKind(ErrorEvent.ErrorKind.NetworkError)
            else -> reportErrorKind(ErrorEvent.ErrorKind.GenericError)
        }
    }

    private fun emitTooltip() {
        _tooltipEvents.tryEmit(showTooltipsHelper.getTooltipType(hasPK = _pageStateFlow.value is PageState.PkState, isHighPriceTime = false))
    }

    private fun reportError(error: Throwable) {
        val kind = if (networkErrorChecker.isRetryable(error)) {
            ErrorEvent.ErrorKind.NetworkError
        } else {
            ErrorEvent.ErrorKind.CustomMessage(networkErrorChecker.getErrorMessage(error))
        }
        reportErrorKind(kind)
    }

    private fun reportErrorKind(kind: ErrorEvent.ErrorKind) {
        val event = ErrorEvent(kind)
        stateSubject.onNext(event)
    }

    private fun setLoading(loading: Boolean) {
        _loadingFlow.value = loading
    }

    // ---- taking the order ----

    /** The top-up the last refusal asked for: a COD order whose deduction the balance cannot cover. */
    private var topUp: ToastEvent? = null

    /**
     * The negative-balance warning's "settle balance": the top-up sheet opens with the amount a COD refusal carried;
     * without one, the wallet's settle page for the negative balance (as the wallet's settle asks it) opens.
     */
    fun onPrimaryAction() {
        topUp?.let { (detailEvents as MutableLiveData).value = Event(it) } ?: viewModelScope.launch {
            val available = walletRepository.getBalance().getDataOrNull()?.priceAvailableFen ?: 0L
            walletRepository.startTopUp(PaymentDriverTopUpArgs(if (available < 0L) -available else 0L, 0, null, 0.0, 0.0))
                .fold(onSuccess = { (driverEvents as MutableLiveData).value = Event(it) }, onFailure = { reportError(it) })
        }
    }

    /** The order is not taken: the slider is ready again and the refusal shows as a dialog or a message; an earlier top-up is dropped. */
    private fun refuse(event: ExpireEvent?, kind: ErrorEvent.ErrorKind = ErrorEvent.ErrorKind.GenericError) {
        topUp = null
        refreshStateSubject.onNext(true)
        if (event != null) _errorFlow.tryEmit(event) else reportErrorKind(kind)
    }

    /** A COD order the balance cannot cover: the settle-balance warning shows its text, the top-up it asks for kept. */
    private fun refuseCod(response: app.driver.CodTakingResponse) {
        val status = response.status
        refuse(ExpireEvent.NegativeBalanceWarning(status.content))
        topUp = ToastEvent(priceFormatter.toDecimal(status.minTopUpFen), priceFormatter.toDecimal(status.topUpRules.maxTopUpAmountFen),
            status.title, status.content, priceFormatter.toDecimal(status.topUpRules.topUpIncrementAmountFen))
    }

    /** A closed result dialog: its tag's panel state goes to the dialog resolver. */
    fun onDialogDismissed(tag: String) {
        viewModelScope.launch { dismissDialogCausedByEnter(tag) }
    }

    fun onOutstandingOrderNewDialogClosed() {
        refreshStateSubject.onNext(true)
    }

    /** A finished top-up closes the screen with it for the hall (SettleBalance); a failed one leaves the slider ready again. */
    fun onSettleBalanceResult(result: TopUpResult) {
        if (result.isSuccess) (refreshEvents as MutableLiveData).value = Event(result) else refreshStateSubject.onNext(true)
    }

    /** The restricted account's "cancel withdrawal": sends the cancel; cancelled, the screen says so and the order loads again. */
    fun cancelDepositWithdrawal() {
        viewModelScope.launch {
            if (onboardingStatusChecker.checkOnboardingStatus() == OnboardingStatusChecker.OnboardingCheckResult.OnboardingComplete) {
                (errorEvents as MutableLiveData).value = OneOffEmptyEvent()
                refreshData()
            } else {
                reportErrorKind(ErrorEvent.ErrorKind.GenericError)
            }
        }
    }

    // ---- pick-up queue (pk) ----

    /** Quits the pk queue through the order API's sign-quit endpoint; the result goes back to the hall. */
    fun quitPk() {
        pickUpCountdownController.cancelCountdown()
        _pageStateFlow.value = PageState.NormalState
        val order = orderInfo ?: return
        viewModelScope.launch {
            orderApiService.fetchOrderHistory(app.driver.SignQuitPkArgs(order.uuid, order.orderSubset)).fold(
                onSuccess = { _detailStateFlow.emit(OrderInfoUpdate.Completed(order.uuid, it)) },
                onFailure = { reportError(it) },
            )
        }
    }

    fun trackPkQuit() {
        orderInfo?.let { logger.info(TAG, "pk quit: ${it.uuid}") }
    }

    fun onQuitPkShown() {
        _staticInfoFlow.value = true
    }

    fun markPkTooltipShown() {
        showTooltipsHelper.markTooltipShown()
    }

    // ---- page ----

    fun setBottomReached(reached: Boolean) {
        bottomReached = reached
    }

    fun onDetailScrolledToBottom() {
        _navigationIconFlow.value = true
    }

    /** Opens the price breakdown of the loaded order. */
    fun showPriceDetail() {
        orderInfo?.let { _priceDetailFlow.tryEmit(it) }
    }

    /** Opens the route preview at the given stop. */
    fun showRoute(addressIndex: Int, roadRestrictionInfo: RoadRestrictionInfoEntity?) {
        orderInfo?.let { _routeFlow.tryEmit(RouteEvent(it, addressIndex, roadRestrictionInfo)) }
    }

    /**
     * The slide on a normal order: takes it at the driver's position through the order API's
     * pick-up endpoint. Taken, the screen opens the routing screen; refused, the refusal shows.
     */
    fun updateLocation(latitude: Double, longitude: Double) {
        this.latitude = latitude
        this.longitude = longitude
        val order = orderInfo ?: return
        viewModelScope.launch {
            setLoading(true)
            // The hall hands on no hall type, en-route flag or pick count: they go as none.
            val args = OrderNormalPickupArgs(order.uuid, OrderNormalPickupArgs.LatLng(latitude, longitude), 0, 0, "", order.vehicleId)
            orderExceptionMapper.execute(args).fold(
                onSuccess = { outcome ->
                    when (outcome) {
                        OrderExceptionMapper.ErrorOutcome.Success -> {
                            // The latest match time, keyed as AssignOrderPushHandler keys it.
                            keyValueStore.putLong(deliveryRequest.contactName ?: "", timeProvider.uptimeMillis)
                            _buttonStateFlow.emit(ButtonStateEvent.Reset)
                        }
                        is OrderExceptionMapper.ErrorOutcome.CodRestrictionPayload -> refuseCod(outcome.payload)
                        is OrderExceptionMapper.ErrorOutcome.PromotionError ->
                            refuse(outcome.data?.let { ExpireEvent.PromotionError(it) } ?: ExpireEvent.OutstandingOrder(null))
                        OrderExceptionMapper.ErrorOutcome.PromotionEmpty -> refuse(ExpireEvent.OutstandingOrder(null))
                        is OrderExceptionMapper.ErrorOutcome.PromotionData, OrderExceptionMapper.ErrorOutcome.PromotionNotFound ->
                            refuse(ExpireEvent.OrderConflict)
                        is OrderExceptionMapper.ErrorOutcome.ServerMessageError -> refuse(ExpireEvent.NegativeBalanceWarning(outcome.message))
                        is OrderExceptionMapper.ErrorOutcome.GenericError -> refuse(null, ErrorEvent.ErrorKind.CustomMessage(outcome.message))
                        // The screen's dialogs: NetworkError is its complete-account-setup dialog, CancelDeposit the
                        // restricted account's cancel-withdrawal one, Reset the upgrade one (these went to a plain snackbar).
                        OrderExceptionMapper.ErrorOutcome.OrderLocked -> refuse(ExpireEvent.NetworkError)
                        OrderExceptionMapper.ErrorOutcome.CodError -> refuse(ExpireEvent.CancelDeposit)
                        OrderExceptionMapper.ErrorOutcome.ForbiddenOrder -> refuse(ExpireEvent.Reset)
                        else -> refuse(null)
                    }
                },
                onFailure = { error ->
                    refreshStateSubject.onNext(true)
                    reportError(error)
                },
            )
            setLoading(false)
        }
    }

    /**
     * The slide on a pk order: signs the driver up for it with the distance to the first stop
     * (shown in kilometres) and the time since that distance was measured; signed up, the queue
     * shows, refused, the refusal.
     */
    fun updateDistance(location: LatLng?, distance: Int, elapsedTime: Long) {
        location?.let {
            latitude = it.latitude
            longitude = it.longitude
        }
        _distanceText.tryEmit(String.format(java.util.Locale.US, "%.1f km", distance / 1000.0))
        val order = orderInfo ?: return
        viewModelScope.launch {
            setLoading(true)
            val args = OrderPKPickupArgs(order.uuid, OrderPKPickupArgs.LatLng(latitude, longitude), distance, elapsedTime, 0,
                order.orderSubset, timeProvider.currentTimeMillis - elapsedTime, 0, "", order.vehicleId)
            when (val result = pickUpErrorMapper.requestPickUp(args)) {
                is PickUpErrorMapper.PickUpResult.Success -> loadPickUpQueue(order)
                is PickUpErrorMapper.PickUpResult.Failure.ShowOutstandingOrderDialog -> refuse(ExpireEvent.OutstandingOrder(result.message))
                is PickUpErrorMapper.PickUpResult.Failure.ShowOutstandingOrderDialogNew ->
                    refuse(result.data?.let { ExpireEvent.PromotionError(it) } ?: ExpireEvent.OutstandingOrder(null))
                is PickUpErrorMapper.PickUpResult.Failure.ShowOrderConflictDialogNew -> refuse(ExpireEvent.OrderConflict)
                is PickUpErrorMapper.PickUpResult.Failure.ShowPayDepositDialog -> refuse(ExpireEvent.PayDeposit)
                // A network failure is the network snackbar; NetworkError is the screen's complete-account-setup dialog.
                is PickUpErrorMapper.PickUpResult.Failure.RejectByNetworkError -> refuse(null, ErrorEvent.ErrorKind.NetworkError)
                is PickUpErrorMapper.PickUpResult.Failure.ShowCompleteAccountDialog -> refuse(ExpireEvent.NetworkError)
                is PickUpErrorMapper.PickUpResult.Failure.ShowAccountRestrictedDialog -> refuse(ExpireEvent.CancelDeposit)
                is PickUpErrorMapper.PickUpResult.Failure.ShowGradeDialog -> refuse(ExpireEvent.Reset)
                is PickUpErrorMapper.PickUpResult.Failure.RejectByNegativeBalance -> refuse(ExpireEvent.NegativeBalanceWarning(result.message))
                is PickUpErrorMapper.PickUpResult.Failure.RejectByCodRestriction -> refuseCod(result.exceptionData)
                is PickUpErrorMapper.PickUpResult.Failure.ShowErrorAndCloseScreen ->
                    _detailStateFlow.emit(OrderInfoUpdate.ShowMessage(ExpireEvent.OutstandingOrder(result.message)))
                is PickUpErrorMapper.PickUpResult.Failure.ShowErrorAndNotCloseScreen -> refuse(null, ErrorEvent.ErrorKind.CustomMessage(result.message))
                is PickUpErrorMapper.PickUpResult.Failure -> refuse(null)
            }
            setLoading(false)
        }
    }

    private companion object {
        const val KEY_ORDER_INFO = "order_info"
        const val TAG = "HomeOrderDetail"
    }
}
