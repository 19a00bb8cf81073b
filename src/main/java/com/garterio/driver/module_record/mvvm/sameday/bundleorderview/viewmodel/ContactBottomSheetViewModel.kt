/*
 * Builds the contact list for one bundle order and turns taps on its rows into a phone-number
 * lookup plus an analytics event. viewIsInitialized must run first: it stores the bundle order
 * uuid and rebuilds the rows from every state the data source publishes, into a StateFlow the view
 * observes. buttonClicked uses that stored uuid and the last emitted rows to find the phone number
 * behind the tapped row. It reports a missing SIM or a missing number on a separate event flow.
 * Each tracking helper attaches the stored order info to its event and sends nothing when that
 * info is absent.
 */
package com.garterio.driver.module_record.mvvm.sameday.bundleorderview.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.driver.OrderDetailEvent as AnalyticsEvent7
import app.driver.Cancellation
import app.driver.DriverApi
import app.driver.DriverDataSource
import app.driver.EventSink
import app.driver.OrderInfoStore
import app.driver.OrderListItem
import app.driver.ResourceResolver
import app.driver.StatusMessage
import app.driver.Triple3Holder
import app.driver.createDropOldestChannel
import app.driver.displayText
import app.driver.fillOrderEventData
import com.garterio.driver.module_record.R
import com.garterio.driver.module_record.mvvm.sameday.handler.data.BundleOrder
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ContactBottomSheetViewModel @Inject constructor(
    private val dispatcher: Triple3Holder,
    private val bundleOrderState: DriverDataSource,
    private val contactNumberProvider: DriverApi,
    private val analyticsTracker: EventSink,
    private val orderInfoHolder: OrderInfoStore,
    private val resourceProvider: ResourceResolver
) : ViewModel() {
    /**
     * Set only inside the coroutine started by viewIsInitialized, so until that coroutine runs
     * buttonClicked returns without doing anything.
     */
    private var bundleOrderUuid: String? = null

    /**
     * One-off warnings and errors for the view, exposed read-only through events.
     */
    private val mutableEvents: MutableSharedFlow<StatusMessage> = createDropOldestChannel()
    private val events = mutableEvents.asSharedFlow()
    fun observeEvents() = events

    /**
     * Null until the first matching state is processed, so taps before then are ignored;
     * afterwards a row's position indexes straight into this list.
     */
    private val mutableItems = MutableStateFlow<List<OrderListItem>?>(null)
    private val items = mutableItems.asStateFlow()
    fun observeItems() = items

    fun viewIsInitialized(bundleOrderUuid: String) {
        viewModelScope.launch(dispatcher.coroutineContext) {
            this@ContactBottomSheetViewModel.bundleOrderUuid = bundleOrderUuid

            // collectLatest cancels an unfinished rebuild when a newer state arrives; null states
            // and states without this uuid in bundleOrders leave the last emitted rows as they
            // are.
            bundleOrderState.observeStates().collectLatest { bundleOrder ->
                if (bundleOrder == null) return@collectLatest

                val order = bundleOrder.bundleOrders[bundleOrderUuid] ?: return@collectLatest
                val stops = bundleOrder.stops
                // Only the stops belonging to this bundle order are listed
                val filteredStops = stops.filter {
                    // Stops are matched by comparing their contactName to the bundle order uuid,
                    // so a state with no such stop yields a list holding only the client row.
                    it.contactName == bundleOrderUuid
                }

                val listItems = mutableListOf<OrderListItem>()

                // The client entry always comes first
                listItems.add(
                    OrderListItem.OrderItem(
                        icon = OrderListItem.IconRes(
                            R.drawable.users_personal_outline_thick,
                            R.color.color_main
                        ),
                        title = resourceProvider.getFormattedString(R.string.record_client_name),
                        contactName = order.contactName.orEmpty(),
                        isEnabled = true
                    )
                )

                // A stop that is neither an AbstractStop nor a DropOffStop adds no row.
                filteredStops.forEach { stop ->
                    when (stop) {
                        is BundleOrder.AbstractStop -> {
                            // stopId takes the stop's remarks, which buttonClicked later compares
                            // against each stop's remarks to find this stop again; AbstractStop
                            // rows are enabled.
                            listItems.add(
                                OrderListItem.StopItem(
                                    stopId = stop.remarks,
                                    icon = OrderListItem.IconRes(
                                        R.drawable.maps_pickup_outline_thick,
                                        R.color.color_main
                                    ),
                                    address = stop.address.displayText,
                                    phoneNumber = stop.phone.orEmpty(),
                                    isEnabled = true
                                )
                            )
                        }

                        is BundleOrder.DropOffStop -> {
                            // Built the same way as the row above, except drop-off rows are shown
                            // disabled.
                            listItems.add(
                                OrderListItem.StopItem(
                                    stopId = stop.remarks,
                                    icon = OrderListItem.IconRes(
                                        R.drawable.maps_pin_fill_thick,
                                        R.color.color_main
                                    ),
                                    address = stop.address.displayText,
                                    phoneNumber = stop.phone.orEmpty(),
                                    isEnabled = false
                                )
                            )
                        }
                    }
                }

                // The whole list replaces the previous one; for example, a state with two matching
                // stops yields three rows, with the client at position 0 and the stops at 1 and 2.
                mutableItems.emit(listItems)
            }
        }
    }

    fun buttonClicked(position: Int) {
        viewModelScope.launch(dispatcher.coroutineContext) {
            val uuid = bundleOrderUuid ?: return@launch
            val currentItems = mutableItems.value ?: return@launch
            val item = currentItems[position] ?: return@launch

            val phoneNumber: String? = when (item) {
                is OrderListItem.OrderItem -> {
                    // The client number is read from the live state, not from the row, and the
                    // call event is tracked even when the state, order or number is missing, which
                    // leaves phoneNumber null.
                    val orderState = bundleOrderState.currentState
                    orderState?.bundleOrders?.get(uuid)?.contactPhoneNo.also {
                        trackCallClicked()
                    }
                }
                is OrderListItem.StopItem -> {
                    // Unlike the client case, a missing state or stop list ends the tap with no
                    // tracking and no lookup.
                    val orderState = bundleOrderState.currentState ?: return@launch
                    val stops = orderState.stops ?: return@launch
                    // The first stop whose remarks equal the row's stopId is used, so duplicate
                    // remarks all resolve to the earliest stop.
                    val stop = stops.firstOrNull {
                        it.remarks == item.stopId
                    }
                    // Tracking follows the stop's type: the sender event for an AbstractStop, the
                    // recipient event for a DropOffStop, and none when no stop matched, in which
                    // case phoneNumber is null.
                    stop?.contactPhoneNo.also {
                        if (stop != null) {
                            when (stop) {
                                is BundleOrder.AbstractStop -> {
                                    trackMessageClicked()
                                }
                                is BundleOrder.DropOffStop -> {
                                    trackChatClicked()
                                }
                            }
                        }
                    }
                }
            }

            // phoneNumber may be null here and is still passed on; only the Requested and
            // Completed outcomes produce a message, and any other result is silent.
            when (val result = contactNumberProvider.fetchOrder(phoneNumber)) {
                is Cancellation.Requested -> {
                    // Requested is shown as the no-SIM warning.
                    mutableEvents.emit(
                        StatusMessage.Warning(
                            resourceProvider.getFormattedString(R.string.app_common_no_sim)
                        )
                    )
                }

                is Cancellation.Completed -> {
                    // Completed is shown as the number-not-found error.
                    mutableEvents.emit(
                        StatusMessage.Error(
                            resourceProvider.getFormattedString(R.string.record_contact_number_not_found)
                        )
                    )
                }

                else -> { }
            }
        }
    }

    /**
     * Sends the contact-tapped event for the client row, tagged with the individual order detail
     * page as its source.
     */
    private fun trackCallClicked() {
        orderInfoHolder.orderInfo?.let { orderInfo ->
            analyticsTracker.sendDescribedEvent(
                fillOrderEventData(
                    AnalyticsEvent7.ContactListContactTapped("individual_order_detail_page"),
                    orderInfo
                )
            )
        }
    }

    /**
     * Sends the sender-tapped event for an AbstractStop row, with the same source tag and the same
     * null rule.
     */
    private fun trackMessageClicked() {
        orderInfoHolder.orderInfo?.let { orderInfo ->
            analyticsTracker.sendDescribedEvent(
                fillOrderEventData(
                    AnalyticsEvent7.ContactListSenderTapped("individual_order_detail_page"),
                    orderInfo
                )
            )
        }
    }

    /**
     * Sends the recipient-tapped event for a DropOffStop row, with the same source tag and the
     * same null rule.
     */
    private fun trackChatClicked() {
        orderInfoHolder.orderInfo?.let { orderInfo ->
            analyticsTracker.sendDescribedEvent(
                fillOrderEventData(
                    AnalyticsEvent7.ContactListRecipientTapped("individual_order_detail_page"),
                    orderInfo
                )
            )
        }
    }

    /**
     * Public, unlike the other trackers, so it is called from outside the view model for the
     * return tap; it also does nothing without stored order info.
     */
    fun trackDetailClicked() {
        orderInfoHolder.orderInfo?.let { orderInfo ->
            analyticsTracker.sendDescribedEvent(
                fillOrderEventData(
                    AnalyticsEvent7.ContactReturnTapped("individual_order_detail_page"),
                    orderInfo
                )
            )
        }
    }
}
