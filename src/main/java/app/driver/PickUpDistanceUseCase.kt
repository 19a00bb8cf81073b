/*
 * Picks the pick-up distance for an order. Type 1 asks the remote source and falls back to the
 * local source when it yields no value, while every other type uses local only.
 */
package app.driver

import app.driver.ApiResult.ApiSuccess
import java.io.IOException
import javax.inject.Inject

class PickUpDistanceUseCase @Inject constructor(
    private val distanceSource: DistanceDataSource,
    private val logger: DriverLogger,
) {
    companion object {
        private const val TAG = "PickUpDistance"
    }

    suspend fun getDistance(args: OrderDistanceArgs): ApiResult<Int> {
        if (args.distanceType != 1) {
            logger.info(TAG, "Return local distance")
            return fetchLocalDistance(args)
        }

        val remoteDistance = distanceSource.fetchRemoteDistance(args)
        remoteDistance.dataOrNull?.let { distance ->
            logger.info(TAG, "Return remote distance $distance")
            // The result is rebuilt as ApiSuccess from the distance and the remote result's
            // hasSuccessFlag, rather than returning that result itself.
            return ApiSuccess(distance, hasSuccessFlag(remoteDistance))
        }

        logger.info(TAG, "Return local distance as remote distance is not available")
        return fetchLocalDistance(args)
    }

    private suspend fun fetchLocalDistance(args: OrderDistanceArgs): ApiResult<Int> {
        val localDistance = distanceSource.fetchLocalDistance(args)
        localDistance.dataOrNull?.let { distance ->
            return ApiSuccess(distance, hasSuccessFlag(localDistance))
        }

        // Reached when the local result has no data; the message is logged and replaced by a
        // generic IOException.
        logger.error(TAG, "Fail to get local distance ${localDistance.getExceptionOrNull()?.message}")
        return ApiResult.Error(IOException("fail to get distance"))
    }
}
