/*
 * Sends analytics events for the pooled order detail page through eventBus, each built as a
 * SamedayEvent and filled with the current order info by fillOrderEventData. Every public method
 * first reads the order info and does nothing when it is null. The stop-based methods also need a
 * resolved status from the first entry of the current order, and two of them also require the
 * passed remarks to equal that entry's remarks. The pooled flag is read from flags.isLevelFour()
 * on each call, and openLink goes to navigator instead of the event bus.
 */
package app.driver

import javax.inject.Inject

class OrderDetailTracker @Inject constructor(
    private val eventBus: EventSink,
    private val navigator: NavigationTracker,
    private val flags: MapZoomState,
    private val orderProvider: OrderInfoStore,
    private val stopProvider: DriverDataSource
) {
    private fun getOrderInfo() = orderProvider.orderInfo

    private fun isPooled() = flags.isLevelFour()

    /**
     * Yields null when the current order, its first entry, the action or the resolved status is
     * missing, and then the stop-based methods return without sending.
     */
    private fun getStop(): ProofStatus? {
        return stopProvider.currentOrder?.first?.action?.resolve()
    }

    /**
     * The first entry's remarks act as the stop key for trackMatchedStop and trackStopChange.
     */
    private fun getStopKey(): String? {
        return stopProvider.currentOrder?.first?.remarks
    }

    fun trackDetailView() {
        getOrderInfo()?.let {
            val pooled = isPooled()
            eventBus.sendDescribedEvent("pooled_order_detail_page".let { page -> SamedayEvent.PickUpRetryTapped(page, pooled) }.fillOrderEventData(it))
        }
    }

    fun trackDetailClick() {
        getOrderInfo()?.let {
            eventBus.sendDescribedEvent("pooled_order_detail_page".let { page -> SamedayEvent.DropOffRetryTapped(page) }.fillOrderEventData(it))
        }
    }

    /**
     * The status is sent as its status key, together with the fixed page name and the pooled flag.
     */
    fun trackStopClick() {
        val order = getOrderInfo() ?: return
        val state = getStop() ?: return
        val pooled = isPooled()
        eventBus.sendDescribedEvent(SamedayEvent.NavigationPickup(state.toStatusKey(), "pooled_order_detail_page", pooled).fillOrderEventData(order))
    }

    fun trackStopView() {
        val order = getOrderInfo() ?: return
        val state = getStop() ?: return
        val pooled = isPooled()
        eventBus.sendDescribedEvent(SamedayEvent.NavigationDropOff(state.toStatusKey(), "pooled_order_detail_page", pooled).fillOrderEventData(order))
    }

    fun trackStopDetail() {
        val order = getOrderInfo() ?: return
        val state = getStop() ?: return
        val pooled = isPooled()
        eventBus.sendDescribedEvent(SamedayEvent.ContactPickup(state.toStatusKey(), "pooled_order_detail_page", pooled).fillOrderEventData(order))
    }

    fun trackStopExpand() {
        val order = getOrderInfo() ?: return
        val state = getStop() ?: return
        val pooled = isPooled()
        eventBus.sendDescribedEvent(SamedayEvent.ContactDropOff(state.toStatusKey(), "pooled_order_detail_page", pooled).fillOrderEventData(order))
    }

    /**
     * A null stop key returns before the comparison, so no event is sent when the current entry
     * has no remarks; remarks "A" against a key "B" also sends nothing.
     */
    fun trackMatchedStop(stopRemarks: String) {
        val order = getOrderInfo() ?: return
        val currentStatus = getStop() ?: return
        val targetKey = getStopKey() ?: return
        // Only reported when the given remarks belong to the current stop
        if (stopRemarks == targetKey) {
            eventBus.sendDescribedEvent("pooled_order_detail_page".let { page -> SamedayEvent.OrderIdCopyClicked(page, currentStatus.toStatusKey()) }.fillOrderEventData(order))
        }
    }

    fun trackStopChange(stopRemarks: String) {
        val order = getOrderInfo() ?: return
        val currentStatus = getStop() ?: return
        val targetKey = getStopKey() ?: return
        if (stopRemarks == targetKey) {
            eventBus.sendDescribedEvent("pooled_order_detail_page".let { page -> SamedayEvent.OrderRemarkCopyClicked(page, currentStatus.toStatusKey()) }.fillOrderEventData(order))
        }
    }

    /**
     * These events carry only the pooled flag and the order data, with no page name or stop
     * status.
     */
    fun trackBannerView() {
        getOrderInfo()?.let {
            val pooled = isPooled()
            eventBus.sendDescribedEvent(SamedayEvent.LongRemarkIsTapped(pooled).fillOrderEventData(it))
        }
    }

    fun trackBannerClick() {
        getOrderInfo()?.let {
            val pooled = isPooled()
            eventBus.sendDescribedEvent(SamedayEvent.MultiplePackageSizes(pooled).fillOrderEventData(it))
        }
    }

    fun trackCallClick() {
        getOrderInfo()?.let {
            val pooled = isPooled()
            eventBus.sendDescribedEvent(SamedayEvent.PackageImageTapped(pooled).fillOrderEventData(it))
        }
    }

    fun trackHelpClick() {
        getOrderInfo()?.let {
            val pooled = isPooled()
            eventBus.sendDescribedEvent(SamedayEvent.PackageImageSwipes(pooled).fillOrderEventData(it))
        }
    }

    /**
     * Nothing is sent on the event bus, and without order info the call is dropped.
     */
    fun openLink(url: String) {
        getOrderInfo()?.let {
            navigator.trackTakenOrder(url, it)
        }
    }
}
