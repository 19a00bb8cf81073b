/*
 * Works out the distance from the device's stored location to each order's first address, then
 * keeps the result and announces it. Orders go through an optional filter that keeps only
 * IMMEDIATE ones, then into doCalculate on the injected global scope. doCalculate picks a use case
 * by order flow type, stores the metre value with a timestamp in distanceCache, and posts the
 * order uuid on the EventBus. The fields are filled by injection in init, so every method relies
 * on that step having run.
 */
package com.garterio.app_common.manager

import tec.units.ri.quantity.Quantities
import app.driver.DistanceDataSource
import javax.measure.quantity.Length
import javax.inject.Inject
import app.driver.LocationStore
import tec.units.ri.AbstractQuantity
import app.driver.OrderDistanceArgs
import app.driver.PickUpDistanceFallbackUseCase
import app.driver.PickUpDistanceUseCase
import javax.measure.Quantity
import app.driver.CommonConfigStore
import tec.units.ri.unit.Units
import app.driver.TimeProvider
import app.driver.Triple3Holder
import app.driver.WorkaroundComponent
import app.driver.dataOrNull
import app.driver.hasSuccessFlag
import app.driver.isSuccess
import com.garterio.global.driver.common.entity.LatLng
import com.garterio.global.driver.common.entity.OrderInfo
import com.garterio.lib_common.tracking.appLogger
import com.garterio.lib_common.utils.GlobalUtils
import io.reactivex.Scheduler
import java.time.Duration
import java.time.temporal.ChronoUnit
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.simple.eventbus.EventBus

class OrderPickUpDistanceHelper @Inject constructor() {
    companion object {
        private const val TAG: String = "PickUpDistanceHelper"

        /**
         * Set only by the instance getter, under the class lock, so callers using instance get one
         * shared object apart from any instance created by injection.
         */
        private var helperInstance: OrderPickUpDistanceHelper? = null

        @JvmStatic
        val instance: OrderPickUpDistanceHelper
            get() {
                if (helperInstance == null) {
                    synchronized(OrderPickUpDistanceHelper::class.java) {
                        if (helperInstance == null) {
                            helperInstance = OrderPickUpDistanceHelper()
                        }
                    }
                }
                return helperInstance!!
            }
    }

    class DistanceRecord {
        @JvmField
        var distance: Int = 0

        @JvmField
        var timestamp: Long = 0
    }

    /**
     * Sent as connModeType in every request; a call to setMode only affects requests built after
     * it.
     */
    private var mode = 1

    /**
     * Keyed by order uuid and written only after a successful calculation; removeDistance and
     * clearDistances clear it together with the repository.
     */
    private val distanceCache = ConcurrentHashMap<String, DistanceRecord>()

    @Inject
    lateinit var orderPickUpDistanceRepository: DistanceDataSource

    @Inject
    lateinit var orderPickUpDistanceUseCase: PickUpDistanceUseCase

    @Inject
    lateinit var rhOrderPickUpDistanceUseCase: PickUpDistanceFallbackUseCase

    @Inject
    lateinit var androidMainThreadScheduler: Scheduler

    @Inject
    lateinit var ioScheduler: Scheduler

    @Inject
    lateinit var localLocationTempStoreRepository: LocationStore

    @Inject
    lateinit var commonConfigProvider: CommonConfigStore

    @Inject
    lateinit var appCoroutineDispatchers: Triple3Holder

    @Inject
    lateinit var timeProvider: TimeProvider

    @Inject
    lateinit var globalScope: CoroutineScope

    /**
     * Fills every lateinit field from the app component; if this fails, the first method that
     * touches a field throws UninitializedPropertyAccessException.
     */
    init {
        WorkaroundComponent.builder()
            .component(GlobalUtils.obtainAppComponentFromContext(GlobalUtils.getContext()))
            .build()
            .injectOrderPickUpDistanceHelper(this)
    }

    fun setMode(mode: Int) {
        this.mode = mode
    }

    /**
     * Reads the repository rather than distanceCache, and wraps its integer in metres, so a stored
     * 1200 comes back as 1200 m; a blank uuid or a missing entry gives null.
     */
    fun getDistanceByUuid(uuid: String?): AbstractQuantity<Length>? {
        if (uuid.isNullOrEmpty()) {
            appLogger.log(TAG, "empty uuid, cannot get distance")
            return null
        }
        val distanceId = orderPickUpDistanceRepository.lookupDistance(uuid)

        if (distanceId == null) {
            appLogger.log(TAG, "no distance with uuid: $uuid")
            return null
        }
        return distanceId.toDistanceResult() as AbstractQuantity<Length>
    }

    private fun filterOrders(
        orderList: List<OrderInfo>,
        filterOnlyImmediate: Boolean,
    ): List<OrderInfo> {
        // Always a new list, so callers never hold a reference to the list they passed in.
        val tmpOrderList = mutableListOf<OrderInfo>()
        // When filterOnlyImmediate is false every order is kept unfiltered; only when it is true
        // are orders limited to IMMEDIATE ones.
        if (!filterOnlyImmediate) {
            tmpOrderList.addAll(orderList)
        } else {
            orderList.forEach {
                val timeState = it.getTimeState(
                    timeProvider.clock(),
                    Duration.of(commonConfigProvider.immediateThreshold, ChronoUnit.SECONDS)
                )
                if (timeState == OrderInfo.TimeState.IMMEDIATE) {
                    tmpOrderList.add(it)
                }
            }
        }
        return tmpOrderList
    }

    fun calculateOrderListPickUpDistance(
        orderList: List<OrderInfo>,
        filterOnlyImmediate: Boolean,
    ): List<OrderInfo> {
        // Returns at once with the filtered orders; their distances are worked out later and
        // announced one order at a time through the EventBus.
        val tmpOrderList = filterOrders(orderList, filterOnlyImmediate)

        if (tmpOrderList.isEmpty()) {
            return tmpOrderList
        }
        // One coroutine handles the orders in list order, so a slow request delays the orders
        // after it.
        globalScope.launch {
            tmpOrderList.forEach { orderInfo ->
                doCalculate(orderInfo)
            }
        }
        return tmpOrderList
    }

    @JvmOverloads
    fun calculateOrderPickUpDistance(orderInfo: OrderInfo, filterOnlyImmediate: Boolean = false) {
        // Computed even when the flag is false, when its value is not used.
        val timeState = orderInfo.getTimeState(
            timeProvider.clock(),
            Duration.of(commonConfigProvider.immediateThreshold, ChronoUnit.SECONDS)
        )

        // As in the list variant, filterOnlyImmediate = true restricts to IMMEDIATE orders and
        // false calculates every order.
        if (filterOnlyImmediate && timeState != OrderInfo.TimeState.IMMEDIATE) {
            return
        }
        globalScope.launch {
            doCalculate(orderInfo)
        }
    }

    private suspend fun doCalculate(orderInfo: OrderInfo) {
        // The location is read once per order, so all fields of a request share the same fix.
        val location = localLocationTempStoreRepository.getLocation()
        // A missing location, a (0.0, 0.0) fix or an order without a uuid or address skips the
        // order silently, with no event posted.
        if (isInvalidOrder(orderInfo) || location == null || isZeroLocation(location)) {
            return
        }
        // Safe to index because isInvalidOrder has already rejected an empty address list; only
        // the first address counts as the pickup.
        val pickupLatLng = orderInfo.addrInfo[0].latLng
        withContext(appCoroutineDispatchers.ioDispatcher) {
           // Ride-hailing orders use the fallback use case and all other flow types use the
           // regular one; both get the same arguments.
           val result = if (orderInfo.orderFlowType !== OrderInfo.OrderFlowType.RIDE_HAILING) {
                orderPickUpDistanceUseCase.getDistance(
                    OrderDistanceArgs(
                        orderId = orderInfo.uuid,
                        connModeType = mode,
                        startLat = location.latitude,
                        startLng = location.longitude,
                        endLat = pickupLatLng.latitude,
                        endLng = pickupLatLng.longitude,
                        vehicleId = orderInfo.vehicleId,
                        bizLine = orderInfo.bizLine.orEmpty(),
                    )
                )
            } else {
                rhOrderPickUpDistanceUseCase.getDistance(
                    OrderDistanceArgs(
                        orderId = orderInfo.uuid,
                        connModeType = mode,
                        startLat = location.latitude,
                        startLng = location.longitude,
                        endLat = pickupLatLng.latitude,
                        endLng = pickupLatLng.longitude,
                        vehicleId = orderInfo.vehicleId,
                        bizLine = orderInfo.bizLine.orEmpty(),
                    )
                )
            }


            // Nothing is stored or posted unless this check passes and the data is non-null, so
            // listeners hear only about orders whose entry was just written.
            if (result.isSuccess && !result.hasSuccessFlag()) {
                val result = result.dataOrNull
                result?.let {
                    val distance = result.toDistanceResult()
                    val distanceRecord = DistanceRecord().apply {
                        // The quantity is already in metres, so 850 stays 850; toInt truncates any
                        // fractional part.
                        this.distance = distance.to(Units.METRE).value.toInt()
                        this.timestamp = timeProvider.currentTimeMillis
                    }
                    // Written before the event is posted, so a listener reading getDistanceCache
                    // on the event sees the new entry.
                    distanceCache[orderInfo.uuid] = distanceRecord
                    EventBus.getDefault().post(orderInfo.uuid, "event_order_calculate_success")
                }
            }
        }
    }

    private fun isInvalidOrder(orderInfo: OrderInfo): Boolean {
        // A whitespace-only uuid counts as blank and is rejected, like an empty one.
        return orderInfo.uuid.isBlank() || orderInfo.addrInfo.isEmpty()
    }

    private fun isZeroLocation(location: LatLng): Boolean {
        // Only an exact (0.0, 0.0) counts; (0.0, 5.0) is treated as a real location.
        return location.latitude == 0.0 && location.longitude == 0.0
    }

    /**
     * Clears both the repository and the local map, so after this getDistanceByUuid returns null
     * for the order until it is calculated again.
     */
    fun removeDistance(orderId: String) {
        orderPickUpDistanceRepository.invalidateCache(orderId)
        distanceCache.remove(orderId)
    }

    /**
     * Hands out the live concurrent map, so readers see entries as later calculations write them.
     */
    fun getDistanceCache(): Map<String, DistanceRecord> = distanceCache

    /**
     * Empties the repository and the local map together, which keeps the two stores consistent.
     */
    fun clearDistances() {
        orderPickUpDistanceRepository.clearAll()
        distanceCache.clear()
    }

    // Converts a raw distance integer to a Quantity<Length> using
    // Quantities with the METRE unit.
    private fun Int.toDistanceResult(): Quantity<Length> {
        return Quantities.getQuantity(this, Units.METRE)
    }

}
