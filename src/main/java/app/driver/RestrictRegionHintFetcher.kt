/*
 * Implements RouteRepository by bridging the callback-based TrafficControlApi into a suspend call.
 * fetchRouteFor unpacks its Argument into fetchRoute. fetchRoute fills a
 * RestrictRegionHintParamBean builder, sends the request and suspends until
 * RestrictRegionHintCallback resumes it with the mapped result.
 */
package app.driver

import com.ellenia.post.map.common.model.LatLng
import com.ellenia.post.mb.global_order.api.TrafficControlApi
import com.ellenia.post.mb.global_order.model.RestrictRegionHintParamBean
import javax.inject.Inject
import kotlin.coroutines.suspendCoroutine

class RestrictRegionHintFetcher @Inject constructor() : RouteRepository {

    /**
     * Only forwards the request fields by name. Any change to Argument must be reflected here and
     * in fetchRoute's parameters.
     */
    override suspend fun fetchRouteFor(request: RouteRepository.Argument): RestrictRegionHintResult {
        return fetchRoute(
            cityId = request.cityId,
            orderUuid = request.orderUuid,
            pathId = request.pathId,
            startTime = request.startTime,
            endTime = request.endTime,
            vehicleId = request.vehicleId,
            startPoint = request.startPoint,
            midWayPoints = request.midWayPoints,
            endPoint = request.endPoint
        )
    }

    /**
     * suspendCoroutine does not react to cancellation. The caller stays suspended until the API
     * invokes the callback, and if it never does, the call never returns.
     */
    @Suppress("SuspendCoroutine")
    override suspend fun fetchRoute(
        cityId: Int,
        orderUuid: String,
        pathId: String?,
        startTime: Long,
        endTime: Long,
        vehicleId: String?,
        startPoint: Pair<Double, Double>?,
        midWayPoints: List<Pair<Double, Double>>?,
        endPoint: Pair<Double, Double>?
    ): RestrictRegionHintResult {
        // The builder is filled inside the suspend block, so the request is sent only once the
        // continuation exists to receive the result.
        return suspendCoroutine { continuation ->
            val builder = RestrictRegionHintParamBean.Builder()
                .setOrderCityId(cityId.toString())
                .setOrderId(orderUuid)
                .setPathId(pathId)
                .setStartTime(startTime)
                .setEndTime(endTime)
                .setOrderVehicleId(vehicleId)

            // Points are (lat, lng) pairs; when one is null its setter is skipped and the builder
            // keeps its own default for that field.
            startPoint?.let { (lat, lng) -> builder.setStartPoint(LatLng(lat, lng)) }
            // Order is kept: each way point is mapped to a LatLng in list order, and an empty list
            // still calls setWayPointList with an empty list.
            midWayPoints?.let { points ->
                builder.setWayPointList(points.map { (lat, lng) -> LatLng(lat, lng) })
            }
            endPoint?.let { (lat, lng) -> builder.setEndPoint(LatLng(lat, lng)) }

            val param = builder.build()
            // The callback completes the continuation. No value is returned from this block, so
            // the result comes only through RestrictRegionHintCallback.
            TrafficControlApi.getInstance()
                .getRestrictRegionHint(param, RestrictRegionHintCallback(continuation))
        }
    }
}
