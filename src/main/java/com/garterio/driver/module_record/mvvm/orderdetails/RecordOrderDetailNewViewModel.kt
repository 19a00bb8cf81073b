package com.garterio.driver.module_record.mvvm.orderdetails

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.driver.AppEvent
import app.driver.CallActionHandler
import app.driver.CallArgs
import app.driver.CallOutcome
import app.driver.ChatMessageStore
import app.driver.DialogFlagStore
import app.driver.DisplayState
import app.driver.DriverAccountInfoUseCase
import app.driver.DriverAccountService
import app.driver.DeliveryRequest
import app.driver.EmergencyCallButtonViewModel
import app.driver.EnrouteMidStopHandler
import app.driver.EventSink
import app.driver.FlagAdapter
import app.driver.GeofenceArrivalChecker
import app.driver.GeofenceOutcome
import app.driver.GeofenceStopHandler
import app.driver.GetOrderDetailResult
import app.driver.HelpMenuBuilder
import app.driver.ItemInfoMapper
import app.driver.ItemInfoState
import app.driver.LoadGoodsResult
import app.driver.LoadGoodsUseCase
import app.driver.LoadingResult
import app.driver.DriverLogger
import app.driver.MapNavigator
import app.driver.MapRoutingData
import app.driver.NavigationTracker
import app.driver.NetworkStatusMonitor
import app.driver.NewOrderInfoOutcome
import app.driver.NoChangeResult
import app.driver.OngoingStatusHandler
import app.driver.OrderApiService
import app.driver.OrderContactPresenter
import app.driver.OrderDelegate
import app.driver.OrderDetailFetcher
import app.driver.OrderDetailOutcome
import app.driver.StopActionOutcome
import app.driver.ArrivalOutcome
import app.driver.OrderDetailState
import app.driver.CompleteUnloadingUseCase
import app.driver.OrderFlowCoordinator
import app.driver.OrderFlowReporter
import app.driver.OrderFlowTracker
import app.driver.OrderInfoLoader
import app.driver.SendBillUseCase
import app.driver.SendBillResult
import app.driver.OngoingOrderResult
import app.driver.OrderCompletionOutcome
import app.driver.OrderInfoUpdater
import app.driver.OrderRefreshUseCase
import app.driver.OrderSummaryFactory
import app.driver.PhotoRequired
import app.driver.PickUpOutcomeResult
import app.driver.PickUpStatusHandler
import app.driver.ProfileInfo
import app.driver.ReceiveOrderEditPushUseCase
import app.driver.RefundStatusMapper
import app.driver.RouteRepository
import app.driver.CommonConfigStore
import app.driver.SkippedOutcome
import app.driver.StatusTextBuilder
import app.driver.StopArrivalState
import app.driver.TimeProvider
import app.driver.Triple3Holder
import app.driver.ValueProvider
import app.driver.WebLinkRepository
import com.garterio.app_common.entity.EventConstant
import com.garterio.common_android.monitor.impl.OrderFlowMonitor
import com.garterio.common_android.view.BottomMenuItem
import com.garterio.driver.module_record.mvvm.orderdetails.actionhandler.call.CallActionSource
import com.garterio.driver.module_record.mvvm.orderdetails.statushandler.drivercompletetocustomerconfirming.ResultFromAddOn
import com.garterio.global.driver.common.entity.AddressInfo
import com.garterio.global.driver.common.entity.OrderInfo
import com.garterio.lib_common.lifecycle.IAppForegroundBackgroundProvider
import com.garterio.lib_common.rhsafetychecker.IRhSafetyChecker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.simple.eventbus.EventBus

/**
 * View model of the taken-order detail screen ([RecordOrderDetailNewActivity]): holds the order
 * being worked, moves it through its steps (go to pickup, arrive, load, drop off, complete) with
 * the status handlers, and tells the screen what to show through [events].
 */
class RecordOrderDetailNewViewModel internal constructor(
    private val orderApiService: OrderApiService,
    private val dispatchers: Triple3Holder,
    private val deliveryRequest: DeliveryRequest,
    private val profileInfo: ProfileInfo,
    internal val logger: DriverLogger,
    private val timeProvider: TimeProvider,
    private val sensorTrackHandler: EventSink,
    private val webLinkRepository: WebLinkRepository,
    private val refundStatusMapper: RefundStatusMapper,
    private val orderDetailLoader: OrderInfoLoader,
    private val orderFlowMonitor: OrderFlowMonitor,
    private val orderFlowReporter: OrderFlowReporter,
    private val routeRepository: RouteRepository,
    private val driverAccountInfoUseCase: DriverAccountInfoUseCase,
    private val orderDetailFetcher: OrderDetailFetcher,
    private val orderFlowCoordinator: OrderFlowCoordinator,
    private val commonConfigProvider: CommonConfigStore,
    private val dialogFlagStore: DialogFlagStore,
    private val deliveryPerfectRateRepository: FlagAdapter,
    internal val onlineStatusProvider: DriverAccountService,
    internal val itemInfoPresenter: ItemInfoMapper,
    internal val orderContactPresenter: OrderContactPresenter,
    internal val orderSummaryPresenter: OrderSummaryFactory,
    private val pickUpStatusHandler: PickUpStatusHandler,
    private val ongoingStatusHandler: OngoingStatusHandler,
    private val loadGoodsUseCase: LoadGoodsUseCase,
    private val orderInfoUpdater: OrderInfoUpdater,
    private val geofenceStopHandler: GeofenceStopHandler,
    internal val enrouteMidStopHandler: EnrouteMidStopHandler,
    private val orderDetailUseCase: CompleteUnloadingUseCase,
    private val orderDelegate: OrderDelegate,
    internal val orderInfoLoader: SendBillUseCase,
    private val orderRefreshUseCase: OrderRefreshUseCase,
    internal val geofenceChecker: GeofenceArrivalChecker,
    private val receiveOrderEditPushUseCase: ReceiveOrderEditPushUseCase,
    private val appForegroundProvider: IAppForegroundBackgroundProvider,
    private val callActionHandler: CallActionHandler,
    private val networkStatusMonitor: NetworkStatusMonitor,
    private val orderFlowTracker: OrderFlowTracker,
    private val helpMenuBuilder: HelpMenuBuilder,
    private val statusTextBuilder: StatusTextBuilder,
    private val emergencyCallButtonViewModel: EmergencyCallButtonViewModel,
    private val cashPayerOrderInfoRepository: ValueProvider,
    private val mapNavigator: MapNavigator,
    private val navigationTracker: NavigationTracker,
    private val chatMessageStore: ChatMessageStore,
    private val rhSafetyChecker: IRhSafetyChecker,
) : ViewModel() {

    /**
     * One-shot instructions for the screen.
     */
    sealed interface Event {
        /** An action failed; the screen shows a snack bar with the message, or a generic one. */
        data class ShowError(val message: String?) : Event

        /** The driver is outside the stop's geofence. */
        data class FarLocation(val isLastStop: Boolean) : Event

        /** The order was completed away from its last stop: the driver confirms the warning before the completion goes on. */
        object FarLocationWarning : Event

        /** Loading needs photos first. */
        data class TakePhoto(val orderInfo: OrderInfo) : Event

        /** The order was closed on the server, or could not be loaded at all; the screen leaves with the message. */
        data class OrderClosed(val message: String?) : Event

        /** An edit by the customer waits for the driver's confirmation. */
        data class OrderEditNotConfirmed(val orderUuid: String) : Event

        /** Completion asks for a driver-kit check first; the trigger says whether its AI camera is used. */
        data class DriverKitCheck(val orderInfo: OrderInfo, val trigger: app.driver.DriverKitCheckTrigger) : Event

        /** The help menu to show, empty when there is none. */
        data class ShowHelpMenu(val items: List<BottomMenuItem>) : Event

        /** The number to dial, as the masking rules give it. */
        data class Dial(val phoneNumber: String) : Event
    }

    private val orderInfoState = MutableStateFlow<OrderInfo?>(null)

    /** The order shown; the layout binds to it. */
    val orderInfo: StateFlow<OrderInfo?> = orderInfoState.asStateFlow()

    /** The same order for observers that read it as live data. */
    val orderInfoLiveData = MutableLiveData<OrderInfo?>()

    /** True while a step of the order is being sent. */
    val loadingLiveData = MutableLiveData(false)

    /** The step actions clear the loading through this name. */
    internal val loadingState: MutableLiveData<Boolean>
        get() = loadingLiveData

    private val eventFlow = MutableSharedFlow<Event>(extraBufferCapacity = 16)
    val events: SharedFlow<Event> = eventFlow.asSharedFlow()

    internal val itemInfoFlow = MutableStateFlow(itemInfoPresenter.defaultState())
    val itemInfo: StateFlow<ItemInfoState> = itemInfoFlow.asStateFlow()

    internal val contactFlow = MutableStateFlow(orderContactPresenter.defaultState())

    internal val summaryFlow = MutableStateFlow(orderSummaryPresenter.createEmpty())

    /** The delivery item card reads its text from the same mapper as the item info. */
    internal val deliveryItemCardMapper: ItemInfoMapper
        get() = itemInfoPresenter

    /** Item card text of the current order. */
    val deliveryItemCard: Flow<DisplayState> = DeliveryItemCardFlow(orderInfoState, this)

    /** Whether the toll fee reminder shows for the current order. */
    val tollFeeVisible: Flow<Boolean> = TollFeeVisibilityFlow(orderInfoState, this)

    /** The status line of the current order. */
    val statusText = MutableStateFlow<DisplayState>(DisplayState.Hidden)

    private val orderDetailVisible = MutableStateFlow(false)
    val isOrderDetailVisible: StateFlow<Boolean> = orderDetailVisible.asStateFlow()

    private var tollFeeHidden = false
    private var tollFeeListenerRegistered = false
    private var currentAddress: AddressInfo? = null
    private var orderUuid: String = ""

    /**
     * Starts the screen on the order with this uuid and loads it.
     */
    fun loadOrder(uuid: String) {
        orderUuid = uuid
        viewModelScope.launch { emergencyCallButtonViewModel.checkEmergencyCallEnabled() }
        refresh()
    }

    /** Reloads the order from the server. */
    fun refresh() {
        val uuid = orderInfoState.value?.uuid ?: orderUuid
        if (uuid.isBlank()) {
            logger.warn("RecordOrderDetailNewViewModel", "refresh without an order uuid")
            return
        }
        viewModelScope.launch {
            loadingLiveData.value = true
            orderInfoLoader.fetchOrderInfo(uuid).handleOrderInfoOutcome(uuid)
            loadingLiveData.value = false
        }
    }

    /** The slide button moved the order to its next step. */
    fun onSlideButtonActivated(hasLocationPermission: Boolean, isMapShown: Boolean) {
        val order = orderInfoState.value ?: return
        val address = currentAddress ?: order.addrInfo.firstOrNull() ?: return
        // Before the pick-up, the before-loading state says the step: call the user first, or head to the pick-up.
        if (order.status == OrderInfo.Status.ON_GOING && pickUpStatusHandler.isUserNotCalled(order)) return confirmPickUp()
        if (order.status == OrderInfo.Status.ON_GOING && order.beforeLoadingUiType == OrderInfo.BeforeLoadingUIType.CALLED_USER_BUT_NOT_LOADING) return goToLoadingPlace()
        loadingLiveData.value = true
        viewModelScope.launch {
            when (order.status) {
                OrderInfo.Status.ON_GOING ->
                    AttemptToPickUpOrderAction(order, this@RecordOrderDetailNewViewModel, hasLocationPermission, address)(this)

                OrderInfo.Status.ORDER_ON_LOADING -> {
                    loadGoods(order, isMapShown)
                    loadingLiveData.value = false
                }

                OrderInfo.Status.ORDER_LOADED ->
                    AttemptToDropOffAction(order, this@RecordOrderDetailNewViewModel, address, hasLocationPermission, isMapShown)(this)

                OrderInfo.Status.ORDER_ON_UNLOADING -> {
                    // A stop before the last ends its unloading; the last one completes the order.
                    if (address != order.addrInfo.last()) applyOrderDetailResult(orderDetailUseCase.fetchOrderDetail(order, address.node))
                    else completeOrder(order)
                    loadingLiveData.value = false
                }

                else -> loadingLiveData.value = false
            }
        }
    }

    /** The driver starts heading to the pickup. */
    fun goToLoadingPlace() {
        val order = orderInfoState.value ?: return
        viewModelScope.launch {
            loadingLiveData.value = true
            gotoLoadingPlace(order)
            loadingLiveData.value = false
        }
    }

    /** The driver confirms the pickup stop. */
    fun confirmPickUp() {
        val order = orderInfoState.value ?: return
        viewModelScope.launch {
            loadingLiveData.value = true
            startPickUp(order)
            loadingLiveData.value = false
        }
    }

    /** The customer has settled the payment: bill received is sent and the order shown as it then is. */
    fun confirmBillReceived() {
        val uuid = orderInfoState.value?.uuid ?: return
        viewModelScope.launch {
            when (val result = orderDetailLoader.loadOrderInfo(uuid)) {
                is app.driver.OrderInfoResult.LoadSuccess -> applyOrderInfoResult(result.newOrderInfoResult)
                is app.driver.OrderInfoResult.RefreshResult.RefreshSuccess -> applyOrderInfoResult(result.newOrderInfoResult)
                app.driver.OrderInfoResult.RefreshResult.RefreshNone -> eventFlow.emit(Event.ShowError(null))
            }
        }
    }

    /** The bill screen of the add-on fee flow returned. */
    internal fun onAddonSendBillResult(result: ResultFromAddOn) {
        viewModelScope.launch { handleAddonSendBillResult(result) }
    }

    fun trackOrderInfo(orderInfo: OrderInfo, sourcePage: String) {
        orderFlowTracker.trackOrderFlowEvent("${sourcePage}_${orderInfo.status.name.lowercase()}")
    }

    fun trackOrderDetailsClick(orderInfo: OrderInfo, sourcePage: String) {
        orderFlowTracker.trackOrderFlowEvent("${sourcePage}_order_details_click_${orderInfo.uuid}")
    }

    /** The toll fee reminder follows the order from now on. */
    fun registerTollFeeListener() {
        tollFeeListenerRegistered = true
        tollFeeHidden = false
    }

    /** Hides the toll fee reminder until the listener is registered again. */
    fun dismissTollFee() {
        tollFeeHidden = true
    }

    internal fun isTollFeeHidden(): Boolean = !tollFeeListenerRegistered || tollFeeHidden

    fun setOrderDetailVisible(visible: Boolean) {
        orderDetailVisible.value = visible
    }

    /** The help button: builds the help menu of the order and reports it shown. */
    fun handleViewClick() {
        val order = orderInfoState.value ?: return
        viewModelScope.launch {
            val enabled = emergencyCallButtonViewModel.enabled.value
            val result = helpMenuBuilder.buildHelpMenu(
                HelpMenuBuilder.HelpMenuHelperParam(
                    status = order.status,
                    infractionInfo = order.infractionInfo,
                    shouldShowEmergencyBadge = enabled,
                    payType = order.payType,
                    isEnableComplaintEntrance = order.enableComplaintEntrance,
                    userTel = order.userTel,
                    smsTel = order.smsTel,
                    orderFlowType = order.orderFlowType,
                )
            )
            val items = when (result) {
                is HelpMenuBuilder.HelpMenuResult.Show -> result.list
                HelpMenuBuilder.HelpMenuResult.Hidden -> emptyList()
            }
            helpMenuBuilder.trackMenuShown(items, order)
            eventFlow.emit(Event.ShowHelpMenu(items))
        }
    }

    fun onSettledPaymentClick() {
        orderFlowTracker.trackOrderFlowEvent("settled_payment_click")
    }

    fun onEmergencyCallClick(orderInfo: OrderInfo?) {
        orderFlowTracker.trackOrderFlowEvent("emergency_call_click_${orderInfo?.uuid.orEmpty()}")
        viewModelScope.launch { emergencyCallButtonViewModel.onEmergencyCallClicked() }
    }

    fun onCancellationAppealClick() {
        orderFlowTracker.trackOrderFlowEvent("cancellation_appeal_click")
    }

    fun onUserUnreachableClick() {
        orderFlowTracker.trackOrderFlowEvent("user_unreachable_click")
    }

    /** A map app was picked for navigation to the current stop. */
    fun onNavigationToolSelected(toolId: String) {
        val order = orderInfoState.value ?: return
        navigationTracker.trackTakenOrder(toolId, order)
        val stop = currentAddress ?: order.addrInfo.firstOrNull() ?: return
        mapNavigator.openMap(toolId, MapRoutingData(stop.latLng.latitude, stop.latLng.longitude))
    }

    /** The map apps that can open the current stop. */
    fun availableMaps(): List<MapNavigator.MapOptionDisplayData> {
        val stop = currentAddress ?: orderInfoState.value?.addrInfo?.firstOrNull() ?: return emptyList()
        return mapNavigator.getAvailableMaps(MapRoutingData(stop.latLng.latitude, stop.latLng.longitude))
    }

    /** The driver confirmed the far-location warning: the completion it held goes on (driver-kit check or the completed order). */
    fun confirmFarLocation() {
        val order = orderInfoState.value ?: return
        sensorTrackHandler.sendDescribedEvent(AppEvent.FarLocationConfirmTapped("taken_order_details"))
        viewModelScope.launch { applyCompletion(orderDelegate.finishOrder(order)) }
    }

    /** The call button: the number dialled goes through the order's number-masking step. */
    fun callUser() {
        val order = orderInfoState.value ?: return
        val args = CallArgs(CallActionSource.CTA, order.uuid, order.userTel, (currentAddress ?: order.addrInfo.firstOrNull())?.node ?: order.inNode, "")
        viewModelScope.launch {
            when (val outcome = callActionHandler.handleAction(args, order)) {
                is CallOutcome.Connect.Call -> eventFlow.emit(Event.Dial(outcome.phoneNumber))
                is CallOutcome.Connect.NotifyAndCall -> eventFlow.emit(Event.Dial(outcome.phoneNumber))
                CallOutcome.Blocked.Restricted, CallOutcome.Blocked.Unavailable -> eventFlow.emit(Event.ShowError(null))
                else -> Unit
            }
        }
    }

    /** The driver rated the customer: the rating is sent (a ride through the ride API) and the order reloads. */
    fun rateUser(rating: Float, keywords: String?) {
        val order = orderInfoState.value ?: return
        viewModelScope.launch {
            val state = if (order.orderFlowType == OrderInfo.OrderFlowType.RIDE_HAILING) {
                orderDetailFetcher.fetchOrderDetail(order.uuid, rating.toInt(), keywords.orEmpty())
            } else {
                orderFlowCoordinator.startOrderFlow(order.uuid, rating.toInt(), keywords.orEmpty())
            }
            when (state) {
                is OrderDetailState.Success -> {
                    applyOrderInfoResult(state.getOrderDetailResult)
                    EventBus.getDefault().post(order.status, EventConstant.EVENT_ORDER_RATED)
                }
                OrderDetailState.Idle -> eventFlow.emit(Event.ShowError(null))
            }
        }
    }

    /** The cash payer closed the stop-edit banner: the order's uuid is stored, so the banner stays closed for it. */
    fun requestStopEdit() {
        val uuid = orderInfoState.value?.uuid ?: return
        viewModelScope.launch { cashPayerOrderInfoRepository.storeValue(uuid) }
    }

    /** The stop the screen works on. */
    fun updateAddress(addressInfo: AddressInfo?) {
        currentAddress = addressInfo
    }

    /** An infraction appeal exists for the order shown. */
    fun isAppealAvailable(): Boolean =
        orderInfoState.value?.infractionInfo?.violationNo?.isNotBlank() == true

    // region step handlers (called by the actions and extensions beside this class)

    internal suspend fun attemptToPickUpNormal(order: OrderInfo, addressInfo: AddressInfo, isLocationPermissionOpen: Boolean) {
        when (val result = pickUpStatusHandler.handlePickUp(order, addressInfo, isLocationPermissionOpen)) {
            is PickUpOutcomeResult -> applyPickUpOutcome(result)
            SkippedOutcome.Skipped -> eventFlow.emit(Event.FarLocation(isLastStop = false))
        }
    }

    internal suspend fun attemptToPickUpRideHailing(orderInfo: OrderInfo, isLocationPermissionOpen: Boolean) {
        when (val result = ongoingStatusHandler.handlePickUpStop(orderInfo, isLocationPermissionOpen)) {
            is LoadingResult -> applyLoadingResult(result)
            NoChangeResult -> eventFlow.emit(Event.FarLocation(isLastStop = false))
        }
    }

    internal suspend fun attemptToDropOffNormal(order: OrderInfo, addressInfo: AddressInfo, hasLocationPermission: Boolean) {
        when (val result = geofenceStopHandler.handleStop(order, addressInfo, hasLocationPermission)) {
            is GeofenceOutcome.OutOfGeofence -> eventFlow.emit(Event.FarLocation(result.isLastStop))
            is OrderDetailOutcome -> applyOrderDetailOutcome(result)
        }
    }

    internal suspend fun attemptToDropOffRideHailing(order: OrderInfo, hasLocationPermission: Boolean, isMapShown: Boolean) {
        when (geofenceChecker.evaluateDropOff(order, hasLocationPermission)) {
            StopArrivalState.ArrivalIdle -> doRhStartDropOff(order)
            // Arrived already: the ride ends here.
            StopArrivalState.ArrivalPending -> completeOrder(order)
            StopArrivalState.ArrivalDone -> eventFlow.emit(Event.FarLocation(isLastStop = !isMapShown || !order.hasNextLoading))
        }
    }

    internal suspend fun handleRideHailingLoadingPlace(orderInfo: OrderInfo) {
        when (val result = ongoingStatusHandler.handleLoading(orderInfo)) {
            is app.driver.LoadingHandlerResult.Success -> applyOrderInfoResult(result.newOrderInfoResult)
            is app.driver.LoadingHandlerResult.Failure -> eventFlow.emit(Event.ShowError(null))
        }
    }

    internal suspend fun handleNormalOrderLoadingPlace(orderInfo: OrderInfo) {
        when (val result = pickUpStatusHandler.updateOrderInfo(orderInfo)) {
            is app.driver.OrderUpdateResult.Updated -> publishOrderInfo(result.newOrderInfo)
            app.driver.OrderUpdateResult.NotChanged -> eventFlow.emit(Event.ShowError(null))
        }
    }

    internal suspend fun handleRideHailingGoods(orderInfo: OrderInfo, isMapShown: Boolean) {
        when (val result = orderInfoUpdater.updateOrderInfo(orderInfo)) {
            is NewOrderInfoOutcome.Success -> {
                applyOrderInfoResult(result.newOrderInfoResult)
                EventBus.getDefault().post(orderInfo.uuid, EventConstant.EVENT_ORDER_HAD_LOAD)
            }
            is NewOrderInfoOutcome.Failure -> eventFlow.emit(Event.ShowError(null))
        }
        if (!isMapShown) {
            setOrderDetailVisible(true)
        }
    }

    internal suspend fun handleNormalOrderGoods(orderInfo: OrderInfo) {
        applyLoadGoodsResult(orderInfo, loadGoodsUseCase.loadGoods(orderInfo))
    }

    internal suspend fun handleRideHailingPickUp(orderInfo: OrderInfo) {
        when (val result = ongoingStatusHandler.handleCallUser(orderInfo)) {
            is app.driver.CallUserResult.Success -> applyOrderInfoResult(result.newOrderInfoResult)
            is app.driver.CallUserResult.Failure -> eventFlow.emit(Event.ShowError(null))
        }
    }

    internal suspend fun handleNormalOrderPickUp(orderInfo: OrderInfo) {
        when (val result = pickUpStatusHandler.editOrder(orderInfo)) {
            is app.driver.OrderEditUpdateResult.Updated -> publishOrderInfo(result.newOrderInfo)
            app.driver.OrderEditUpdateResult.Failed -> eventFlow.emit(Event.ShowError(null))
        }
    }

    internal suspend fun ArrivalOutcome.handleOutcome() {
        when (this) {
            is ArrivalOutcome.Success -> applyOrderInfoResult(orderDetailResult)
            is ArrivalOutcome.OrderDetailError.PotentialViolation -> {
                applyOrderInfoResult(orderDetailResult)
                eventFlow.emit(Event.FarLocation(isLastStop = true))
            }
            ArrivalOutcome.OrderDetailError.Acknowledged,
            ArrivalOutcome.OrderDetailError.Skipped -> Unit
            is ArrivalOutcome.OrderDetailError.CommonError -> eventFlow.emit(Event.ShowError(null))
        }
    }

    internal suspend fun StopActionOutcome.handleMidStopOutcome() {
        when (this) {
            is StopActionOutcome.Success -> applyOrderInfoResult(orderDetailResult)
            is StopActionOutcome.Failure -> eventFlow.emit(Event.ShowError(null))
        }
    }

    internal suspend fun SendBillResult.Success.handleOrderInfoOutcome(orderUuid: String) {
        logger.info("RecordOrderDetailNewViewModel", "order info loaded for $orderUuid")
        applyOrderInfoResult(newOrderInfoResult)
    }

    internal suspend fun SendBillResult.Error.handleSendBillError() {
        when (this) {
            SendBillResult.Error.OrderClosed -> eventFlow.emit(Event.OrderClosed(null))
            SendBillResult.Error.ProcessingFailed -> eventFlow.emit(Event.ShowError(null))
            is SendBillResult.Error.OrderStatusNotCorrect -> applyOrderInfoResult(newOrderInfoResult)
            is SendBillResult.Error.SystemError -> {
                applyOrderInfoResult(newOrderInfoResult)
                eventFlow.emit(Event.ShowError(null))
            }
        }
    }

    // endregion

    private suspend fun completeOrder(order: OrderInfo) = applyCompletion(orderDelegate.startOrder(order))

    private suspend fun applyCompletion(result: OrderCompletionOutcome) {
        when (result) {
            is OrderCompletionOutcome.UpdateOutcome.ShowDriverBagCheck -> {
                publishOrderInfo(result.newOrderInfo)
                EventBus.getDefault().post(result.newOrderInfo.uuid, EventConstant.EVENT_ORDER_COMPLETE)
                eventFlow.emit(Event.DriverKitCheck(result.newOrderInfo, result.trigger))
            }
            is OrderCompletionOutcome.UpdateOutcome.FarLocationWarning -> {
                publishOrderInfo(result.newOrderInfo)
                eventFlow.emit(Event.FarLocationWarning)
            }
            is OrderCompletionOutcome.UpdateOutcome.Completed -> {
                publishOrderInfo(result.newOrderInfo)
                EventBus.getDefault().post(result.newOrderInfo.uuid, EventConstant.EVENT_ORDER_COMPLETE)
            }
            is OrderCompletionOutcome.FetchOutcome.GetOrderInfo -> applyOrderInfoResult(result.result)
            is OrderCompletionOutcome.FetchOutcome.PotentialViolation -> {
                applyOrderInfoResult(result.result)
                eventFlow.emit(Event.FarLocation(isLastStop = true))
            }
            is OrderCompletionOutcome.FetchOutcome.OtherFailure -> eventFlow.emit(Event.ShowError(result.exception.message))
            OrderCompletionOutcome.FetchOutcome.Unchanged,
            OrderCompletionOutcome.FetchOutcome.Dismissed,
            OrderCompletionOutcome.FetchOutcome.Ignored -> eventFlow.emit(Event.ShowError(null))
        }
    }

    private suspend fun applyPickUpOutcome(result: PickUpOutcomeResult) {
        when (result) {
            is PickUpOutcomeResult.Success -> publishOrderInfo(result.newOrderInfo)
            is PickUpOutcomeResult.GetOrderDetail -> applyOrderDetailResult(result.result)
            PickUpOutcomeResult.OrderEditOutcome.OrderEditIdle -> Unit
            is PickUpOutcomeResult.OrderEditOutcome.OrderEditNotConfirmed -> {
                // The customer's edit is queued as its reminder before the screen reloads.
                val edit = orderInfoState.value?.editOrderInfo
                receiveOrderEditPushUseCase(ReceiveOrderEditPushUseCase.EditOrderInput(edit?.title.orEmpty(), edit?.summary.orEmpty(), "", "", result.orderUuid, false, false))
                eventFlow.emit(Event.OrderEditNotConfirmed(result.orderUuid))
            }
            is PickUpOutcomeResult.Failure -> eventFlow.emit(Event.ShowError(result.exception.message))
        }
    }

    private suspend fun applyLoadingResult(result: LoadingResult) {
        when (result) {
            is LoadingResult.Success -> applyOrderInfoResult(result.newOrderInfoResult)
            is LoadingResult.Failure -> eventFlow.emit(Event.ShowError(null))
        }
    }

    private suspend fun applyOrderDetailOutcome(result: OrderDetailOutcome) {
        when (result) {
            is OrderDetailOutcome.Success -> applyOrderInfoResult(result.result)
            is OrderDetailOutcome.GetOrderDetail -> applyOrderInfoResult(result.result)
            is OrderDetailOutcome.Failure -> eventFlow.emit(Event.ShowError(result.exception.message))
            OrderDetailOutcome.Pending,
            OrderDetailOutcome.Idle -> Unit
        }
    }

    private suspend fun applyLoadGoodsResult(order: OrderInfo, result: LoadGoodsResult) {
        when (result) {
            PhotoRequired -> eventFlow.emit(Event.TakePhoto(order))
            is GetOrderDetailResult.Success -> {
                applyOrderInfoResult(result.result)
                EventBus.getDefault().post(order.uuid, EventConstant.EVENT_ORDER_HAD_LOAD)
            }
            is GetOrderDetailResult.GetOrderDetail -> applyOrderInfoResult(result.result)
            GetOrderDetailResult.Failure -> eventFlow.emit(Event.ShowError(null))
        }
    }

    private suspend fun applyOrderDetailResult(result: app.driver.OrderDetailResult) {
        when (result) {
            is app.driver.OrderDetailResult.Success -> applyOrderInfoResult(result.result)
            is app.driver.OrderDetailResult.GetOrderDetail -> applyOrderInfoResult(result.result)
            is app.driver.OrderDetailResult.Failure -> eventFlow.emit(Event.ShowError(result.exception.message))
            app.driver.OrderDetailResult.NodeInvalid,
            app.driver.OrderDetailResult.Unavailable -> eventFlow.emit(Event.ShowError(null))
        }
    }

    private suspend fun applyOrderInfoResult(result: OngoingOrderResult) {
        when (result) {
            is OngoingOrderResult.Success -> publishOrderInfo(result.orderInfo)
            // An order that never loaded leaves the screen with the error.
            is OngoingOrderResult.Failure -> eventFlow.emit(if (orderInfoState.value == null) Event.OrderClosed(result.exception.message) else Event.ShowError(result.exception.message))
        }
    }

    private suspend fun publishOrderInfo(info: OrderInfo) {
        orderUuid = info.uuid
        orderInfoState.value = info
        orderInfoLiveData.value = info
        statusText.value = statusTextBuilder.buildStatusText(info)
        RecordOrderInfoHandler(this)(info)
    }
}
