/*
 * Keeps a driver's order journey in step: it narrows an order's stops to the active ones, works
 * out the current and next stop, saves that through the status writer, then sends the current
 * stop's remarks to the remote data source. All public methods except syncOrderJourney read the
 * order from the driver data source and stop quietly when it has none. Saving always happens
 * before the remote submit.
 */
package app.driver

import javax.inject.Inject

class OrderJourneyUpdater @Inject constructor(
    private val orderConfig: CurrentNextStopFinder,
    private val syncGate: OrderStatusWriter,
    private val currentOrder: DriverDataSource,
    private val stopResolver: BundleOrderFilter,
    private val stopMerger: BundleOrderStatusResolver,
    private val remoteApi: OrderRemoteDataSource,
    private val logger: DriverLogger
) {
    suspend fun syncOrderJourney(order: OrderDetail) {
        syncGate.saveStatus(order)
        val active = stopResolver.filterActiveOrders(order.stops, order.bundleOrders)
        // If fetching the remark fails, getOrNull turns the failure into a null remark, and the
        // current/next lookup still runs.
        sendStopUpdate(order.uuid, remoteApi.fetchRemark(order.uuid).getOrNull(), order.stops, active)
    }

    suspend fun syncCurrentOrder() {
        val order = currentOrder.currentState ?: return
        val active = stopResolver.filterActiveOrders(order.stops, order.bundleOrders)
        val currentNext = orderConfig.findPendingCurrentNext(active)
        syncGate.saveStatus(currentNext)
        // When there is no current stop or it has no remarks, the method returns here, after
        // saving and without a remote call.
        sendStatusUpdate(order.uuid, currentNext.current?.remarks ?: return)
    }

    suspend fun syncStopByName(name: String) {
        val order = currentOrder.currentState ?: return
        val active = stopResolver.filterActiveOrders(order.stops, order.bundleOrders)
        // A name with no matching active stop is logged, and nothing is saved or sent.
        if (stopResolver.findOrderById(name, active) == null) {
            logger.wtf("$name is not found in $active")
            return
        }
        sendStopUpdate(order.uuid, name, order.stops, active)
    }

    suspend fun syncStop(stop: OrderStop) {
        val order = currentOrder.currentState
        if (order == null) {
            logger.error("PooledOrderJourneyDev", "stop list or pooled order is null")
            return
        }

        val replaced = stopResolver.replaceOrder(order.stops, stop)
        val active = stopResolver.filterActiveOrders(replaced, order.bundleOrders)
        // The order's status is recomputed from the active stops after the given stop has been
        // swapped into the list.
        val updated = order.copy(stops = replaced, status = stopMerger.refreshStatus(order.status, active))
        syncGate.saveStatus(updated)

        sendStopUpdate(updated.uuid, remoteApi.fetchRemark(updated.uuid).getOrNull(), replaced, active)
    }

    // Saves the resolved current/next stops and submits the resulting stop's remark, if any.
    private suspend fun sendStopUpdate(
        orderId: String,
        remark: String?,
        stops: List<OrderStop>,
        active: List<OrderStop>
    ) {
        val currentNext = orderConfig.findCurrentNextStop(remark, stops, active)
        syncGate.saveStatus(currentNext)
        // A missing current stop or remark ends the update here, after the save.
        sendStatusUpdate(orderId, currentNext.current?.remarks ?: return)
    }

    private suspend fun sendStatusUpdate(orderId: String, remark: String) {
        remoteApi.submitRemark(orderId, remark)
    }
}
