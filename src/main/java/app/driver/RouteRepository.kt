/*
 * Declares suspend route lookups for an order over a start and end time. Each lookup takes either
 * separate arguments or one Argument.
 */
package app.driver

interface RouteRepository {

    /**
     * Nullable path, vehicle and point arguments may be omitted; the route comes back wrapped in
     * RestrictRegionHintResult.
     */
    suspend fun fetchRoute(
        cityId: Int,
        orderUuid: String,
        pathId: String?,
        startTime: Long,
        endTime: Long,
        vehicleId: String?,
        startPoint: Pair<Double, Double>?,
        midWayPoints: List<Pair<Double, Double>>?,
        endPoint: Pair<Double, Double>?
    ): RestrictRegionHintResult

    suspend fun fetchRouteFor(request: Argument): RestrictRegionHintResult

    /**
     * Unlike fetchRoute's parameters, pathId and vehicleId here must be non-null; only the points
     * may be null. Each point is a pair of doubles.
     */
    data class Argument(
        val cityId: Int,
        val orderUuid: String,
        val pathId: String,
        val startTime: Long,
        val endTime: Long,
        val vehicleId: String,
        val startPoint: Pair<Double, Double>?,
        val midWayPoints: List<Pair<Double, Double>>?,
        val endPoint: Pair<Double, Double>?
    )
}
