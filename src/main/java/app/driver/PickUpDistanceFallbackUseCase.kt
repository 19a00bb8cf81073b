/*
 * Chooses a pick-up distance. For distance type 1 it tries the route-based fetch first and falls
 * back to the local fetch, while any other type goes straight to local. Both paths end in
 * ApiSuccess or an IOException error.
 */
package app.driver

import app.driver.ApiResult.ApiSuccess
import java.io.IOException
import javax.inject.Inject

class PickUpDistanceFallbackUseCase @Inject constructor(
    private val distanceSource: DistanceDataSource,
    private val logger: DriverLogger,
) {
    companion object {
        private const val TAG = "PickUpDistance"
    }

    suspend fun getDistance(args: OrderDistanceArgs): ApiResult<Int> {
        if (args.distanceType != 1) {
            logger.info(TAG,"Return local distance")
            return fetchLocalDistance(args)
        }

        val remoteDistance = distanceSource.fetchDistanceViaRoute(args)
        // Only a non-null data value counts as success here; an error or empty result drops
        // through to the local fetch.
        remoteDistance.dataOrNull?.let { distance ->
            logger.info(TAG,"Return remote distance $distance")
            return ApiSuccess(distance, hasSuccessFlag(remoteDistance))
        }

        logger.info(TAG,"Return local distance as remote distance is not available")
        return fetchLocalDistance(args)
    }

    private suspend fun fetchLocalDistance(args: OrderDistanceArgs): ApiResult<Int> {
        val localDistance = distanceSource.fetchLocalDistance(args)
        localDistance.dataOrNull?.let { distance ->
            return ApiSuccess(distance, hasSuccessFlag(localDistance))
        }

        // The source's own exception is only logged, and callers always get a fresh IOException,
        // so its cause is lost.
        logger.error(TAG, "Fail to get local distance ${localDistance.getExceptionOrNull()?.message}")
        return ApiResult.Error(IOException("fail to get distance"))
    }
}
