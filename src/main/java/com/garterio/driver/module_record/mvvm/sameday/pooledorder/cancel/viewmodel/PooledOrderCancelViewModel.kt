/*
 * Backs a pooled-order cancel screen by exposing a header, bottom-sheet menu content and one-shot
 * navigation events to the view. The menu is built once during construction. Its body starts as
 * Close, and its footer is either a Help item or Cancel, depending on whether a support item is
 * available. The header stays null until the view calls viewIsInitialized, which reads the order
 * info on the IO context. Later clicks read the current menu state or a tag string, then emit
 * events and tracking calls.
 */
package com.garterio.driver.module_record.mvvm.sameday.pooledorder.cancel.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.driver.CommonConfigStore as AddressHelper
import app.driver.CoroutineContextProvider
import app.driver.EndpointPair
import app.driver.HelpMenuBuilder
import app.driver.PooledOrderEventTracker as OrderDetailTracker
import app.driver.OrderInfoReader
import app.driver.formatHeader
import app.driver.OrderUrlBuilder
import app.driver.ResourceProvider
import app.driver.SheetContent
import app.driver.TextState
import app.driver.ColoredTextState
import app.driver.createDropOldestChannel
import com.garterio.driver.module_record.R
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PooledOrderCancelViewModel @Inject constructor(
    private val orderInfoProvider: OrderInfoReader,
    private val dispatchers: CoroutineContextProvider,
    private val urlProvider: AddressHelper,
    private val resourceProvider: ResourceProvider,
    private val navigator: OrderDetailTracker,
    private val menuItemProvider: HelpMenuBuilder,
) : ViewModel() {

    /* ======================================================================== */
    /* HEADER                                                                   */
    /* ======================================================================== */
    private val mutableHeader = MutableStateFlow<EndpointPair?>(null)
    /**
     * Stays null if viewIsInitialized is never called or if order info is absent at that moment,
     * so the view must handle a null header.
     */
    val header = mutableHeader.asStateFlow()

    /**
     * This initializer runs during construction and calls buildMenu, so the support item is looked
     * up once and never refreshed, since nothing here updates mutableMenu.
     */
    private val mutableMenu = MutableStateFlow<SheetContent?>(
        value = SheetContent(
            title = resourceProvider.getFormattedString(R.string.record_order_cancel),
            body = SheetContent.SheetItem.Close,
            footer = buildMenu()
        )
    )
    val menu = mutableMenu.asStateFlow()

    /* ======================================================================== */
    /* EVENT                                                                    */
    /* ======================================================================== */
    private val mutableEvents: MutableSharedFlow<Event> = createDropOldestChannel()
    /**
     * Events are one-off actions that the view collects, unlike header and menu, which hold state
     * that can be re-read.
     */
    val events = mutableEvents.asSharedFlow()

    /* ======================================================================== */
    /* METHODS                                                                  */
    /* ======================================================================== */
    fun viewIsInitialized() {
        // Header
        viewModelScope.launch(context = dispatchers.ioContext) {
            // When orderInfo is null, no update happens and the header keeps its previous value.
            orderInfoProvider.orderInfo?.let { info ->
                mutableHeader.update { buildHeader(displayId = info.displayId) }
            }
        }
    }

    /////////////////////////////////////////
    // Header
    /////////////////////////////////////////
    private fun buildHeader(
        displayId: String,
    ) = EndpointPair(
        first = TextState.Hidden,
        second = TextState.Show(
            content = formatHeader(displayId)
        )
    )

    /////////////////////////////////////////
    // Menu
    /////////////////////////////////////////
    fun onMenuClosed() {
        // Branches on the footer chosen by buildMenu, so tracking on close only fires when a
        // support item existed at construction.
        when (menu.value?.footer) {
            null, SheetContent.SheetItem.Close,
            SheetContent.SheetItem.Cancel -> {

            }

            is SheetContent.SheetItem.Help -> {
                navigator.trackOrderDetailView()
            }
        }
    }


    /////////////////////////////////////////
    // TopAppBar
    /////////////////////////////////////////
    fun topAppBarLeftButtonIsClicked() {
        viewModelScope.launch(context = dispatchers.ioContext) {
            // The body starts as Close and is never changed, so in practice the left button emits
            // GoBack; the Help and Cancel branches do nothing.
            when (menu.value?.body) {
                SheetContent.SheetItem.Close -> {
                    mutableEvents.emit(value = Event.GoBack)
                }

                is SheetContent.SheetItem.Help,
                SheetContent.SheetItem.Cancel -> {

                }

                else -> { /* Do nothing */
                }
            }
        }
    }

    /////////////////////////////////////////
    // Menu Item
    /////////////////////////////////////////
    fun handleMenuItemClick(tag: String) {
        viewModelScope.launch(context = dispatchers.ioContext) {
            // Tags are matched as exact strings, and any other tag is silently ignored.
            when (tag) {
                "HELP_CENTER" -> {
                    // No help-center event is emitted if order info is missing or the URL builder
                    // returns null, but the tracking call below still runs.
                    orderInfoProvider.orderInfo?.let { info ->
                        OrderUrlBuilder
                            .appendOrderIdToUrl(
                                originalUrl = urlProvider.helpCenterBaseUrl(),
                                orderId = info.displayId,
                                extraParamValue = info.bizLine
                            )
                            ?.let { link ->
                                mutableEvents.emit(value = Event.ShowHelpCenter(helpCenterLink = link))
                            }
                    }

                    // Runs even when no link was emitted, so tracking counts the tap rather than a
                    // successful navigation.
                    navigator.trackTakenOrderDetails()
                }

                "LIVE_CHAT" -> {
                    // With no order info, the live chat event is skipped, while tracking still
                    // fires.
                    orderInfoProvider.orderInfo?.let { info ->
                        mutableEvents.emit(value = Event.ShowLiveChat(pooledOrderDisplayId = info.displayId))
                    }

                    navigator.trackOrderDetailTap()
                }

                else -> Unit
            }
        }
    }


    /////////////////////////////////////////
    // Menu
    /////////////////////////////////////////
    private fun buildMenu(): SheetContent.SheetItem {
        // If getSupportItem returns an item, the footer becomes Help with a single-element menu
        // list; if it returns null, the footer is Cancel, and onMenuClosed then does nothing.
        return menuItemProvider.getSupportItem()?.let { item ->
            SheetContent.SheetItem.Help(
                text = ColoredTextState.Show(
                    content = resourceProvider.getFormattedString(R.string.record_menu_help),
                    colorResId = R.color.color_main
                ),
                menuItem = listOf(item)
            )
        } ?: SheetContent.SheetItem.Cancel
    }


    /* ======================================================================== */
    /* EVENT                                                                    */
    /* ======================================================================== */
    sealed class Event {
        /**
         * Emitted when the left button is clicked while the body is Close.
         */
        object GoBack : Event()

        /**
         * Carries the order's display id, taken from the current order info.
         */
        data class ShowLiveChat(val pooledOrderDisplayId: String) : Event()

        /**
         * Holds the help-center base URL after the order id and business line have been appended.
         */
        data class ShowHelpCenter(val helpCenterLink: String) : Event()
    }
}
