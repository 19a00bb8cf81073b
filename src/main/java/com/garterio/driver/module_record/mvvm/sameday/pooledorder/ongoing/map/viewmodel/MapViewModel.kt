/*
 * Keeps a map model of the ongoing pooled order up to date by rebuilding it each time either the
 * order-info flow or the data source's order flow emits, then publishing it through mapState. A
 * rebuild needs the order, the current stop taken from the order emission, and the data source's
 * current state. The stops from that state become a route whose first stop is the start point and
 * whose later stops are the waypoints. The stop whose remarks match the current stop's remarks
 * becomes the selected node. Nothing is collected until viewIsInitialized runs, and each call to
 * it starts another collector.
 */
package com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.map.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.driver.DriverDataSource
import app.driver.OrderData
import app.driver.OrderEntry
import app.driver.OrderInfoReader
import app.driver.OrderStop
import app.driver.PoiData
import app.driver.RouteData
import app.driver.CommonConfigStore
import app.driver.Triple3Holder
import com.garterio.global.driver.common.entity.OrderInfo
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MapViewModel @Inject constructor(
    private val orderFlowSource: OrderInfoReader,
    private val mapDataRepository: DriverDataSource,
    private val dispatcherProvider: Triple3Holder,
    private val resourceProvider: CommonConfigStore
) : ViewModel() {

    /**
     * Starts as null and stays null until the first successful build; the code here never sets it
     * back to null.
     */
    private val internalMapState = MutableStateFlow<OrderEntry?>(null)
    val mapState: StateFlow<OrderEntry?> = internalMapState.asStateFlow()

    fun viewIsInitialized() {
        viewModelScope.launch(dispatcherProvider.dispatcher()) {
            // Rebuild the map state whenever the order or the delivery progress changes
            combine(
                orderFlowSource.orderInfoFlow(),
                mapDataRepository.observeOrders()
            ) { order, delivery ->
                val currentStop = delivery?.first
                // This is read once per emission rather than observed, so a change to currentState
                // alone does not trigger a rebuild.
                val state = mapDataRepository.currentState

                // If any of the three values is missing, the lambda just yields null and the last
                // published state is kept.
                if (order != null && currentStop != null && state != null) {
                    buildMapState(order, state.stops, currentStop.remarks)?.let { model ->
                        internalMapState.update { model }
                    }
                } else {
                    null
                }
            }.collect()
        }
    }

    private fun buildMapState(
        order: OrderInfo,
        stops: List<OrderStop>,
        remarks: String?
    ): OrderEntry? {
        // This guard makes the stops[0] reads in buildRouteSegments safe.
        if (stops.isEmpty()) return null
        // This guarantees that findStopIndex finds an index of at least 0 instead of -1.
        if (stops.none { it.remarks == remarks }) return null

        val routeSegments = buildRouteSegments(stops)
        val selectedNode = findStopIndex(stops, remarks)

        // scheduledOrderThreshold comes from the config store, not from the order.
        val orderData = OrderData(
            uuid = order.uuid,
            displayId = order.displayId,
            orderTime = order.orderTime,
            planType = order.planType.value.toString(),
            vehicleId = order.vehicleId.toString(),
            beforeLoadingUiType = order.beforeLoadingUiType.value,
            scheduledOrderThreshold = resourceProvider.immediateThreshold,
            status = order.status.value,
            bizLine = order.bizLine,
        )
        val routeData = RouteData(
            path = routeSegments,
            node = selectedNode
        )
        return OrderEntry(
            order = orderData,
            meta = routeData
        )
    }

    private fun buildRouteSegments(stops: List<OrderStop>): RouteData.Path {
        // With three stops, for example, start is stops[0] and poiList holds stops[1] and
        // stops[2].
        val start = PoiData(
            id = stops[0].id,
            loc = stops[0].latLng,
            name = stops[0].address.first,
            address = stops[0].address.second,
        )
        val poiList = mutableListOf<PoiData>()
        for (i in 1 until stops.size) {
            poiList += PoiData(
                id = stops[i].id,
                loc = stops[i].latLng,
                name = stops[i].address.first,
                address = stops[i].address.second,
            )
        }
        return RouteData.Path(start, poiList)
    }

    private fun findStopIndex(
        stops: List<OrderStop>,
        remarks: String?
    ): RouteData.Node {
        // Takes the first stop whose remarks match, so duplicate remarks always select the
        // earliest stop; buildMapState has already returned null when none match.
        val index = stops.indexOfFirst { it.remarks == remarks }
        val poi = PoiData(
            id = stops[index].id,
            loc = stops[index].latLng,
            name = stops[index].address.first,
            address = stops[index].address.second,
        )
        // The index counts from the start of the whole stops list, so 0 is the start point and k ≥
        // 1 is poiList[k-1].
        return RouteData.Node(poi, index)
    }
}
