package app.driver

import com.garterio.global.driver.common.entity.OrderInfo
import javax.inject.Inject
import app.driver.SamedayEvent as OrderDetailEvent
import app.driver.DriverFaqEvent as HelpCenterEvent

/**
 * Every method quietly returns without sending anything when no order info is present.
 */
class PooledOrderEventTracker @Inject constructor(
    private val navigator: EventSink,
    private val pooledChecker: MapZoomState,
    private val orderStore: OrderInfoStore,
    private val courierStore: DriverDataSource,
) {

    private val orderInfo: OrderInfo?
        get() = orderStore.getOrderInfo()

    private val isPooledOrder: Boolean
        get() = pooledChecker.isLevelFour()

    /**
     * This is null when there is no current order or its action resolves to nothing; the courier
     * events are then skipped.
     */
    private val courier: ProofStatus?
        get() = courierStore.getCurrentOrder()?.first
            ?.action
            ?.resolve()

    /**
     * The order-detail view is reported as a help tap without status, tagged with the pooled flag.
     */
    fun trackOrderDetailView() {
        val orderInfo = orderInfo ?: return
        val event = OrderDetailEvent.HelpTappedWithoutStatus(
            screenName = PAGE_NAME,
            isMapShown = isPooledOrder
        )
        navigator.sendEvent(event.fillOrderEventData(orderInfo))
    }

    /**
     * This is the same help tap with a proof status, so it is only sent when the courier status is
     * known.
     */
    fun trackCourierDetailView() {
        val orderInfo = orderInfo ?: return
        val status = courier ?: return
        val event = OrderDetailEvent.HelpTapped(
            status = status.toStatusKey(),
            screenName = PAGE_NAME,
            isMapShown = isPooledOrder
        )
        navigator.sendEvent(event.fillOrderEventData(orderInfo))
    }

    fun trackOrderDetailTap(){
        val orderInfo = orderInfo ?: return
        val event = OrderDetailEvent.LiveChatTappedWithoutStatus(
            screenName = PAGE_NAME,
            isMapShown = isPooledOrder
        )
        navigator.sendEvent(event.fillOrderEventData(orderInfo))
    }
    fun trackCourierDetailTap() {
        val orderInfo = orderInfo ?: return
        val status = courier ?: return
        val event = OrderDetailEvent.LiveChatTapped(
            status = status.toStatusKey(),
            screenName = PAGE_NAME,
            isMapShown = isPooledOrder
        )
        navigator.sendEvent(event.fillOrderEventData(orderInfo))
    }

    fun trackOrderDetailClose() {
        val orderInfo = orderInfo ?: return
        val event = OrderDetailEvent.CallCustomerTapped(
            screenName = PAGE_NAME,
            isMapShown = isPooledOrder
        )
        navigator.sendEvent(event.fillOrderEventData(orderInfo))
    }

    /**
     * Unlike the others, this event goes out without order data, under PAGE_NAME1, and is skipped
     * when bizLine is null.
     */
    fun trackTakenOrderDetails() {
        val orderInfo = orderInfo ?: return
        val bizLine = orderInfo.bizLine ?: return
        val event = HelpCenterEvent.DriverFaqTapped(
            screenName = PAGE_NAME1,
            isMapShown = isPooledOrder,
            bizLine = bizLine
        )
        navigator.sendEvent(event)
    }

    fun trackOrderDetailRefresh() {
        val orderInfo = orderInfo ?: return
        val event = OrderDetailEvent.PickUpSlided(
            screenName = PAGE_NAME,
            isMapShown = isPooledOrder
        )
        navigator.sendEvent(event.fillOrderEventData(orderInfo))
    }

    fun trackOrderDetailShare() {
        val orderInfo = orderInfo ?: return
        val event = OrderDetailEvent.DropOffSlided(
            screenName = PAGE_NAME,
            isMapShown = isPooledOrder
        )
        navigator.sendEvent(event.fillOrderEventData(orderInfo))
    }

    fun trackOrderDetailCall() {
        val orderInfo = orderInfo ?: return
        val event = OrderDetailEvent.DropOffCompleted(
            screenName = PAGE_NAME,
            isMapShown = isPooledOrder
        )
        navigator.sendEvent(event.fillOrderEventData(orderInfo))
    }

    fun trackOrderDetailReport() {
        val orderInfo = orderInfo ?: return
        val event = OrderDetailEvent.PickUpCompleted(
            screenName = PAGE_NAME,
            isMapShown = isPooledOrder
        )
        navigator.sendEvent(event.fillOrderEventData(orderInfo))
    }

    /**
     * The pooled-order events carry no pooled flag, only the page name and order data.
     */
    fun trackPooledOrderPrimary() {
        val orderInfo = orderInfo ?: return
        val event = OrderDetailEvent.CompleteTapped(
            screenName = PAGE_NAME
        )
        navigator.sendEvent(event.fillOrderEventData(orderInfo))
    }

    fun trackPooledOrderSecondary() {
        val orderInfo = orderInfo ?: return
        val event = OrderDetailEvent.PartialCompleteTapped(
            screenName = PAGE_NAME
        )
        navigator.sendEvent(event.fillOrderEventData(orderInfo))
    }

    fun trackPooledOrderTertiary() {
        val orderInfo = orderInfo ?: return
        val event = OrderDetailEvent.CompleteCheckViewed(
            screenName = PAGE_NAME
        )
        navigator.sendEvent(event.fillOrderEventData(orderInfo))
    }

    fun trackPooledOrderQuaternary() {
        val orderInfo = orderInfo ?: return
        val event = OrderDetailEvent.CompleteCheckConfirmed(
            screenName = PAGE_NAME
        )
        navigator.sendEvent(event.fillOrderEventData(orderInfo))
    }

    fun trackPooledOrderQuinary() {
        val orderInfo = orderInfo ?: return
        val event = OrderDetailEvent.CompleteCheckCancelled(
            screenName = PAGE_NAME
        )
        navigator.sendEvent(event.fillOrderEventData(orderInfo))
    }

    private companion object {
        const val PAGE_NAME = "pooled_order_detail_page"
        const val PAGE_NAME1 = "taken_order_details"
    }
}
