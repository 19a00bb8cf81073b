/*
 * Drives the screen for a pooled order that is under way. It turns the order repository's state
 * into a bottom button and a top app bar, and it turns button, slide, back and menu taps into
 * repository calls, tracking events and one-shot UI events. The init block and viewIsInitialized
 * start collectors on the repository flows, passing this view model to helper collector classes,
 * which is why several members are internal rather than private. Taps on the button run
 * handleStopJourney, which branches on the order status and the first stop's state, calls one
 * repository, maps its outcome to a message, tracking event or navigation event, and then signals
 * finish. Persistent UI goes out through StateFlows, and one-shot events go out through
 * drop-oldest shared flows and a conflated channel.
 */
package com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.driver.Cancellation
import app.driver.Decision
import app.driver.DriverApi
import app.driver.DriverDataSource
import app.driver.DriverTripApi
import app.driver.HelpMenuBuilder
import app.driver.LoadingStateHolder
import app.driver.OngoingFlowEvent
import app.driver.OngoingFlowEventBus
import app.driver.OrderDetailQuery
import app.driver.PooledOrderEventTracker
import app.driver.OrderInfoStore
import app.driver.OrderListState
import app.driver.OrderMarker
import app.driver.OrderStatus
import app.driver.OrderStop
import app.driver.Outcome
import app.driver.PhotoResult
import app.driver.ProcessResult
import app.driver.ResourceResolver
import app.driver.CommonConfigStore
import app.driver.SheetContent
import app.driver.StatusMessage
import app.driver.TextContent
import app.driver.TextUiState
import app.driver.ColoredTextState
import app.driver.TrackingState
import app.driver.Triple3Holder
import app.driver.UploadFault
import app.driver.UploadPhase
import app.driver.Validation
import app.driver.WeightedState
import app.driver.createDropOldestChannel
import com.garterio.driver.module_record.R
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * Dependencies are injected; orderRepository, stateHolder and configProvider are internal so that
 * helper classes given this view model can reach them.
 */
class PooledOrderOngoingViewModel @Inject constructor(
    private val dispatcherProvider: Triple3Holder,
    internal val orderRepository: DriverDataSource,
    internal val stateHolder: OrderInfoStore,
    private val callRepository: DriverApi,
    private val unloadRepository: DriverTripApi,
    private val liveChatLauncher: OrderDetailQuery,
    private val eventTracker: OngoingFlowEventBus,
    private val orderFlowRouter: PooledOrderEventTracker,
    internal val configProvider: CommonConfigStore,
    private val resourceResolver: ResourceResolver,
    private val loadingController: LoadingStateHolder,
    private val bottomMenuProvider: HelpMenuBuilder,
) : ViewModel() {

    internal var currentStop: OrderStop? = null

    /**
     * Bottom button state, written through buildBottomButton results; null stands for the status
     * and marker pairs for which buildBottomButton returns null. It is internal so module code
     * holding this view model can write it, while the screen only sees the read-only bottomButton.
     */
    internal val mutableBottomButton: MutableStateFlow<TextUiState?> =
        MutableStateFlow(null)
    val bottomButton: StateFlow<TextUiState?> =
        mutableBottomButton.asStateFlow()

    /**
     * One-shot finish signal. Every branch of handleStopJourney that does any work ends with an
     * emission here, including after failures that were already reported as messages.
     */
    internal val finishChannel: MutableSharedFlow<Unit> =
        createDropOldestChannel()
    val finishEvents: SharedFlow<Unit> =
        finishChannel.asSharedFlow()

    /**
     * Top app bar state. topAppBarLeftButtonIsClicked reads its body and
     * topAppBarRightButtonIsClicked reads its footer, so both do nothing while this is null.
     */
    internal val mutableTopAppBar: MutableStateFlow<SheetContent?> =
        MutableStateFlow(null)
    val topAppBar: StateFlow<SheetContent?> =
        mutableTopAppBar.asStateFlow()

    /**
     * One-shot navigation events. Only UiEvent.CloseScreen is emitted in this class: from
     * navigateBack, from a Rejected decision and from a Paused upload fault.
     */
    internal val navigationChannel: MutableSharedFlow<UiEvent> =
        createDropOldestChannel()
    val navigationEvents: SharedFlow<UiEvent> =
        navigationChannel.asSharedFlow()

    /**
     * A conflated channel keeps at most one pending signal, so several onRetry calls made before a
     * collector receives collapse into one. receiveAsFlow hands each signal to a single collector
     * rather than broadcasting it.
     */
    internal val retrySignal: Channel<Unit> =
        Channel(Channel.CONFLATED)
    val retrySignals: Flow<Unit> =
        retrySignal.receiveAsFlow()

    /**
     * Progress indicator state; within this class it is only set by viewIsInitialized, to an
     * Active state with weight 1.0f.
     */
    private val mutableProgress: MutableStateFlow<WeightedState?> =
        MutableStateFlow(null)
    val progress: StateFlow<WeightedState?> =
        mutableProgress.asStateFlow()

    /**
     * Warning and error messages built from string resources or from a result's own message text.
     */
    private val mutableMessages: MutableSharedFlow<StatusMessage> =
        createDropOldestChannel()
    val messages: SharedFlow<StatusMessage> =
        mutableMessages.asSharedFlow()

    /**
     * combine emits only after both the states flow and the orders flow have emitted at least
     * once. After that it emits again whenever either flow changes, calling the helper's
     * handleOrderDetailAndStop with the latest pair. The bare collect() is there only to drive
     * that transform, and it runs until viewModelScope is cancelled.
     */
    init {
        viewModelScope.launch(dispatcherProvider.coroutineContext) {
            combine(
                orderRepository.observeStates(),
                orderRepository.observeOrders(),
                OrderDetailStopCollector(this@PooledOrderOngoingViewModel)::handleOrderDetailAndStop
            ).collect()
        }
    }

    /**
     * Each call launches a new orders collector, so calling this twice leaves two
     * OrderDetailCollector instances running. The progress emission is in its own coroutine, so it
     * does not wait for any order to arrive.
     */
    fun viewIsInitialized() {
        viewModelScope.launch(dispatcherProvider.coroutineContext) {
            orderRepository.observeOrders()
                .collect(OrderDetailCollector(this@PooledOrderOngoingViewModel))
        }
        viewModelScope.launch(dispatcherProvider.coroutineContext) {
            mutableProgress.emit(WeightedState(WeightedState.StateKind.Active, 1.0f))
        }
    }

    /**
     * Tapping and sliding run the same handleStopJourney; which action actually happens depends
     * only on the repository state read at that moment.
     */
    fun buttonIsClicked() {
        viewModelScope.launch(dispatcherProvider.coroutineContext) {
            handleStopJourney()
        }
    }

    fun buttonIsSlided() {
        viewModelScope.launch(dispatcherProvider.coroutineContext) {
            handleStopJourney()
        }
    }

    /**
     * Unlike the other handlers, this launches without dispatcherProvider's context, so it runs in
     * viewModelScope's own context.
     */
    fun backPressed() {
        viewModelScope.launch {
            navigateBack()
        }
    }

    /**
     * The bar value is read synchronously at tap time. buildHelpMenu sets the footer to Help only
     * when a support item exists; otherwise the footer is Cancel and the tap does nothing.
     */
    fun topAppBarRightButtonIsClicked() {
        val sheet = mutableTopAppBar.value
        sheet?.footer?.also { item ->
            when (item) {
                is SheetContent.SheetItem.Help -> {
                    viewModelScope.launch(dispatcherProvider.coroutineContext) {
                        orderFlowRouter.trackCourierDetailView()
                    }
                }

                SheetContent.SheetItem.Close,
                SheetContent.SheetItem.Cancel -> {
                    /* no-op */
                }
            }
        }
    }

    /**
     * buildTopAppBar always sets the body to Close, so whenever a bar is shown the left button
     * closes the screen.
     */
    fun topAppBarLeftButtonIsClicked() {
        viewModelScope.launch(dispatcherProvider.coroutineContext) {
            mutableTopAppBar.value?.body?.also { item ->
                when (item) {
                    SheetContent.SheetItem.Close -> {
                        navigateBack()
                    }

                    is SheetContent.SheetItem.Help,
                    SheetContent.SheetItem.Cancel -> {
                        /* no-op */
                    }
                }
            }
        }
    }

    /**
     * The menu item string is passed unchanged to a new MenuItemClickHandler on every click.
     */
    fun handleMenuItemClick(menuItem: String) {
        viewModelScope.launch(dispatcherProvider.coroutineContext) {
            MenuItemClickHandler(menuItem, this@PooledOrderOngoingViewModel).handleMenuItemClick()
        }
    }

    /**
     * trySend never suspends, which makes this callable from non-coroutine UI code.
     */
    fun onRetry() {
        retrySignal.trySend(Unit)
    }

    /**
     * Maps the order status and the stop marker to the bottom button. Created and Accepted give no
     * button. Completed always gives the slide text "proceed". For InTransit, Assigned gives a
     * plain call-user button, while Loading, Success, PickedUp and Delivered give the
     * arrive-at-destination slide and Empty and Cancelled give the next-stop slide. Idle, Pending
     * and any other marker give null. For example, InTransit with TrackingState.Assigned yields
     * TextUiState(NormalText(record_call_user)).
     */
    internal fun buildBottomButton(
        status: OrderStatus,
        marker: OrderMarker
    ): TextUiState? {
        return when (status) {
            OrderStatus.Created,
            OrderStatus.Accepted -> {
                null
            }

            OrderStatus.InTransit -> {
                when (marker) {
                    OrderListState.Idle,
                    TrackingState.Pending -> {
                        null
                    }

                    OrderListState.Loading,
                    OrderListState.Success -> {
                        val text = resourceResolver.getFormattedString(
                            R.string.orderflow_page_arrive_destination_btn
                        )
                        TextUiState(TextContent.SlideText(text))
                    }

                    OrderListState.Empty -> {
                        val text = resourceResolver.getFormattedString(
                            R.string.orderflow_page_proceed_next_stop_btn
                        )
                        TextUiState(TextContent.SlideText(text))
                    }

                    TrackingState.Assigned -> {
                        val text = resourceResolver.getFormattedString(
                            R.string.record_call_user
                        )
                        TextUiState(TextContent.NormalText(text))
                    }

                    TrackingState.PickedUp,
                    TrackingState.Delivered -> {
                        val text = resourceResolver.getFormattedString(
                            R.string.orderflow_page_arrive_destination_btn
                        )
                        TextUiState(TextContent.SlideText(text))
                    }

                    TrackingState.Cancelled -> {
                        val text = resourceResolver.getFormattedString(
                            R.string.orderflow_page_proceed_next_stop_btn
                        )
                        TextUiState(TextContent.SlideText(text))
                    }
                    else -> null
                }
            }

            OrderStatus.Completed -> {
                val text = resourceResolver.getFormattedString(
                    R.string.same_day_orderflow_proceed
                )
                TextUiState(TextContent.SlideText(text))
            }
        }
    }

    /**
     * Follows the same status and marker cases as buildBottomButton, so a bar exists exactly when
     * a button does. Each bar has body Close and a footer from buildHelpMenu; only the title
     * varies: drop-off, next stop, pickup (used for Assigned, PickedUp and Delivered) or ready to
     * complete.
     */
    internal fun buildTopAppBar(
        status: OrderStatus,
        marker: OrderMarker
    ): SheetContent? {
        return when (status) {
            OrderStatus.Created,
            OrderStatus.Accepted -> {
                null
            }

            OrderStatus.InTransit -> {
                when (marker) {
                    OrderListState.Idle,
                    TrackingState.Pending -> {
                        null
                    }

                    OrderListState.Loading,
                    OrderListState.Success -> {
                        SheetContent(
                            title = resourceResolver.getFormattedString(
                                R.string.orderflow_page_goto_dropoff_title
                            ),
                            body = SheetContent.SheetItem.Close,
                            footer = buildHelpMenu()
                        )
                    }

                    OrderListState.Empty -> {
                        SheetContent(
                            title = resourceResolver.getFormattedString(
                                R.string.same_day_orderflow_proceed_next_stop
                            ),
                            body = SheetContent.SheetItem.Close,
                            footer = buildHelpMenu()
                        )
                    }

                    TrackingState.Assigned -> {
                        SheetContent(
                            title = resourceResolver.getFormattedString(
                                R.string.orderflow_page_goto_pickup_title
                            ),
                            body = SheetContent.SheetItem.Close,
                            footer = buildHelpMenu()
                        )
                    }

                    TrackingState.PickedUp,
                    TrackingState.Delivered -> {
                        SheetContent(
                            title = resourceResolver.getFormattedString(
                                R.string.orderflow_page_goto_pickup_title
                            ),
                            body = SheetContent.SheetItem.Close,
                            footer = buildHelpMenu()
                        )
                    }

                    TrackingState.Cancelled -> {
                        SheetContent(
                            title = resourceResolver.getFormattedString(
                                R.string.same_day_orderflow_proceed_next_stop
                            ),
                            body = SheetContent.SheetItem.Close,
                            footer = buildHelpMenu()
                        )
                    }
                    else -> null
                }
            }

            OrderStatus.Completed -> {
                SheetContent(
                    title = resourceResolver.getFormattedString(
                        R.string.same_day_orderflow_ready_to_complete
                    ),
                    body = SheetContent.SheetItem.Close,
                    footer = buildHelpMenu()
                )
            }
        }
    }

    /**
     * A Help item holding the single support item is returned only when the provider has one;
     * otherwise Cancel, which both top-bar handlers ignore.
     */
    private fun buildHelpMenu(): SheetContent.SheetItem {
        val menuItem = bottomMenuProvider.getSupportItem()
        return if (menuItem != null) {
            SheetContent.SheetItem.Help(
                text = ColoredTextState.Show(
                    resourceResolver.getFormattedString(R.string.record_menu_help),
                    R.color.color_main
                ),
                menuItem = listOf(menuItem)
            )
        } else {
            SheetContent.SheetItem.Cancel
        }
    }

    /**
     * Suspends only as long as emitting to the navigation channel needs; the screen is expected to
     * react to CloseScreen.
     */
    internal suspend fun navigateBack() {
        navigationChannel.emit(UiEvent.CloseScreen)
    }

    /**
     * Works from a snapshot of currentState taken at tap time, not from the collected flows. A
     * null state returns at once, and a null status is treated like Created and Accepted. For
     * InTransit the action depends on the state of the first component of currentOrder. For
     * example, Delivered calls cancelOrder with the stop's remarks, signals finish, and only then
     * records the refresh tracking event.
     */
    private suspend fun handleStopJourney() {
        val mutableOrder = orderRepository.currentState
        if (mutableOrder == null) return

        when (mutableOrder.status) {
            null,
            OrderStatus.Created,
            OrderStatus.Accepted -> {
                /* no-op */
            }

            OrderStatus.InTransit -> {
                val anchor = orderRepository.currentOrder?.first

                if (anchor == null) {
                    return
                }

                // In most branches the tracking call comes after finish, because the proceed
                // helpers emit finish themselves before returning.
                when (anchor.state) {
                    TrackingState.Assigned -> {
                        proceedCallUser(anchor.contactPhoneNo, anchor.remarks)
                        orderFlowRouter.trackOrderDetailClose()
                    }

                    TrackingState.Delivered -> {
                        proceedStartLoading(anchor.remarks)
                        orderFlowRouter.trackOrderDetailRefresh()
                    }

                    TrackingState.PickedUp -> {
                        eventTracker.emitEvent(OngoingFlowEvent.Cancel)
                        finishChannel.emit(Unit)
                    }

                    OrderListState.Success -> {
                        proceedStartUnloading(anchor)
                        orderFlowRouter.trackOrderDetailShare()
                    }

                    OrderListState.Loading -> {
                        eventTracker.emitEvent(OngoingFlowEvent.Back)
                        finishChannel.emit(Unit)
                    }

                    OrderListState.Empty -> {
                        unloadRepository.fetchTrip()
                        finishChannel.emit(Unit)
                        orderFlowRouter.trackOrderDetailCall()
                    }

                    TrackingState.Cancelled -> {
                        callRepository.fetchProfile()
                        finishChannel.emit(Unit)
                        orderFlowRouter.trackOrderDetailReport()
                    }

                    OrderListState.Idle,
                    TrackingState.Pending -> {
                        /* no-op */
                    }
                }
            }

            OrderStatus.Completed -> {
                eventTracker.emitEvent(OngoingFlowEvent.Complete)
                finishChannel.emit(Unit)
            }
        }
    }

    /**
     * The first argument receives the stop's contactPhoneNo from its caller. A Requested result
     * posts the no-SIM warning, a Completed result posts the contact-not-found error, and any
     * other result posts nothing. In every case the method goes on to fetchOrderStatus and finish.
     */
    private suspend fun proceedCallUser(orderId: String?, remarks: String) {
        when (callRepository.fetchOrder(orderId)) {
            is Cancellation.Requested -> {
                val warningMsg = resourceResolver.getFormattedString(R.string.app_common_no_sim)
                mutableMessages.emit(
                    StatusMessage.Warning(warningMsg)
                )
            }

            is Cancellation.Completed -> {
                val errorMsg = resourceResolver.getFormattedString(R.string.record_contact_number_not_found)
                mutableMessages.emit(
                    StatusMessage.Error(errorMsg)
                )
            }
            else -> Unit
        }

        // The loading flag brackets only the fetchOrderStatus call.
        loadingController.emitLoading(true)
        val result = callRepository.fetchOrderStatus(remarks)
        loadingController.emitLoading(false)
        handleCallFailure(result)
        finishChannel.emit(Unit)
    }

    /**
     * The value passed in is the stop's remarks. A Valid result emits Dismiss on the event bus;
     * failures become messages through handleGenericFailure.
     */
    private suspend fun proceedStartLoading(orderId: String) {
        loadingController.emitLoading(true)
        val result = callRepository.cancelOrder(orderId)
        loadingController.emitLoading(false)
        handleGenericFailure(result)
        finishChannel.emit(Unit)
    }

    /**
     * Only the stop's remarks are sent. A ProcessIdle result emits Retry on the event bus, and
     * other results go through handleUnloadFailure.
     */
    private suspend fun proceedStartUnloading(stop: OrderStop) {
        loadingController.emitLoading(true)
        val result = unloadRepository.fetchTripDetail(stop.remarks)
        loadingController.emitLoading(false)
        handleUnloadFailure(result)
        finishChannel.emit(Unit)
    }

    /**
     * CommonError, Skipped and Retried show the generic error. Rejected closes the screen.
     * Accepted and Expired query order details using the current state's uuid, or an empty id when
     * the state or uuid is null. Any other decision is ignored.
     */
    private suspend fun handleStopEvent(decision: Decision) {
        when (decision) {
            is Decision.CommonError,
            Decision.Skipped,
            Decision.Retried -> {
                val msg = resourceResolver.getFormattedString(
                    R.string.app_common_generic_error_message
                )
                mutableMessages.emit(StatusMessage.Error(msg))
            }

            Decision.Rejected -> {
                navigationChannel.emit(UiEvent.CloseScreen)
            }

            Decision.Accepted,
            Decision.Expired -> {
                val orderNo = orderRepository.currentState?.uuid.orEmpty()
                liveChatLauncher.queryOrderDetail(orderNo)
            }

            else -> {
                /* no-op */
            }
        }
    }

    /**
     * A cancelled photo stays silent and a photo failure shows the generic error. Decisions are
     * delegated to handleStopEvent. Any other Outcome also shows the generic error.
     */
    private suspend fun handleCallFailure(result: Outcome) {
        when (result) {
            is PhotoResult -> {
                when (result) {
                    PhotoResult.PhotoCancelled -> {
                        /* no-op */
                    }

                    is PhotoResult.PhotoFailure -> {
                        val msg = resourceResolver.getFormattedString(
                            R.string.app_common_generic_error_message
                        )
                        mutableMessages.emit(StatusMessage.Error(msg))
                    }
                }
            }

            is Decision -> {
                handleStopEvent(result)
            }

            else -> {
                val msg = resourceResolver.getFormattedString(
                    R.string.app_common_generic_error_message
                )
                mutableMessages.emit(StatusMessage.Error(msg))
            }
        }
    }

    /**
     * CustomError shows its own message text rather than a resource string. Only Valid emits an
     * event-bus event, and Decisions are delegated to handleStopEvent.
     */
    private suspend fun handleGenericFailure(result: Outcome) {
        when (result) {
            is Validation -> {
                when (result) {
                    is Validation.CustomError -> {
                        mutableMessages.emit(StatusMessage.Error(result.message))
                    }

                    is Validation.Failure -> {
                        val msg = resourceResolver.getFormattedString(
                            R.string.app_common_generic_error_message
                        )
                        mutableMessages.emit(StatusMessage.Error(msg))
                    }

                    Validation.Valid -> {
                        eventTracker.emitEvent(OngoingFlowEvent.Dismiss)
                    }
                }
            }

            is Decision -> {
                handleStopEvent(result)
            }

            else -> {
                val msg = resourceResolver.getFormattedString(
                    R.string.app_common_generic_error_message
                )
                mutableMessages.emit(StatusMessage.Error(msg))
            }
        }
    }

    /**
     * Mirrors handleGenericFailure for the unload path: a custom error shows its own text, a
     * failure shows the generic text, and ProcessIdle emits Retry. UploadFault goes to
     * handleDropoffEvent, and any other UploadPhase shows the generic error.
     */
    private suspend fun handleUnloadFailure(result: UploadPhase) {
        when (result) {
            is ProcessResult -> {
                when (result) {
                    is ProcessResult.ProcessCustomError -> {
                        mutableMessages.emit(StatusMessage.Error(result.message))
                    }

                    is ProcessResult.ProcessFailure -> {
                        val msg = resourceResolver.getFormattedString(
                            R.string.app_common_generic_error_message
                        )
                        mutableMessages.emit(StatusMessage.Error(msg))
                    }

                    ProcessResult.ProcessIdle -> {
                        eventTracker.emitEvent(OngoingFlowEvent.Retry)
                    }
                }
            }

            is UploadFault -> {
                handleDropoffEvent(result)
            }

            else -> {
                val msg = resourceResolver.getFormattedString(
                    R.string.app_common_generic_error_message
                )
                mutableMessages.emit(StatusMessage.Error(msg))
            }
        }
    }

    /**
     * Loading and Queued both query order details with the current uuid, or an empty id if there
     * is none. Paused closes the screen, and the remaining faults show the generic error.
     */
    private suspend fun handleDropoffEvent(result: UploadFault) {
        when (result) {
            is UploadFault.CommonError,
            UploadFault.Uploading,
            UploadFault.Done -> {
                val msg = resourceResolver.getFormattedString(
                    R.string.app_common_generic_error_message
                )
                mutableMessages.emit(StatusMessage.Error(msg))
            }

            UploadFault.Loading -> {
                val ptrBizId = orderRepository.currentState?.uuid.orEmpty()
                liveChatLauncher.queryOrderDetail(ptrBizId)
            }

            UploadFault.Paused -> {
                navigationChannel.emit(UiEvent.CloseScreen)
            }

            UploadFault.Queued -> {
                val ptrBizId = orderRepository.currentState?.uuid.orEmpty()
                liveChatLauncher.queryOrderDetail(ptrBizId)
            }
        }
    }

    /**
     * One-shot events delivered through navigationEvents; this class only ever emits CloseScreen.
     */
    sealed class UiEvent {
        data class ShowLiveChat(val pooledOrderDisplayId: String) : UiEvent()
        data class ShowHelpCenter(val helpCenterLink: String) : UiEvent()
        object CloseScreen : UiEvent()
    }
}
