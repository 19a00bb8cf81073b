package app.driver

import java.io.IOException
import javax.inject.Inject

/**
 * Picks a pickup distance, trying the remote source only for distance type 1 and falling back to
 * the local source otherwise.
 */
class PickUpDistanceUseCase @Inject constructor(
    private val distanceSource: DistanceDataSource,
    private val logger: Logger5,
) {
    companion object {
        private const val TAG = "PickUpDistance"
    }

    suspend fun getDistance(args: OrderDistanceArgs): ApiResult<Int> {
        // Any type other than 1 skips the remote call entirely and goes straight to the local
        // source.
        if (args.distanceType != 1) {
            logger.info(TAG, "Return local distance")
            return fetchLocalDistance(args)
        }

        val remoteDistance = distanceSource.fetchRemoteDistance(args)
        // A remote result with no data counts as unavailable, whatever its error, and falls
        // through to the local source.
        remoteDistance.dataOrNull?.let { distance ->
            logger.info(TAG, "Return remote distance $distance")
            return ApiSuccess(distance, remoteDistance.hasSuccessFlag())
        }

        logger.info(TAG, "Return local distance as remote distance is not available")
        return fetchLocalDistance(args)
    }

    private suspend fun fetchLocalDistance(args: OrderDistanceArgs): ApiResult<Int> {
        val localDistance = distanceSource.fetchLocalDistance(args)
        localDistance.dataOrNull?.let { distance ->
            return ApiSuccess(distance, localDistance.hasSuccessFlag())
        }

        // The local error is only logged; callers always get a generic IOException instead.
        logger.error(TAG, "Fail to get local distance ${localDistance.exceptionOrNull?.message}")
        return ApiError(IOException("fail to get distance"))
    }
}
