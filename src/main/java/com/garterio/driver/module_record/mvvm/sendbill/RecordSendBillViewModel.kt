/*
 * Backs a send-bill screen: it builds the fee rows and a running total from the order held in
 * saved state, lets the driver add, edit and delete add-on fees, and submits them. initFromOrder
 * seeds settle or breakdown rows and the total from minor units, then calls loadAddOnFees to fetch
 * the order's existing post-paid items. Add-on changes arrive as EventBus events; a row click
 * records addOnEditPosition first, so the next event replaces or deletes that row, while position
 * -1 appends. Each change rewrites the add-on list, shifts totalAmount with BigDecimal arithmetic
 * and calls updateDerivedState, which sets the change flag and the note. Outcomes leave through a
 * conflated result channel, a snackbar channel, StateFlows and LiveData.
 */
package com.garterio.driver.module_record.mvvm.sendbill

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.driver.ActionResult
import app.driver.AnalyticsEvent2
import app.driver.AppEvent
import app.driver.CoroutineContextProvider
import app.driver.Event
import app.driver.EventSink
import app.driver.FeeAdapter.FeeItem
import app.driver.DriverLogger
import app.driver.OrderApiService
import app.driver.OrderDetailLoader
import app.driver.OrderPostPaidResult
import app.driver.PriceTransformer
import app.driver.SendBillItemWithAddOn as SendBillItem
import app.driver.TextSource
import app.driver.ViewModelFactory
import app.driver.fillOrderEventData
import com.garterio.app_common.entity.BillPriceItem
import com.garterio.app_common.entity.LoadingState
import com.garterio.driver.module_record.R
import com.garterio.driver.module_record.mvvm.orderdetails.statushandler.drivercompletetocustomerconfirming.ResultFromAddOn
import com.garterio.global.driver.common.entity.OrderInfo
import com.garterio.global.driver.common.entity.PbDetails
import com.garterio.global.driver.common.entity.PriceBreakdown
import com.garterio.global.driver.common.entity.exception.HttpException
import com.garterio.global.driver.domain.price.PriceType
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import java.math.BigDecimal

class RecordSendBillViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val logger: DriverLogger,
    private val eventSender: EventSink,
    private val sendBillUseCase: OrderDetailLoader,
    private val dispatchers: CoroutineContextProvider,
    private val priceFormatter: PriceTransformer,
    private val addOnFeeRepository: OrderApiService,
) : ViewModel() {

    /**
     * Running total in major units. initFromOrder sets it from minor units, and each add-on add,
     * edit or delete shifts it by the fee's decimal amount, e.g. a total of 35.00 plus a 5.00 fee
     * gives 40.00.
     */
    private val totalAmount = MutableStateFlow(BigDecimal.ZERO)
    /**
     * Re-formats the total each time the StateFlow emits; because the source is a StateFlow, a new
     * collector receives the current total first.
     */
    val totalAmountText: Flow<String> = FormattedPriceFlow(totalAmount, priceFormatter)

    /**
     * Hidden unless initFromOrder finds a cash category for a cash order.
     */
    private val totalDisplayState = MutableStateFlow<TotalDisplayState>(TotalDisplayState.TotalDisplayHidden)
    val totalDisplayStateFlow: StateFlow<TotalDisplayState> = totalDisplayState.asStateFlow()

    /**
     * Fixed fee rows from the order: settle items come from pbDetails, breakdown items from
     * priceBreakdown, and one call to initFromOrder fills at most one of the two.
     */
    private val settleItems = MutableStateFlow<List<PbDetails.Category.Item>>(emptyList())
    private val breakdownItems = MutableStateFlow<List<PriceBreakdown.Item>>(emptyList())

    /**
     * Uses the item's preformatted displayValue as is, whereas breakdown rows format their amount
     * in fen here.
     */
    private fun toSettleItemDisplay(item: PbDetails.Category.Item): FeeItem {
        return FeeItem.NonEditable(
            label = item.name,
            amount = item.displayValue,
        )
    }

    private fun toBreakdownItemDisplay(item: PriceBreakdown.Item): FeeItem {
        return FeeItem.NonEditable(
            label = item.name,
            amount = priceFormatter.formatDisplayWithSymbol(item.valueFen, PriceType.NORMAL),
        )
    }

    /**
     * Driver-entered add-on fees in the order they were added; an index in this list is the
     * dataPosition that edit and delete events refer to.
     */
    private val addOnFeeItemsState = MutableStateFlow<List<BillPriceItem>>(emptyList())
    /**
     * Row targeted by the next add-on event; -1 means append. A row click sets it, and every add
     * or delete event, as well as openEditAdditionalFee, resets it to -1.
     */
    private var addOnEditPosition = -1
    /**
     * Becomes true once an edit changes a fee's amount and is never set back to false in this
     * class.
     */
    private var addOnFeeAmountEdited = false

    /**
     * Rebuilds the whole row list whenever any of the three sources changes, always in the order
     * settle, breakdown, add-on. Add-on rows carry their index within addOnFeeItemsState, not
     * within this combined list: with two settle rows, the first add-on is the third row shown but
     * has dataPosition 0.
     */
    val displayItems: Flow<List<FeeItem>> = combine(
        settleItems,
        breakdownItems,
        addOnFeeItemsState,
    ) { settle, breakdown, addOnFees ->
        mutableListOf<FeeItem>().apply {
            addAll(settle.map(::toSettleItemDisplay))
            addAll(breakdown.map(::toBreakdownItemDisplay))
            addAll(addOnFees.mapIndexed { index, item -> toAddOnDisplayItem(item, index) })
        }
    }

    /**
     * Existing post-paid items returned by loadAddOnFees; updateDerivedState compares their count
     * with the size of the add-on list.
     */
    private val mutableOrderItems = MutableLiveData<List<OrderPostPaidResult.PostPaidItem>>()
    val orderItems: LiveData<List<OrderPostPaidResult.PostPaidItem>> = mutableOrderItems
    val addOnFeeItemsFlow: StateFlow<List<BillPriceItem>> = addOnFeeItemsState.asStateFlow()

    /**
     * Conflated, so while nobody collects, only the latest send result is kept until a collector
     * arrives.
     */
    private val addOnResultEvent = Channel<ResultFromAddOn>(Channel.CONFLATED)
    internal val addOnResult: Flow<ResultFromAddOn> = addOnResultEvent.receiveAsFlow()

    private val loadingState = MutableStateFlow(LoadingState.IDLE)
    val loadingStateFlow: StateFlow<LoadingState> = loadingState

    /**
     * A rendezvous channel: trySend succeeds only when a collector is already waiting to receive,
     * otherwise the message is dropped.
     */
    private val snackBarEvent = Channel<SnackBarData>()
    val snackBarEvents: Flow<SnackBarData> = snackBarEvent.receiveAsFlow()

    /**
     * True when the add-on fees differ from the loaded order items; loadAddOnFees and
     * updateDerivedState set it, and clientType 103 forces it to false.
     */
    private val additionalFeesChanged = MutableStateFlow(false)
    val additionalFeesChangedFlow: StateFlow<Boolean> = additionalFeesChanged.asStateFlow()

    private val mutableNoteRes = MutableLiveData<Int>()
    val noteRes: LiveData<Int> = mutableNoteRes

    /**
     * True when any of the settle, breakdown or add-on lists is non-empty, not only the add-on
     * list.
     */
    private val hasAddOnFees = MutableStateFlow(false)
    val hasAddOnFeesFlow: StateFlow<Boolean> = hasAddOnFees.asStateFlow()

    private val mutableEditAddOnFee = MutableLiveData<Event<BillPriceItem>>()
    val editAddOnFeeEvent: LiveData<Event<BillPriceItem>> = mutableEditAddOnFee

    /**
     * Passed to sendBill with the submission; nothing in this class sets it, so callers must.
     */
    val orderUuid = MutableLiveData<String>()

    init {
        EventBus.getDefault().register(this)
    }

    /**
     * Reads the order stored in saved state under the key order_info. When it is absent,
     * initFromOrder, sendBill and the track methods skip their work.
     */
    fun getOrderInfo(): OrderInfo? {
        return savedStateHandle.get<OrderInfo>("order_info")
    }

    /**
     * Any pay type other than CASH, or a missing order, gives PayTypeOther.
     */
    fun getPayType(): PayTypeState {
        return if (getOrderInfo()?.payType == OrderInfo.PayType.CASH) {
            PayTypeState.PayTypeCash
        } else {
            PayTypeState.PayTypeOther
        }
    }

    /**
     * Sets LOADING on the caller's thread, then runs the request on the IO dispatcher; LiveData is
     * updated with postValue because the result is handled off the main thread.
     */
    fun loadAddOnFees(orderUuid: String) {
        loadingState.value = LoadingState.LOADING
        viewModelScope.launch(dispatchers.io()) {
            addOnFeeRepository.fetchOrderDetail(orderUuid).let { result ->
                loadingState.value = LoadingState.IDLE
                // On success the items are published even when the list is empty, but the flag and
                // note are set only when items exist: clientType 103 gets the cannot-send note
                // with the flag false, and any other client gets the flag true.
                result.getOrNull()?.let {
                    mutableOrderItems.postValue(it.items)
                    if (it.items.isNotEmpty()) {
                        if (getOrderInfo()?.clientType == 103) {
                            additionalFeesChanged.update { false }
                            mutableNoteRes.postValue(R.string.record_api_order_cant_send_bill)
                        } else {
                            additionalFeesChanged.update { true }
                            mutableNoteRes.postValue(R.string.record_send_bill_add_additional_fees_note)
                        }
                    }
                }
                // Errors map to snackbars: an HttpException gives an ERROR with the network
                // message, and any other error gives a WARNING with its own message, or a generic
                // one when that message is null. Every error is logged.
                result.exceptionOrNull()?.let { error ->
                    if (error is HttpException) {
                        snackBarEvent.trySend(
                            SnackBarData(
                                type = SnackBarData.Type.ERROR,
                                message = TextSource.Resource(R.string.app_common_network_error_dialog_description)
                            )
                        )
                    } else {
                        error.message?.let { message ->
                            snackBarEvent.trySend(
                                SnackBarData(
                                    type = SnackBarData.Type.WARNING,
                                    message = TextSource.Value(message)
                                )
                            )
                        } ?: run {
                            snackBarEvent.trySend(
                                SnackBarData(
                                    type = SnackBarData.Type.WARNING,
                                    message = TextSource.Resource(R.string.app_common_generic_error_message)
                                )
                            )
                        }
                    }
                    logger.error("getAddonTax()", error)
                }
            }
        }
    }

    /**
     * Converts the current add-on fees to request items and submits them with the order's uuid and
     * the value of orderUuid. Success and Failure become a ResultFromAddOn on the conflated
     * channel; WrongConfiguration shows its message as a warning snackbar.
     */
    fun sendBill() {
        loadingState.value = LoadingState.LOADING
        viewModelScope.launch(dispatchers.io()) {
            getOrderInfo()?.let { orderInfo ->
                val addOnFees = addOnFeeItemsState.value.map { it.toRequestItem() }
                sendBillUseCase.fetchOrderDetail(orderInfo.uuid, orderUuid.value ?: "", addOnFees)
                    .let { result ->
                        loadingState.value = LoadingState.IDLE
                        when (result) {
                            is ActionResult.OrderOutcome.Success -> {
                                addOnResultEvent.trySend(ResultFromAddOn.Success(orderUuid = result.orderUuid))
                            }

                            is ActionResult.OrderOutcome.Failure -> {
                                addOnResultEvent.trySend(
                                    ResultFromAddOn.Failure(
                                        orderUuid = result.orderUuid,
                                        throwable = result.throwable
                                    )
                                )
                            }

                            is ActionResult.WrongConfiguration -> {
                                snackBarEvent.trySend(
                                    SnackBarData(
                                        type = SnackBarData.Type.WARNING,
                                        message = TextSource.Value(result.msg)
                                    )
                                )
                            }

                        }
                    }
            }
        }
    }

    /**
     * The formatter converts the decimal amount to minor units; only is_commission or is_taxable
     * equal to 1 gives true, and any other value gives false.
     */
    private fun BillPriceItem.toRequestItem(): SendBillItem {
        return SendBillItem(
            name = name,
            billType = BillType,
            priceFen = priceFormatter.toMinorUnits(decimalValue),
            imgUrl = imgUrl ?: "",
            isCommission = is_commission == 1,
            isTaxable = is_taxable == 1
        )
    }

    /**
     * Subtotals are summed in minor units in listFen and converted to a decimal only once, at the
     * end.
     */
    fun initFromOrder() {
        getOrderInfo()?.let { orderInfo ->
            var listFen: Long = 0
            // The settle category from pbDetails wins. The priceBreakdown settle category is used
            // only when pbDetails is null or lacks that category, because also returns its
            // non-null receiver and so skips the run block.
            orderInfo.pbDetails?.categories?.find { category -> category.key == PbDetails.Category.Key.SETTLE_WITH_CUSTOMER }
                ?.also { settleCategory ->
                    listFen += settleCategory.subTotal
                    settleItems.value = settleCategory.items
                    updateDerivedState()
                } ?: run {
                orderInfo.priceBreakdown.categories.find { category ->
                    category.key == PriceBreakdown.Category.Key.SETTLE_WITH_CUSTOMER
                }
                    ?.also { breakdownCategory ->
                        listFen += breakdownCategory.subTotal
                        // Appends to the breakdown items already held instead of replacing them.
                        breakdownItems.value = breakdownItems.value.toMutableList().apply {
                            addAll(breakdownCategory.items)
                        }
                        updateDerivedState()
                    }
            }
            // For cash orders the cash subtotal is added as well, e.g. a settle subtotal of 1500
            // plus a cash subtotal of 2000 gives a listFen of 3500 before toDecimal.
            if (orderInfo.payType == OrderInfo.PayType.CASH) {
                // When pbDetails is present it decides alone: with no PAID_BY_CASH category the
                // total row is hidden and priceBreakdown is not consulted.
                orderInfo.pbDetails?.also { info ->
                    info.categories.find { category ->
                        category.key == PbDetails.Category.Key.PAID_BY_CASH
                    }?.also { paidByCashCategory ->
                        totalDisplayState.value = TotalDisplayState.Show(
                            title = TextSource.Value(paidByCashCategory.title),
                            amount = paidByCashCategory.displaySubtotal
                        )
                        listFen += paidByCashCategory.subTotal
                    } ?: run {
                        totalDisplayState.value = TotalDisplayState.TotalDisplayHidden
                    }
                } ?: run {
                    // Reached only when pbDetails is null; with no COLLECT_CASH category the
                    // display state is left unchanged.
                    orderInfo.priceBreakdown.categories.find { category ->
                        category.key == PriceBreakdown.Category.Key.COLLECT_CASH
                    }
                        ?.also { collectCashCategory ->
                            totalDisplayState.value = TotalDisplayState.Show(
                                title = TextSource.Value(collectCashCategory.title),
                                amount = priceFormatter.formatDisplayWithSymbol(
                                    collectCashCategory.subTotal,
                                    PriceType.NORMAL
                                )
                            )
                            listFen += collectCashCategory.subTotal
                        }
                }
            } else {
                totalDisplayState.value = TotalDisplayState.TotalDisplayHidden
            }
            totalAmount.value = priceFormatter.toDecimal(listFen)

            // Fetches the order's existing post-paid items, which feed the change flag and the
            // note.
            loadAddOnFees(orderInfo.uuid)
        }
    }

    /**
     * -1 is the reset value of addOnEditPosition, so the fee is appended; any other position
     * replaces that row.
     */
    private fun upsertAddOnFee(position: Int, addOnItem: BillPriceItem) {
        if (position == -1) {
            addAddOnFee(addOnItem)
        } else {
            updateAddOnFee(position, addOnItem)
        }
    }

    private fun addAddOnFee(addOnItem: BillPriceItem) {
        val currentItems = addOnFeeItemsState.value.toMutableList()
        currentItems.add(addOnItem)
        addOnFeeItemsState.value = currentItems
        totalAmount.value = totalAmount.value.add(addOnItem.decimalValue)
        updateDerivedState()
    }

    /**
     * An edit moves the total by the difference, e.g. a total of 40.00 with a row changing from
     * 5.00 to 7.50 gives 42.50. compareTo ignores scale, so replacing 5.0 with 5.00 does not count
     * as an amount edit.
     */
    private fun updateAddOnFee(position: Int, addOnItem: BillPriceItem) {
        val currentItems = addOnFeeItemsState.value
        // A position past the end is only logged, and nothing changes.
        if (position < currentItems.size) {
            val previousAmount = currentItems[position].decimalValue
            if (previousAmount.compareTo(addOnItem.decimalValue) != 0) {
                addOnFeeAmountEdited = true
            }
            totalAmount.value = totalAmount.value
                .subtract(previousAmount)
                .add(addOnItem.decimalValue)
            val newList = currentItems.toMutableList()
            newList[position] = addOnItem
            addOnFeeItemsState.value = newList
            updateDerivedState()
        } else {
            logger.error("RecordSendBillViewModel", "updateAddOnFeeItem position is out of range")
        }
    }

    /**
     * Removes the item found at the position from the list, but subtracts the amount of
     * deleteItem, the item carried by the delete event, from the total.
     */
    private fun removeAddOnFee(position: Int, deleteItem: BillPriceItem) {
        if (position < addOnFeeItemsState.value.size) {
            val toRemove = addOnFeeItemsState.value[position]
            val newList = addOnFeeItemsState.value.toMutableList()
            // remove drops the first element equal to toRemove.
            newList.remove(toRemove)
            addOnFeeItemsState.value = newList
            totalAmount.value = totalAmount.value.subtract(deleteItem.decimalValue)
            updateDerivedState()
        } else {
            logger.error("RecordSendBillViewModel", "updateAddOnFeeItem position is out of range")
        }
    }

    /**
     * The click callback receives the row's dataPosition and stores it in addOnEditPosition before
     * emitting the item for editing, so the add or delete event that follows targets this row.
     */
    private fun toAddOnDisplayItem(item: BillPriceItem, dataPosition: Int): FeeItem {
        return FeeItem.Editable(
            label = item.name,
            amount = priceFormatter.formatDisplayWithSymbol(item.decimalValue, PriceType.NORMAL),
            dataPosition = dataPosition,
            onClick = {
                addOnEditPosition = it
                logger.info("RecordSendBillViewModel", "add-on fee item clicked position: $it")
                mutableEditAddOnFee.value = Event(item)
            },
        )
    }

    // Recomputes whether any fee exists and whether the add-on fees differ from the loaded order items
    private fun updateDerivedState() {
        hasAddOnFees.value = settleItems.value.isNotEmpty()
                || addOnFeeItemsState.value.isNotEmpty()
                || breakdownItems.value.isNotEmpty()
        // Compares counts, and an edited fee amount also reads as changed. Before the order items
        // load, it reads as changed.
        additionalFeesChanged.value = orderItems.value?.let {
            it.size != addOnFeeItemsState.value.size || addOnFeeAmountEdited
        } ?: true
        updateNoteMessage()
    }

    /**
     * A changed flag gives the add-fees note, except for clientType 103, where the flag is forced
     * back to false and the cannot-send note is shown. An unchanged flag gives the error note.
     * postValue lets this run from any thread.
     */
    private fun updateNoteMessage() {
        val noteRes = if (additionalFeesChanged.value) {
            if (getOrderInfo()?.clientType == 103) {
                additionalFeesChanged.update { false }
                R.string.record_api_order_cant_send_bill
            } else {
                R.string.record_send_bill_add_additional_fees_note
            }
        } else {
            R.string.record_send_bill_add_additional_fees_note_error
        }
        mutableNoteRes.postValue(noteRes)
    }

    /**
     * Resets the edit position so that the fee entered next is appended as a new row.
     */
    fun openEditAdditionalFee() {
        logger.info("RecordSendBillViewModel", "onGoingToEditAdditionalFee()")
        resetAddOnEditPosition()
    }

    private fun resetAddOnEditPosition() {
        logger.info("RecordSendBillViewModel", "Reset add on fee position")
        addOnEditPosition = -1
    }

    /**
     * Deletes the row chosen by the last click, then resets the position to -1.
     */
    @Subscriber(tag = "event_del_fee_item")
    fun onEventDelAddOnFee(deleteItem: BillPriceItem) {
        logger.info("RecordSendBillViewModel", "onEventDelAddOnFee()")
        removeAddOnFee(addOnEditPosition, deleteItem)
        resetAddOnEditPosition()
    }

    /**
     * Adds a new fee or replaces the clicked row, depending on addOnEditPosition, then resets it.
     */
    @Subscriber(tag = "event_add_on_fee_item")
    fun onEventGetAddOnFee(addOnItem: BillPriceItem) {
        logger.info("RecordSendBillViewModel", "onEventGetAddOnFee()")
        upsertAddOnFee(addOnEditPosition, addOnItem)
        resetAddOnEditPosition()
    }

    /**
     * Unregisters from the EventBus that init registered with, so the cleared ViewModel stops
     * receiving fee events.
     */
    public override fun onCleared() {
        super.onCleared()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Each tracker sends its analytics event with the order data filled in, and sends nothing when
     * there is no order info.
     */
    fun trackSendBillClick() {
        getOrderInfo()?.let {
            eventSender.sendDescribedEvent(
                AppEvent.AddAdditionalFeesTapped("send_bill").fillOrderEventData(it)
            )
        }
    }

    fun trackSendBillView() {
        getOrderInfo()?.let {
            eventSender.sendDescribedEvent(
                AppEvent.FinalConfirmBillTapped("send_bill").fillOrderEventData(it)
            )
        }
    }

    fun trackSendBillAlert() {
        getOrderInfo()?.let {
            eventSender.sendDescribedEvent(
                AnalyticsEvent2.BackButtonTappedDefault("send_bill").fillOrderEventData(it)
            )
        }
    }

    sealed class PayTypeState {
        object PayTypeCash : PayTypeState()
        object PayTypeOther : PayTypeState()
    }

    /**
     * Show carries a title and an already formatted amount for the cash total row.
     */
    sealed class TotalDisplayState {
        data class Show(
            val title: TextSource,
            val amount: String,
        ) : TotalDisplayState()

        object TotalDisplayHidden : TotalDisplayState()
    }

    data class SnackBarData(
        val type: Type,
        val message: TextSource,
    ) {
        override fun toString(): String = "SnackBarData(OOoo=$type, OOoO=$message)"

        enum class Type { ERROR, SUCCESS, WARNING }
    }

    interface RecordSendBillViewModelFactory : ViewModelFactory<RecordSendBillViewModel>

    companion object

}
